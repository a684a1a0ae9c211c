/*
 * Binds more_object_alert_item, a ConstraintLayout root with a progress bar and two text views, so
 * a row can be filled through named fields. bind requires progressBar, valueText and
 * vehicleNameText in that order and throws a NullPointerException naming the first absent one. The
 * private constructor is reached only when all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class MoreObjectAlertItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView vehicleNameText;

  private MoreObjectAlertItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView vehicleNameText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.valueText = valueText;
    this.vehicleNameText = vehicleNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreObjectAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreObjectAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this item's own root, which bind casts. The
    // parent only supplies layout params here, and addView below needs it non-null when attaching.
    View root = inflater.inflate(R.layout.more_object_alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreObjectAlertItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      // The assignment casts the found view to ProgressBar; a view with this id but another type
      // throws ClassCastException rather than taking the missing-id path.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.vehicleNameText;
      AppCompatTextView vehicleNameText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or a ClassCastException is thrown after all
      // three lookups succeed.
      return new MoreObjectAlertItemBinding((ConstraintLayout) rootView, progressBar, valueText, vehicleNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
