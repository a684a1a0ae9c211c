/*
 * Dashboard card for fleet usage: summary figures for total distance, average distance and average
 * driving time, and a bar chart of per-period values with a tooltip marker. The constructor sets
 * up the chart axes and renderer once and then shows the loader. setData hides the loader, fills
 * the text fields and rebuilds the chart data each time it is called. The date filter button
 * reports the index stored by showFilterLabel through the callback. Errors while building the
 * chart are printed and swallowed, which can leave the chart empty.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.base.RetryFrameLayout;
import app.binding.FleetUsageWidgetBinding;
import app.ui2.ChartMarker;
import app.ui2.ChartRenderer;
import app.ui2.ChartTooltipView;
import app.dashboard.widgets.AxisValueFormatter;
import app.vehicle.map.IndexCallback;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ChartData;
import welratec.trakzee.models.ChartValue;
import welratec.trakzee.models.DashboardFleetUsageBean;

/**
 * RetryFrameLayout whose retry action comes from the base class's getOnRetryClick.
 */
public final class FleetUsageWidgetView extends RetryFrameLayout {

    private final FleetUsageWidgetBinding binding;
    /**
     * Last bean passed to setData or setWidgetData; null until one of them is called.
     */
    private DashboardFleetUsageBean fleetUsage;

    /**
     * Notified with filterIndex when the date filter button is tapped; null when only the
     * AttributeSet constructor is used, and taps then do nothing.
     */
    @Nullable
    private IndexCallback filterSelectionCallback;
    /**
     * Index last stored by showFilterLabel and passed back on each date-filter tap; 0 until that
     * method is called.
     */
    private int filterIndex;


    public FleetUsageWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        binding = FleetUsageWidgetBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        // Static chart setup runs once here, while setData only replaces data, formatter and
        // marker.
        setupChart();
        showLoader();

        // Retry swaps the retry view for the loading indicator before handing off to the retry
        // callback set on the base layout.
        binding.panelFleetUsageProgress.retryButton.setOnClickListener(v -> {
            binding.panelFleetUsageProgress.progressBar.setVisibility(View.VISIBLE);
            binding.panelFleetUsageProgress.errorView.setVisibility(View.GONE);

            Function0<Unit> clickListener = getOnRetryClick();
            if (clickListener != null) {
                clickListener.invoke();
            }
        });

        // The field is read at tap time, so the callback stored by the second constructor after
        // this one returns is still used.
        binding.btnDateFilter.setOnClickListener(view -> {
            if (filterSelectionCallback != null) filterSelectionCallback.onIndexChanged(filterIndex);
        });
    }

    public FleetUsageWidgetView(@NonNull Context context, @NonNull IndexCallback openFilterSelectionCallback) {
        // Delegates all view setup to the AttributeSet constructor and then attaches the filter
        // callback.
        this(context, (AttributeSet) null);
        this.filterSelectionCallback = openFilterSelectionCallback;
    }

    private void setupChart() {
        // The chart gets a custom renderer built from its own animator and viewport handler, with
        // an extra argument of 8 passed through.
        ChartRenderer barChartRenderer = new ChartRenderer(binding.barChartDashboard, binding.barChartDashboard.getAnimator(),
                binding.barChartDashboard.getViewPortHandler(), 8);
        // Bar shadows are turned on so the shadow colour set in setData shows behind each bar.
        binding.barChartDashboard.setDrawBarShadow(true);
        binding.barChartDashboard.setRenderer(barChartRenderer);

        XAxis xAxis = binding.barChartDashboard.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setYOffset(5f);
        // A granularity of 1 keeps one X label per integer index, matching the bar positions 0, 1,
        // 2 and so on used in setData.
        xAxis.setGranularity(1f);

        YAxis leftAxis = binding.barChartDashboard.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setXOffset(5f);
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new AxisValueFormatter());

        binding.barChartDashboard.getDescription().setEnabled(false);
        binding.barChartDashboard.getAxisRight().setEnabled(false);
        // The Y axis is pinned at zero, so bars are always measured from a zero baseline.
        binding.barChartDashboard.getAxisLeft().setAxisMinimum(0f);

        binding.barChartDashboard.getLegend().setEnabled(false);

        // Caps horizontal zoom at ten times, though setData also turns scaling off.
        binding.barChartDashboard.getViewPortHandler().setMaximumScaleX(10f);

        // Hides both axis lines by giving them a transparent colour while keeping their text
        // visible.
        binding.barChartDashboard.getXAxis().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null));
        binding.barChartDashboard.getXAxis().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorDashboardSubText, null));
        binding.barChartDashboard.getAxisLeft().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null));
        binding.barChartDashboard.getAxisLeft().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorDashboardSubText, null));

        binding.barChartDashboard.invalidate();
    }

    public void hideLoader() {
        binding.panelFleetUsageProgress.getRoot().setVisibility(View.GONE);
    }

    public void showLoader() {
        binding.panelFleetUsageProgress.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Exposes the inflated binding so callers can reach the card's views directly.
     */
    public final FleetUsageWidgetBinding getBinding() {
        return binding;
    }

    public final DashboardFleetUsageBean getWidgetData() {
        return fleetUsage;
    }

    public void showFilterLabel(int filterIndex, @NonNull String selectedFilterValue, boolean showFilterForThisWidget) {
        this.filterIndex = filterIndex;
        // Hidden first so that a call with showFilterForThisWidget false clears a button shown by
        // an earlier call.
        binding.btnDateFilter.setVisibility(View.GONE);

        if (showFilterForThisWidget) {
            binding.btnDateFilter.setVisibility(View.VISIBLE);
            binding.btnDateFilter.setText(selectedFilterValue);
        }
    }

    public final void setData(@NonNull DashboardFleetUsageBean dashboardFleetUsageBean) {
        this.fleetUsage = dashboardFleetUsageBean;
        hideLoader();

        // Each summary block is filled only when present; a missing block keeps the text from a
        // previous call.
        if (dashboardFleetUsageBean.getTotalDistance() != null) {
            binding.tvTotalFleetUsageValue.setText(dashboardFleetUsageBean.getTotalDistance().getValue());
            binding.tvTotalFleetUsageLabel.setText(dashboardFleetUsageBean.getTotalDistance().getLabel());
            binding.tvTotalFleetUsageKm.setText(dashboardFleetUsageBean.getTotalDistance().getUnit());
        }

        if (dashboardFleetUsageBean.getAvgDistance() != null) {
            binding.tvAvgFleetUsageValue.setText(dashboardFleetUsageBean.getAvgDistance().getValue());
            binding.tvAvgFleetUsageLabel.setText(dashboardFleetUsageBean.getAvgDistance().getLabel());
            binding.tvAvgFleetUsageKm.setText(dashboardFleetUsageBean.getAvgDistance().getUnit());
        }

        if (dashboardFleetUsageBean.getAvgDrivingTime() != null) {
            binding.tvAvgDrivingTime.setText(dashboardFleetUsageBean.getAvgDrivingTime().getValue());
            binding.tvAvgDrivingTimeLabel.setText(ExtraUtils.Companion.translateLabel("3015", dashboardFleetUsageBean.getAvgDrivingTime().getLabel()));
        }

        binding.tvLabelFleetUsage.setText(dashboardFleetUsageBean.getWidgetHeader());

        try {
            ChartData chartData = dashboardFleetUsageBean.getChartData();
            if (chartData != null) {

                // A non-empty unit is wrapped in brackets with a leading space, e.g. label "Day"
                // and unit "km" give "Day (km)"; an empty unit adds nothing.
                String xUnitText = chartData.getXUnit().isEmpty() ? "" : " (" + chartData.getXUnit() + ")";
                String yUnitText = chartData.getY1Unit().isEmpty() ? "" : " (" + chartData.getY1Unit() + ")";

                // An empty no-data text keeps the chart blank rather than showing a message when
                // there are no entries.
                binding.barChartDashboard.setNoDataText("");
                binding.tvGraphXLabel.setText(chartData.getXLabel() + xUnitText);
                binding.tvGraphYLabel.setText(chartData.getY1Label() + yUnitText);

                // Clearing first drops the previous data set, so a rebind never mixes old and new
                // bars.
                binding.barChartDashboard.clear(); //Clear previous data

                ArrayList<String> garbageCollectionDataXaxis = new ArrayList<>();
                for (ChartValue value : chartData.getChartValue()) {
                    garbageCollectionDataXaxis.add(value.getX());
                }
                // Labels are indexed by list position, so label i sits under the bar placed at x =
                // i below.
                binding.barChartDashboard.getXAxis().setValueFormatter(new IndexAxisValueFormatter(garbageCollectionDataXaxis.toArray(new String[0])));


                final List<BarEntry> barEntries = new ArrayList<>();
                ArrayList<String> marketTitlesY1 = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();

                // Each bar's X is its list index, and the tooltip gets one label and one title per
                // bar in the same order; every title is the same distance string.
                for (int i = 0; i < chartData.getChartValue().size(); i++) {
                    final float y1Value = (float) chartData.getChartValue().get(i).getY1();
                    barEntries.add(new BarEntry(i, y1Value));
                    // yUnitText already starts with a space, so 12.5 with unit km gives "12.5
                    // (km)" with two spaces.
                    labels.add(chartData.getChartValue().get(i).getY1() + " " + yUnitText);
                    marketTitlesY1.add(getContext().getString(R.string.distance));
                }

                // Touch is only enabled when at least one value is above zero
                boolean isGraphZero = false;
                for (ChartValue value : chartData.getChartValue()) {
                    if (value.getY1() > 0.0) {
                        isGraphZero = true;
                        break;
                    }
                }

                // Zoom and scaling are all disabled, so touch only drives bar highlighting and the
                // marker.
                binding.barChartDashboard.setDoubleTapToZoomEnabled(false);
                binding.barChartDashboard.setPinchZoom(false);
                binding.barChartDashboard.setScaleYEnabled(false);
                binding.barChartDashboard.setScaleXEnabled(false);

                // isGraphZero is true when some value exceeds zero, so touch is on for any
                // positive value and off when all values are zero or negative.
                binding.barChartDashboard.setTouchEnabled(isGraphZero);

                final BarDataSet barDataSet = new BarDataSet(barEntries, "");
                barDataSet.setHighLightColor(ContextCompat.getColor(getContext(), R.color.colorFleetUsageGraphLine));
                barDataSet.setHighLightAlpha(255);
                barDataSet.setBarShadowColor(ContextCompat.getColor(getContext(), R.color.colorBarUnFill));

                BarData barData = new BarData(barDataSet);
                // Bar width is in X-axis units, so each bar takes a quarter of the space between
                // neighbouring indices.
                barData.setBarWidth(0.25f);
                barDataSet.setColor(ContextCompat.getColor(getContext(), R.color.colorFleetUsageGraphLine));
                barDataSet.setValueTextColor(R.color.colorPrimary);

                barDataSet.setHighlightEnabled(true);

                // The marker arrow drawable is drawn onto a bitmap at its intrinsic size, which is
                // then passed to the tooltip view.
                Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.ic_dashboard_chart_marker_arrow_blank);
                Bitmap bmp = null;
                Canvas canvas = new Canvas();
                // If the drawable cannot be loaded, no new marker is created and any marker from
                // an earlier call stays on the chart.
                if (d != null) {
                    bmp = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(bmp);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    d.draw(canvas);

                    ChartMarker mv = new ChartTooltipView(
                            getContext(),
                            R.layout.lay_dashboard_chart_marker_view,
                            marketTitlesY1.toArray(new String[0]),
                            labels,
                            bmp,
                            false,
                            false
                    );
                    mv.setChartView(binding.barChartDashboard);
                    binding.barChartDashboard.setMarker(mv);
                }

                // Values are not drawn on the bars; they appear only in the tooltip marker.
                barDataSet.setDrawValues(false);

                binding.barChartDashboard.setData(barData);
                // Both axes animate over 2000 ms on each call, so every rebind replays the
                // animation.
                binding.barChartDashboard.animateXY(2000, 2000);
                binding.barChartDashboard.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the bean without redrawing; only setData refreshes the views.
     */
    public final void setWidgetData(DashboardFleetUsageBean fleetUsage) {
        this.fleetUsage = fleetUsage;
    }


}
