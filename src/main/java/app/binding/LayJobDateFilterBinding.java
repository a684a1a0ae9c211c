/*
 * Wraps a lay_job_date_filter view tree. bind finds the single TextView under the given root and
 * stores it in final fields together with the root cast to ConstraintLayout. Both inflate
 * overloads pass their inflated root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_job_date_filter that its callers use; every one of them is required.
 */
public final class LayJobDateFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateFilterText;

  /**
   * Private; bind is its only caller.
   */
  private LayJobDateFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateFilterText) {
    this.rootView = rootView;
    this.dateFilterText = dateFilterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayJobDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view. When attachToParent is true, the
    // attaching step below needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_job_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayJobDateFilterBinding bind(@NonNull View rootView) {
    // With only one lookup, the break can only name dateFilterText.
    int id;
    missingId: {
      id = R.id.dateFilterText;
      TextView dateFilterText = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterText == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new LayJobDateFilterBinding((ConstraintLayout) rootView, dateFilterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
