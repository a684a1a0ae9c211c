/*
 * Binds a trip_summary tree: a ConstraintLayout card, ten text views, an ImageView and a
 * FrameLayout, all held as final fields under a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind resolves the thirteen ids one after another and constructs the binding
 * only if each is present; otherwise it throws with the first missing id. getRoot returns the same
 * root that bind received.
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
 * Holds the views of trip_summary that its callers use; every one of them is required.
 */
public final class TripSummaryBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout at 650, so the layout's outermost view must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first id checked, so when the card itself is missing, its name appears in the
   * error even if later views are missing too.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView tvTripNo;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvStartDateTime;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvTravelDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvTravelDuration;

  @NonNull
  public final TextView tvAlerts;

  @NonNull
  public final TextView tvEndDateTime;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final ImageView mapBackground;

  /**
   * Declared as FrameLayout. The view at this id must be that class or a subclass, or the
   * assignment at 645 fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Ten of these parameters are TextViews, so the compiler cannot catch arguments that are out of
   * order. The call at 650 has to list them exactly as declared here.
   */
  private TripSummaryBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvTripNo, @NonNull TextView tvDriverName, @NonNull TextView tvStartDateTime, @NonNull TextView tvStartLocation, @NonNull TextView tvTravelDistance, @NonNull TextView tvDistanceUnit, @NonNull TextView tvTravelDuration, @NonNull TextView tvAlerts, @NonNull TextView tvEndDateTime, @NonNull TextView tvEndLocation, @NonNull ImageView mapBackground, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvTripNo = tvTripNo;
    this.tvDriverName = tvDriverName;
    this.tvStartDateTime = tvStartDateTime;
    this.tvStartLocation = tvStartLocation;
    this.tvTravelDistance = tvTravelDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvTravelDuration = tvTravelDuration;
    this.tvAlerts = tvAlerts;
    this.tvEndDateTime = tvEndDateTime;
    this.tvEndLocation = tvEndLocation;
    this.mapBackground = mapBackground;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: there are no parent-derived layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent. The parent is only
    // used to produce layout params for root.
    View root = inflater.inflate(R.layout.trip_summary, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id set to the id that failed. Code
    // past the block runs only on failure.
    missingId: {
      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.tvTripNo;
      TextView tvTripNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTripNo == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvStartDateTime;
      TextView tvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvTravelDistance;
      TextView tvTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvTravelDuration;
      TextView tvTravelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDuration == null) {
        break missingId;
      }

      id = R.id.tvAlerts;
      TextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tvEndDateTime;
      TextView tvEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTime == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.mapBackground;
      ImageView mapBackground = ViewBindings.findChildViewById(rootView, id);
      if (mapBackground == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      return new TripSummaryBinding((LinearLayout) rootView, constraintCard, tvTripNo, tvDriverName, tvStartDateTime, tvStartLocation, tvTravelDistance, tvDistanceUnit, tvTravelDuration, tvAlerts, tvEndDateTime, tvEndLocation, mapBackground, mapContainer);
    }
    // For example, if tvAlerts is absent, the first eight lookups succeed, the ninth breaks, and
    // the resource name of tvAlerts goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
