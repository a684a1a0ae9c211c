/*
 * Draws a grouped bar chart with two series per label from a WidgetBean, plus a filter label and a
 * retry overlay. The constructor inflates the layout, styles the chart once in setupChart and
 * shows the overlay. setData hides the overlay and builds one bar pair per chart value, with the
 * first series on the right axis and the second on the left. It then groups, animates and redraws
 * the bars. Filter taps pass the index stored by setSelectedFilter to the IndexCallback given to
 * the two-argument constructor.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;

import app.base.RetryFrameLayout;
import app.binding.FuelVsDistanceWidgetBinding;
import app.dashboard.widgets.AxisValueFormatter;
import app.ui2.RoundedBarChartRenderer;
import app.vehicle.map.IndexCallback;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ChartData;
import welratec.trakzee.models.ChartValue;
import welratec.trakzee.models.WidgetBean;

public final class FuelVsDistanceWidgetView extends RetryFrameLayout {
    /**
     * Stays 0 until setSelectedFilter is called.
     */
    private int selectedFilterIndex;
    private WidgetBean widgetData;
    private final FuelVsDistanceWidgetBinding binding;
    /**
     * Set only by the (Context, IndexCallback) constructor; while it is null, filter taps do
     * nothing.
     */
    private IndexCallback openFilterCallback;

    public FuelVsDistanceWidgetView(Context context, AttributeSet set) {
        super(context, set);
        binding = FuelVsDistanceWidgetBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        setupChart();

        // The overlay stays visible from construction until setData or hideLoading.
        showLoading();
        // The retry row is swapped for the progress bar before the callback runs. hideLoading
        // later removes the whole overlay.
        binding.layRetry.tvRetry.setOnClickListener(view -> {
            binding.layRetry.pbLoading.setVisibility(View.VISIBLE);
            binding.layRetry.llRetry.setVisibility(View.GONE);
            Function0<Unit> onRetryClick = getOnRetryClick();
            if (onRetryClick != null) {
                onRetryClick.invoke();
            }
        });

        // The field is read at tap time, so a callback stored after this listener is installed is
        // still used.
        binding.tvFilter.setOnClickListener(view -> {
            if (openFilterCallback != null) {
                openFilterCallback.onIndexChanged(selectedFilterIndex);
            }
        });
    }

    /**
     * Kotlin default-argument constructor: bit 2 of mask replaces the attribute set with null.
     */
    public FuelVsDistanceWidgetView(Context context, AttributeSet set, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : set);
    }

    /**
     * Mask 2 makes the chained constructor pass a null attribute set. The callback is stored
     * afterwards.
     */
    public FuelVsDistanceWidgetView(Context context, IndexCallback openFilterSelectionCallback) {
        this(context, null, 2, null);
        openFilterCallback = openFilterSelectionCallback;
    }

    /**
     * One-time chart styling; setData only adds data and touch settings on top of it.
     */
    private void setupChart() {

        // Bars are drawn by a RoundedBarChartRenderer with radius 8.
        RoundedBarChartRenderer renderer = new RoundedBarChartRenderer(binding.barChart, binding.barChart.getAnimator(), binding.barChart.getViewPortHandler());
        renderer.setBarRadius(8);
        binding.barChart.setRenderer(renderer);

        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setYOffset(5f);
        // A granularity of 1 keeps x labels on whole positions. This matches the bar indexes i
        // that IndexAxisValueFormatter looks up.
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(1, false);

        YAxis yAxisLeft = binding.barChart.getAxisLeft();
        yAxisLeft.setDrawGridLines(false);

        YAxis yAxisRight = binding.barChart.getAxisRight();
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setXOffset(5f);
        yAxisRight.setGranularity(1);
        // Right-axis labels, which belong to the first series, go through AxisValueFormatter.
        yAxisRight.setValueFormatter(new AxisValueFormatter());

        binding.barChart.getDescription().setEnabled(false);
        // Both axes start at zero, so bars always rise from the baseline.
        binding.barChart.getAxisLeft().setAxisMinimum(0);
        binding.barChart.getAxisRight().setAxisMinimum(0);
        binding.barChart.getLegend().setEnabled(false);

        binding.barChart.getViewPortHandler().setMaximumScaleX(10f);

        // This overrides the earlier setDrawGridLines(false) on the left axis. Only the left axis
        // ends up with grid lines.
        binding.barChart.getAxisLeft().setDrawGridLines(true);
        binding.barChart.getAxisLeft().setGridColor(ContextCompat.getColor(
            getContext(),
            R.color.colorBarUnFill
        ));
        binding.barChart.getAxisRight().setDrawGridLines(false);
        binding.barChart.getAxisRight().setGridColor(ContextCompat.getColor(
            getContext(),
            R.color.colorBarUnFill
        ));
        // A transparent axis line hides the x axis line while its labels stay.
        binding.barChart.getXAxis().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null));
        binding.barChart.getXAxis().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorDashboardSubText, null));
        binding.barChart.getXAxis().setTextSize(11f);
        binding.barChart.getAxisLeft().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null));
        binding.barChart.getAxisLeft().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorDashboardSubText, null));
        binding.barChart.getAxisLeft().setTextSize(11f);
        binding.barChart.getAxisRight().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null));
        binding.barChart.getAxisRight().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorDashboardSubText, null));
        binding.barChart.getAxisRight().setTextSize(11f);
        binding.barChart.getAxisLeft().setMinWidth(40f);
        binding.barChart.getAxisRight().setMinWidth(30f);

        binding.barChart.invalidate();

    }

    public void hideLoading() {
        binding.layRetry.getRoot().setVisibility(View.GONE);
    }

    public void showLoading() {
        binding.layRetry.getRoot().setVisibility(View.VISIBLE);
    }

    public final FuelVsDistanceWidgetBinding getBinding() {
        return binding;
    }

    public final WidgetBean getWidgetData() {
        return widgetData;
    }

    /**
     * The index is stored even when the label is hidden. It is hidden first and shown again only
     * when bIsVisible is true.
     */
    public void setSelectedFilter(int index, String selectedFilterText, boolean bIsVisible){
        this.selectedFilterIndex = index;
        binding.tvFilter.setVisibility(View.GONE);
        if(bIsVisible){
            binding.tvFilter.setVisibility(View.VISIBLE);
            binding.tvFilter.setText(selectedFilterText);
        }
    }

    /**
     * With null chart data only the title and stored bean change, and the chart keeps what it
     * showed before.
     */
    public final void setData(WidgetBean bean) {
        hideLoading();

        widgetData = bean;

        binding.txtTitle.setText(bean.getWidgetHeader());
        try {
            ChartData chartData = bean.getChartData();

            if (chartData != null) {

                binding.tvFirstEntity.setText(chartData.getY1Label());
                binding.tvSecEntity.setText(chartData.getY2Label());

                // An empty no-data text keeps the library's default message from showing after
                // clear.
                binding.barChart.setNoDataText("");
                binding.barChart.setExtraOffsets(0f, 0f, 0f, 4f);
                binding.barChart.clear();

                // Label i belongs to chart value i, so each x index maps to its own translated
                // label.
                ArrayList<String> months = new ArrayList<>();
                for(ChartValue item:chartData.getChartValue()){
                    months.add(ExtraUtils.Helpers.translateLabel("3015", item.getX()));
                }

                binding.barChart.getAxisRight().setEnabled(true);

                binding.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter((months.toArray(new String[0]))));

                ArrayList<BarEntry> yVal1 = new ArrayList<>();

                ArrayList<BarEntry> yVal2 = new ArrayList<>();

                // Entry i of each series sits at x = i, so both series share the label positions.
                for (int i = 0; i < chartData.getChartValue().size(); i++) {
                    yVal1.add(new BarEntry(i, chartData.getChartValue().get(i).getY1()));
                    yVal2.add(new BarEntry(i, chartData.getChartValue().get(i).getY2()));
                }

                // Touch is enabled only if some Y1 is above zero, and Y2 is not checked. For
                // example, all Y1 values 0 with Y2 values of 5 leave the chart untouchable.
                boolean hasYValues = false;
                for(ChartValue chartVale: chartData.getChartValue()){
                    if(chartVale.getY1() > 0.0){
                        hasYValues = true;
                        break;
                    }
                }

                binding.barChart.setDoubleTapToZoomEnabled(false);
                binding.barChart.setPinchZoom(false);
                binding.barChart.setScaleYEnabled(false);
                binding.barChart.setScaleXEnabled(false);
                binding.barChart.setTouchEnabled(hasYValues);

                BarDataSet set1 = new BarDataSet(yVal1, "");

                BarDataSet set2 = new BarDataSet(yVal2, "");

                // set2 keeps the library's default, the left axis.
                set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
                BarData barData = new BarData(set1, set2);
                barData.setBarWidth(0.25f);

                // Each series takes its colours from its own resource array, and the bars cycle
                // through the array.
                int[] fuelVsDistanceGraphColor = getResources().getIntArray(R.array.fuelVsDistanceGraphColor);
                set1.setColors(ArraysKt.toList(fuelVsDistanceGraphColor));
                set1.setValueTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                set1.setHighlightEnabled(true);
                set1.setDrawValues(true);

                int[] fuelVsDistanceGraphColor2 = getResources().getIntArray(R.array.fuelVsDistanceGraphTwo);
                set2.setColors(ArraysKt.toList(fuelVsDistanceGraphColor2));
                set2.setValueTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                set2.setHighlightEnabled(true);
                set2.setDrawValues(true);

                binding.barChart.setData(barData);
                // Must follow setData and setBarWidth, since grouping reads the chart's bar data.
                // Each group is 2 × (0.25 + 0.02) + 0.46 = 1 wide, and starting at -0.5 centres
                // group i on x = i.
                binding.barChart.groupBars(-0.5f, 0.46f, 0.02f);

                // Both axes animate over 2000 ms.
                binding.barChart.animateXY(2000, 2000);

                binding.barChart.invalidate();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the bean without redrawing; only setData updates the chart.
     */
    public final void setWidgetData(WidgetBean widgetData) {
        this.widgetData = widgetData;
    }

}
