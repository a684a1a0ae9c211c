/*
 * calcMinMax turns entry values into slice sweeps and calculateOffsets fits the circle box, and
 * both touch lookup and marker placement read those angles and that box.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's PieChart: slices drawn as arcs from the rotation angle clockwise,
 * with an optional hole, a translucent ring around it and a centre text. A tap on a slice selects
 * it (the highlight's x is the slice index). Rotating by touch is not rebuilt.
 */
public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mDrawSlicesUnderHole = false;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = Utils.convertDpToPixel(13f);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** Each slice's sweep is its share of the total times 360 degrees. */
    @Override
    protected void calcMinMax() {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float sum = mData == null ? 0f : mData.getYValueSum();
        float total = 0f;
        for (int i = 0; i < count; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            mDrawAngles[i] = sum == 0f ? 0f : value / sum * 360f;
            total += mDrawAngles[i];
            mAbsoluteAngles[i] = total;
        }
    }

    @Override
    protected void calculateOffsets() {
        float minOffset = Utils.convertDpToPixel(5f);
        mViewPortHandler.restrainViewPort(mExtraLeftOffset + minOffset, mExtraTopOffset + minOffset,
                mExtraRightOffset + minOffset, mExtraBottomOffset + minOffset);
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        // The box fills the shorter side of the content area; MPAndroidChart's PieChart also pulls
        // it in by the data set's selection shift.
        mCircleBox.set(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        notifyDataSetChanged();
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            mRenderer.drawExtras(canvas);
            mRenderer.drawValues(canvas);
        }
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Angle of a point around the centre, in degrees clockwise from the 3 o'clock position. */
    public float getAngleForPoint(float x, float y) {
        MPPointF c = getCenterCircleBox();
        double angle = Math.toDegrees(Math.atan2(y - c.y, x - c.x));
        if (angle < 0) angle += 360;
        return (float) angle;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null) return null;
        MPPointF c = getCenterCircleBox();
        float distance = (float) Math.hypot(x - c.x, y - c.y);
        if (distance > getRadius()) return null;
        if (mDrawHole && distance < getRadius() * mHoleRadiusPercent / 100f) return null;
        float angle = getAngleForPoint(x, y) - mRotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > angle) {
                IPieDataSet set = mData.getDataSet();
                if (!set.isHighlightEnabled()) return null;
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    /** Middle of the slice, halfway between the hole and the rim. */
    @Override
    protected float[] getMarkerPosition(Highlight high) {
        int index = (int) high.getX();
        if (index < 0 || index >= mDrawAngles.length) return null;
        MPPointF c = getCenterCircleBox();
        float r = getRadius();
        // Without a hole the marker sits at half the radius; MPAndroidChart places it at 0.64 of
        // the radius there, subtracting 0.36 r.
        float distance = mDrawHole ? r - (r - r * mHoleRadiusPercent / 100f) / 2f : r / 2f;
        float angle = mRotationAngle + mAbsoluteAngles[index] - mDrawAngles[index] / 2f;
        double rad = Math.toRadians(angle * mAnimator.getPhaseY());
        return new float[]{(float) (c.x + distance * Math.cos(rad)), (float) (c.y + distance * Math.sin(rad))};
    }

    public RectF getCircleBox() {
        return mCircleBox;
    }

    public MPPointF getCenterCircleBox() {
        return MPPointF.getInstance(mCircleBox.centerX(), mCircleBox.centerY());
    }

    public float getRadius() {
        return mCircleBox.width() / 2f;
    }

    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    @Override
    public float getYChartMin() {
        return 0f;
    }

    @Override
    public float getYChartMax() {
        return 0f;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public int getEntryLabelColor() {
        return mEntryLabelColor;
    }

    /** Entry label size in dp. */
    public void setEntryLabelTextSize(float sizeDp) {
        mEntryLabelTextSize = Utils.convertDpToPixel(sizeDp);
    }

    public float getEntryLabelTextSize() {
        return mEntryLabelTextSize;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        mDrawSlicesUnderHole = enabled;
    }

    public boolean isDrawSlicesUnderHoleEnabled() {
        return mDrawSlicesUnderHole;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    /** Hole radius as a percentage of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public int getHoleColor() {
        return mHoleColor;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public int getTransparentCircleColor() {
        return mTransparentCircleColor;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public int getTransparentCircleAlpha() {
        return mTransparentCircleAlpha;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }
}
