package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet: a line series with its drawing mode and circles.
 */
public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {
    /** How points are joined. The stand-in draws the bezier modes as straight segments. */
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private List<Integer> mCircleColors = new ArrayList<>();
    private float mCircleRadius = Utils.convertDpToPixel(8f);
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /** Radius in pixels; set in dp. */
    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleRadius(float radiusDp) {
        // Any radius is taken here; MPAndroidChart ignores a radius below 1 dp and logs an error.
        mCircleRadius = Utils.convertDpToPixel(radiusDp);
    }

    public void setCircleColor(int color) {
        mCircleColors = new ArrayList<>();
        mCircleColors.add(color);
    }

    public void setCircleColors(List<Integer> colors) {
        mCircleColors = new ArrayList<>(colors);
    }

    @Override
    public int getCircleColor(int index) {
        // Index 4 of 3 colours wraps to colour 1 here; MPAndroidChart indexes directly and throws
        // past the end.
        return mCircleColors.get(Math.abs(index) % mCircleColors.size());
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }
}
