/*
 * init creates both y axes, their transformers and the paints. calcMinMax gives the data ranges to
 * the axes. calculateOffsets sizes the margins from label space and maps value ranges onto the
 * content area. onDraw then draws in a fixed order: grid, data, axis lines, labels, extras,
 * highlights, values, description and marker. x positions always go through the left transformer.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase: a chart with an x axis and a left and right y
 * axis. It draws the grid, the data through its renderer, the axis lines and labels, highlights,
 * values, the description and the marker. The zoom and drag settings are kept but do nothing.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected int mMaxVisibleCount = 100;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDragEnabled = true;
    protected float mMinOffset = 15f;
    private Paint mAxisPaint;
    private Paint mGridPaint;
    private Paint mLabelPaint;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Half a bar's width on each side of the x range, for charts that hold bars. */
    protected float xSpaceForBars() {
        return 0f;
    }

    @Override
    protected void calcMinMax() {
        if (mData == null) return;
        float space = xSpaceForBars();
        mXAxis.calculate(mData.getXMin() - space, mData.getXMax() + space);
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    @Override
    protected void calculateOffsets() {
        float left = mExtraLeftOffset;
        float right = mExtraRightOffset;
        float top = mExtraTopOffset;
        float bottom = mExtraBottomOffset;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) left += mAxisLeft.getRequiredWidthSpace(mLabelPaint);
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) right += mAxisRight.getRequiredWidthSpace(mLabelPaint);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTextSize(mXAxis.getTextSize());
            float labelHeight = Utils.calcTextHeight(mLabelPaint, "Q") + mXAxis.getYOffset() * 2f;
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) bottom += labelHeight;
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) top += labelHeight;
        }
        float minOffset = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(Math.max(minOffset, left), Math.max(minOffset, top),
                Math.max(minOffset, right), Math.max(minOffset, bottom));
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        // Axis settings may change after setData, so the layout is refreshed on every draw.
        notifyDataSetChanged();
        drawGrid(canvas);
        if (mRenderer != null) mRenderer.drawData(canvas);
        drawAxisLines(canvas);
        drawAxisLabels(canvas);
        if (mRenderer != null) {
            mRenderer.drawExtras(canvas);
            if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            mRenderer.drawValues(canvas);
        }
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void drawGrid(Canvas c) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            styleGrid(mXAxis);
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float x = mLeftAxisTransformer.valueToPixelX(mXAxis.mEntries[i]);
                if (mViewPortHandler.isInBoundsX(x)) c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
        drawYGrid(c, mAxisLeft, mLeftAxisTransformer);
        drawYGrid(c, mAxisRight, mRightAxisTransformer);
    }

    private void drawYGrid(Canvas c, YAxis axis, Transformer trans) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) return;
        styleGrid(axis);
        for (int i = 0; i < axis.mEntryCount; i++) {
            float y = trans.valueToPixelY(axis.mEntries[i]);
            if (mViewPortHandler.isInBoundsY(y)) c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
        }
    }

    private void styleGrid(AxisBase axis) {
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setStrokeWidth(axis.getGridLineWidth());
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawAxisLines(Canvas c) {
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            mAxisPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.TOP_INSIDE || p == XAxis.XAxisPosition.BOTH_SIDED) {
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mAxisPaint);
            }
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTTOM_INSIDE || p == XAxis.XAxisPosition.BOTH_SIDED) {
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mAxisLeft.getAxisLineColor());
            mAxisPaint.setStrokeWidth(mAxisLeft.getAxisLineWidth());
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mAxisPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mAxisRight.getAxisLineColor());
            mAxisPaint.setStrokeWidth(mAxisRight.getAxisLineWidth());
            c.drawLine(mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisPaint);
        }
    }

    private void drawAxisLabels(Canvas c) {
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTypeface(mXAxis.getTypeface());
            mLabelPaint.setTextSize(mXAxis.getTextSize());
            mLabelPaint.setColor(mXAxis.getTextColor());
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            float textHeight = Utils.calcTextHeight(mLabelPaint, "Q");
            // Only TOP puts x labels above the content; BOTH_SIDED and the inside positions all
            // draw below it, whereas MPAndroidChart draws on both sides for BOTH_SIDED.
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float y = top ? mViewPortHandler.contentTop() - mXAxis.getYOffset()
                    : mViewPortHandler.contentBottom() + mXAxis.getYOffset() + textHeight;
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float x = mLeftAxisTransformer.valueToPixelX(mXAxis.mEntries[i]);
                if (!mViewPortHandler.isInBoundsX(x)) continue;
                String label = mXAxis.getFormattedLabel(i);
                if (label == null || label.isEmpty()) continue;
                // Every label is clamped inside the view here, while MPAndroidChart shifts only
                // the first and last labels.
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mLabelPaint.measureText(label) / 2f;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                c.drawText(label, x, y, mLabelPaint);
            }
        }
        drawYLabels(c, mAxisLeft, mLeftAxisTransformer, true);
        drawYLabels(c, mAxisRight, mRightAxisTransformer, false);
    }

    private void drawYLabels(Canvas c, YAxis axis, Transformer trans, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        mLabelPaint.setTypeface(axis.getTypeface());
        mLabelPaint.setTextSize(axis.getTextSize());
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float half = Utils.calcTextHeight(mLabelPaint, "A") / 2f;
        float x = left ? mViewPortHandler.contentLeft() - axis.getXOffset() : mViewPortHandler.contentRight() + axis.getXOffset();
        for (int i = 0; i < axis.mEntryCount; i++) {
            float y = trans.valueToPixelY(axis.mEntries[i]);
            if (y < mViewPortHandler.contentTop() - 1 || y > mViewPortHandler.contentBottom() + 1) continue;
            c.drawText(axis.getFormattedLabel(i), x, y + half, mLabelPaint);
        }
    }

    /** The data objects a touch can select in; a combined chart has one per kind of data. */
    protected List<BarLineScatterCandleBubbleData<?>> highlightGroups() {
        List<BarLineScatterCandleBubbleData<?>> groups = new ArrayList<>();
        if (mData != null) groups.add(mData);
        return groups;
    }

    /** Index a highlight into a group carries (-1 when the chart has only one group). */
    protected int groupIndexForHighlight(int group) {
        return -1;
    }

    /**
     * The entry nearest the touch in x (in pixels) among visible, highlightable series, with the
     * stack segment under the touch for stacked bars.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<BarLineScatterCandleBubbleData<?>> groups = highlightGroups();
        for (int g = 0; g < groups.size(); g++) {
            BarLineScatterCandleBubbleData<?> data = groups.get(g);
            for (int s = 0; s < data.getDataSetCount(); s++) {
                IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
                if (set == null || !set.isVisible() || !set.isHighlightEnabled()) continue;
                Transformer trans = getTransformer(set.getAxisDependency());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float px = trans.valueToPixelX(e.getX());
                    float distance = Math.abs(px - x);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        int stackIndex = -1;
                        if (e instanceof BarEntry && ((BarEntry) e).getYVals() != null) {
                            stackIndex = stackIndexAt((BarEntry) e, trans.pixelToValueY(y));
                        }
                        best = new Highlight(e.getX(), e.getY(), px, trans.valueToPixelY(e.getY()), s, stackIndex, set.getAxisDependency());
                        best.setDataIndex(groupIndexForHighlight(g));
                    }
                }
            }
        }
        return best;
    }

    /**
     * Walks the running stack total upward: for values {2, 3, 4} and a touch value of 4, 4 > 2 and
     * 4 <= 5, so it returns index 1. A value above the total gives the last index.
     */
    private static int stackIndexAt(BarEntry e, float value) {
        float[] vals = e.getYVals();
        float base = 0f;
        for (int k = 0; k < vals.length; k++) {
            if (value <= base + vals[k]) return k;
            base += vals[k];
        }
        return vals.length - 1;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        Entry e = mData.getEntryForHighlight(high);
        if (e == null) return null;
        YAxis.AxisDependency axis = high.getAxis() != null ? high.getAxis() : YAxis.AxisDependency.LEFT;
        Transformer trans = getTransformer(axis);
        float y = e.getY();
        // For a stacked bar the marker sits at the top of the chosen segment: values {2, 3, 4}
        // with stack index 1 give y = 5.
        if (e instanceof BarEntry && ((BarEntry) e).getYVals() != null && high.getStackIndex() >= 0) {
            float[] vals = ((BarEntry) e).getYVals();
            float top = 0f;
            for (int k = 0; k <= high.getStackIndex() && k < vals.length; k++) top += vals[k];
            y = top;
        }
        return new float[]{trans.valueToPixelX(e.getX()), trans.valueToPixelY(y * mAnimator.getPhaseY())};
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    /**
     * With no zoom or drag, the whole x axis range counts as visible.
     */
    @Override
    public float getLowestVisibleX() {
        return mXAxis.mAxisMinimum;
    }

    @Override
    public float getHighestVisibleX() {
        return mXAxis.mAxisMaximum;
    }

    @Override
    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

    @Override
    public float getYChartMax() {
        return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum);
    }

    /** Values are drawn only while the data has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    @Override
    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /** Smallest offset around the content, in dp. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }
}
