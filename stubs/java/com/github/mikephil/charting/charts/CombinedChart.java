/*
 * Bar and line data share one chart; setData lays the data out through the base class before it
 * rebuilds the combined renderer's parts.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.CombinedDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's CombinedChart: bars and lines on one pair of axes.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> implements CombinedDataProvider {
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    /**
     * Starts off here, while MPAndroidChart's CombinedChart turns full-bar highlighting on in
     * init.
     */
    private boolean mHighlightFullBar = false;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new CombinedChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** Sets the data and rebuilds the combined renderer's sub-renderers for it. */
    @Override
    public void setData(CombinedData data) {
        super.setData(data);
        if (mRenderer instanceof CombinedChartRenderer) {
            ((CombinedChartRenderer) mRenderer).createRenderers();
            mRenderer.initBuffers();
        }
    }

    @Override
    protected float xSpaceForBars() {
        return mData != null && mData.getBarData() != null ? mData.getBarData().getBarWidth() / 2f : 0f;
    }

    @Override
    protected List<BarLineScatterCandleBubbleData<?>> highlightGroups() {
        return mData != null ? mData.getAllData() : new ArrayList<>();
    }

    @Override
    protected int groupIndexForHighlight(int group) {
        return group;
    }

    @Override
    public CombinedData getCombinedData() {
        return mData;
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBar = enabled;
    }

    @Override
    public boolean isHighlightFullBarEnabled() {
        return mHighlightFullBar;
    }
}
