/*
 * Renders a list of BatteryGraphModel readings as one line in a CombinedChart held by an inflated
 * binding. setData first applies axis, grid and color settings, then setBatteryData rebuilds the
 * chart. Each reading at list position i becomes an Entry at x = i, and three parallel lists
 * (millis labels, tooltip times, tooltip values) are filled in the same order.
 * BatteryAxisFormatter turns an x value back into a label by indexing the millis list, and
 * BatteryMarkerView indexes the tooltip lists with the highlighted entry's x, so every list must
 * stay aligned with entry positions. The formatter remembers the last date it formatted, which
 * decides whether a label shows a date or a time.
 */
package app.report.battery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.base.BaseChartView;
import app.binding.BatteryChartBinding;
import app.dashboard.widgets.AxisValueFormatter;
import app.ui2.ChartMarker;
import app.ui2.CustomCombinedChartRenderer;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.BatteryGraphModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

public final class BatteryGraphView extends BaseChartView<ArrayList<BatteryGraphModel>> {

    /**
     * Holds the inflated layout; its lineChartBattery chart receives every configuration and data
     * call in this class.
     */
    private final BatteryChartBinding binding;

    /**
     * Data set built by the most recent setBatteryData call; each rebuild replaces it.
     */
    private LineDataSet lineDataSet;

    /**
     * When bit value 2 is set in i, the passed attributeSet is ignored and null is used instead.
     * For example, i = 2 gives null and i = 0 keeps the given set; the marker argument is never
     * read.
     */
    public BatteryGraphView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    /**
     * Inflates the battery chart layout without a parent and adds its root as a child of this
     * view, so the chart exists before setData runs.
     */
    public BatteryGraphView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        BatteryChartBinding inflate = BatteryChartBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        addView(inflate.getRoot());
    }

    /**
     * Resolves the color resource through ContextCompat and draws an unfilled line without circles
     * or value labels. Highlighting stays enabled because the marker is only shown for highlighted
     * points. A null set is ignored.
     */
    private final void setupLineDataSet(LineDataSet set, int color) {
        if (set == null) {
            return;
        }
        set.setColor(ContextCompat.getColor(getContext(), color));
        set.setLineWidth(8f);
        set.setDrawFilled(false);
        set.setLineWidth(1f);
        set.setValueTextColor(R.color.colorPrimary);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setHighlightEnabled(true);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawCircles(false);
        set.setDrawValues(false);
    }

    /**
     * Applies fixed styling before any data is set: x labels at the bottom, dashed grid lines, the
     * right axis, legend and description hidden, and one shared axis color for lines, labels and
     * grids.
     */
    private final void configureChart() {
        XAxis xAxis = binding.lineChartBattery.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setYOffset(5f);
        // Granularity 1 keeps x labels on whole indices, which the index-based
        // BatteryAxisFormatter needs.
        xAxis.setGranularity((float) 1);

        YAxis leftYAxis = binding.lineChartBattery.getAxisLeft();
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setXOffset(5f);
        leftYAxis.setGranularity((float) 1);
        leftYAxis.setValueFormatter(new AxisValueFormatter());

        YAxis rightYAxis = binding.lineChartBattery.getAxisRight();
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setXOffset(5f);
        rightYAxis.setGranularity((float) 1);
        rightYAxis.setValueFormatter(new AxisValueFormatter());
        binding.lineChartBattery.getDescription().setEnabled(false);
        binding.lineChartBattery.getAxisRight().setEnabled(false);
        // Both y axes start at 0, so readings below 0 fall outside the visible range.
        binding.lineChartBattery.getAxisLeft().setAxisMinimum(0f);
        binding.lineChartBattery.getAxisRight().setAxisMinimum(0f);

        binding.lineChartBattery.getLegend().setEnabled(false);

        // Caps horizontal pinch zoom at ten times the fitted width.
        binding.lineChartBattery.getViewPortHandler().setMaximumScaleX(10f);
        binding.lineChartBattery.getAxisLeft().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        binding.lineChartBattery.getXAxis().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        binding.lineChartBattery.getXAxis().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        binding.lineChartBattery.getAxisLeft().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        binding.lineChartBattery.getAxisLeft().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        binding.lineChartBattery.getAxisRight().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        binding.lineChartBattery.getAxisRight().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        binding.lineChartBattery.getXAxis().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        binding.lineChartBattery.getAxisLeft().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        binding.lineChartBattery.getAxisRight().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        binding.lineChartBattery.getXAxis().enableGridDashedLine(12f, 12f, 0f);
        binding.lineChartBattery.getAxisLeft().enableGridDashedLine(12f, 12f, 0f);
        binding.lineChartBattery.getAxisRight().enableGridDashedLine(12f, 12f, 0f);
        // An empty no-data text leaves the chart blank while no data is set, including after a
        // failed rebuild.
        binding.lineChartBattery.setNoDataText("");
        // Passes the current configuration through onConfigurationChanged, so whatever this view
        // does on a configuration change also runs on every setup.
        onConfigurationChanged(getResources().getConfiguration());
    }

    /**
     * Styling is reapplied on every call before the data is replaced. Any exception is printed and
     * swallowed, so a failure leaves the chart in whatever state it had reached.
     */
    @Override
    public void setData(ArrayList<BatteryGraphModel> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            configureChart();
            setBatteryData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the chart contents from scratch. For reading i, the tooltip time is its millis
     * formatted with the user's date format plus the time pattern, and the tooltip value is the
     * raw string after ": ". The label is the millis as a decimal string, and the point is (i,
     * parsed value). An empty list produces an empty data set.
     */
    private final void setBatteryData(ArrayList<BatteryGraphModel> alData) {
        try {
            // Clearing first means a failure later in this method leaves an empty chart rather
            // than the previous data.
            binding.lineChartBattery.clear();
            ArrayList<String> labels = new ArrayList<>();
            ArrayList<Entry> entries = new ArrayList<>();
            ArrayList<String> tooltipTimes = new ArrayList<>();
            ArrayList<String> tooltipTemperatures = new ArrayList<>();
            int size = alData.size();
            for (int i = 0; i < size; i++) {
                Object item = alData.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "alData[i]");
                BatteryGraphModel batteryGraphModel = (BatteryGraphModel) item;
                DateRangeHelper dateRangeHelper = DateRangeHelper.INSTANCE;
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String userDateFormat = new TrackPreferences(context).getUserDateFormat();
                Context timeContext = getContext();
                Intrinsics.checkNotNullExpressionValue(timeContext, "context");
                // The two patterns are joined with a space; for example, "dd/MM/yyyy" and "HH:mm"
                // form "dd/MM/yyyy HH:mm". A new TrackPreferences is read for each reading.
                tooltipTimes.add(": " + dateRangeHelper.formatMillis(userDateFormat + " " + dateRangeHelper.timePattern(new TrackPreferences(timeContext)), batteryGraphModel.getMilitime()));
                tooltipTemperatures.add(": " + batteryGraphModel.getTemperarture());
                // Stored as a decimal string so BatteryAxisFormatter can parse it back with
                // Long.parseLong.
                labels.add(String.valueOf(batteryGraphModel.getMilitime()));
                // A non-numeric value throws NumberFormatException here, which aborts the whole
                // rebuild through the catch below and leaves the chart cleared.
                float temperature = Float.parseFloat(batteryGraphModel.getTemperarture());
                // Using the loop index as x ties each point to the same position in labels and in
                // both tooltip lists.
                entries.add(new Entry((float) i, temperature));
            }
            AxisBase xAxis = binding.lineChartBattery.getXAxis();
            Context formatterContext = getContext();
            Intrinsics.checkNotNullExpressionValue(formatterContext, "context");
            // The formatter receives this same labels list and indexes it by the rounded x value.
            xAxis.setValueFormatter(new BatteryAxisFormatter(labels, new TrackPreferences(formatterContext)));
            CombinedChart combinedChart = binding.lineChartBattery;
            Intrinsics.checkNotNullExpressionValue(combinedChart, "binding.lineChartBattery");
            ChartAnimator animator = binding.lineChartBattery.getAnimator();
            Intrinsics.checkNotNullExpressionValue(animator, "binding.lineChartBattery.animator");
            ViewPortHandler viewPortHandler = binding.lineChartBattery.getViewPortHandler();
            Intrinsics.checkNotNullExpressionValue(viewPortHandler, "binding.lineChartBattery.viewPortHandler");
            // A fresh renderer is installed on every rebuild, built from this chart's animator and
            // viewport.
            combinedChart.setRenderer(new CustomCombinedChartRenderer(combinedChart, animator, viewPortHandler));
            CombinedData combinedData = new CombinedData();
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            this.lineDataSet = new LineDataSet(entries, "");
            setupLineDataSet(this.lineDataSet, R.color.colorFuelRawData);
            LineDataSet dataSet = this.lineDataSet;
            if (dataSet != null) {
                dataSets.add(dataSet);
            }
            LineData lineData = new LineData(dataSets);
            // The line data is wrapped in CombinedData because the chart is a CombinedChart.
            combinedData.setData(lineData);

            // Marker background is drawn from the arrow drawable into a bitmap
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_dashboard_chart_marker_arrow_battery);
            Canvas canvas = new Canvas();
            // If the drawable cannot be loaded, no marker is attached and the line is drawn
            // without tooltips.
            if (drawable != null) {
                // A drawable with no positive intrinsic width or height makes createBitmap throw;
                // the outer catch then skips setting the data.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);
                Context markerContext = getContext();
                Intrinsics.checkNotNullExpressionValue(markerContext, "context");
                Intrinsics.checkNotNullExpressionValue(bitmap, "bmp");
                // The marker gets the tooltip lists built above, so its indices match the entry x
                // values.
                BatteryMarkerView batteryMarkerView = new BatteryMarkerView(markerContext, R.layout.lay_chart_battery_marker_view, tooltipTimes, tooltipTemperatures, bitmap);
                batteryMarkerView.setChartView(binding.lineChartBattery);
                binding.lineChartBattery.setMarker(batteryMarkerView);
            }
            binding.lineChartBattery.setData(combinedData);

            // Forces a redraw with the new data and renderer.
            binding.lineChartBattery.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tooltip drawn over a highlighted point, filled from two lists built in setBatteryData. As a
     * non-static inner class, each instance holds a reference to its BatteryGraphView.
     */
    public final class BatteryMarkerView extends ChartMarker {
        private ArrayList<String> tooltipTemperature;
        private ArrayList<String> tooltipTime;

        public BatteryMarkerView(Context context,
                                 int resource,
                                 ArrayList<String> tooltipTime,
                                 ArrayList<String> tooltipTemperatureData,
                                 Bitmap bitmap) {
            super(context, resource, bitmap);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(tooltipTime, "tooltipTime");
            Intrinsics.checkNotNullParameter(tooltipTemperatureData, "tooltipTemperatureData");
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            this.tooltipTime = tooltipTime;
            this.tooltipTemperature = tooltipTemperatureData;
        }

        /**
         * Moves the marker left by half its width and up by its full height, so it sits centered
         * above the touched point. The half uses integer division, so width 101 gives -50.
         */
        @Override
        public MPPointF getOffset() {
            return new MPPointF(-(getWidth() / 2), (float) (-getHeight()));
        }

        /**
         * Truncates the entry's x to an int and reads both tooltip lists at that index, which
         * equals the reading's list position because entries are created at x = i. With an empty
         * time list nothing is updated and super.refreshContent is skipped. An index outside the
         * lists throws IndexOutOfBoundsException.
         */
        @Override
        public void refreshContent(Entry entry, Highlight highlight) {
            Intrinsics.checkNotNullParameter(entry, "e");
            Intrinsics.checkNotNullParameter(highlight, "highlight");
            if (this.tooltipTime.size() > 0) {
                TextView tvTime = (AppCompatTextView) findViewById(R.id.tvTime);
                TextView tvTemperature = (AppCompatTextView) findViewById(R.id.tvTemperature);
                int index = (int) entry.getX();
                tvTime.setText(this.tooltipTime.get(index));
                tvTemperature.setText(this.tooltipTemperature.get(index));
                super.refreshContent(entry, highlight);
            }
        }
    }

    /**
     * Maps x values to labels over the millis strings. lastDate persists between calls, so each
     * label depends on the label formatted just before it.
     */
    public static final class BatteryAxisFormatter extends IndexAxisValueFormatter {
        private final TrackPreferences helper;
        /**
         * Date text of the most recently formatted label, compared with the next one to detect a
         * day change.
         */
        private String lastDate = "";
        private final ArrayList<String> labels;

        public BatteryAxisFormatter(ArrayList<String> alLabels, TrackPreferences helper) {
            Intrinsics.checkNotNullParameter(alLabels, "alLabels");
            Intrinsics.checkNotNullParameter(helper, "helper");
            this.labels = alLabels;
            this.helper = helper;
        }

        /**
         * Rounds value to the nearest index; indices outside labels give an empty label. Otherwise
         * the millis are formatted both as dd-MMM and with the configured time pattern. Index 0
         * returns its date; later indices return the date when it differs from lastDate and the
         * time otherwise. For example, with readings at 23:50 and 23:55 on one day and 00:05 on
         * the next, the labels are the first date, 23:55, then the new date, provided they are
         * requested in ascending order.
         */
        @Override
        @SuppressLint({"SimpleDateFormat"})
        public String getAxisLabel(float value, AxisBase axisBase) {
            String label;
            String time = "";
            int index = MathKt.roundToInt(value);
            if (index < 0 || index >= this.labels.size()) {
                label = time;
            } else if (index != MathKt.roundToInt(value)) {
                label = time;
            } else {
                // Each call creates its own SimpleDateFormat, which uses the default locale and
                // time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM");
                label = dateFormat.format(new Date(Long.parseLong(this.labels.get(index))));
                DateRangeHelper dateRangeHelper = DateRangeHelper.INSTANCE;
                SimpleDateFormat timeFormat = new SimpleDateFormat(dateRangeHelper.timePattern(this.helper));
                time = timeFormat.format(new Date(Long.parseLong(this.labels.get(index))));
                // The first index shows its date and stores it in lastDate.
                if (index == 0) {
                    Intrinsics.checkNotNullExpressionValue(label, "mDate");
                    this.lastDate = label;
                } else {
                    // Show the date when the day changes, otherwise the time
                    if (!Intrinsics.areEqual(this.lastDate, label)) {
                        Intrinsics.checkNotNullExpressionValue(label, "{\n                      \u2026ate\n                    }");
                        time = label;
                    } else {
                        Intrinsics.checkNotNullExpressionValue(time, "mTime");
                    }
                    Intrinsics.checkNotNullExpressionValue(label, "mDate");
                    // Updated for every index past 0, so each call compares against the label
                    // formatted just before it.
                    this.lastDate = label;
                    label = time;
                }
            }
            return label;
        }
    }
}
