/*
 * Builds typed references to the views of one parking list row. The two inflate methods create
 * parking_item and hand its root to bind. bind can also be called directly on a view inflated
 * elsewhere; it finds each child by id in a fixed order and throws on the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of parking_item that its callers use; every one of them is required.
 */
public final class ParkingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blinkView;

  @NonNull
  public final ImageView ivVehicleIcon;

  @NonNull
  public final SwitchCompat switchParking;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvVehicleNumber;

  private ParkingItemBinding(@NonNull ConstraintLayout rootView, @NonNull View blinkView, @NonNull ImageView ivVehicleIcon, @NonNull SwitchCompat switchParking, @NonNull TextView tvLocation, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.blinkView = blinkView;
    this.ivVehicleIcon = ivVehicleIcon;
    this.switchParking = switchParking;
    this.tvLocation = tvLocation;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout parameters are ignored and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root rather than the
    // parent, and that root is what bind needs. Passing parent still lets the inflater build the
    // root's LayoutParams from it.
    View root = inflater.inflate(R.layout.parking_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingItemBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order blinkView, ivVehicleIcon, switchParking, tvLocation,
    // tvVehicleNumber. If both tvLocation and tvVehicleNumber are missing, the message names only
    // tvLocation.
    missingId: {
      id = R.id.blinkView;
      View blinkView = ViewBindings.findChildViewById(rootView, id);
      if (blinkView == null) {
        break missingId;
      }

      id = R.id.ivVehicleIcon;
      ImageView ivVehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleIcon == null) {
        break missingId;
      }

      id = R.id.switchParking;
      SwitchCompat switchParking = ViewBindings.findChildViewById(rootView, id);
      if (switchParking == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the return type of getRoot.
      return new ParkingItemBinding((ConstraintLayout) rootView, blinkView, ivVehicleIcon, switchParking, tvLocation, tvVehicleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
