package app.vor.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;

/**
 * The VOR dashboard's line graph: x-axis labels from a text array, the values as one line in the
 * given colour resource filled when a fill drawable is given, and the tooltip text of each point.
 */
public class VorLineChart extends LineChart {
    private ArrayList<String> tooltipValues = new ArrayList<>();

    public VorLineChart(Context context) {
        super(context);
    }

    public VorLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Labels of the x-axis, in value order. */
    public void setFormatterArray(String[] labels) {
        getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getXAxis().setGranularity(1f);
    }

    /** Colours (resolved) of the axis text and the grid lines. */
    public void setChartColors(int axisTextColor, int gridColor) {
        getXAxis().setTextColor(axisTextColor);
        getXAxis().setGridColor(gridColor);
    }

    /** The text each point's tooltip shows, in value order. */
    public void setTooltipValueArray(ArrayList<String> values) {
        tooltipValues = values;
    }

    public ArrayList<String> getTooltipValueArray() {
        return tooltipValues;
    }

    /** Draws [values] as a line in colour resource [colorRes], filled when [fillRes] names a drawable; the empty message shows when there are none. */
    public void setChartData(ArrayList<Float> values, int colorRes, int fillRes, View emptyMessage) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new Entry(i, values.get(i)));
        }
        emptyMessage.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        LineDataSet dataSet = new LineDataSet(entries, "");
        if (colorRes > 0) {
            dataSet.setColor(ContextCompat.getColor(getContext(), colorRes));
        }
        // The fill drawable's resource marks a filled line; the fill takes the line's colour.
        dataSet.setDrawFilled(fillRes > 0);
        dataSet.setFillColor(dataSet.getColor());
        setData(new LineData(dataSet));
        invalidate();
    }
}
