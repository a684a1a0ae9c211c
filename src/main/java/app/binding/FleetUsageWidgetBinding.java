/*
 * Binds the fleet-usage dashboard card: a bar chart, a date-filter control, label and value texts
 * for the average and total figures, decorative views and a nested progress-panel binding. inflate
 * builds the tree from R.layout.lay_widget_fleet_usage and hands it to bind. bind looks up each
 * child by id, stops at the first absent one and throws, or else passes every reference to the
 * private constructor. The holder is immutable after construction, and getRoot returns the
 * CardView at the top of the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.charts.BarChart;

import welratec.trakzee.widget.DashboardLabelTextView;

public final class FleetUsageWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BarChart barChartDashboard;

  @NonNull
  public final AppCompatTextView btnDateFilter;

  @NonNull
  public final DashboardLabelTextView tvAvgDrivingTime;

  @NonNull
  public final DashboardLabelTextView tvAvgDrivingTimeLabel;

  @NonNull
  public final DashboardLabelTextView tvAvgFleetUsageKm;

  @NonNull
  public final DashboardLabelTextView tvAvgFleetUsageLabel;

  @NonNull
  public final AppCompatTextView tvAvgFleetUsageValue;

  @NonNull
  public final DashboardLabelTextView tvGraphXLabel;

  @NonNull
  public final DashboardLabelTextView tvGraphYLabel;

  @NonNull
  public final DashboardLabelTextView tvLabelFleetUsage;

  @NonNull
  public final DashboardLabelTextView tvTotalFleetUsageKm;

  @NonNull
  public final DashboardLabelTextView tvTotalFleetUsageLabel;

  @NonNull
  public final AppCompatTextView tvTotalFleetUsageValue;

  /**
   * Bound from R.id.view with no narrower type, so callers get only the plain View API.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout viewFleetUsage;

  @NonNull
  public final AppCompatImageView viewTileSide;

  /**
   * Not a View but a nested binding built from the panel's root view, so the progress panel's own
   * children are reached through it.
   */
  @NonNull
  public final LayFleetProgressBinding panelFleetUsageProgress;

  /**
   * Takes the nested panel binding as its last argument, while bind looks the panel up third; only
   * the argument order here must match the field assignments.
   */
  private FleetUsageWidgetBinding(@NonNull CardView rootView,
      @NonNull BarChart barChartDashboard, @NonNull AppCompatTextView btnDateFilter,
      @NonNull DashboardLabelTextView tvAvgDrivingTime,
      @NonNull DashboardLabelTextView tvAvgDrivingTimeLabel,
      @NonNull DashboardLabelTextView tvAvgFleetUsageKm,
      @NonNull DashboardLabelTextView tvAvgFleetUsageLabel,
      @NonNull AppCompatTextView tvAvgFleetUsageValue,
      @NonNull DashboardLabelTextView tvGraphXLabel,
      @NonNull DashboardLabelTextView tvGraphYLabel,
      @NonNull DashboardLabelTextView tvLabelFleetUsage,
      @NonNull DashboardLabelTextView tvTotalFleetUsageKm,
      @NonNull DashboardLabelTextView tvTotalFleetUsageLabel,
      @NonNull AppCompatTextView tvTotalFleetUsageValue, @NonNull View view,
      @NonNull ConstraintLayout viewFleetUsage, @NonNull AppCompatImageView viewTileSide,
      @NonNull LayFleetProgressBinding panelFleetUsageProgress) {
    this.rootView = rootView;
    this.barChartDashboard = barChartDashboard;
    this.btnDateFilter = btnDateFilter;
    this.tvAvgDrivingTime = tvAvgDrivingTime;
    this.tvAvgDrivingTimeLabel = tvAvgDrivingTimeLabel;
    this.tvAvgFleetUsageKm = tvAvgFleetUsageKm;
    this.tvAvgFleetUsageLabel = tvAvgFleetUsageLabel;
    this.tvAvgFleetUsageValue = tvAvgFleetUsageValue;
    this.tvGraphXLabel = tvGraphXLabel;
    this.tvGraphYLabel = tvGraphYLabel;
    this.tvLabelFleetUsage = tvLabelFleetUsage;
    this.tvTotalFleetUsageKm = tvTotalFleetUsageKm;
    this.tvTotalFleetUsageLabel = tvTotalFleetUsageLabel;
    this.tvTotalFleetUsageValue = tvTotalFleetUsageValue;
    this.view = view;
    this.viewFleetUsage = viewFleetUsage;
    this.viewTileSide = viewTileSide;
    this.panelFleetUsageProgress = panelFleetUsageProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetUsageWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleetUsageWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater produce matching layout params, while attach stays false
    // and is done below; attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.lay_widget_fleet_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleetUsageWidgetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the id that was tried and jumps past the return to the
    // throw below; lookups after the failure never run.
    missingId: {
      id = R.id.barChartDashboard;
      BarChart barChartDashboard = ViewBindings.findChildViewById(rootView, id);
      if (barChartDashboard == null) {
        break missingId;
      }

      id = R.id.btnDateFilter;
      AppCompatTextView btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      // Checked before the text views, so if both the panel and tvAvgDrivingTime are absent, the
      // error names the panel.
      id = R.id.panelFleetUsageProgress;
      View panelFleetUsageProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelFleetUsageProgress == null) {
        break missingId;
      }
      // Runs as soon as the panel view is found, before the remaining lookups; the panel view
      // becomes the root of the nested binding.
      LayFleetProgressBinding binding_panelFleetUsageProgress = LayFleetProgressBinding.bind(panelFleetUsageProgress);

      id = R.id.tvAvgDrivingTime;
      DashboardLabelTextView tvAvgDrivingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgDrivingTime == null) {
        break missingId;
      }

      id = R.id.tvAvgDrivingTimeLabel;
      DashboardLabelTextView tvAvgDrivingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgDrivingTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvAvgFleetUsageKm;
      DashboardLabelTextView tvAvgFleetUsageKm = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgFleetUsageKm == null) {
        break missingId;
      }

      id = R.id.tvAvgFleetUsageLabel;
      DashboardLabelTextView tvAvgFleetUsageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgFleetUsageLabel == null) {
        break missingId;
      }

      id = R.id.tvAvgFleetUsageValue;
      AppCompatTextView tvAvgFleetUsageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgFleetUsageValue == null) {
        break missingId;
      }

      id = R.id.tvGraphXLabel;
      DashboardLabelTextView tvGraphXLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphXLabel == null) {
        break missingId;
      }

      id = R.id.tvGraphYLabel;
      DashboardLabelTextView tvGraphYLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphYLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelFleetUsage;
      DashboardLabelTextView tvLabelFleetUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFleetUsage == null) {
        break missingId;
      }

      id = R.id.tvTotalFleetUsageKm;
      DashboardLabelTextView tvTotalFleetUsageKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFleetUsageKm == null) {
        break missingId;
      }

      id = R.id.tvTotalFleetUsageLabel;
      DashboardLabelTextView tvTotalFleetUsageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFleetUsageLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalFleetUsageValue;
      AppCompatTextView tvTotalFleetUsageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFleetUsageValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewFleetUsage;
      ConstraintLayout viewFleetUsage = ViewBindings.findChildViewById(rootView, id);
      if (viewFleetUsage == null) {
        break missingId;
      }

      id = R.id.viewTileSide;
      AppCompatImageView viewTileSide = ViewBindings.findChildViewById(rootView, id);
      if (viewTileSide == null) {
        break missingId;
      }

      // The root must be a CardView; any other type fails this cast with ClassCastException, and
      // that can only happen after all seventeen lookups succeed.
      return new FleetUsageWidgetBinding((CardView) rootView, barChartDashboard, btnDateFilter,
          tvAvgDrivingTime, tvAvgDrivingTimeLabel, tvAvgFleetUsageKm, tvAvgFleetUsageLabel,
          tvAvgFleetUsageValue, tvGraphXLabel, tvGraphYLabel, tvLabelFleetUsage, tvTotalFleetUsageKm,
          tvTotalFleetUsageLabel, tvTotalFleetUsageValue, view, viewFleetUsage, viewTileSide,
          binding_panelFleetUsageProgress);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
