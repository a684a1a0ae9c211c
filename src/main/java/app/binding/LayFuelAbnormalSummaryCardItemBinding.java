/*
 * Binds a fuel abnormal summary card: three text views for vehicle number, abnormal total and
 * quantity total under a LinearLayout root. Only the three-argument inflate exists here, so
 * callers always pass a parent argument, which may be null when attachToParent is false. inflate
 * hands the new view to bind, which checks the three ids in order.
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
 * Holds the views of lay_fuel_abnormal_summary_card_item.
 */
public final class LayFuelAbnormalSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvTotalAbnormal;

  @NonNull
  public final TextView tvTotalQuantity;

  private LayFuelAbnormalSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicleNo, @NonNull TextView tvTotalAbnormal, @NonNull TextView tvTotalQuantity) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvTotalAbnormal = tvTotalAbnormal;
    this.tvTotalQuantity = tvTotalQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFuelAbnormalSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps the return value of inflate as this layout's root
    // rather than parent, which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.lay_fuel_abnormal_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelAbnormalSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if tvTotalAbnormal is missing, tvTotalQuantity
    // is never searched and the thrown NullPointerException carries the resource name of
    // tvTotalAbnormal.
    missingId: {
      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvTotalAbnormal;
      TextView tvTotalAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAbnormal == null) {
        break missingId;
      }

      id = R.id.tvTotalQuantity;
      TextView tvTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuantity == null) {
        break missingId;
      }

      return new LayFuelAbnormalSummaryCardItemBinding((LinearLayout) rootView, tvVehicleNo, tvTotalAbnormal, tvTotalQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
