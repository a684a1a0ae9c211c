package app.ui2;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The renderer the app sets on its combined charts (the fuel graph and, through
 * CustomCombinedChartRenderer, the battery chart): the combined chart's own drawing, its
 * sub-renderers rebuilt when the chart gets its data.
 */
public class CombinedChartRenderer extends com.github.mikephil.charting.renderer.CombinedChartRenderer {
    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
