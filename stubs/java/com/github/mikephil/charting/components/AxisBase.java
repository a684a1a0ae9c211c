/*
 * calculate sets the range and then computeLabels fills mEntries and mEntryCount, which
 * getFormattedLabel reads by index.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's AxisBase: an axis's range, label count and step, formatter and
 * line styling. calculate() fixes the range from the data unless a minimum or maximum was set, and
 * computeLabels() picks the label positions.
 */
public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    public float[] mEntries = new float[0];
    public int mEntryCount;
    private int mLabelCount = 6;
    protected float mGranularity = 1.0f;
    protected boolean mGranularityEnabled = false;
    protected boolean mForceLabels = false;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCenterAxisLabels = false;
    private DashPathEffect mGridDashPathEffect = null;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;
    protected float mSpaceMin = 0f;
    protected float mSpaceMax = 0f;

    public AxisBase() {
        mXOffset = Utils.convertDpToPixel(5f);
        mYOffset = Utils.convertDpToPixel(5f);
    }

    public ValueFormatter getValueFormatter() {
        // The default formatter is built once, from the range at the first call, and kept after
        // the range changes; MPAndroidChart replaces its default formatter whenever the axis's
        // decimal count changes.
        if (mAxisValueFormatter == null) mAxisValueFormatter = new DefaultValueFormatter(decimalsFor(mAxisRange / Math.max(1, mLabelCount)));
        return mAxisValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    private static int decimalsFor(float step) {
        if (step <= 0f || Float.isNaN(step) || Float.isInfinite(step)) return 0;
        int decimals = (int) Math.ceil(-Math.log10(step));
        return Math.max(0, Math.min(decimals, 4));
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) return "";
        return getValueFormatter().getAxisLabel(mEntries[index], this);
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels && mEntryCount > 0;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setGridLineWidth(float widthDp) {
        mGridLineWidth = Utils.convertDpToPixel(widthDp);
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setAxisLineWidth(float widthDp) {
        mAxisLineWidth = Utils.convertDpToPixel(widthDp);
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableGridDashedLine() {
        mGridDashPathEffect = null;
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    /** Number of labels, limited to 2 - 25. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    /** With force set, exactly count labels are spread evenly over the range. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** The smallest step between labels; setting it turns granularity on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    public void setSpaceMin(float spaceMin) {
        mSpaceMin = spaceMin;
    }

    public void setSpaceMax(float spaceMax) {
        mSpaceMax = spaceMax;
    }

    /** Sets the range from the data's minimum and maximum, keeping any custom bound. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - mSpaceMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + mSpaceMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            // A custom minimum stays put here; MPAndroidChart widens both ends by 1 on an empty
            // range even when a bound is custom.
            if (!mCustomAxisMin) min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
        computeLabels();
    }

    /**
     * Label positions: with force, labelCount evenly spaced values from minimum to maximum;
     * otherwise multiples of a step (at least the granularity when it is on) that give about
     * labelCount labels. Centred labels sit half a step further on.
     */
    protected void computeLabels() {
        int labelCount = mLabelCount;
        float range = mAxisRange;
        if (labelCount == 0 || range <= 0 || Float.isInfinite(range) || Float.isNaN(range)) {
            mEntries = new float[0];
            mEntryCount = 0;
            return;
        }
        if (mForceLabels) {
            float step = range / (float) (labelCount - 1);
            mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) mEntries[i] = mAxisMinimum + i * step;
            if (mCenterAxisLabels) {
                for (int i = 0; i < labelCount; i++) mEntries[i] += step / 2f;
            }
            mEntryCount = labelCount;
            return;
        }
        double rawStep = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(rawStep)));
        // Any leading digit is rounded up, so range 40 with 6 labels gives raw step 6.67 and step
        // 7; MPAndroidChart rounds to one significant digit and turns any digit above 5 into 10,
        // giving step 10 there.
        double step = Math.ceil(rawStep / magnitude) * magnitude;
        if (mGranularityEnabled && step < mGranularity) step = mGranularity;
        double first = Math.ceil(mAxisMinimum / step) * step;
        double last = Math.floor(mAxisMaximum / step) * step;
        int count = 0;
        for (double f = first; f <= last + step * 1e-6 && count < 1000; f += step) count++;
        mEntries = new float[count];
        double f = first;
        for (int i = 0; i < count; i++, f += step) {
            mEntries[i] = (float) (mCenterAxisLabels ? f + step / 2 : f);
        }
        mEntryCount = count;
    }
}
