package app.ui2;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The renderer the battery chart (BatteryGraphView) sets on its combined chart: the app's
 * CombinedChartRenderer under the name that view uses.
 */
public class CustomCombinedChartRenderer extends CombinedChartRenderer {
    public CustomCombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
