/*
 * Shows one dashboard widget as a donut pie chart with a legend list, where tapping a slice or a
 * list row opens a detail table for that value. The constructor inflates the layout, applies the
 * fixed chart styling in setupChart and shows the loading overlay. bindData later hides the
 * overlay, fills the adapter and builds the pie from the same ChartData list, so a slice index and
 * a list position point to the same ChartValue. Slice taps and row taps both go through
 * onSliceSelected to showSliceInfo, which reads the widgetData stored by the last bind. The retry
 * button hides the error view, shows progress and calls the retry callback held by the base
 * layout.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

import app.adapters.ChartValueAdapter;

import app.base.RetryFrameLayout;

import app.binding.PieChartBinding;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ChartData;
import welratec.trakzee.models.ChartValue;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.Total;
import welratec.trakzee.models.WidgetBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class FleetStatusPieView extends RetryFrameLayout {
    /**
     * Legend list adapter; bindData attaches it to the RecyclerView and sets its click listener,
     * so a replacement passed to setAdapter only takes effect at the next bind.
     */
    private ChartValueAdapter adapter;
    private final PieChartBinding binding;
    /**
     * Last bound widget; it stays null until bindData runs, and showSliceInfo does nothing while
     * it is null.
     */
    private WidgetBean widgetData;

    public FleetStatusPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent; the binding's root is attached to this frame by the addView
        // call below rather than at inflation.
        this.binding = PieChartBinding.inflate(LayoutInflater.from(context));
        this.adapter = new ChartValueAdapter();
        addView(this.binding.getRoot());
        // Styling that does not depend on data is applied once here; bindData adds the hole and
        // dataset settings on top of it at each bind.
        setupChart();
        final FleetStatusPieView fleetStatusPieView = this;
        this.binding.layoutLoading.btnRetry.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                FleetStatusPieView.retryClick(fleetStatusPieView, v);
            }
        });
        // The loading overlay stays visible from construction until bindData calls hideLoading.
        showLoading();
    }

    /**
     * Switches the overlay from its error state to a progress spinner before asking the owner to
     * reload; if no retry callback is set, only the visibility changes happen.
     */
    private static final void retryClick(FleetStatusPieView widget, View it) {
        widget.binding.layoutLoading.layoutError.setVisibility(View.GONE);
        widget.binding.layoutLoading.progressBar.setVisibility(View.VISIBLE);
        kotlin.jvm.functions.Function0<Unit> onRetryClick = widget.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke();
        }
    }

    public final ChartValueAdapter getAdapter() {
        return this.adapter;
    }

    public final PieChartBinding getBinding() {
        return this.binding;
    }

    public final WidgetBean getWidgetData() {
        return this.widgetData;
    }

    public final void setWidgetData(WidgetBean widgetBean) {
        this.widgetData = widgetBean;
    }

    public void showLoading() {
        this.binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        this.binding.layoutLoading.getRoot().setVisibility(View.GONE);
    }

    public void applyFilter(int selectedIndex, String selectedFilterValue, boolean isEnabled) {
    }

    public final void setAdapter(ChartValueAdapter chartValueAdapter) {
        this.adapter = chartValueAdapter;
    }

    public FleetStatusPieView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument constructor: when bit 2 of the mask is set, the attribute set is
        // dropped and null is passed.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    // Falls back to isForObject = false when bit 2 of the mask is set.
    public static void bindData$default(FleetStatusPieView view, WidgetBean statusWidgetItem, boolean isForObject, int mask, Object marker) {
        view.bindData(statusWidgetItem, (mask & 2) != 0 ? false : isForObject);
    }

    public final void bindData(WidgetBean statusWidgetItem, boolean isForObject) {
        // The overlay is hidden first, so it is gone even when chartData is null or the chart
        // setup below fails.
        hideLoading();
        this.widgetData = statusWidgetItem;
        this.binding.tvWidgetHeader.setText(statusWidgetItem.getWidgetHeader());
        Total total = statusWidgetItem.getTotal();
        String totalValue;
        String totalLabel;
        // A missing total gives empty strings, so the center text becomes just a newline and the
        // value spans below cover the range 0 to 0.
        if (total != null) {
            totalValue = total.getValue().toString();
            totalLabel = total.getLabel();
        } else {
            totalLabel = "";
            totalValue = "";
        }
        ChartData chartData = statusWidgetItem.getChartData();
        if (chartData != null) {
            // The adapter is handed a new list copied from the chart values rather than the bean's
            // own list.
            this.binding.rvChartValues.setAdapter(this.adapter);
            this.adapter.replaceItems(new ArrayList(chartData.getChartValue()));
            try {
                // clear() drops the previous data before the chart is rebuilt, so a rebind does
                // not mix slices from two calls.
                this.binding.pieChart.clear();
                this.binding.pieChart.setNoDataText("");
                this.binding.pieChart.setDrawHoleEnabled(true);
                this.binding.pieChart.setDrawSlicesUnderHole(false);
                this.binding.pieChart.setHoleRadius(50.0f);
                this.binding.pieChart.setHoleColor(ContextCompat.getColor(getContext(), R.color.colorDashboardFleetStatusHole));
                this.binding.pieChart.setTransparentCircleColor(ContextCompat.getColor(getContext(), R.color.colorTheme));
                this.binding.pieChart.setTransparentCircleAlpha(255);
                ArrayList<PieEntry> entries = new ArrayList<>();
                String centerText = totalValue + "\n" + totalLabel;
                SpannableString descriptionSpan = new SpannableString(centerText);
                // Example: a total of 42 labelled Vehicles gives "42\nVehicles". Characters 0 to 2
                // get the theme font colour, 2.5x size and bold (StyleSpan 1 is Typeface.BOLD).
                // Characters 2 to the end, newline included, get the label colour. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE.
                descriptionSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorThemeFont)), 0, totalValue.length(), 33);
                descriptionSpan.setSpan(new RelativeSizeSpan(2.5f), 0, totalValue.length(), 33);
                descriptionSpan.setSpan(new StyleSpan(1), 0, totalValue.length(), 33);
                descriptionSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorDashboardObjectLabel)), totalValue.length(), centerText.length(), 33);
                this.binding.pieChart.setCenterText(descriptionSpan);
                ArrayList<Integer> colors = new ArrayList<>();
                int size = chartData.getChartValue().size();
                for (int index = 0; index < size; index++) {
                    String format;
                    // Only positive values get a label; 12.345 formats as "12.35%" in the default
                    // locale, while zero or a negative value gives an empty label.
                    if (chartData.getChartValue().get(index).getY1() > 0.0f) {
                        format = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(chartData.getChartValue().get(index).getY1())}, 1)) + "%";
                    } else {
                        format = "";
                    }
                    // A null or empty colour falls back to this blue. An unparseable colour makes
                    // Color.parseColor throw, and the catch below prints the stack trace and
                    // leaves the chart cleared.
                    String color = "#1872E7";
                    String valueColor = chartData.getChartValue().get(index).getColor();
                    if (valueColor != null && valueColor.length() > 0) {
                        color = valueColor;
                    }
                    colors.add(Integer.valueOf(Color.parseColor(color)));
                    // Entries are added in chartValue order and carry their index as data, so
                    // entry i and colour i both belong to chartValue i.
                    entries.add(new PieEntry(chartData.getChartValue().get(index).getY1(), format, Float.valueOf((float) index)));
                }
                this.binding.pieChart.setTouchEnabled(true);
                PieDataSet dataSet = new PieDataSet(entries, "");
                PieData pieData = new PieData(dataSet);
                dataSet.setColors(colors);
                dataSet.setValueTextColor(ContextCompat.getColor(getContext(), R.color.black));
                dataSet.setHighlightEnabled(true);
                dataSet.setValueLinePart1Length(0.45f);
                dataSet.setValueLinePart2Length(0.5f);
                dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
                dataSet.setValueTextSize(8.0f);
                // The listener captures this bind's chartData and dataSet; getEntryIndex returns
                // the tapped entry's position, which equals its chartValue index because the
                // entries were added in order.
                this.binding.pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    public void onNothingSelected() {
                    }

                    public void onValueSelected(Entry e, Highlight h) {
                        if (e != null) {
                            DataSet rawDataSet = dataSet;
                            FleetStatusPieView.onSliceSelected(FleetStatusPieView.this, chartData.getChartValue().get(rawDataSet.getEntryIndex(e)));
                        }
                    }
                });
                // Slice values are not drawn, and setupChart turns entry labels off as well, so
                // the slices show colour only.
                dataSet.setDrawValues(false);
                this.binding.pieChart.setData(pieData);
                // Both axes animate over 2000 ms.
                this.binding.pieChart.animateXY(2000, 2000);
                this.binding.pieChart.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set outside the chartData check, so row taps are wired even when the bean has no chart
        // data.
        this.adapter.setItemClickListener(new AdapterItemClickHandler());
    }

    /**
     * Shared entry point for slice taps and legend row taps; both pass the ChartValue to show.
     */
    public static final void onSliceSelected(FleetStatusPieView view, ChartValue chartValue) {
        view.showSliceInfo(chartValue);
    }

    /**
     * Does nothing before any data is bound; a value whose Y1 is 0 shows the "no data" toast
     * instead of a table.
     */
    private final void showSliceInfo(ChartValue chartValue) {
        WidgetBean widgetData2 = this.widgetData;
        if (widgetData2 != null) {
            // Any non-zero value, negative ones included, opens the table dashboard with that
            // value's TableY1 and a title translated from the widget table's main header.
            if (chartValue.getY1() != 0.0f) {
                ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                Table table = widgetData2.getTable();
                String translatedText = helpers.translateLabel("3015", String.valueOf(table != null ? table.getMainHeader() : null));
                Context context = getContext();
                helpers.openTableDashboard(context, chartValue.getTableY1(), translatedText);
                return;
            }
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            String string = getContext().getString(R.string.no_data_available);
            helpers.showToast(context, string);
        }
    }

    /**
     * Kotlin Function2 used as the legend's item click listener; invoke unboxes the position and
     * forwards the row's ChartValue, and the position itself is not used further.
     */
    private final class AdapterItemClickHandler extends Lambda implements kotlin.jvm.functions.Function2 {

        AdapterItemClickHandler() {
            super(2);
        }

        public final void onItemSelected(int position, ChartValue data) {
            FleetStatusPieView.onSliceSelected(FleetStatusPieView.this, data);
        }

        public Object invoke(Object position, Object data) {
            onItemSelected(((Number) position).intValue(), (ChartValue) data);
            return Unit.INSTANCE;
        }
    }

    /**
     * Rotation is enabled only on tablets, as read from the isTablet boolean resource. The entry
     * label size comes from a dimension resource read as a plain float through
     * TypedValue.getFloat.
     */
    private final void setupChart() {
        this.binding.pieChart.getDescription().setEnabled(false);
        this.binding.pieChart.getLegend().setEnabled(false);
        this.binding.pieChart.getViewPortHandler().setMaximumScaleX(10.0f);
        this.binding.pieChart.setDrawCenterText(true);
        this.binding.pieChart.setRotationAngle(0.0f);
        this.binding.pieChart.setDrawHoleEnabled(true);
        this.binding.pieChart.setDrawEntryLabels(false);
        this.binding.pieChart.setEntryLabelColor(ContextCompat.getColor(getContext(), R.color.white));
        TypedValue entryLabelTypedValue = new TypedValue();
        getResources().getValue(R.dimen.pie_graph_font_dashboard, entryLabelTypedValue, true);
        this.binding.pieChart.setEntryLabelTextSize(entryLabelTypedValue.getFloat());
        this.binding.pieChart.setRotationEnabled(getResources().getBoolean(R.bool.isTablet));
        this.binding.pieChart.setHighlightPerTapEnabled(true);
    }
}
