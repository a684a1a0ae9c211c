/*
 * Binds lay_raldevia_detail_card_item, whose root is a LinearLayout, to a card ConstraintLayout,
 * nine text views, an image view and a frame container. Both inflate overloads inflate the layout
 * and call bind; bind resolves all twelve children in a fixed order, stops at the first absent one
 * and throws with its resource name, and otherwise casts the root and constructs the binding.
 * Fields are final and set once in the private constructor, so a binding refers to the views of
 * the one root it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Holds the views of lay_raldevia_detail_card_item that its callers use; every one of them is required.
 */
public final class LayRaldeViaDetailCardItemBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayout type, narrower than the View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by searching beneath the root in bind, like every other field here.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvCheckpoint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvPlannedArrival;

  @NonNull
  public final TextView tvActualArrival;

  @NonNull
  public final TextView tvActualDeparture;

  @NonNull
  public final TextView tvPlannedHalt;

  @NonNull
  public final TextView tvActualHalt;

  @NonNull
  public final TextView tvLocation;

  /**
   * ivMap and flMapContainer are the last two lookups, so a layout missing both reports only
   * ivMap.
   */
  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final FrameLayout flMapContainer;

  private LayRaldeViaDetailCardItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvVehicleNumber, @NonNull TextView tvCheckpoint, @NonNull TextView tvStatus, @NonNull TextView tvPlannedArrival, @NonNull TextView tvActualArrival, @NonNull TextView tvActualDeparture, @NonNull TextView tvPlannedHalt, @NonNull TextView tvActualHalt, @NonNull TextView tvLocation, @NonNull ImageView ivMap, @NonNull FrameLayout flMapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvCheckpoint = tvCheckpoint;
    this.tvStatus = tvStatus;
    this.tvPlannedArrival = tvPlannedArrival;
    this.tvActualArrival = tvActualArrival;
    this.tvActualDeparture = tvActualDeparture;
    this.tvPlannedHalt = tvPlannedHalt;
    this.tvActualHalt = tvActualHalt;
    this.tvLocation = tvLocation;
    this.ivMap = ivMap;
    this.flMapContainer = flMapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRaldeViaDetailCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRaldeViaDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added with addView below only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_raldevia_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRaldeViaDetailCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search so that the code after the labelled block knows which
    // view was absent. If, say, tvActualDeparture is missing, the six lookups before it succeed,
    // the break leaves id as R.id.tvActualDeparture, and the five after it are skipped.
    missingId: {
      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tvCheckpoint;
      TextView tvCheckpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckpoint == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvPlannedArrival;
      TextView tvPlannedArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvPlannedArrival == null) {
        break missingId;
      }

      id = R.id.tvActualArrival;
      TextView tvActualArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvActualArrival == null) {
        break missingId;
      }

      id = R.id.tvActualDeparture;
      TextView tvActualDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvActualDeparture == null) {
        break missingId;
      }

      id = R.id.tvPlannedHalt;
      TextView tvPlannedHalt = ViewBindings.findChildViewById(rootView, id);
      if (tvPlannedHalt == null) {
        break missingId;
      }

      id = R.id.tvActualHalt;
      TextView tvActualHalt = ViewBindings.findChildViewById(rootView, id);
      if (tvActualHalt == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.flMapContainer;
      FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once every child is found, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new LayRaldeViaDetailCardItemBinding((LinearLayout) rootView, constraintCard, tvVehicleNumber, tvCheckpoint, tvStatus, tvPlannedArrival, tvActualArrival, tvActualDeparture, tvPlannedHalt, tvActualHalt, tvLocation, ivMap, flMapContainer);
    }
    // getResourceName maps the int id back to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
