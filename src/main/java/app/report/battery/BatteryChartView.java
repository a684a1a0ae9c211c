/*
 * Builds its own LineChart in code and adds it as a child view; each setData call replaces the
 * chart's whole data set.
 */
package app.report.battery;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

import app.base.BaseChartView;

import welratec.trakzee.models.LoadChartReportItem;

/**
 * Line chart of the load chart report: one point per reading, in the order the rows come, with the
 * report's load unit as the line label.
 */
public final class BatteryChartView extends BaseChartView<LoadChartReportItem> {

    private final LineChart chart;

    public BatteryChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        chart = new LineChart(context);
        chart.getDescription().setEnabled(false);
        // The height is 240 dp in pixels, so a screen density of 2.0 gives 480 px.
        addView(chart, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (240 * context.getResources().getDisplayMetrics().density)));
    }

    @Override
    public void setData(LoadChartReportItem data) {
        ArrayList<Entry> entries = new ArrayList<>();
        int index = 0;
        for (LoadChartReportItem.LoadData row : data.getLoadData()) {
            // The x value is the row's index, so points are evenly spaced; three rows give x = 0,
            // 1 and 2.
            entries.add(new Entry(index++, (float) row.getLoad()));
        }
        LineDataSet set = new LineDataSet(entries, data.getLoadUnit());
        set.setDrawCircles(false);
        set.setDrawValues(false);
        chart.setData(new LineData(set));
        // Redraws the chart so the new data shows.
        chart.invalidate();
    }
}
