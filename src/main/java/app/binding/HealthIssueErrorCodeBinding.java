/*
 * Builds the view handles for health_issue_error_code: a divider, a label and a value under a
 * ConstraintLayout root. inflate creates the tree and hands its root to bind, which finds the
 * three views in that order. bind throws with the name of the first one it cannot find.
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
 * Holds the views of health_issue_error_code that its callers use; every one of them is required.
 */
public final class HealthIssueErrorCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so any view class in the layout with this id will satisfy the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private HealthIssueErrorCodeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull TextView label,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.divider = divider;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthIssueErrorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthIssueErrorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself is returned; when attachToParent is true, addView
    // attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.health_issue_error_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthIssueErrorCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that failed.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new HealthIssueErrorCodeBinding((ConstraintLayout) rootView, divider, label, value);
    }
    // For example, with label missing, divider is found, id is R.id.label when the block exits,
    // and that name is reported; value is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
