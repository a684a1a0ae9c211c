/*
 * Binds a lay_trip_summary_card_item tree whose root is a LinearLayout holding nine required text
 * views. The inflate overloads create the tree and pass its root to bind. bind looks up each text
 * view by id in a fixed order. It returns a binding only when all nine are found, and otherwise
 * throws, naming the first missing one. The fields are final and public, so callers write into the
 * views directly through this object.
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
 * Holds the views of lay_trip_summary_card_item that its callers use; every one of them is required.
 */
public final class LayTripSummaryCardItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleNoText;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final TextView totalTripsText;

  @NonNull
  public final TextView tripsLabel;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView avgSpeedText;

  @NonNull
  public final TextView maxSpeedText;

  @NonNull
  public final TextView alertsText;

  private LayTripSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView vehicleNoText, @NonNull TextView driverNameText, @NonNull TextView totalTripsText, @NonNull TextView tripsLabel, @NonNull TextView distanceText, @NonNull TextView durationText, @NonNull TextView avgSpeedText, @NonNull TextView maxSpeedText, @NonNull TextView alertsText) {
    this.rootView = rootView;
    this.vehicleNoText = vehicleNoText;
    this.driverNameText = driverNameText;
    this.totalTripsText = totalTripsText;
    this.tripsLabel = tripsLabel;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.avgSpeedText = avgSpeedText;
    this.maxSpeedText = maxSpeedText;
    this.alertsText = alertsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTripSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the layout root's layout_
    // attributes then have no parent to produce LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTripSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own top view; attaching, when
    // requested, happens just below.
    View root = inflater.inflate(R.layout.lay_trip_summary_card_item, parent, false);
    // attachToParent true with a null parent fails at addView, so both must be supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTripSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block means some lookup returned null; id was set right before that
    // lookup and so identifies the missing view.
    missingId: {
      // vehicleNoText is checked first; with several views missing, it is reported ahead of the
      // others in this sequence.
      id = R.id.vehicleNoText;
      TextView vehicleNoText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoText == null) {
        break missingId;
      }

      id = R.id.driverNameText;
      TextView driverNameText = ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      id = R.id.totalTripsText;
      TextView totalTripsText = ViewBindings.findChildViewById(rootView, id);
      if (totalTripsText == null) {
        break missingId;
      }

      id = R.id.tripsLabel;
      TextView tripsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripsLabel == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.avgSpeedText;
      TextView avgSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedText == null) {
        break missingId;
      }

      id = R.id.maxSpeedText;
      TextView maxSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedText == null) {
        break missingId;
      }

      id = R.id.alertsText;
      TextView alertsText = ViewBindings.findChildViewById(rootView, id);
      if (alertsText == null) {
        break missingId;
      }

      // All nine lookups passed; rootView must actually be a LinearLayout, otherwise this cast
      // throws ClassCastException.
      return new LayTripSummaryCardItemBinding((LinearLayout) rootView, vehicleNoText, driverNameText, totalTripsText, tripsLabel, distanceText, durationText, avgSpeedText, maxSpeedText, alertsText);
    }
    // Only a break reaches here; example: if distanceText and alertsText are both missing, id
    // stops at R.id.distanceText and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
