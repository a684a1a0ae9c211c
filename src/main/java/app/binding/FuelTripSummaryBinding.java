/*
 * Binds one trip of the fuel_trip_summary layout into a holder. It covers trip number and driver;
 * start and end date, location, and odometer readings spread over seven digit text views each;
 * travel distance with its unit, duration, idle and stop time; alerts, fuel usage and cost; and a
 * map area made of an anchor view, a background image and a container. Both inflate overloads
 * inflate and call bind. bind looks up 31 ids in order and aborts on the first miss with a
 * NullPointerException naming it. Otherwise it builds a holder whose constraintCard field is the
 * root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for fuel_trip_summary, one trip of the fuel trip summary with its odometer digits and map card.
 */
public final class FuelTripSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * constraintCard is not looked up by id. bind fills it with the root cast to ConstraintLayout,
   * so this field and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  /**
   * tvTripNo is the first id bind checks, so it is the one reported when the root holds none of
   * the expected children.
   */
  @NonNull
  public final TextView tvTripNo;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvStartDateTime;

  @NonNull
  public final TextView tvStartLocation;

  /**
   * The seven start digit fields, Digit1 to Digit7, are separate views. This class neither splits
   * a number into digits nor orders them, so the caller decides which digit goes into which view.
   */
  @NonNull
  public final TextView tvStartOdometerDigit1;

  @NonNull
  public final TextView tvStartOdometerDigit2;

  @NonNull
  public final TextView tvStartOdometerDigit3;

  @NonNull
  public final TextView tvStartOdometerDigit4;

  @NonNull
  public final TextView tvStartOdometerDigit5;

  @NonNull
  public final TextView tvStartOdometerDigit6;

  @NonNull
  public final TextView tvStartOdometerDigit7;

  /**
   * tvTravelDistance and tvDistanceUnit are separate views, so the number and its unit are set
   * independently.
   */
  @NonNull
  public final TextView tvTravelDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvTravelDuration;

  @NonNull
  public final TextView tvIdleTime;

  @NonNull
  public final TextView tvStopTime;

  /**
   * tvAlerts is a single text view; the holder offers no list or count of alerts.
   */
  @NonNull
  public final TextView tvAlerts;

  @NonNull
  public final TextView tvEndDateTime;

  @NonNull
  public final TextView tvEndLocation;

  /**
   * The end digits mirror the start digits one for one, Digit1 to Digit7.
   */
  @NonNull
  public final TextView tvEndOdometerDigit1;

  @NonNull
  public final TextView tvEndOdometerDigit2;

  @NonNull
  public final TextView tvEndOdometerDigit3;

  @NonNull
  public final TextView tvEndOdometerDigit4;

  @NonNull
  public final TextView tvEndOdometerDigit5;

  @NonNull
  public final TextView tvEndOdometerDigit6;

  @NonNull
  public final TextView tvEndOdometerDigit7;

  /**
   * tvFuelUsage and tvFuelCost are the last text lookups in bind, just before the map views.
   */
  @NonNull
  public final TextView tvFuelUsage;

  @NonNull
  public final TextView tvFuelCost;

  /**
   * viewMapAnchor is a plain View, so any widget carrying that id is accepted by bind.
   */
  @NonNull
  public final View viewMapAnchor;

  @NonNull
  public final ImageView mapBackground;

  /**
   * mapContainer is a FrameLayout and mapBackground an ImageView. Other view types under these ids
   * fail in bind with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Private; takes 33 arguments in field order, 28 of them TextViews in the order bind passes
   * them. A swap between neighbouring TextViews compiles without complaint.
   */
  private FuelTripSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvTripNo, @NonNull TextView tvDriverName, @NonNull TextView tvStartDateTime, @NonNull TextView tvStartLocation, @NonNull TextView tvStartOdometerDigit1, @NonNull TextView tvStartOdometerDigit2, @NonNull TextView tvStartOdometerDigit3, @NonNull TextView tvStartOdometerDigit4, @NonNull TextView tvStartOdometerDigit5, @NonNull TextView tvStartOdometerDigit6, @NonNull TextView tvStartOdometerDigit7, @NonNull TextView tvTravelDistance, @NonNull TextView tvDistanceUnit, @NonNull TextView tvTravelDuration, @NonNull TextView tvIdleTime, @NonNull TextView tvStopTime, @NonNull TextView tvAlerts, @NonNull TextView tvEndDateTime, @NonNull TextView tvEndLocation, @NonNull TextView tvEndOdometerDigit1, @NonNull TextView tvEndOdometerDigit2, @NonNull TextView tvEndOdometerDigit3, @NonNull TextView tvEndOdometerDigit4, @NonNull TextView tvEndOdometerDigit5, @NonNull TextView tvEndOdometerDigit6, @NonNull TextView tvEndOdometerDigit7, @NonNull TextView tvFuelUsage, @NonNull TextView tvFuelCost, @NonNull View viewMapAnchor, @NonNull ImageView mapBackground, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvTripNo = tvTripNo;
    this.tvDriverName = tvDriverName;
    this.tvStartDateTime = tvStartDateTime;
    this.tvStartLocation = tvStartLocation;
    this.tvStartOdometerDigit1 = tvStartOdometerDigit1;
    this.tvStartOdometerDigit2 = tvStartOdometerDigit2;
    this.tvStartOdometerDigit3 = tvStartOdometerDigit3;
    this.tvStartOdometerDigit4 = tvStartOdometerDigit4;
    this.tvStartOdometerDigit5 = tvStartOdometerDigit5;
    this.tvStartOdometerDigit6 = tvStartOdometerDigit6;
    this.tvStartOdometerDigit7 = tvStartOdometerDigit7;
    this.tvTravelDistance = tvTravelDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvTravelDuration = tvTravelDuration;
    this.tvIdleTime = tvIdleTime;
    this.tvStopTime = tvStopTime;
    this.tvAlerts = tvAlerts;
    this.tvEndDateTime = tvEndDateTime;
    this.tvEndLocation = tvEndLocation;
    this.tvEndOdometerDigit1 = tvEndOdometerDigit1;
    this.tvEndOdometerDigit2 = tvEndOdometerDigit2;
    this.tvEndOdometerDigit3 = tvEndOdometerDigit3;
    this.tvEndOdometerDigit4 = tvEndOdometerDigit4;
    this.tvEndOdometerDigit5 = tvEndOdometerDigit5;
    this.tvEndOdometerDigit6 = tvEndOdometerDigit6;
    this.tvEndOdometerDigit7 = tvEndOdometerDigit7;
    this.tvFuelUsage = tvFuelUsage;
    this.tvFuelCost = tvFuelCost;
    this.viewMapAnchor = viewMapAnchor;
    this.mapBackground = mapBackground;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds the returned root where it is
   * needed.
   */
  @NonNull
  public static FuelTripSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelTripSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout parameters from it, while
    // attachment is left to the explicit addView. addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fuel_trip_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelTripSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup. On the first null, the block is left with id still
    // holding that view's id, so the message names it and no later id is checked. For example,
    // with tvIdleTime and mapContainer both missing, the message names tvIdleTime.
    missingId: {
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

      // Every one of the seven start digits must exist; a layout with fewer digit views fails bind
      // at the first absent one.
      id = R.id.tvStartOdometerDigit1;
      TextView tvStartOdometerDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit1 == null) {
        break missingId;
      }

      id = R.id.tvStartOdometerDigit2;
      TextView tvStartOdometerDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit2 == null) {
        break missingId;
      }

      id = R.id.tvStartOdometerDigit3;
      TextView tvStartOdometerDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit3 == null) {
        break missingId;
      }

      id = R.id.tvStartOdometerDigit4;
      TextView tvStartOdometerDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit4 == null) {
        break missingId;
      }

      id = R.id.tvStartOdometerDigit5;
      TextView tvStartOdometerDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit5 == null) {
        break missingId;
      }

      id = R.id.tvStartOdometerDigit6;
      TextView tvStartOdometerDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit6 == null) {
        break missingId;
      }

      id = R.id.tvStartOdometerDigit7;
      TextView tvStartOdometerDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOdometerDigit7 == null) {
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

      // Travel duration, idle time and stop time are three independent text views looked up back
      // to back.
      id = R.id.tvTravelDuration;
      TextView tvTravelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDuration == null) {
        break missingId;
      }

      id = R.id.tvIdleTime;
      TextView tvIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleTime == null) {
        break missingId;
      }

      id = R.id.tvStopTime;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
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

      // Same rule for the seven end digits, which are looked up only after every start field,
      // distance, time and alert view was found.
      id = R.id.tvEndOdometerDigit1;
      TextView tvEndOdometerDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit1 == null) {
        break missingId;
      }

      id = R.id.tvEndOdometerDigit2;
      TextView tvEndOdometerDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit2 == null) {
        break missingId;
      }

      id = R.id.tvEndOdometerDigit3;
      TextView tvEndOdometerDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit3 == null) {
        break missingId;
      }

      id = R.id.tvEndOdometerDigit4;
      TextView tvEndOdometerDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit4 == null) {
        break missingId;
      }

      id = R.id.tvEndOdometerDigit5;
      TextView tvEndOdometerDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit5 == null) {
        break missingId;
      }

      id = R.id.tvEndOdometerDigit6;
      TextView tvEndOdometerDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit6 == null) {
        break missingId;
      }

      id = R.id.tvEndOdometerDigit7;
      TextView tvEndOdometerDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOdometerDigit7 == null) {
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

      // The three map views come last, so a missing map view is reported only if every text view
      // was present.
      id = R.id.viewMapAnchor;
      View viewMapAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewMapAnchor == null) {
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

      // constraintCard reuses the root rather than a looked-up child. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout, and the same cast repeats in the
      // constructor call below.
      ConstraintLayout constraintCard = (ConstraintLayout) rootView;
      return new FuelTripSummaryBinding((ConstraintLayout) rootView, constraintCard, tvTripNo, tvDriverName, tvStartDateTime, tvStartLocation, tvStartOdometerDigit1, tvStartOdometerDigit2, tvStartOdometerDigit3, tvStartOdometerDigit4, tvStartOdometerDigit5, tvStartOdometerDigit6, tvStartOdometerDigit7, tvTravelDistance, tvDistanceUnit, tvTravelDuration, tvIdleTime, tvStopTime, tvAlerts, tvEndDateTime, tvEndLocation, tvEndOdometerDigit1, tvEndOdometerDigit2, tvEndOdometerDigit3, tvEndOdometerDigit4, tvEndOdometerDigit5, tvEndOdometerDigit6, tvEndOdometerDigit7, tvFuelUsage, tvFuelCost, viewMapAnchor, mapBackground, mapContainer);
    }
    // Reached only through a break, so id is always one of the 31 looked-up ids, never
    // constraintCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
