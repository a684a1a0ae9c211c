/*
 * Binds the activity_fuel_detail_card layout: a fuel bar chart with its label, a loading
 * indicator, a chart panel and a fuel list. inflate builds the layout and passes the root to bind.
 * bind looks up the five children in declaration order and constructs the binding only after each
 * has been found; the first one missing ends the search with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

import welratec.trakzee.widget.chart.FuelDetailBarChart;

/**
 * Holds the views of activity_fuel_detail_card that its callers use; every one of them is required.
 */
public final class ActivityFuelDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FuelDetailBarChart barChart;

  @NonNull
  public final TextView chartLabel;

  /**
   * A ContentLoadingProgressBar, whose show and hide calls hold off briefly so a short load does
   * not make it flash.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingView;

  /**
   * A LinearLayout inside the root, separate from the root itself, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout panelBarChartTravelDetail;

  @NonNull
  public final RecyclerView rvFuelList;

  /**
   * Private; reached only from bind once all five children are found.
   */
  private ActivityFuelDetailCardBinding(@NonNull LinearLayout rootView, @NonNull FuelDetailBarChart barChart, @NonNull TextView chartLabel, @NonNull ContentLoadingProgressBar loadingView, @NonNull LinearLayout panelBarChartTravelDetail, @NonNull RecyclerView rvFuelList) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartLabel = chartLabel;
    this.loadingView = loadingView;
    this.panelBarChartTravelDetail = panelBarChartTravelDetail;
    this.rvFuelList = rvFuelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the layout's own root, not parent. When attachToParent is
    // true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_fuel_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelDetailCardBinding bind(@NonNull View rootView) {
    // Set before each lookup; example: if barChart and chartLabel are found but loadingView is
    // not, id is R.id.loadingView at the break, and the last two lookups never run.
    int id;
    missingId: {
      id = R.id.barChart;
      // The generic lookup casts to FuelDetailBarChart through this variable's type, so a view of
      // another class under this ID throws ClassCastException.
      FuelDetailBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chartLabel;
      TextView chartLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartLabel == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.panelBarChartTravelDetail;
      LinearLayout panelBarChartTravelDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelBarChartTravelDetail == null) {
        break missingId;
      }

      id = R.id.rvFuelList;
      RecyclerView rvFuelList = ViewBindings.findChildViewById(rootView, id);
      if (rvFuelList == null) {
        break missingId;
      }

      // Needs a LinearLayout root for the cast; arguments follow the constructor's order.
      return new ActivityFuelDetailCardBinding((LinearLayout) rootView, barChart, chartLabel, loadingView, panelBarChartTravelDetail, rvFuelList);
    }
    // Converts the stored int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
