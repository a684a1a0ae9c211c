package com.github.mikephil.charting.interfaces.dataprovider;

import android.graphics.RectF;

import com.github.mikephil.charting.data.ChartData;

/**
 * Stand-in for MPAndroidChart's ChartInterface: what renderers read from any chart.
 */
public interface ChartInterface {
    float getXChartMin();

    float getXChartMax();

    float getXRange();

    float getYChartMin();

    float getYChartMax();

    int getWidth();

    int getHeight();

    RectF getContentRect();

    ChartData<?> getData();

    int getMaxVisibleCount();
}
