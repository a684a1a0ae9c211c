/*
 * Gives typed access to the views of one vehicle's digital port summary card: an icon plus text
 * views for the vehicle, driver, port name and the on and off labels with their counts. Callers
 * either inflate the layout here or bind a view they already have, and both paths end in bind.
 * bind finds each child by id in a fixed order and stops at the first one that is missing, then
 * reports it by resource name. Only bind calls the constructor, so a live instance always has
 * every field set.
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
 * Binding for lay_digital_port_summary_card_item, one vehicle's digital port in the digital port summary.
 */
public final class LayDigitalPortSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only view here that is not a TextView, and bind looks it up as an ImageView.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvDrivername;

  @NonNull
  public final TextView tvPortName;

  @NonNull
  public final TextView tvGpsOn;

  @NonNull
  public final TextView tvGpsOnCnt;

  @NonNull
  public final TextView tvGpsOff;

  @NonNull
  public final TextView tvGpsOffCnt;

  /**
   * Reached only from bind, once all eight child views have been found.
   */
  private LayDigitalPortSummaryCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvVehicleNo, @NonNull TextView tvDrivername, @NonNull TextView tvPortName, @NonNull TextView tvGpsOn, @NonNull TextView tvGpsOnCnt, @NonNull TextView tvGpsOff, @NonNull TextView tvGpsOffCnt) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvVehicleNo = tvVehicleNo;
    this.tvDrivername = tvDrivername;
    this.tvPortName = tvPortName;
    this.tvGpsOn = tvGpsOn;
    this.tvGpsOnCnt = tvGpsOnCnt;
    this.tvGpsOff = tvGpsOff;
    this.tvGpsOffCnt = tvGpsOffCnt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDigitalPortSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so the root keeps the layout's own sizing and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDigitalPortSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params; attaching happens below through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_digital_port_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDigitalPortSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the return and falls through to the throw, with id still
    // set to the view that failed.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvDrivername;
      TextView tvDrivername = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivername == null) {
        break missingId;
      }

      id = R.id.tvPortName;
      TextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
        break missingId;
      }

      id = R.id.tvGpsOn;
      TextView tvGpsOn = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsOn == null) {
        break missingId;
      }

      // The on and off labels and their count views are separate lookups, so a layout missing only
      // a count view still fails here.
      id = R.id.tvGpsOnCnt;
      TextView tvGpsOnCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsOnCnt == null) {
        break missingId;
      }

      id = R.id.tvGpsOff;
      TextView tvGpsOff = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsOff == null) {
        break missingId;
      }

      id = R.id.tvGpsOffCnt;
      TextView tvGpsOffCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsOffCnt == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here even after every child was found.
      return new LayDigitalPortSummaryCardItemBinding((ConstraintLayout) rootView, ivIcon, tvVehicleNo, tvDrivername, tvPortName, tvGpsOn, tvGpsOnCnt, tvGpsOff, tvGpsOffCnt);
    }
    // getResourceName turns the int id into its full resource name, so the exception tells which
    // layout view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
