/*
 * Binds the lay_object_alert_summary_item layout, rooted in a ConstraintLayout, to an ImageView
 * and four TextViews. Both inflate overloads pass the tree to bind, which finds each child by id
 * in a fixed order and throws a NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for lay_object_alert_summary_item, one alert type of a vehicle in the alert summary.
 */
public final class LayObjectAlertSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView vehicleNoText;

  @NonNull
  public final TextView alertTypeText;

  @NonNull
  public final TextView totalAlertText;

  @NonNull
  public final TextView alertDurationText;

  /**
   * Private; instances come only from bind, which has already checked each view for null.
   */
  private LayObjectAlertSummaryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView vehicleNoText, @NonNull TextView alertTypeText, @NonNull TextView totalAlertText, @NonNull TextView alertDurationText) {
    this.rootView = rootView;
    this.icon = icon;
    this.vehicleNoText = vehicleNoText;
    this.alertTypeText = alertTypeText;
    this.totalAlertText = totalAlertText;
    this.alertDurationText = alertDurationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectAlertSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayObjectAlertSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only lends layout params; the attach, if requested, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_object_alert_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectAlertSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon is searched first; if it and later views are missing, the message names icon only,
      // because the first break ends the block.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.vehicleNoText;
      TextView vehicleNoText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoText == null) {
        break missingId;
      }

      id = R.id.alertTypeText;
      TextView alertTypeText = ViewBindings.findChildViewById(rootView, id);
      if (alertTypeText == null) {
        break missingId;
      }

      id = R.id.totalAlertText;
      TextView totalAlertText = ViewBindings.findChildViewById(rootView, id);
      if (totalAlertText == null) {
        break missingId;
      }

      id = R.id.alertDurationText;
      TextView alertDurationText = ViewBindings.findChildViewById(rootView, id);
      if (alertDurationText == null) {
        break missingId;
      }

      // Runs once all five lookups succeed; the root must really be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new LayObjectAlertSummaryItemBinding((ConstraintLayout) rootView, icon, vehicleNoText, alertTypeText, totalAlertText, alertDurationText);
    }
    // id here is the id whose lookup just returned null, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
