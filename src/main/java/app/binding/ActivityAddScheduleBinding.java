/*
 * Wraps the activity_add_schedule layout. The static inflate methods build the view tree and hand
 * its root to bind, which looks up the tvReportName view. If that view is missing, bind fails at
 * once with the resource name of the ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_add_schedule that its callers use; every one of them is required.
 */
public final class ActivityAddScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReportName;

  private ActivityAddScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReportName) {
    this.rootView = rootView;
    this.tvReportName = tvReportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind can
    // cast it. Here parent only supplies layout parameters, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddScheduleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path while id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.tvReportName;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityAddScheduleBinding((LinearLayout) rootView, tvReportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
