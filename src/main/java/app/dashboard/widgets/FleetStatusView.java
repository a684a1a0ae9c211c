/*
 * Renders a dashboard widget that shows vehicle counts for each status. It has five status rows,
 * each with a count and a percentage, a total row, and a donut pie chart with the total in its
 * centre. The constructor styles the chart once through setupChart and shows the loading/error
 * overlay. setData later hides that overlay and fills every row and the chart from the bean's
 * chart data. A row or slice tap passes that status's FleetStatus ordinal to the listener stored
 * by setOnStatusClick, or shows a toast when the count is zero, and each tap also logs an
 * analytics event. The retry button swaps the error layout for the progress bar, then calls the
 * inherited retry callback.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;

import app.base.RetryFrameLayout;
import app.binding.FleetStatusBinding;

import kotlin.collections.ArraysKt;

import app.analytics.Analytics;
import app.dashboard.FleetStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.ui.helpers.DistanceFormatter;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ChartDataFleetStatus;
import welratec.trakzee.models.DashboardStatusBean;

/**
 * Custom view built on RetryFrameLayout; the layout inflated from FleetStatusBinding is added to
 * it as a child, and every view lookup goes through that binding.
 */
public final class FleetStatusView extends RetryFrameLayout {
    private final FleetStatusBinding binding;
    /**
     * Receives a FleetStatus ordinal when a row or slice that has vehicles is tapped; while it is
     * null, such taps only log analytics.
     */
    private Function1<? super Integer, Unit> statusClickListener;
    /**
     * Holds the bean from the last setData or setWidgetData call for getWidgetData; the drawing
     * code reads the bean's chart data directly rather than this field.
     */
    private DashboardStatusBean widgetData;

    public FleetStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent, so the addView call below is what attaches it; setupChart has
        // to run after this because it reads binding.pieChart.
        binding = FleetStatusBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        setupChart();
        // The progress bar is shown before the callback runs, so the widget shows loading even
        // when no retry callback is set.
        binding.stateLayout.retryButton.setOnClickListener(v -> {
            binding.stateLayout.errorLayout.setVisibility(View.GONE);
            binding.stateLayout.progressBar.setVisibility(View.VISIBLE);
            Function0<Unit> onRetryClick = FleetStatusView.this.getOnRetryClick();
            if (onRetryClick != null) {
                onRetryClick.invoke();
            }
        });
        // The overlay starts visible, so the widget shows its loading/error state until setData
        // hides it.
        show();
    }

    public final FleetStatusBinding getBinding() {
        return binding;
    }

    public final Function1<Integer, Unit> getOnStatusClick() {
        // Unchecked cast that narrows the stored wildcard function type for callers.
        return (Function1<Integer, Unit>) statusClickListener;
    }

    public final DashboardStatusBean getWidgetData() {
        return widgetData;
    }

    public final void setWidgetData(DashboardStatusBean widgetData) {
        this.widgetData = widgetData;
    }

    /**
     * Toggles only the state overlay; the rows and the chart beneath it are left as they are.
     */
    public void hide() {
        binding.stateLayout.getRoot().setVisibility(View.GONE);
    }

    public void show() {
        binding.stateLayout.getRoot().setVisibility(View.VISIBLE);
    }

    public final void setData(DashboardStatusBean dashboardStatusBean) {
        // The bean and header are stored, and the overlay is hidden, before chart data is checked.
        // A bean with null chart data therefore leaves the rows, listeners and chart as an earlier
        // call left them.
        widgetData = dashboardStatusBean;
        binding.headerText.setText(dashboardStatusBean.getWidgetHeader());
        hide();
        ChartDataFleetStatus chartData = dashboardStatusBean.getChartData();
        if (chartData != null) {
            // Each row reads "count (percentage%)", with the percentage formatted by
            // DistanceFormatter; for example 12 vehicles at a percentage formatted as "25" gives
            // "12 (25%)".
            binding.runningCountText.setText(chartData.getRunningVehicleCount() + " (" + DistanceFormatter.format(chartData.getRunningVehiclePercentage()) + "%" + ")");
            binding.idleCountText.setText(chartData.getIdleVehicleCount() + " (" + DistanceFormatter.format(chartData.getIdleVehiclePercentage()) + "%" + ")");
            binding.stopCountText.setText(chartData.getStopVehicleCount() + " (" + DistanceFormatter.format(chartData.getStopVehiclePercentage()) + "%" + ")");
            binding.inactiveCountText.setText(chartData.getInactiveVehicleCount() + " (" + DistanceFormatter.format(chartData.getInactiveVehiclePercentage()) + "%" + ")");
            binding.noDataCountText.setText(chartData.getNoDataVehicleCount() + " (" + DistanceFormatter.format(chartData.getNoDataVehiclePercentage()) + "%" + ")");
            binding.runningLabelText.setText(chartData.getRunningLabel());
            binding.idleLabelText.setText(chartData.getIdleLabel());
            binding.stopLabelText.setText(chartData.getStopLabel());
            binding.inactiveLabelText.setText(chartData.getInactiveLabel());
            binding.noDataLabelText.setText(chartData.getNoDataLabel());
            // The listeners capture this call's chartData, so each setData call replaces them and
            // taps use the latest counts. A zero count shows the no_data_available toast instead
            // of notifying, and the analytics event is logged in both cases.
            binding.runningLayout.setOnClickListener(view -> {
                if (chartData.getRunningVehicleCount() != 0) {
                    Function1<? super Integer, Unit> tmp = FleetStatusView.this.statusClickListener;
                    if (tmp != null) {
                        tmp.invoke(FleetStatus.RUNNING.ordinal());
                    }
                } else {
                    ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                    Context context = FleetStatusView.this.getContext();
                    String string = FleetStatusView.this.getContext().getString(R.string.no_data_available);
                    helpers.showToast(context, string);
                }
                Analytics.Companion analytics = Analytics.Companion;
                Context context = FleetStatusView.this.getContext();
                analytics.logEvent(context, "dashboard_fleet_status", "dashboard_fleet_status_running");
            });
            binding.idleLayout.setOnClickListener(view -> {
                if (chartData.getIdleVehicleCount() != 0) {
                    Function1<? super Integer, Unit> tmp = FleetStatusView.this.statusClickListener;
                    if (tmp != null) {
                        tmp.invoke(FleetStatus.IDLE.ordinal());
                    }
                } else {
                    ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                    Context context = FleetStatusView.this.getContext();
                    String string = FleetStatusView.this.getContext().getString(R.string.no_data_available);
                    helpers.showToast(context, string);
                }
                Analytics.Companion analytics = Analytics.Companion;
                Context context = FleetStatusView.this.getContext();
                analytics.logEvent(context, "dashboard_fleet_status", "dashboard_fleet_status_idle");
            });
            binding.stopLayout.setOnClickListener(view -> {
                if (chartData.getStopVehicleCount() != 0) {
                    Function1<? super Integer, Unit> tmp = FleetStatusView.this.statusClickListener;
                    if (tmp != null) {
                        tmp.invoke(FleetStatus.STOP.ordinal());
                    }
                } else {
                    ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                    Context context = FleetStatusView.this.getContext();
                    String string = FleetStatusView.this.getContext().getString(R.string.no_data_available);
                    helpers.showToast(context, string);
                }
                Analytics.Companion analytics = Analytics.Companion;
                Context context = FleetStatusView.this.getContext();
                analytics.logEvent(context, "dashboard_fleet_status", "dashboard_fleet_status_stop");
            });
            binding.inactiveLayout.setOnClickListener(view -> {
                if (chartData.getInactiveVehicleCount() != 0) {
                    Function1<? super Integer, Unit> tmp = FleetStatusView.this.statusClickListener;
                    if (tmp != null) {
                        tmp.invoke(FleetStatus.INACTIVE.ordinal());
                    }
                } else {
                    ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                    Context context = FleetStatusView.this.getContext();
                    String string = FleetStatusView.this.getContext().getString(R.string.no_data_available);
                    helpers.showToast(context, string);
                }
                Analytics.Companion analytics = Analytics.Companion;
                Context context = FleetStatusView.this.getContext();
                analytics.logEvent(context, "dashboard_fleet_status", "dashboard_fleet_status_inactive");
            });
            binding.noDataLayout.setOnClickListener(view -> {
                if (chartData.getNoDataVehicleCount() != 0) {
                    Function1<? super Integer, Unit> tmp = FleetStatusView.this.statusClickListener;
                    if (tmp != null) {
                        tmp.invoke(FleetStatus.NODATA.ordinal());
                    }
                } else {
                    ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                    Context context = FleetStatusView.this.getContext();
                    String string = FleetStatusView.this.getContext().getString(R.string.no_data_available);
                    helpers.showToast(context, string);
                }
                Analytics.Companion analytics = Analytics.Companion;
                Context context = FleetStatusView.this.getContext();
                analytics.logEvent(context, "dashboard_fleet_status", "dashboard_fleet_status_nodata");
            });
            // The total row checks getTotalVehicle and reports FleetStatus.ALL, a status that no
            // chart slice reports.
            binding.totalLayout.setOnClickListener(view -> {
                if (chartData.getTotalVehicle() != 0) {
                    Function1<? super Integer, Unit> tmp = FleetStatusView.this.statusClickListener;
                    if (tmp != null) {
                        tmp.invoke(FleetStatus.ALL.ordinal());
                    }
                } else {
                    ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                    Context context = FleetStatusView.this.getContext();
                    String string = FleetStatusView.this.getContext().getString(R.string.no_data_available);
                    helpers.showToast(context, string);
                }
                Analytics.Companion analytics = Analytics.Companion;
                Context context = FleetStatusView.this.getContext();
                analytics.logEvent(context, "dashboard_fleet_status", "dashboard_fleet_status_total");
            });
            // Chart building is wrapped here; any exception is printed and swallowed, so the rows
            // filled above stay in place even if the chart fails.
            try {
                // clear drops the previous entries, and the empty no-data text keeps placeholder
                // text from being drawn while the chart has no data.
                binding.pieChart.clear();
                binding.pieChart.setNoDataText("");
                binding.pieChart.setDrawHoleEnabled(true);
                binding.pieChart.setDrawSlicesUnderHole(false);
                binding.pieChart.setHoleRadius(50F);
                binding.pieChart.setHoleColor(ContextCompat.getColor(getContext(), R.color.colorDashboardFleetStatusHole));
                binding.pieChart.setTransparentCircleColor(ContextCompat.getColor(getContext(), R.color.colorTheme));
                // Alpha 255 makes the transparent circle fully opaque in the colorTheme colour.
                binding.pieChart.setTransparentCircleAlpha(255);
                ArrayList<PieEntry> entries = new ArrayList<>();
                // With a total of 128 and a label "Total", the text is "128\nTotal" and lenFirst
                // is 3. Characters 0 to 3 get the theme font colour, 2.5x size and bold, and
                // everything from index 3 onward, newline included, gets the label colour.
                CharSequence text = chartData.getTotalVehicle() + "\n" + chartData.getTotalLabel();
                SpannableString spannableString = new SpannableString(text);
                int lenFirst = String.valueOf(chartData.getTotalVehicle()).length();
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorThemeFont)), 0, lenFirst, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(2.5f), 0, lenFirst, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, lenFirst, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorDashboardObjectLabel)), lenFirst, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.pieChart.setCenterText(spannableString);
                int i = 0;
                int size = chartData.getChartData().size();
                // Creates one entry per value, in list order, with i stored as the entry data. The
                // slice listener maps positions 0 to 4 to RUNNING, IDLE, STOP, INACTIVE and
                // NODATA, so the list order must follow that sequence.
                while (i < size) {
                    Object value = chartData.getChartData().get(i);
                    // Only slices with a positive share get a percentage label
                    String str = "";
                    if (((Number) value).doubleValue() > 0) {
                        // For example, a value of 37.5 gives "37.50%"; String.format uses the
                        // default locale, so the decimal separator depends on the device.
                        String format = String.format("%.2f", Arrays.copyOf(new Object[]{chartData.getChartData().get(i)}, 1));
                        str = format + "%";
                    }
                    // The double value is narrowed to float because chart entries store floats.
                    entries.add(new PieEntry((float) chartData.getChartData().get(i).doubleValue(), str, (float) i));
                    i++;
                }
                binding.pieChart.setTouchEnabled(true);
                PieDataSet dataSet = new PieDataSet(entries, "");
                PieData data = new PieData(dataSet);
                // Slice colours come from statusColorArray by position, so the array order must
                // match the status order of the chart values.
                dataSet.setColors(ArraysKt.toList(getResources().getIntArray(R.array.statusColorArray)));
                dataSet.setValueTextColor(ContextCompat.getColor(getContext(), R.color.black));
                dataSet.setHighlightEnabled(true);
                dataSet.setValueLinePart1Length(0.45f);
                dataSet.setValueLinePart2Length(0.5f);
                dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
                dataSet.setValueTextSize(8f);
                binding.pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry entry, Highlight highlight) {
                        if (entry != null) {
                            // getEntryIndex finds the tapped slice's position in the data set;
                            // positions other than 0 to 4 match no case and do nothing.
                            switch (dataSet.getEntryIndex(entry)) {
                                case 0:
                                    onStatusSelected(FleetStatusView.this,
                                            chartData.getRunningVehicleCount(),
                                            FleetStatus.RUNNING.ordinal(),
                                            "dashboard_fleet_status_running");
                                    break;
                                case 1:
                                    onStatusSelected(FleetStatusView.this,
                                            chartData.getIdleVehicleCount(),
                                            FleetStatus.IDLE.ordinal(),
                                            "dashboard_fleet_status_idle");
                                    break;
                                case 2:
                                    onStatusSelected(FleetStatusView.this,
                                            chartData.getStopVehicleCount(),
                                            FleetStatus.STOP.ordinal(),
                                            "dashboard_fleet_status_stop");
                                    break;
                                case 3:
                                    onStatusSelected(FleetStatusView.this,
                                            chartData.getInactiveVehicleCount(),
                                            FleetStatus.INACTIVE.ordinal(),
                                            "dashboard_fleet_status_inactive");
                                    break;
                                case 4:
                                    onStatusSelected(FleetStatusView.this,
                                            chartData.getNoDataVehicleCount(),
                                            FleetStatus.NODATA.ordinal(),
                                            "dashboard_fleet_status_nodata");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected() {
                    }
                });
                // Slice values are not drawn; the counts appear in the rows instead.
                dataSet.setDrawValues(false);
                binding.pieChart.setData(data);
                // Animates both axes over 2000 ms each; invalidate then requests a redraw with the
                // new data.
                binding.pieChart.animateXY(2000, 2000);
                binding.pieChart.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setOnStatusClick(Function1<? super Integer, Unit> function1) {
        statusClickListener = function1;
    }

    /**
     * Styling applied once from the constructor; setData sets the hole options again on every
     * call.
     */
    private void setupChart() {
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.getViewPortHandler().setMaximumScaleX(10F);
        binding.pieChart.setDrawCenterText(true);
        binding.pieChart.setRotationAngle(0F);
        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setDrawEntryLabels(false);
        binding.pieChart.setEntryLabelColor(ContextCompat.getColor(getContext(), R.color.white));
        TypedValue outValue = new TypedValue();
        // Passing true resolves references, and getFloat reads the raw data as a float, so the
        // dimen has to be stored as a float-typed value for the text size to be correct.
        getResources().getValue(R.dimen.pie_graph_font_dashboard, outValue, true);
        binding.pieChart.setEntryLabelTextSize(outValue.getFloat());
        // Drag rotation is enabled only when the isTablet boolean resource is true.
        binding.pieChart.setRotationEnabled(getResources().getBoolean(R.bool.isTablet));
        binding.pieChart.setHighlightPerTapEnabled(true);
    }

    // Passes the status on when it has vehicles, otherwise shows a toast; the event is logged either way
    private void onStatusSelected(
            FleetStatusView fleetStatusView,
            int index,
            int vehicleStatus,
            String analyticsEvent) {
        // index carries the vehicle count of the selected status, so 0 means the status has no
        // vehicles; fleetStatusView only supplies the context for the toast and the analytics
        // call.
        if (index != 0) {
            if (statusClickListener != null) {
                statusClickListener.invoke(vehicleStatus);
            }
        } else {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = fleetStatusView.getContext();
            String string = fleetStatusView.getContext().getString(R.string.no_data_available);
            helpers.showToast(context, string);
        }

        // Runs after either branch, so every slice selection is logged, whether it notified the
        // listener or showed a toast.
        Analytics.Companion analytics = Analytics.Companion;
        Context context = fleetStatusView.getContext();
        analytics.logEvent(context, "dashboard_fleet_status", analyticsEvent);
    }
}
