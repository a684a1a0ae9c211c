package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for MPAndroidChart's BarEntry: a bar, either one value or a stack of values whose sum is
 * the bar's y.
 */
public class BarEntry extends Entry {
    private float[] yVals;
    private float positiveSum;
    private float negativeSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y, icon);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        setVals(vals);
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        setVals(vals);
    }

    private static float sum(float[] vals) {
        float total = 0f;
        if (vals != null) {
            for (float v : vals) total += v;
        }
        return total;
    }

    /** The stacked values, or null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }

    public void setVals(float[] vals) {
        yVals = vals;
        setY(sum(vals));
        positiveSum = 0f;
        negativeSum = 0f;
        if (vals != null) {
            for (float v : vals) {
                if (v < 0) negativeSum += -v; else positiveSum += v;
            }
        }
    }

    public boolean isStacked() {
        return yVals != null;
    }

    public float getPositiveSum() {
        return positiveSum;
    }

    public float getNegativeSum() {
        return negativeSum;
    }

    /**
     * For a stacked bar the copy gets its own clone of the values and also takes the icon, whereas
     * MPAndroidChart's BarEntry.copy hands the same array to setVals, so there the two entries
     * share it.
     */
    @Override
    public BarEntry copy() {
        BarEntry copy = yVals != null ? new BarEntry(getX(), yVals.clone(), getData()) : new BarEntry(getX(), getY(), getData());
        copy.setIcon(getIcon());
        return copy;
    }
}
