package com.github.mikephil.charting.utils;

import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Stand-in for MPAndroidChart's Transformer: maps chart values to pixels inside the content
 * rectangle, x growing to the right and y growing upwards, linearly between the axis ranges given
 * to prepareMatrixValuePx.
 */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xChartMin = 0f;
    private float deltaX = 1f;
    private float yChartMin = 0f;
    private float deltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        this.xChartMin = xChartMin;
        this.deltaX = deltaX == 0f || Float.isNaN(deltaX) || Float.isInfinite(deltaX) ? 1f : deltaX;
        this.yChartMin = yChartMin;
        this.deltaY = deltaY == 0f || Float.isNaN(deltaY) || Float.isInfinite(deltaY) ? 1f : deltaY;
    }

    public float valueToPixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - xChartMin) / deltaX * mViewPortHandler.contentWidth();
    }

    public float valueToPixelY(float y) {
        return mViewPortHandler.contentBottom() - (y - yChartMin) / deltaY * mViewPortHandler.contentHeight();
    }

    public float pixelToValueX(float px) {
        float width = mViewPortHandler.contentWidth();
        return width == 0f ? xChartMin : xChartMin + (px - mViewPortHandler.contentLeft()) / width * deltaX;
    }

    public float pixelToValueY(float py) {
        float height = mViewPortHandler.contentHeight();
        return height == 0f ? yChartMin : yChartMin + (mViewPortHandler.contentBottom() - py) / height * deltaY;
    }

    /** Turns x,y value pairs into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = valueToPixelX(pts[i]);
            pts[i + 1] = valueToPixelY(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        float left = valueToPixelX(r.left);
        float right = valueToPixelX(r.right);
        float top = valueToPixelY(r.top);
        float bottom = valueToPixelY(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }

    public MPPointF getPixelForValues(float x, float y) {
        return MPPointF.getInstance(valueToPixelX(x), valueToPixelY(y));
    }

    /**
     * Pixel positions, as flat x,y pairs, of the entries from index "from" to index "to"
     * (inclusive) of a line series, the y scaled by phaseY.
     */
    public float[] generateTransformedValuesLine(IDataSet<? extends Entry> data, float phaseX, float phaseY, int from, int to) {
        int count = Math.max(0, (int) ((to - from) * phaseX) + 1);
        if (data.getEntryCount() == 0 || from > to) count = 0;
        float[] values = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = data.getEntryForIndex(j + from);
            if (e != null) {
                values[j * 2] = e.getX();
                values[j * 2 + 1] = e.getY() * phaseY;
            }
        }
        pointValuesToPixel(values);
        return values;
    }
}
