package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChartRenderer: draws each visible line series as straight
 * segments (stepped for STEPPED; the bezier modes are drawn straight too), its fill down to the
 * axis minimum, circles, value labels and icons, and a cross at the highlighted point.
 */
public class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(android.graphics.Color.WHITE);
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set != null && set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        if (mXBounds.max < mXBounds.min) return;
        // The library draws lines into an off-screen bitmap and then copies it to the canvas; this
        // stub draws straight onto the canvas.
        float[] pts = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
        if (pts.length < 2) return;
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        boolean stepped = dataSet.getMode() == LineDataSet.Mode.STEPPED;
        for (int i = 2; i + 1 < pts.length; i += 2) {
            if (stepped) line.lineTo(pts[i], pts[i - 1]);
            line.lineTo(pts[i], pts[i + 1]);
        }
        // The library takes the fill base from the data set's fill formatter and uses the set's
        // fill alpha and fill drawable; this stub ignores all three, using the axis bounds and a
        // fixed alpha of 85.
        if (dataSet.isDrawFilledEnabled()) {
            YAxisBase base = new YAxisBase(trans, dataSet);
            Path fill = new Path(line);
            fill.lineTo(pts[pts.length - 2], base.pixelY);
            fill.lineTo(pts[0], base.pixelY);
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(dataSet.getFillColor());
            mRenderPaint.setAlpha(85);
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
        if (dataSet.getLineWidth() > 0f) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
            // Only the set's first colour is used, where the library colours segments one by one
            // when the set has several colours; the set's dash effect is never applied either.
            mRenderPaint.setColor(dataSet.getColor());
            c.drawPath(line, mRenderPaint);
        }
        mRenderPaint.setPathEffect(null);
    }

    /** The pixel y of the fill's base: the axis minimum, or 0 when 0 is inside the range. */
    private final class YAxisBase {
        final float pixelY;

        YAxisBase(Transformer trans, ILineDataSet set) {
            float min = mChart.getAxis(set.getAxisDependency()).getAxisMinimum();
            float max = mChart.getAxis(set.getAxisDependency()).getAxisMaximum();
            float baseValue = min > 0f ? min : (max < 0f ? max : 0f);
            pixelY = trans.valueToPixelY(baseValue);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) return;
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        List<ILineDataSet> dataSets = lineData.getDataSets();
        for (ILineDataSet dataSet : dataSets) {
            if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1) continue;
            applyValueTextStyle(dataSet);
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            int valOffset = (int) (dataSet.getCircleRadius() * 1.75f);
            if (!dataSet.isDrawCirclesEnabled()) valOffset = valOffset / 2;
            mXBounds.set(mChart, dataSet);
            float[] positions = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
            ValueFormatter formatter = dataSet.getValueFormatter();
            MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);
            for (int j = 0; j + 1 < positions.length; j += 2) {
                float x = positions[j];
                float y = positions[j + 1];
                if (!mViewPortHandler.isInBoundsRight(x)) break;
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) continue;
                Entry entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min);
                if (dataSet.isDrawValuesEnabled()) {
                    drawValue(c, formatter.getPointLabel(entry), x, y - valOffset, dataSet.getValueTextColor(j / 2));
                }
                Drawable icon = entry.getIcon();
                if (icon != null && dataSet.isDrawIconsEnabled()) {
                    Utils.drawImage(c, icon, (int) (x + iconsOffset.x), (int) (y + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                }
            }
            MPPointF.recycleInstance(iconsOffset);
        }
    }

    /** The circles at each point. */
    @Override
    public void drawExtras(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (ILineDataSet dataSet : lineData.getDataSets()) {
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) continue;
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            mXBounds.set(mChart, dataSet);
            float[] pts = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
            float radius = dataSet.getCircleRadius();
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int j = 0; j + 1 < pts.length; j += 2) {
                if (!mViewPortHandler.isInBounds(pts[j], pts[j + 1])) continue;
                mRenderPaint.setColor(dataSet.getCircleColor(j / 2));
                c.drawCircle(pts[j], pts[j + 1], radius, mRenderPaint);
                // The library takes the hole radius and hole colour from the data set; this stub
                // always uses half the circle radius and white.
                if (dataSet.isDrawCircleHoleEnabled()) c.drawCircle(pts[j], pts[j + 1], radius / 2f, mCirclePaintInner);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || indices == null) return;
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = lineData.getEntryForHighlight(high);
            if (e == null) continue;
            MPPointF pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            high.setDraw(pix.x, pix.y);
            mHighlightPaint.setColor(set.getHighLightColor());
            // The library draws each of these lines only when the set enables it, with the set's
            // highlight line width, and skips entries outside the animated x bounds; this stub
            // always draws both with a 2-pixel stroke.
            c.drawLine(pix.x, mViewPortHandler.contentTop(), pix.x, mViewPortHandler.contentBottom(), mHighlightPaint);
            c.drawLine(mViewPortHandler.contentLeft(), pix.y, mViewPortHandler.contentRight(), pix.y, mHighlightPaint);
        }
    }
}
