/*
 * Binds activity_vehicle_cost_card_details to three BaseBarHorizontalChart views, named for
 * distance, per-day and per-hours detail, under a ConstraintLayout root. inflate() creates the
 * layout and passes it to bind(), which searches the three chart ids in that order and throws on
 * the first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import welratec.trakzee.widget.chart.BaseBarHorizontalChart;

/**
 * Holds the views of activity_vehicle_cost_card_details (one vehicle's cost charts) that its callers use; every one of them is required.
 */
public final class ActivityVehicleCostCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three fields share one chart type, so only the ids tell them apart; swapping ids in the
   * layout would swap which chart each field holds without any error.
   */
  @NonNull
  public final BaseBarHorizontalChart barChartDistanceDetail;

  @NonNull
  public final BaseBarHorizontalChart barChartPerDayDetail;

  @NonNull
  public final BaseBarHorizontalChart barChartPerHoursDetail;

  private ActivityVehicleCostCardDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull BaseBarHorizontalChart barChartDistanceDetail, @NonNull BaseBarHorizontalChart barChartPerDayDetail, @NonNull BaseBarHorizontalChart barChartPerHoursDetail) {
    this.rootView = rootView;
    this.barChartDistanceDetail = barChartDistanceDetail;
    this.barChartPerDayDetail = barChartPerDayDetail;
    this.barChartPerHoursDetail = barChartPerHoursDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleCostCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleCostCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs afterwards; the inflater is always told not
    // to attach.
    View root = inflater.inflate(R.layout.activity_vehicle_cost_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleCostCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the view under this id is not a BaseBarHorizontalChart, the typed assignment throws
      // ClassCastException instead of the NullPointerException used for a missing view.
      id = R.id.barChartDistanceDetail;
      BaseBarHorizontalChart barChartDistanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (barChartDistanceDetail == null) {
        break missingId;
      }

      id = R.id.barChartPerDayDetail;
      BaseBarHorizontalChart barChartPerDayDetail = ViewBindings.findChildViewById(rootView, id);
      if (barChartPerDayDetail == null) {
        break missingId;
      }

      id = R.id.barChartPerHoursDetail;
      BaseBarHorizontalChart barChartPerHoursDetail = ViewBindings.findChildViewById(rootView, id);
      if (barChartPerHoursDetail == null) {
        break missingId;
      }

      // The three chart arguments have the same type, so their order here must match the
      // constructor's parameters; the compiler cannot catch a swap.
      return new ActivityVehicleCostCardDetailsBinding((ConstraintLayout) rootView, barChartDistanceDetail, barChartPerDayDetail, barChartPerHoursDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
