package welratec.trakzee.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

import app.vor.chart.VorBarChart;
import welratec.trakzee.models.PrivaTorWithGraphItem;

/**
 * The fuel detail card screen's bar chart: one bar per fill or drain event of the graph data, in
 * the order given, labelled with the event's date; fills in the running colour, drains in the stop
 * colour. Each bar carries its event type, which the marker shows.
 */
public class FuelDetailBarChart extends VorBarChart {

    public FuelDetailBarChart(Context context) {
        super(context);
    }

    public FuelDetailBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws [graphData]: at most [maxLabels] x-axis labels, [granularity] apart; [emptyLabel] shows
     * instead of the chart when there is no data, and the chart is cleared then.
     */
    public void setupChart(int maxLabels, int granularity, View emptyLabel, ArrayList<PrivaTorWithGraphItem.FuelDetailGraphData> graphData) {
        boolean empty = graphData.isEmpty();
        emptyLabel.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            clear();
            return;
        }
        String[] labels = new String[graphData.size()];
        ArrayList<BarEntry> fills = new ArrayList<>();
        ArrayList<BarEntry> drains = new ArrayList<>();
        for (int i = 0; i < graphData.size(); i++) {
            PrivaTorWithGraphItem.FuelDetailGraphData point = graphData.get(i);
            labels[i] = point.getRdate();
            BarEntry entry = new BarEntry(i, point.getFuelLtr(), point.getEventType());
            if ("Fill".equalsIgnoreCase(point.getEventType())) {
                fills.add(entry);
            } else {
                drains.add(entry);
            }
        }
        setFormatterArray(labels);
        getXAxis().setGranularity(granularity);
        getXAxis().setLabelCount(Math.min(maxLabels, labels.length));
        getAxisRight().setEnabled(false);
        getAxisLeft().setAxisMinimum(0f);
        getDescription().setEnabled(false);
        BarDataSet fillSet = new BarDataSet(fills, getContext().getString(R.string.fill));
        fillSet.setColor(ContextCompat.getColor(getContext(), R.color.running));
        BarDataSet drainSet = new BarDataSet(drains, getContext().getString(R.string.drain));
        drainSet.setColor(ContextCompat.getColor(getContext(), R.color.stop));
        setData(new BarData(fillSet, drainSet));
        invalidate();
    }
}
