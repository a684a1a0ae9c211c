/*
 * Binds activity_geofence_map, a LinearLayout root with a FrameLayout map container and eight
 * TextViews for the visit's number, arrival and departure times and places, duration, distance and
 * distance unit. inflate creates the view tree and passes it to bind. bind checks the nine ids one
 * after another and hands them to the private constructor. The first id that cannot be found stops
 * the checks, and that id is turned into the exception message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_geofence_map: the map of one geofence visit and the visit's details below
 * it. Each field is required, and bind() throws if any of them is missing.
 */
public final class ActivityGeofenceMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView tvGeofenceNo;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvArrivalLocation;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDepartLocation;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTravelDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  /**
   * The arguments arrive in the order bind looks them up. Swapping two TextView arguments would
   * still compile but would fill the wrong fields.
   */
  private ActivityGeofenceMapBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mapContainer, @NonNull TextView tvGeofenceNo, @NonNull TextView tvArrivalTime, @NonNull TextView tvArrivalLocation, @NonNull TextView tvDepartureTime, @NonNull TextView tvDepartLocation, @NonNull TextView tvDuration, @NonNull TextView tvTravelDistance, @NonNull TextView tvDistanceUnit) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.tvGeofenceNo = tvGeofenceNo;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalLocation = tvArrivalLocation;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDepartLocation = tvDepartLocation;
    this.tvDuration = tvDuration;
    this.tvTravelDistance = tvTravelDistance;
    this.tvDistanceUnit = tvDistanceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeofenceMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view is created without layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeofenceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is left to the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_geofence_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeofenceMapBinding bind(@NonNull View rootView) {
    // Each lookup step overwrites id before searching, so when the block is left early id names
    // the view that failed.
    int id;
    // A break jumps past the return to the error path below; a full pass through all nine lookups
    // never reaches that path.
    missingId: {
      id = R.id.mapContainer;
      // findChildViewById searches the children of rootView, not rootView itself, and casts the
      // match to the type of the local.
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.tvGeofenceNo;
      TextView tvGeofenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofenceNo == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvArrivalLocation;
      TextView tvArrivalLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalLocation == null) {
        break missingId;
      }

      id = R.id.tvDepartureTime;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tvDepartLocation;
      TextView tvDepartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartLocation == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTravelDistance;
      TextView tvTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDistance == null) {
        break missingId;
      }

      // Example: if tvDuration and tvDistanceUnit are both absent, the break happens at
      // tvDuration, so tvDistanceUnit is never looked up and is not named.
      id = R.id.tvDistanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityGeofenceMapBinding((LinearLayout) rootView, mapContainer, tvGeofenceNo, tvArrivalTime, tvArrivalLocation, tvDepartureTime, tvDepartLocation, tvDuration, tvTravelDistance, tvDistanceUnit);
    }
    // getResourceName returns the full name, in the form package:id/entry, of the id that was
    // being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
