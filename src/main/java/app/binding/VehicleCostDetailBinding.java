/*
 * Binds vehicle_cost_detail: four text views under a ConstraintLayout root. inflate creates the
 * tree and hands it to bind, which checks each id before calling the private constructor.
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
 * Holds the views of vehicle_cost_detail that its callers use; every one of them is required.
 */
public final class VehicleCostDetailBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout at 869, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCostPerDay;

  @NonNull
  public final TextView tvCostPerHr;

  @NonNull
  public final TextView tvCostPerKm;

  @NonNull
  public final TextView tvVehicleNo;

  /**
   * All four arguments are TextViews. The call at 869 must keep this exact order, because a swap
   * would compile and put the wrong values in front of the user.
   */
  private VehicleCostDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCostPerDay, @NonNull TextView tvCostPerHr, @NonNull TextView tvCostPerKm, @NonNull TextView tvVehicleNo) {
    this.rootView = rootView;
    this.tvCostPerDay = tvCostPerDay;
    this.tvCostPerHr = tvCostPerHr;
    this.tvCostPerKm = tvCostPerKm;
    this.tvVehicleNo = tvVehicleNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that root is the inflated layout. parent only contributes
    // layout params, and any attach goes through addView below.
    View root = inflater.inflate(R.layout.vehicle_cost_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleCostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order day, hour, km, then vehicle number, and each failure breaks out
    // with id set to the failed id.
    missingId: {
      id = R.id.tvCostPerDay;
      TextView tvCostPerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPerDay == null) {
        break missingId;
      }

      id = R.id.tvCostPerHr;
      TextView tvCostPerHr = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPerHr == null) {
        break missingId;
      }

      id = R.id.tvCostPerKm;
      TextView tvCostPerKm = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPerKm == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      return new VehicleCostDetailBinding((ConstraintLayout) rootView, tvCostPerDay, tvCostPerHr, tvCostPerKm, tvVehicleNo);
    }
    // If tvCostPerKm and tvVehicleNo are both missing, the message names tvCostPerKm, the third
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
