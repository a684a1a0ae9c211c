/*
 * Binds a dashboard job status card layout: title, zone filter button, pie chart, status list,
 * totals and a nested progress panel. inflate creates the layout and passes its root to bind. bind
 * finds eleven required children by ID in a fixed order, wraps the nested panel with
 * FleetFuelProgressBinding, and stores everything alongside the root CardView. A missing child
 * ends the bind with a NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.charts.PieChart;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.widget.DashboardLabelTextView;

public final class WidgetJobStatusBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatTextView btnZoneFilter;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds a binding for the included panel rather than a raw view, so the panel's own views are
   * reached through it.
   */
  @NonNull
  public final FleetFuelProgressBinding statusProgressPanel;

  @NonNull
  public final View totalPanel;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final BaseRecyclerView jobStatusList;

  @NonNull
  public final DashboardLabelTextView title;

  @NonNull
  public final DashboardLabelTextView totalObjectLabel;

  @NonNull
  public final AppCompatTextView totalObjectValue;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView tileSide;

  /**
   * Private, so instances come only from bind, once every view is known to be non-null.
   */
  private WidgetJobStatusBinding(@NonNull CardView root, @NonNull AppCompatTextView btnZoneFilter,
      @NonNull Guideline guideline, @NonNull FleetFuelProgressBinding statusProgressPanel,
      @NonNull View totalPanel, @NonNull PieChart pieChart,
      @NonNull BaseRecyclerView jobStatusList, @NonNull DashboardLabelTextView title,
      @NonNull DashboardLabelTextView totalObjectLabel,
      @NonNull AppCompatTextView totalObjectValue, @NonNull View divider,
      @NonNull AppCompatImageView tileSide) {
    this.root = root;
    this.btnZoneFilter = btnZoneFilter;
    this.guideline = guideline;
    this.statusProgressPanel = statusProgressPanel;
    this.totalPanel = totalPanel;
    this.pieChart = pieChart;
    this.jobStatusList = jobStatusList;
    this.title = title;
    this.totalObjectLabel = totalObjectLabel;
    this.totalObjectValue = totalObjectValue;
    this.divider = divider;
    this.tileSide = tileSide;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static WidgetJobStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetJobStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_widget_job_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetJobStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A break therefore leaves id naming the view that was not found,
    // and the error after the block reports it.
    missingId: {
      id = R.id.btnZoneFilter;
      AppCompatTextView btnZoneFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnZoneFilter == null) {
        break missingId;
      }

      // Some field names differ from their layout IDs: guideline comes from guideline7,
      // statusProgressPanel from panelStatusProgress, divider from view, and tileSide from
      // viewTileSide.
      id = R.id.guideline7;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.panelStatusProgress;
      View statusProgressPanel = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressPanel == null) {
        break missingId;
      }
      // Wraps the found panel view in its own binding at once, before the remaining outer views
      // are looked up.
      FleetFuelProgressBinding binding_statusProgressPanel = FleetFuelProgressBinding.bind(statusProgressPanel);

      id = R.id.panelTotal;
      View totalPanel = ViewBindings.findChildViewById(rootView, id);
      if (totalPanel == null) {
        break missingId;
      }

      id = R.id.pieChartDashboard;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rvJobStatus;
      BaseRecyclerView jobStatusList = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DashboardLabelTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTotalObjectLabel;
      DashboardLabelTextView totalObjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalObjectLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalObjectValue;
      AppCompatTextView totalObjectValue = ViewBindings.findChildViewById(rootView, id);
      if (totalObjectValue == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewTileSide;
      AppCompatImageView tileSide = ViewBindings.findChildViewById(rootView, id);
      if (tileSide == null) {
        break missingId;
      }

      // rootView must be a CardView for this cast to succeed.
      return new WidgetJobStatusBinding((CardView) rootView, btnZoneFilter, guideline,
          binding_statusProgressPanel, totalPanel, pieChart, jobStatusList, title, totalObjectLabel,
          totalObjectValue, divider, tileSide);
    }
    // getResourceName gives the package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
