package app.vor.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;

/**
 * The VOR dashboard's bar graph: x-axis labels from a text array, one bar per value in the given
 * colour resource; with no values the empty message shows instead.
 */
public class VorBarChart extends BarChart {
    private int axisTextColor;
    private int gridColor;

    public VorBarChart(Context context) {
        super(context);
    }

    public VorBarChart(Context context, AttributeSet attrs) {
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
        this.axisTextColor = axisTextColor;
        this.gridColor = gridColor;
        getXAxis().setTextColor(axisTextColor);
        getXAxis().setGridColor(gridColor);
    }

    /** Draws [values] as bars coloured with colour resource [colorRes]; the empty message shows when there are none. */
    public void setChartData(ArrayList<Float> values, int colorRes, View emptyMessage, boolean drawValues, boolean animate) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new BarEntry(i, values.get(i)));
        }
        emptyMessage.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        BarDataSet dataSet = new BarDataSet(entries, "");
        if (colorRes > 0) {
            dataSet.setColor(ContextCompat.getColor(getContext(), colorRes));
        }
        dataSet.setDrawValues(drawValues);
        setData(new BarData(dataSet));
        if (animate) {
            animateY(500);
        }
        invalidate();
    }
}
