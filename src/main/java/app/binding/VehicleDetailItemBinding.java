/*
 * Binds vehicle_detail_item: three text views and one status image under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind resolves the four ids in order and builds
 * the binding only when all are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of vehicle_detail_item that its callers use; every one of them is required.
 */
public final class VehicleDetailItemBinding implements ViewBinding {
  /**
   * Must match the layout's outermost view, because bind casts its argument to LinearLayout at
   * 968.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvVisitedCount;

  /**
   * The only non-text view here, and the last id checked, so it is reported only when the three
   * text views are all present.
   */
  @NonNull
  public final ImageView ivStatus;

  private VehicleDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicleName, @NonNull TextView tvLastUpdate, @NonNull TextView tvVisitedCount, @NonNull ImageView ivStatus) {
    this.rootView = rootView;
    this.tvVehicleName = tvVehicleName;
    this.tvLastUpdate = tvLastUpdate;
    this.tvVisitedCount = tvVisitedCount;
    this.ivStatus = ivStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated item instead of the parent. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.vehicle_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvVisitedCount;
      TextView tvVisitedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitedCount == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      return new VehicleDetailItemBinding((LinearLayout) rootView, tvVehicleName, tvLastUpdate, tvVisitedCount, ivStatus);
    }
    // getResourceName converts the failed id into its resource name. For example, if only
    // tvLastUpdate is missing, the second check breaks and the message names tvLastUpdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
