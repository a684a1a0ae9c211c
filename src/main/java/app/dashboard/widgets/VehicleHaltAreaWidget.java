/*
 * Shows how vehicles split across halt areas. setData writes a count-and-percentage line and a
 * label for each of six categories, then rebuilds a donut chart whose slices come from the bean's
 * chartData list and whose center shows the total. setupChart runs once from the constructor to
 * fix the chart's look, while setData reapplies the hole styling and the data on each call. The
 * retry layer starts visible and is hidden by setData; retry taps switch it to loading and call
 * the inherited retry callback. Slice taps go to an EmptyChartListener, so they trigger no further
 * action.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Arrays;

import app.base.RetryFrameLayout;
import app.binding.VehicleHaltAreaBinding;

import kotlin.collections.ArraysKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import welratec.trakzee.models.ChartDataVehicleHaltArea;
import welratec.trakzee.models.VehicleHaltAreaWidgetBean;

import kotlin.math.MathKt;

public final class VehicleHaltAreaWidget extends RetryFrameLayout {
    private final VehicleHaltAreaBinding binding;

    private VehicleHaltAreaWidgetBean widgetData;

    public VehicleHaltAreaWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.binding = VehicleHaltAreaBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        setupChart();
        binding.layoutRetry.btnRetry.setOnClickListener((view) -> onRetryClicked(VehicleHaltAreaWidget.this, view));
        // Shown after setup, so the widget displays its retry layer until the first setData.
        showWidget();
    }

    private static final void onRetryClicked(final VehicleHaltAreaWidget widget, final View it) {
        // The error view is hidden and the loading view shown before the retry callback runs;
        // nothing else happens if no callback is set.
        widget.binding.layoutRetry.layoutError.setVisibility(View.GONE);
        widget.binding.layoutRetry.layoutLoading.setVisibility(View.VISIBLE);
        Function0<Unit> onRetryClick = widget.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke();
        }
    }

    /**
     * The result ends with a trailing space: count 12 gives "12 (", then the percentage text from
     * MathKt.roundToInt, then "%) ".
     */
    private final String formatCountPercent(int count, double percent) {
        // Kotlin's roundToInt rounds to the nearest integer and throws for NaN. Since setData
        // calls this outside its try block, a NaN percentage stops setData before the chart is
        // built.
        return count + " (" + MathKt.roundToInt(percent) + "%) ";
    }

    private final void setupChart() {
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.getViewPortHandler().setMaximumScaleX(10f);
        binding.pieChart.setDrawCenterText(true);
        binding.pieChart.setRotationAngle(0f);
        binding.pieChart.setDrawHoleEnabled(true);
        // Entry labels are switched off, so the label color and text size set below only take
        // effect if labels are turned back on.
        binding.pieChart.setDrawEntryLabels(false);
        binding.pieChart.setEntryLabelColor(ContextCompat.getColor(getContext(), R.color.white));
        TypedValue outValue = new TypedValue();
        Resources res = getResources();
        // With resolveRefs true, a reference to another resource is followed; getFloat then reads
        // the stored value as a float.
        res.getValue(R.dimen.pie_graph_font_dashboard, outValue, true);
        binding.pieChart.setEntryLabelTextSize(outValue.getFloat());
        // Rotating the chart by touch is allowed only where the isTablet resource is true.
        binding.pieChart.setRotationEnabled(getResources().getBoolean(R.bool.isTablet));
        binding.pieChart.setHighlightPerTapEnabled(true);
    }

    public void hideWidget() {
        binding.layoutRetry.getRoot().setVisibility(View.GONE);
    }

    public void showWidget() {
        binding.layoutRetry.getRoot().setVisibility(View.VISIBLE);
    }

    public final VehicleHaltAreaBinding getBinding() {
        return binding;
    }

    public final VehicleHaltAreaWidgetBean getWidgetData() {
        return widgetData;
    }

    /**
     * The bean and header are set before anything else, so they update even when chartData is
     * null; in that case the counts, labels and chart from the previous call stay on screen.
     */
    public final void setData(VehicleHaltAreaWidgetBean vehicleHaltAreaWidgetBean) {
        this.widgetData = vehicleHaltAreaWidgetBean;
        binding.tvHeader.setText(vehicleHaltAreaWidgetBean.getWidgetHeader());
        hideWidget();

        ChartDataVehicleHaltArea chartData = vehicleHaltAreaWidgetBean.getChartData();
        if (chartData != null) {
            binding.tvDumpYardCount.setText(formatCountPercent(chartData.getDumpyardHaltCount(), chartData.getDumpYardHaltPercentage()));
            binding.tvTransferStationCount.setText(formatCountPercent(chartData.getTransferStationCount(), chartData.getTransferStationPercentage()));
            binding.tvParkingStationCount.setText(formatCountPercent(chartData.getParkingStationCount(), chartData.getParkingStationPercentage()));
            binding.tvUndeployedCount.setText(formatCountPercent(chartData.getUndeployedCount(), chartData.getUndeployedPercentage()));
            binding.tvInTransitCount.setText(formatCountPercent(chartData.getInTransitHaltCount(), chartData.getInTransitHaltPercentage()));
            binding.tvNoDataCount.setText(formatCountPercent(chartData.getNoDataVehicleCount(), chartData.getNoDataVehiclePercentage()));

            binding.tvDumpYardLabel.setText(chartData.getDumpYardLabel());
            binding.tvTransferStationLabel.setText(chartData.getTransferStationLabel());
            binding.tvParkingStationLabel.setText(chartData.getParkingStationLabel());
            binding.tvUndeployedLabel.setText(chartData.getUndeployedLabel());
            binding.tvInTransitLabel.setText(chartData.getInTransitLabel());
            binding.tvNoDataLabel.setText(chartData.getNodataLabel());

            try {
                // Clearing first drops the previous data, and the empty no-data text keeps the
                // cleared chart blank until new data arrives.
                binding.pieChart.clear();
                binding.pieChart.setNoDataText("");
                binding.pieChart.setDrawHoleEnabled(true);
                binding.pieChart.setDrawSlicesUnderHole(false);
                binding.pieChart.setHoleRadius(50f);
                binding.pieChart.setHoleColor(ContextCompat.getColor(getContext(), R.color.colorDashboardFleetStatusHole));
                binding.pieChart.setTransparentCircleColor(ContextCompat.getColor(getContext(), R.color.colorTheme));
                binding.pieChart.setTransparentCircleAlpha(255);
                final ArrayList<PieEntry> pieEntry = new ArrayList<>();

                // Center text: the total count, large and bold, above its label
                String centerText = chartData.getTotalVehicle() + "\n" + chartData.getTotalLabel();
                SpannableString spannableString = new SpannableString(centerText);

                // Every span boundary is the length of the total written as text. With a total of
                // 120 and label Total, the text is 9 characters long: 0 to 3 ("120") gets the
                // theme color, 2.5 times size and bold, and 3 to 9 (the newline and the label)
                // gets the label color.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorThemeFont)),
                        0, String.valueOf(chartData.getTotalVehicle()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(2.5f), 0, String.valueOf(chartData.getTotalVehicle()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(chartData.getTotalVehicle()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorDashboardObjectLabel)),
                        String.valueOf(chartData.getTotalVehicle()).length(), centerText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.pieChart.setCenterText(spannableString);

                for (int i = 0; i < chartData.getChartData().size(); i++) {
                    String percentText = "";
                    // Only positive values get a label: 37.5 becomes "37.50%", using the default
                    // locale's decimal mark. Zero or negative values get an empty label. The loop
                    // index is stored as each entry's data, as a float.
                    if (chartData.getChartData().get(i) > 0) {
                        percentText = String.format("%.2f", Arrays.copyOf(new Object[]{chartData.getChartData().get(i)}, 1)) + "%";
                    }
                    pieEntry.add(new PieEntry(chartData.getChartData().get(i).floatValue(), percentText, (float) i));
                }
                binding.pieChart.setTouchEnabled(true);

                PieDataSet dataSet = new PieDataSet(pieEntry, "");

                PieData data = new PieData(dataSet);

                int[] colorArray = getResources().getIntArray(R.array.VehicleHaltAreaColorArray);
                // Colors come from a resource array and are applied to the slices in entry order.
                dataSet.setColors(ArraysKt.toList(colorArray));
                dataSet.setValueTextColor(ContextCompat.getColor(getContext(), R.color.black));
                dataSet.setHighlightEnabled(true);
                dataSet.setValueLinePart1Length(0.45f);
                dataSet.setValueLinePart2Length(0.5f);
                dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
                dataSet.setValueTextSize(8f);

                // A fresh no-op listener is set on each call, so taps trigger nothing beyond the
                // chart's own response.
                binding.pieChart.setOnChartValueSelectedListener(new EmptyChartListener());
                // Values are not drawn on the slices, so the value text color, size, line lengths
                // and positions set above have no visible effect while this stays false.
                dataSet.setDrawValues(false);
                binding.pieChart.setData(data);
                binding.pieChart.animateXY(2000, 2000);
                binding.pieChart.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only stores the bean; unlike setData, no view is updated.
     */
    public final void setWidgetData(VehicleHaltAreaWidgetBean vehicleHaltAreaWidgetBean) {
        this.widgetData = vehicleHaltAreaWidgetBean;
    }

}
