package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's CombinedChartRenderer: one sub-renderer per kind of data the
 * combined chart holds, bars drawn first and lines over them.
 */
public class CombinedChartRenderer extends DataRenderer {
    protected List<DataRenderer> mRenderers = new ArrayList<>();
    protected WeakReference<CombinedChart> mChart;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = new WeakReference<>(chart);
        createRenderers();
    }

    /** Rebuilds the sub-renderers for the data the chart holds now. */
    public void createRenderers() {
        mRenderers.clear();
        CombinedChart chart = mChart.get();
        if (chart == null) return;
        CombinedData data = chart.getCombinedData();
        if (data == null) return;
        // The library builds renderers for bar, bubble, line, candle and scatter data in the
        // chart's draw order; this stub builds only bar and line renderers, always bars first, so
        // other kinds of data are never drawn.
        if (data.getBarData() != null) mRenderers.add(new BarChartRenderer(chart, mAnimator, mViewPortHandler));
        if (data.getLineData() != null) mRenderers.add(new LineChartRenderer(chart, mAnimator, mViewPortHandler));
    }

    @Override
    public void initBuffers() {
        for (DataRenderer renderer : mRenderers) renderer.initBuffers();
    }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer renderer : mRenderers) renderer.drawData(c);
    }

    @Override
    public void drawValues(Canvas c) {
        for (DataRenderer renderer : mRenderers) renderer.drawValues(c);
    }

    @Override
    public void drawExtras(Canvas c) {
        for (DataRenderer renderer : mRenderers) renderer.drawExtras(c);
    }

    /** Passes each sub-renderer the highlights that point into its own data. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CombinedChart chart = mChart.get();
        if (chart == null || chart.getCombinedData() == null || indices == null) return;
        List<BarLineScatterCandleBubbleData<?>> all = chart.getCombinedData().getAllData();
        for (DataRenderer renderer : mRenderers) {
            BarLineScatterCandleBubbleData<?> own = null;
            if (renderer instanceof BarChartRenderer) own = ((BarChartRenderer) renderer).mChart.getBarData();
            else if (renderer instanceof LineChartRenderer) own = ((LineChartRenderer) renderer).mChart.getLineData();
            int dataIndex = own == null ? -1 : all.indexOf(own);
            List<Highlight> mine = new ArrayList<>();
            for (Highlight h : indices) {
                if (h.getDataIndex() == dataIndex || h.getDataIndex() == -1) mine.add(h);
            }
            renderer.drawHighlighted(c, mine.toArray(new Highlight[0]));
        }
    }

    public DataRenderer getSubRenderer(int index) {
        return index >= 0 && index < mRenderers.size() ? mRenderers.get(index) : null;
    }

    public List<DataRenderer> getSubRenderers() {
        return mRenderers;
    }

    public void setSubRenderers(List<DataRenderer> renderers) {
        mRenderers = renderers;
    }
}
