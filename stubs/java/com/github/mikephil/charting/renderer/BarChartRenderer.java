package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's BarChartRenderer: draws each visible bar series as rectangles
 * (stacked bars as one rectangle per segment, coloured by segment), with optional shadow, border
 * and gradient, the value labels above the bars, and a translucent overlay on highlighted bars.
 */
public class BarChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();
    protected Paint mShadowPaint;
    protected Paint mBarBorderPaint;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(android.graphics.Color.BLACK);
        mHighlightPaint.setAlpha(120);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Empty in this stub, unlike MPAndroidChart, which builds a bar buffer for each data set here;
     * drawDataSet below works out every rectangle from the entries instead.
     */
    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null) return;
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set != null && set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set, i);
        }
    }

    /**
     * The pixel rectangle of the bar (or stack segment) from y1 to y2 at x, half a bar width either
     * side, left in mBarRect.
     */
    protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        // No animation phase is applied here, unlike MPAndroidChart's version, which scales y by
        // phaseY itself; both callers in this class pass y values already multiplied by
        // getPhaseY().
        mBarRect.set(x - barWidthHalf, y1, x + barWidthHalf, y2);
        trans.rectValueToPixel(mBarRect);
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
        float phaseY = mAnimator.getPhaseY();
        int count = (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());
        float borderWidth = Utils.convertDpToPixel(dataSet.getBarBorderWidth());
        boolean drawBorder = dataSet.getBarBorderWidth() > 0f;
        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(borderWidth);
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());
            for (int j = 0; j < count; j++) {
                BarEntry e = dataSet.getEntryForIndex(j);
                mBarRect.set(e.getX() - barWidthHalf, 0f, e.getX() + barWidthHalf, 0f);
                trans.rectValueToPixel(mBarRect);
                if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) continue;
                if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) break;
                mBarRect.top = mViewPortHandler.contentTop();
                mBarRect.bottom = mViewPortHandler.contentBottom();
                c.drawRect(mBarRect, mShadowPaint);
            }
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < count; j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            float[] vals = e.getYVals();
            int segments = vals == null ? 1 : vals.length;
            float posBase = 0f;
            float negBase = 0f;
            for (int k = 0; k < segments; k++) {
                float value = vals == null ? e.getY() : vals[k];
                float from;
                float to;
                if (value >= 0) {
                    from = posBase;
                    to = posBase + value;
                    posBase = to;
                } else {
                    from = negBase;
                    to = negBase + value;
                    negBase = to;
                }
                prepareBarHighlight(e.getX(), to * phaseY, from * phaseY, barWidthHalf, trans);
                if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) continue;
                if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) break;
                int colorIndex = vals == null ? j : k;
                GradientColor gradient = dataSet.getGradientColor(colorIndex);
                if (gradient != null) {
                    mRenderPaint.setShader(new LinearGradient(mBarRect.left, mBarRect.bottom, mBarRect.left, mBarRect.top,
                            gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.MIRROR));
                } else {
                    mRenderPaint.setShader(null);
                    mRenderPaint.setColor(dataSet.getColor(colorIndex));
                }
                c.drawRect(mBarRect, mRenderPaint);
                if (drawBorder) c.drawRect(mBarRect, mBarBorderPaint);
            }
        }
        mRenderPaint.setShader(null);
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) return;
        BarData barData = mChart.getBarData();
        if (barData == null) return;
        float valueOffsetPlus = Utils.convertDpToPixel(4.5f);
        boolean above = mChart.isDrawValueAboveBarEnabled();
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet dataSet = barData.getDataSetByIndex(i);
            if (dataSet == null || !shouldDrawValues(dataSet) || dataSet.getEntryCount() == 0) continue;
            applyValueTextStyle(dataSet);
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            ValueFormatter formatter = dataSet.getValueFormatter();
            float textHeight = Utils.calcTextHeight(mValuePaint, "8");
            MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);
            for (int j = 0; j < dataSet.getEntryCount() * mAnimator.getPhaseX(); j++) {
                BarEntry e = dataSet.getEntryForIndex(j);
                float x = trans.valueToPixelX(e.getX());
                float top = trans.valueToPixelY(Math.max(e.getY(), 0f) * mAnimator.getPhaseY());
                float bottom = trans.valueToPixelY(Math.min(e.getY(), 0f) * mAnimator.getPhaseY());
                if (!mViewPortHandler.isInBoundsRight(x)) break;
                if (!mViewPortHandler.isInBoundsLeft(x)) continue;
                boolean negative = e.getY() < 0;
                // This stub draws one label per bar at its total y and places it for a
                // non-inverted axis. MPAndroidChart also labels each stack segment through
                // getBarStackedLabel, and it flips both offsets when the axis is inverted.
                float y = negative
                        ? (above ? bottom + valueOffsetPlus + textHeight : bottom - valueOffsetPlus)
                        : (above ? top - valueOffsetPlus : top + valueOffsetPlus + textHeight);
                if (dataSet.isDrawValuesEnabled()) {
                    drawValue(c, formatter.getBarLabel(e), x, y, dataSet.getValueTextColor(j));
                }
                Drawable icon = e.getIcon();
                if (icon != null && dataSet.isDrawIconsEnabled()) {
                    Utils.drawImage(c, icon, (int) (x + iconsOffset.x), (int) (y + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                }
            }
            MPPointF.recycleInstance(iconsOffset);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        if (barData == null || indices == null) return;
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            BarEntry e = (BarEntry) barData.getEntryForHighlight(high);
            if (e == null) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            float y1;
            float y2;
            float[] vals = e.getYVals();
            if (vals != null && high.getStackIndex() >= 0 && high.getStackIndex() < vals.length && !mChart.isHighlightFullBarEnabled()) {
                // The span adds up every earlier value, whatever its sign. For values {5, -3, 2}
                // and stack index 2 it runs from 2 to 4, while drawDataSet stacks positives and
                // negatives apart and draws that segment from 5 to 7. MPAndroidChart takes the
                // span from the entry's stack ranges instead.
                float base = 0f;
                for (int k = 0; k < high.getStackIndex(); k++) base += vals[k];
                y1 = base + vals[high.getStackIndex()];
                y2 = base;
            } else {
                y1 = e.getY();
                y2 = 0f;
            }
            prepareBarHighlight(e.getX(), y1 * mAnimator.getPhaseY(), y2 * mAnimator.getPhaseY(), barData.getBarWidth() / 2f, trans);
            high.setDraw(mBarRect.centerX(), mBarRect.top);
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }
}
