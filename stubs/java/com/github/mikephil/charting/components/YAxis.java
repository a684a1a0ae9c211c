package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's YAxis: a vertical axis on the left or right side.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    private float mMinWidth = 0f;
    private float mMaxWidth = Float.POSITIVE_INFINITY;
    private boolean mInverted = false;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        super();
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /** Minimum width of the axis label area, in dp. */
    public float getMinWidth() {
        return mMinWidth;
    }

    public void setMinWidth(float minWidth) {
        mMinWidth = minWidth;
    }

    public float getMaxWidth() {
        return mMaxWidth;
    }

    public void setMaxWidth(float maxWidth) {
        mMaxWidth = maxWidth;
    }

    public boolean isInverted() {
        return mInverted;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    /** Width in pixels the labels need, within the minimum and maximum width. */
    public float getRequiredWidthSpace(android.graphics.Paint paint) {
        paint.setTextSize(mTextSize);
        float width = 0f;
        for (int i = 0; i < mEntryCount; i++) width = Math.max(width, paint.measureText(getFormattedLabel(i)));
        width += getXOffset() * 2f;
        float min = Utils.convertDpToPixel(mMinWidth);
        float max = mMaxWidth == Float.POSITIVE_INFINITY ? width : Utils.convertDpToPixel(mMaxWidth);
        return Math.max(min, Math.min(width, max));
    }

    /** Adds the top and bottom space (a share of the range) to bounds that were not set. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) range = 1f;
        mSpaceMin = range / 100f * mSpacePercentBottom;
        mSpaceMax = range / 100f * mSpacePercentTop;
        super.calculate(dataMin, dataMax);
    }
}
