/*
 * Renders a dashboard bar chart widget inside a retry-capable frame: the constructor inflates the
 * layout, configures the chart once and shows the loading layout. bindData turns an
 * ObjectModeBean's chart values into one bar per value at x positions 0, 1, 2 and so on. From the
 * same values it builds the axis labels and a parallel list of rounded tooltip strings, which the
 * marker view looks up by the highlighted bar's x. The retry button switches the retry layout from
 * error to progress and invokes the inherited retry callback. The filter label hands the id last
 * stored by showFilter to the IndexCallback given at construction.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.base.RetryFrameLayout;
import app.binding.DashboardBarChartBinding;
import app.vehicle.map.IndexCallback;
import app.ui2.ChartMarker;
import app.ui2.ChartRenderer;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;

import app.dashboard.widgets.AxisValueFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ChartDataObjectMode;
import welratec.trakzee.models.ChartValueObjectMode;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.widget.DashboardLabelTextView;

import kotlin.math.MathKt;

public final class DashboardBarChartWidget extends RetryFrameLayout {

      private final DashboardBarChartBinding binding;
      /**
       * Stays null when the widget is built through the AttributeSet constructor, and filter taps
       * are then ignored.
       */
      private IndexCallback filterCallback;
      /**
       * Stays 0 until showFilter runs; it is passed back to filterCallback unchanged.
       */
      private int filterId;
      /**
       * Holds the bean last given to bindData or setWidgetData; the view never reads it back.
       */
      private ObjectModeBean widgetData;

      /**
       * Chart marker that shows the tooltip string for the highlighted bar over a background
       * drawable chosen by event type.
       */
      public static final class TooltipMarkerView extends ChartMarker {
            /**
             * Entry i holds the text for the bar at x = i, as built in the same loop as the bar
             * entries in bindData.
             */
            private ArrayList<String> tooltipValues;
            private int backgroundRes;

            public TooltipMarkerView(Context context, int layoutRes, ArrayList<String> tooltipValueArray, Bitmap bitmap,
                                     int backgroundRes) {
                  super(context, layoutRes, bitmap);
                  tooltipValues = tooltipValueArray;
                  this.backgroundRes = backgroundRes;
            }

            @Override
            public MPPointF getOffset() {
                  // Centres the marker horizontally on the touched point and puts its bottom edge
                  // there; a 80 by 40 marker gives an offset of (-40, -40).
                  return new MPPointF(-(getWidth() / 2), -getHeight());
            }

            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                  DashboardLabelTextView tvValue = (DashboardLabelTextView) findViewById(R.id.tvValue);
                  // With an empty list nothing is updated, not even the superclass content, so the
                  // marker keeps whatever text it last had.
                  if (tooltipValues.size() > 0) {
                        // Bar x values are whole indices, so casting x gives the list index: a bar
                        // at x 2.0 shows tooltipValues.get(2).
                        tvValue.setText(tooltipValues.get((int) e.getX()));
                        tvValue.setBackground(ContextCompat.getDrawable(getContext(), backgroundRes));
                        super.refreshContent(e, highlight);
                  }
            }
      }

      public DashboardBarChartWidget(Context context, AttributeSet attrs) {
            super(context, attrs);
            // The binding is inflated without a parent and then attached to this frame as a child.
            binding = DashboardBarChartBinding.inflate(LayoutInflater.from(context));
            addView(binding.getRoot());
            setupChart();
            // The retry layout stays visible until bindData calls hideLoading.
            showLoading();
            binding.layRetry.btnRetry.setOnClickListener(view -> handleRetryClick(this, view));
            binding.tvFilter.setOnClickListener(view -> handleFilterClick(this, view));
      }

      public DashboardBarChartWidget(Context context, IndexCallback openFilterSelectionCallback) {
            this(context, (AttributeSet) null);
            filterCallback = openFilterSelectionCallback;
      }

      /**
       * Progress is shown before the callback runs, so the retry layout keeps showing progress
       * until data is bound again; with no callback it stays in that state.
       */
      private static final void handleRetryClick(DashboardBarChartWidget widget, View it) {
            widget.binding.layRetry.layError.setVisibility(View.GONE);
            widget.binding.layRetry.progressBar.setVisibility(View.VISIBLE);
            Function0<Unit> onRetryClick = widget.getOnRetryClick();
            if (onRetryClick != null) {
                  onRetryClick.invoke();
            }
      }

      /**
       * Reports the stored filterId rather than anything taken from the clicked view.
       */
      private static final void handleFilterClick(DashboardBarChartWidget widget, View it) {
            IndexCallback callback = widget.filterCallback;
            if (callback != null) {
                  callback.onIndexChanged(widget.filterId);
            }
      }

      /**
       * Picks the tooltip background for an event type; any type not listed falls back to the
       * default chart background.
       */
      @DrawableRes
      private int backgroundForType(int type) {
            switch (type) {
                  case 15:
                        return R.drawable.bg_fleet_work_load;
                  case 31:
                        return R.drawable.bg_faulty_device;
                  case 32:
                        return R.drawable.bg_sms_log;
                  case 33:
                        return R.drawable.bg_email_log;
                  case 34:
                        return R.drawable.bg_violation_log;
                  case 36:
                        return R.drawable.bg_data_frequency;
                  default:
                        return R.drawable.bg_data_verticle_default_chart;
            }
      }

      private void setupChart() {
            // Replaces the chart's default bar renderer; the chart, its animator and its viewport
            // handler are passed so it draws in the same space.
            ChartRenderer renderer = new ChartRenderer(binding.barChart, binding.barChart.getAnimator(),
                        binding.barChart.getViewPortHandler(), 8);
            binding.barChart.setDrawBarShadow(true);
            binding.barChart.setRenderer(renderer);
            XAxis xAxis = binding.barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setCenterAxisLabels(false);
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setYOffset(5.0F);
            // Granularity 1 keeps x labels on whole steps, matching the integer bar indices that
            // bindData uses with IndexAxisValueFormatter.
            xAxis.setGranularity(1.0F);
            YAxis axisLeft = binding.barChart.getAxisLeft();
            axisLeft.setDrawGridLines(false);
            axisLeft.setXOffset(5.0F);
            axisLeft.setGranularity(1.0F);
            // Only the initial formatter; every bindData call replaces it according to
            // isPercentage.
            axisLeft.setValueFormatter(new AxisValueFormatter());
            binding.barChart.getDescription().setEnabled(false);
            binding.barChart.getAxisRight().setEnabled(false);
            // Both value axes start at zero, so bars always grow up from the baseline.
            binding.barChart.getAxisLeft().setAxisMinimum(0.0F);
            binding.barChart.getAxisRight().setAxisMinimum(0.0F);
            binding.barChart.getLegend().setEnabled(false);
            // Caps horizontal zoom at ten times, although bindData turns all scaling off.
            binding.barChart.getViewPortHandler().setMaximumScaleX(10.0F);
            // A transparent axis line hides the x axis line while keeping its labels, which get
            // the dashboard sub-text colour.
            binding.barChart.getXAxis()
                        .setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null));
            binding.barChart.getXAxis()
                        .setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorDashboardSubText, null));
            binding.barChart.getAxisLeft()
                        .setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null));
            binding.barChart.getAxisLeft()
                        .setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorDashboardSubText, null));
            // Sets a floor of 40 on the left axis width, so narrow value labels do not shrink that
            // axis.
            binding.barChart.getAxisLeft().setMinWidth(40.0F);
            binding.barChart.invalidate();
      }

      public void hideLoading() {
            binding.layRetry.getRoot().setVisibility(View.GONE);
      }

      /**
       * The header and icon tint are set before the try block, so a null bean throws to the
       * caller; a bean with no chart data updates only those and leaves the chart as it was.
       */
      public final void bindData(ObjectModeBean objectModeBean, boolean isPercentage, int eventType) {
            hideLoading();
            widgetData = objectModeBean;
            binding.tvHeader.setText(objectModeBean.getWidgetHeader());
            // The same colour tints the icon, the bars and the highlight.
            int color = ExtraUtils.Companion.getWidgetColor(getContext(), eventType);
            binding.ivIcon.setColorFilter(color);
            try {
                  ChartDataObjectMode chartData = objectModeBean.getChartData();
                  if (chartData != null) {
                        binding.tvYLabel.setText(chartData.getY1Label());
                        binding.tvXLabel.setText(chartData.getXLabel());
                        // An empty no-data text leaves the chart blank while empty, and the
                        // separate tvNoData view shows the empty state.
                        binding.barChart.setNoDataText("");
                        binding.barChart.setExtraOffsets(0.0F, 0.0F, 0.0F, 4.0F);
                        // Removes the previous data before new entries are set, so repeated binds
                        // do not stack data sets.
                        binding.barChart.clear();
                        ArrayList<String> labels = new ArrayList<>();
                        // Labels follow list order, so label i sits under the bar at x = i.
                        for (ChartValueObjectMode value : chartData.getChartValue()) {
                              labels.add(ExtraUtils.Companion.formatChartLabel("3015", value.getX()));
                        }
                        binding.barChart.getAxisRight().setEnabled(false);
                        AxisBase xAxis = binding.barChart.getXAxis();
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels.toArray(new String[0])));
                        ArrayList<BarEntry> entries = new ArrayList<>();
                        ArrayList<String> tooltips = new ArrayList<>();
                        // Entries and tooltips are filled in the same loop, so index i in both
                        // refers to the same value; a y1 of 42.6 gives the tooltip "43%" when
                        // isPercentage is true and "43" otherwise.
                        int size = chartData.getChartValue().size();
                        for (int i = 0; i < size; i++) {
                              float y1 = chartData.getChartValue().get(i).getY1();
                              entries.add(new BarEntry(i, y1));
                              tooltips.add(isPercentage ? MathKt.roundToInt(chartData.getChartValue().get(i).getY1()) + "%"
                                          : String.valueOf(MathKt.roundToInt(chartData.getChartValue().get(i).getY1())));
                        }
                        // Show the empty-state view only when no bar has a positive value
                        boolean hasValue = false;
                        // Zero and negative values count as empty; if every value is 0, tvNoData
                        // shows and touch is disabled.
                        for (ChartValueObjectMode value : chartData.getChartValue()) {
                              if (value.getY1() > 0.0) {
                                    hasValue = true;
                                    break;
                              }
                        }
                        binding.tvNoData.setVisibility(hasValue ? View.GONE : View.VISIBLE);
                        // All zoom and scaling gestures are turned off, leaving touch only for
                        // selecting a bar.
                        binding.barChart.setDoubleTapToZoomEnabled(false);
                        binding.barChart.setPinchZoom(false);
                        binding.barChart.setScaleYEnabled(false);
                        binding.barChart.setScaleXEnabled(false);
                        // With no positive value, touch is off, so no bar can be highlighted and
                        // no marker appears.
                        binding.barChart.setTouchEnabled(hasValue);
                        BarDataSet dataSet = new BarDataSet(entries, "");
                        dataSet.setHighLightColor(color);
                        // An alpha of 255 paints the highlighted bar at full opacity in the widget
                        // colour.
                        dataSet.setHighLightAlpha(255);
                        // The bar shadow (enabled in setupChart) is drawn in the unfilled-bar
                        // colour behind each bar.
                        dataSet.setBarShadowColor(ContextCompat.getColor(getContext(), R.color.colorBarUnFill));
                        BarData data = new BarData(new IBarDataSet[]{dataSet});
                        // Each bar takes a quarter of the one-unit space per index.
                        data.setBarWidth(0.25F);
                        dataSet.setColor(color);
                        dataSet.setValueTextColor(R.color.colorPrimary);
                        dataSet.setHighlightEnabled(true);
                        // Sets the percent formatter, or the plain formatter when isPercentage is
                        // false.
                        if (isPercentage) {
                              binding.barChart.getAxisLeft().setValueFormatter(new PercentValueFormatter());
                        } else {
                              binding.barChart.getAxisLeft().setValueFormatter(new AxisValueFormatter());
                        }
                        // If this drawable cannot be loaded, no new marker is set and the chart
                        // keeps the marker from any earlier bind.
                        Drawable drawable = ContextCompat.getDrawable(getContext(),
                                    R.drawable.ic_dashboard_chart_marker_arrow_blank);
                        Canvas canvas = new Canvas();
                        if (drawable != null) {
                              // Render the marker arrow drawable into a bitmap for the tooltip
                              Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                          Bitmap.Config.ARGB_8888);
                              canvas.setBitmap(bitmap);
                              drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                              drawable.draw(canvas);
                              int backgroundRes = backgroundForType(eventType);
                              // The marker holds the tooltips list built above, so its text
                              // matches the bars set below.
                              ChartMarker marker = new TooltipMarkerView(getContext(),
                                          R.layout.lay_dashboard_log_widget_chart_marker_view, tooltips, bitmap, backgroundRes);
                              marker.setChartView(binding.barChart);
                              binding.barChart.setMarker(marker);
                        }
                        // Bar values are not drawn on the chart; numbers appear only in the
                        // marker.
                        dataSet.setDrawValues(false);
                        binding.barChart.setData(data);
                        // Bars animate on both axes over 2000 ms each time data is bound.
                        binding.barChart.animateXY(2000, 2000);
                        binding.barChart.invalidate();
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            }
      }

      /**
       * Returns null until bindData or setWidgetData has stored a bean.
       */
      public final ObjectModeBean getWidgetData() {
            return widgetData;
      }

      public void showLoading() {
            binding.layRetry.getRoot().setVisibility(View.VISIBLE);
      }

      /**
       * The id is stored even when the filter is hidden, so a later tap reports it once the label
       * is shown again.
       */
      public void showFilter(int id, String selectedFilterValue, boolean isVisible) {
            filterId = id;
            // The label is hidden first, so a false isVisible always leaves it hidden, whatever
            // state it was in before.
            binding.tvFilter.setVisibility(View.GONE);
            if (isVisible) {
                  binding.tvFilter.setVisibility(View.VISIBLE);
                  binding.tvFilter.setText(selectedFilterValue);
            }
      }

      /**
       * Stores the bean without redrawing; only bindData updates the views.
       */
      public final void setWidgetData(ObjectModeBean objectModeBean) {
            widgetData = objectModeBean;
      }
}
