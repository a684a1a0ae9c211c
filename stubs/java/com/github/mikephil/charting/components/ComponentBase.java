package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's ComponentBase: what every chart part (axis, legend, description)
 * has: an enabled flag, offsets, text size, colour and typeface.
 */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected Typeface mTypeface = null;
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /** Offset in pixels; set in dp. */
    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffsetDp) {
        mXOffset = Utils.convertDpToPixel(xOffsetDp);
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffsetDp) {
        mYOffset = Utils.convertDpToPixel(yOffsetDp);
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    /** Text size in pixels; set in dp, limited to 6 - 24. */
    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float sizeDp) {
        mTextSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, sizeDp)));
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
