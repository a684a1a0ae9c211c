/*
 * Binds a ConstraintLayout root with an ImageView, a LinearLayout and six TextViews, eight
 * children in all, each required. Inflating goes through bind, which resolves the ids one by one
 * in declaration order. A missing id stops the lookups at once and raises a NullPointerException
 * naming it. Otherwise the binding holds the root and every child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for lay_analog_data_summary_card_item, one vehicle's analog port in the analog data summary.
 */
public final class LayAnalogDataSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as LinearLayout, so the view under R.id.rlVehicleDetails must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlVehicleDetails;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvCurVal;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvLastData;

  private LayAnalogDataSummaryCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull LinearLayout rlVehicleDetails, @NonNull TextView tvVehicleNo, @NonNull TextView tvPort, @NonNull TextView tvCurVal, @NonNull TextView tvMin, @NonNull TextView tvMax, @NonNull TextView tvLastData) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlVehicleDetails = rlVehicleDetails;
    this.tvVehicleNo = tvVehicleNo;
    this.tvPort = tvPort;
    this.tvCurVal = tvCurVal;
    this.tvMin = tvMin;
    this.tvMax = tvMax;
    this.tvLastData = tvLastData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAnalogDataSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAnalogDataSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater returns the root itself because attach
    // is false.
    View root = inflater.inflate(R.layout.lay_analog_data_summary_card_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAnalogDataSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight lookups, so on a break it names the view that was
    // not found. For example, with ivIcon through tvMin found and tvMax missing, the message names
    // R.id.tvMax.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rlVehicleDetails;
      LinearLayout rlVehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlVehicleDetails == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvPort;
      TextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tvCurVal;
      TextView tvCurVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurVal == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvLastData;
      TextView tvLastData = ViewBindings.findChildViewById(rootView, id);
      if (tvLastData == null) {
        break missingId;
      }

      // The cast is unchecked; a root of another type throws ClassCastException.
      return new LayAnalogDataSummaryCardItemBinding((ConstraintLayout) rootView, ivIcon, rlVehicleDetails, tvVehicleNo, tvPort, tvCurVal, tvMin, tvMax, tvLastData);
    }
    // getResourceName maps the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
