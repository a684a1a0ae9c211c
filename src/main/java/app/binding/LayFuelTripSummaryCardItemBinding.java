/*
 * Binds the per-vehicle trip summary card: twenty views under a LinearLayout root. They cover the
 * vehicle number, trip label and count, distance, alerts, three progress bars, running, stop and
 * idle time texts, ignition on and off times with locations, speeds, and fuel usage and cost. Both
 * inflate overloads end in bind, which performs twenty lookups in the same order as the
 * constructor parameters and stops at the first absent id. The binding only holds these
 * references; it sets no text, progress or listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_fuel_trip_summary_card_item that its callers use (the fuel trip cost summary card); every one of
 * them is required.
 */
public final class LayFuelTripSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * vehicleItemMain is found by id below the root, so it is a child container and not the root
   * itself.
   */
  @NonNull
  public final LinearLayout vehicleItemMain;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvTripsLabel;

  @NonNull
  public final TextView tvTotalTrip;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvAlerts;

  /**
   * The three ProgressBar fields sit between the time texts in the field declarations, the
   * constructor and bind. Keep all three orders aligned when adding or removing a view.
   */
  @NonNull
  public final ProgressBar pbTotalTime;

  @NonNull
  public final TextView tvTimeRunning;

  @NonNull
  public final ProgressBar pbRunningTime;

  @NonNull
  public final TextView tvTimeStop;

  @NonNull
  public final ProgressBar pbCheckTime;

  @NonNull
  public final TextView tvTimeIdle;

  @NonNull
  public final TextView tvIgnitionOn;

  @NonNull
  public final TextView tvIgnitionOnLocation;

  @NonNull
  public final TextView tvIgnitionOff;

  @NonNull
  public final TextView tvIgnitionOffLocation;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvFuelUsage;

  @NonNull
  public final TextView tvFuelCost;

  /**
   * The arguments are positional and most share the TextView type. Swapping two in the call at the
   * end of bind would compile and silently bind the wrong text, so this parameter order must match
   * that call.
   */
  private LayFuelTripSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vehicleItemMain, @NonNull TextView tvVehicleNo, @NonNull TextView tvTripsLabel, @NonNull TextView tvTotalTrip, @NonNull TextView tvDistance, @NonNull TextView tvAlerts, @NonNull ProgressBar pbTotalTime, @NonNull TextView tvTimeRunning, @NonNull ProgressBar pbRunningTime, @NonNull TextView tvTimeStop, @NonNull ProgressBar pbCheckTime, @NonNull TextView tvTimeIdle, @NonNull TextView tvIgnitionOn, @NonNull TextView tvIgnitionOnLocation, @NonNull TextView tvIgnitionOff, @NonNull TextView tvIgnitionOffLocation, @NonNull TextView tvAvgSpeed, @NonNull TextView tvMaxSpeed, @NonNull TextView tvFuelUsage, @NonNull TextView tvFuelCost) {
    this.rootView = rootView;
    this.vehicleItemMain = vehicleItemMain;
    this.tvVehicleNo = tvVehicleNo;
    this.tvTripsLabel = tvTripsLabel;
    this.tvTotalTrip = tvTotalTrip;
    this.tvDistance = tvDistance;
    this.tvAlerts = tvAlerts;
    this.pbTotalTime = pbTotalTime;
    this.tvTimeRunning = tvTimeRunning;
    this.pbRunningTime = pbRunningTime;
    this.tvTimeStop = tvTimeStop;
    this.pbCheckTime = pbCheckTime;
    this.tvTimeIdle = tvTimeIdle;
    this.tvIgnitionOn = tvIgnitionOn;
    this.tvIgnitionOnLocation = tvIgnitionOnLocation;
    this.tvIgnitionOff = tvIgnitionOff;
    this.tvIgnitionOffLocation = tvIgnitionOffLocation;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvFuelUsage = tvFuelUsage;
    this.tvFuelCost = tvFuelCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFuelTripSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card's own width and height attributes are not applied until a
    // container gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFuelTripSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater so the root, not parent, comes back for bind. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lay_fuel_trip_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelTripSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id under test. With twenty lookups, a layout missing tvMaxSpeed passes
    // seventeen checks and breaks on the eighteenth. It reports tvMaxSpeed even if later views
    // such as tvFuelCost are also absent.
    missingId: {
      id = R.id.vehicleItemMain;
      LinearLayout vehicleItemMain = ViewBindings.findChildViewById(rootView, id);
      if (vehicleItemMain == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvTripsLabel;
      TextView tvTripsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTripsLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalTrip;
      TextView tvTotalTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrip == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvAlerts;
      TextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.pbTotalTime;
      // ProgressBar lookups are cast to the declared type at assignment. A view of another type
      // under pbTotalTime throws ClassCastException here, not the missing-view exception.
      ProgressBar pbTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (pbTotalTime == null) {
        break missingId;
      }

      id = R.id.tvTimeRunning;
      TextView tvTimeRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRunning == null) {
        break missingId;
      }

      id = R.id.pbRunningTime;
      ProgressBar pbRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (pbRunningTime == null) {
        break missingId;
      }

      id = R.id.tvTimeStop;
      TextView tvTimeStop = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStop == null) {
        break missingId;
      }

      id = R.id.pbCheckTime;
      ProgressBar pbCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (pbCheckTime == null) {
        break missingId;
      }

      id = R.id.tvTimeIdle;
      TextView tvTimeIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIdle == null) {
        break missingId;
      }

      // The ignition texts come in time and location pairs, on then off. Each is required, so a
      // layout without the location texts cannot be bound by this class.
      id = R.id.tvIgnitionOn;
      TextView tvIgnitionOn = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionOn == null) {
        break missingId;
      }

      id = R.id.tvIgnitionOnLocation;
      TextView tvIgnitionOnLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionOnLocation == null) {
        break missingId;
      }

      id = R.id.tvIgnitionOff;
      TextView tvIgnitionOff = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionOff == null) {
        break missingId;
      }

      id = R.id.tvIgnitionOffLocation;
      TextView tvIgnitionOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionOffLocation == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvFuelUsage;
      TextView tvFuelUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelUsage == null) {
        break missingId;
      }

      id = R.id.tvFuelCost;
      TextView tvFuelCost = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelCost == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root cast needs a LinearLayout root.
      return new LayFuelTripSummaryCardItemBinding((LinearLayout) rootView, vehicleItemMain, tvVehicleNo, tvTripsLabel, tvTotalTrip, tvDistance, tvAlerts, pbTotalTime, tvTimeRunning, pbRunningTime, tvTimeStop, pbCheckTime, tvTimeIdle, tvIgnitionOn, tvIgnitionOnLocation, tvIgnitionOff, tvIgnitionOffLocation, tvAvgSpeed, tvMaxSpeed, tvFuelUsage, tvFuelCost);
    }
    // Runs only after a break; id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
