package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineRadarDataSet: line width and the fill below the line.
 */
public abstract class LineRadarDataSet<T extends Entry> extends BarLineScatterCandleBubbleDataSet<T> {
    private int mFillColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 2.5f;
    private boolean mDrawFilled = false;

    public LineRadarDataSet(List<T> entries, String label) {
        super(entries, label);
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    /** Width in pixels; set in dp, limited to 0.0 - 10.0. */
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float widthDp) {
        mLineWidth = com.github.mikephil.charting.utils.Utils.convertDpToPixel(Math.max(0f, Math.min(10f, widthDp)));
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }
}
