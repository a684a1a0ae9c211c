/*
 * A chart value-selection listener with empty callbacks, so attaching it means selecting or
 * clearing a chart value triggers no action of its own.
 */
package app.dashboard.widgets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public final class EmptyChartListener implements OnChartValueSelectedListener {
    EmptyChartListener() {
    }

    @Override
    public void onValueSelected(final Entry e, final Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }
}
