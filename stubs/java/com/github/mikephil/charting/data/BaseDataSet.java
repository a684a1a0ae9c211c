package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BaseDataSet: the styling every series carries (colours, value
 * text, axis side, highlight and visibility flags).
 */
public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    protected List<Integer> mColors = new ArrayList<>();
    protected List<Integer> mValueColors = new ArrayList<>();
    private String mLabel;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected boolean mHighlightEnabled = true;
    protected ValueFormatter mValueFormatter;
    protected Typeface mValueTypeface;
    protected float mValueTextSize = 17f;
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected MPPointF mIconsOffset = new MPPointF();
    protected boolean mVisible = true;

    public BaseDataSet() {
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
    }

    public BaseDataSet(String label) {
        this();
        mLabel = label;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        // Here a negative index picks the colour at its absolute value modulo the list size, so -1
        // with three colours gives index 1. MPAndroidChart uses index % size directly, so a
        // negative index throws there.
        return mColors.get(Math.abs(index) % mColors.size());
    }

    public void setColors(List<Integer> colors) {
        mColors = new ArrayList<>(colors);
    }

    public void setColors(int... colors) {
        List<Integer> list = new ArrayList<>();
        for (int c : colors) list.add(c);
        mColors = list;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    /** The formatter set, or one with a single decimal when none was set. */
    @Override
    public ValueFormatter getValueFormatter() {
        // This stub stores the default formatter in the field on the first call, so later calls
        // return that same instance. MPAndroidChart returns its shared default formatter without
        // setting the field.
        if (mValueFormatter == null) mValueFormatter = new DefaultValueFormatter(1);
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    @Override
    public int getValueTextColor() {
        return mValueColors.get(0);
    }

    @Override
    public int getValueTextColor(int index) {
        // As with getColor(int), this stub takes the absolute value of a negative index, where
        // MPAndroidChart takes index % size and throws on a negative index.
        return mValueColors.get(Math.abs(index) % mValueColors.size());
    }

    public void setValueTextColor(int color) {
        mValueColors = new ArrayList<>();
        mValueColors.add(color);
    }

    public void setValueTextColors(List<Integer> colors) {
        mValueColors = new ArrayList<>(colors);
    }

    @Override
    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    /** Text size in pixels; set in dp. */
    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextSize(float sizeDp) {
        mValueTextSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(sizeDp);
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    @Override
    public MPPointF getIconsOffset() {
        return mIconsOffset;
    }

    public void setIconsOffset(MPPointF offset) {
        mIconsOffset = new MPPointF(offset.x, offset.y);
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }
}
