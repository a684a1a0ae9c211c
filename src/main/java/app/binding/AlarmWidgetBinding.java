/*
 * Wraps the alarm_widget layout, whose only required child is the RecyclerView rvWidgets, and
 * exposes it together with the ConstraintLayout root. The inflate overloads create the view tree
 * and hand it to bind, which throws instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * The shared list card of the vehicle tooltip, one row per widget category.
 */
public final class AlarmWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWidgets;

  private AlarmWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvWidgets) {
    this.rootView = rootView;
    this.rvWidgets = rvWidgets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_widget, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvWidgets;
      RecyclerView rvWidgets = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgets == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new AlarmWidgetBinding((ConstraintLayout) rootView, rvWidgets);
    }
    // Reached only through the break, with id still equal to R.id.rvWidgets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
