/*
 * Draws a list of Widgets items as a bar chart of durations, one bar per item. The chart cannot be
 * touched. The constructor styles the chart once through setupChart. Each setDurationData call
 * reorders the caller's list in place and parses each item's "hh:mm" value into minutes for the
 * bar height. From that same reordered list it builds the x-axis labels, the value labels and the
 * per-bar gradients, so bar index, label and colour stay aligned. Each value label shows the
 * item's original string, which the formatter finds again by the bar's minute total.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Widgets;

public final class DurationChartController {
   private final Context context;
   private final BarChart chart;

   public DurationChartController(Context context, BarChart view) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(view, "view");
      this.context = context;
      this.chart = view;
      this.setupChart();
   }

   /**
    * Items with an unknown key get a grey colour, so the colours stay in step with the bars.
    */
   private final List<GradientColor> buildGradientColors(ArrayList<Widgets> alDurationData) {
      // Builds one colour per item in list order, so the list must already be in bar order when
      // this is called.
      ArrayList<GradientColor> alGradientColor = new ArrayList<>();

      for (Widgets widget : alDurationData) {
         GradientColor gradientColor;
         // A null key makes a Java string switch throw NullPointerException; setDurationData
         // catches it, and that aborts the whole chart update.
         switch(widget.getKeyItem()) {
         case "idle":
            gradientColor = new GradientColor(Color.parseColor("#D38C00"), Color.parseColor("#FFBA33"));
            break;
         case "stop":
            gradientColor = new GradientColor(Color.parseColor("#970000"), Color.parseColor("#FB0202"));
            break;
         case "inactive":
            gradientColor = new GradientColor(Color.parseColor("#2400B2"), Color.parseColor("#373FFE"));
            break;
         case "running":
            gradientColor = new GradientColor(Color.parseColor("#3B6E02"), Color.parseColor("#72D900"));
            break;
         default:
            gradientColor = new GradientColor(Color.GRAY, Color.GRAY);
            break;
         }

         alGradientColor.add(gradientColor);
      }

      return alGradientColor;
   }

   // "hh:mm" to a number of minutes, 0 when it cannot be parsed
   private final int parseDurationMinutes(String value) {
      int minutes = 0;

      try {
         // Parts after the second are ignored, and a missing minutes part throws. So "1:30:45"
         // gives 90 and "45" gives 0.
         List<String> parts = StringsKt.split(value, new String[]{":"}, false, 0);
         // The sum is assigned only after both parts parse, so any failure returns 0, never a
         // partial value. Example: "02:15" gives 2*60+15 = 135.
         minutes = Integer.parseInt(parts.get(0)) * 60 + Integer.parseInt(parts.get(1));
      } catch (Exception e) {
         e.printStackTrace();
      }

      return minutes;
   }

   private final void setupChart() {
      this.chart.setRenderer(new BarValueRenderer(this.chart, this.chart.getAnimator(), this.chart.getViewPortHandler(), 14));
      XAxis xAxis = this.chart.getXAxis();
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
      xAxis.setDrawGridLines(false);
      xAxis.setCenterAxisLabels(false);
      xAxis.setAvoidFirstLastClipping(false);
      xAxis.setYOffset(5.0F);
      // A granularity of 1 keeps labels on whole x positions, which are the bar indices set in
      // setDurationData.
      xAxis.setGranularity(1.0F);
      xAxis.setLabelCount(4, false);
      // A minimum of 0 makes every bar start at the baseline. The hidden left axis still sets the
      // bar scale.
      this.chart.getAxisLeft().setAxisMinimum(0.0F);
      this.chart.getAxisLeft().setEnabled(false);
      this.chart.getDescription().setEnabled(false);
      this.chart.getLegend().setEnabled(false);
      // Caps horizontal zoom at ten times.
      this.chart.getViewPortHandler().setMaximumScaleX(10.0F);
      this.chart.getXAxis().setAxisLineColor(ResourcesCompat.getColor(this.context.getResources(), R.color.colorTooltipTodayActivityAxisColor, null));
      this.chart.getXAxis().setAxisLineWidth(1.5F);
      this.chart.getXAxis().setTextColor(ResourcesCompat.getColor(this.context.getResources(), R.color.colorTooltipTodayActivityTextColor, null));
      this.chart.getXAxis().setTypeface(ResourcesCompat.getFont(this.context, R.font.roboto_bold));
      this.chart.getXAxis().setTextSize(11.0F);
      this.chart.invalidate();
   }

   public final void setDurationData(ArrayList<Widgets> alDurationData) {
      Intrinsics.checkNotNullParameter(alDurationData, "alDurationData");

      try {
         // An empty no-data text makes an empty list show a blank chart instead of the library's
         // default message.
         this.chart.setNoDataText("");
         this.chart.setExtraOffsets(0.0F, 0.0F, 0.0F, 4.0F);
         // Drops the previous data first. If a later step throws, the catch leaves the chart
         // cleared.
         this.chart.clear();
         List xGrpLabels = new ArrayList();
         ArrayList<BarEntry> bars = new ArrayList<>();
         HashMap<Float, String> valueLabels = new HashMap<>();
         // compareValues puts false before true, so each stable pass moves the items with its key
         // to the end and keeps the rest in order. The last pass has the strongest effect, giving
         // the order: unknown keys, running, stop, idle, inactive. Example: [inactive, idle,
         // running, stop] ends as [running, stop, idle, inactive]. Lists of zero or one item are
         // not sorted.
         if (alDurationData.size() > 1) {
            CollectionsKt.sortWith(alDurationData, new RunningFirstComparator());
         }

         if (alDurationData.size() > 1) {
            CollectionsKt.sortWith(alDurationData, new StopFirstComparator());
         }

         if (alDurationData.size() > 1) {
            CollectionsKt.sortWith(alDurationData, new IdleFirstComparator());
         }

         if (alDurationData.size() > 1) {
            CollectionsKt.sortWith(alDurationData, new InactiveFirstComparator());
         }

         Iterator<Widgets> iterator = alDurationData.iterator();
         int index = 0;

         while(iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // Stops the counter from wrapping to a negative index after Integer.MAX_VALUE items.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            Widgets widget = (Widgets)item;
            xGrpLabels.add(ExtraUtils.Companion.localize("2032", widget.getLabel()));
            float minutes = (float)this.parseDurationMinutes(widget.getValue());
            // Items with the same minute total share one key, and the later item's string replaces
            // the earlier one.
            valueLabels.put(minutes, widget.getValue());
            // The x value is the item's position in the sorted list, which matches its label index
            // and its colour index.
            bars.add(new BarEntry((float)index, minutes));
            index = nextIndex;
         }

         this.chart.getAxisRight().setEnabled(false);
         // The label at array index i is drawn under the bar at x = i.
         this.chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter((String[])xGrpLabels.toArray(new String[0])));
         this.chart.setDoubleTapToZoomEnabled(false);
         this.chart.setPinchZoom(false);
         this.chart.setScaleYEnabled(false);
         this.chart.setScaleXEnabled(false);
         this.chart.setTouchEnabled(false);
         BarDataSet dataSet = new BarDataSet(bars, "");
         // The formatter receives each bar's float value and maps it back to the original "hh:mm"
         // string.
         dataSet.setValueFormatter(new DurationLabelFormatter(valueLabels));
         dataSet.setBarBorderColor(ContextCompat.getColor(this.context, R.color.colorBarBorder));
         dataSet.setBarBorderWidth(3.0F);
         dataSet.setDrawValues(true);
         // Built from the same sorted list, so colour i belongs to bar i.
         dataSet.setGradientColors(this.buildGradientColors(alDurationData));
         dataSet.setValueTextColor(ResourcesCompat.getColor(this.context.getResources(), R.color.colorTooltipText, null));
         dataSet.setValueTypeface(ResourcesCompat.getFont(this.context, R.font.roboto_bold));
         dataSet.setValueTextSize(12.0F);
         dataSet.setHighlightEnabled(false);
         BarData data = new BarData(dataSet);
         // Each bar takes 0.6 of one x unit, which leaves a 0.4 gap between neighbouring bars.
         data.setBarWidth(0.6F);
         this.chart.setData(data);
         this.chart.invalidate();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
