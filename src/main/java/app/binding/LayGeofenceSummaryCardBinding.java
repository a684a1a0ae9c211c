/*
 * Wraps a lay_geofence_summary_card view tree in an object whose final fields point at its root
 * LinearLayout and four TextViews. Both inflate overloads end in bind. bind looks the children up
 * by ID in a fixed order, then either builds the instance or throws naming the first ID it could
 * not find, so callers never get a half-filled binding.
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
 * Holds the views of lay_geofence_summary_card that its callers use; every one of them is required.
 */
public final class LayGeofenceSummaryCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleNoText;

  @NonNull
  public final TextView geofenceNameText;

  @NonNull
  public final TextView geofenceTypeText;

  @NonNull
  public final TextView totalVisitText;

  /**
   * Private, so bind is the only way to build one, and each field arrives already checked as
   * non-null.
   */
  private LayGeofenceSummaryCardBinding(@NonNull LinearLayout rootView, @NonNull TextView vehicleNoText, @NonNull TextView geofenceNameText, @NonNull TextView geofenceTypeText, @NonNull TextView totalVisitText) {
    this.rootView = rootView;
    this.vehicleNoText = vehicleNoText;
    this.geofenceNameText = geofenceNameText;
    this.geofenceTypeText = geofenceTypeText;
    this.totalVisitText = totalVisitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGeofenceSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayGeofenceSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only lends the root its layout params. Passing false stops the inflater
    // attaching it, because attaching would make inflate return the parent instead of the layout's
    // own root, which bind needs.
    View root = inflater.inflate(R.layout.lay_geofence_summary_card, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayGeofenceSummaryCardBinding bind(@NonNull View rootView) {
    // Tracks the ID last tried, so a break leaves it on the first missing view. If vehicleNoText
    // is found but geofenceNameText is not, the message names the geofenceNameText resource.
    int id;
    missingId: {
      id = R.id.vehicleNoText;
      TextView vehicleNoText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoText == null) {
        break missingId;
      }

      id = R.id.geofenceNameText;
      TextView geofenceNameText = ViewBindings.findChildViewById(rootView, id);
      if (geofenceNameText == null) {
        break missingId;
      }

      id = R.id.geofenceTypeText;
      TextView geofenceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (geofenceTypeText == null) {
        break missingId;
      }

      id = R.id.totalVisitText;
      TextView totalVisitText = ViewBindings.findChildViewById(rootView, id);
      if (totalVisitText == null) {
        break missingId;
      }

      return new LayGeofenceSummaryCardBinding((LinearLayout) rootView, vehicleNoText, geofenceNameText, geofenceTypeText, totalVisitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
