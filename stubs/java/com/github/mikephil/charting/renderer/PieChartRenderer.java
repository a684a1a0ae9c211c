package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's PieChartRenderer: slices as arcs, the hole with its translucent
 * ring, the centre text (spans kept), slice values and labels inside the slices, and the
 * highlighted slice drawn a little larger.
 */
public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected TextPaint mCenterTextPaint;
    protected Paint mEntryLabelsPaint;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || !set.isVisible()) return;
        drawSlices(c, set, mChart.getCircleBox(), -1);
    }

    /**
     * The library insets each slice by the data set's slice space and draws into an off-screen
     * bitmap; this stub draws plain arcs with no spacing straight onto the canvas.
     */
    private void drawSlices(Canvas c, IPieDataSet set, RectF box, int only) {
        float[] drawAngles = mChart.getDrawAngles();
        float angle = mChart.getRotationAngle();
        float phaseY = mAnimator.getPhaseY();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < drawAngles.length && i < set.getEntryCount(); i++) {
            float sweep = drawAngles[i] * phaseY;
            if (sweep > 0f && (only < 0 || only == i)) {
                mRenderPaint.setColor(set.getColor(i));
                c.drawArc(box, angle * phaseY, sweep, true, mRenderPaint);
            }
            angle += drawAngles[i];
        }
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || !set.isVisible()) return;
        boolean drawValues = set.isDrawValuesEnabled();
        boolean drawLabels = mChart.isDrawEntryLabelsEnabled();
        if (!drawValues && !drawLabels) return;
        applyValueTextStyle(set);
        mEntryLabelsPaint.setColor(mChart.getEntryLabelColor());
        mEntryLabelsPaint.setTextSize(mChart.getEntryLabelTextSize());
        ValueFormatter formatter = set.getValueFormatter();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float hole = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        float distance = hole + (radius - hole) / 2f;
        float[] drawAngles = mChart.getDrawAngles();
        float[] absolute = mChart.getAbsoluteAngles();
        float lineHeight = Utils.calcTextHeight(mValuePaint, "Q") * 1.2f;
        for (int i = 0; i < drawAngles.length && i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            double rad = Math.toRadians(mChart.getRotationAngle() + absolute[i] - drawAngles[i] / 2f);
            float x = (float) (center.x + distance * Math.cos(rad));
            float y = (float) (center.y + distance * Math.sin(rad));
            boolean label = drawLabels && e.getLabel() != null && !e.getLabel().isEmpty();
            if (drawValues) {
                drawValue(c, formatter.getPieLabel(e.getY(), e), x, label ? y : y + lineHeight / 2f, set.getValueTextColor(i));
            }
            if (label) c.drawText(e.getLabel(), x, drawValues ? y + lineHeight : y + lineHeight / 2f, mEntryLabelsPaint);
        }
    }

    /** The hole, the translucent ring around it and the centre text. */
    @Override
    public void drawExtras(Canvas c) {
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        if (mChart.isDrawHoleEnabled()) {
            float ring = radius * mChart.getTransparentCircleRadius() / 100f;
            float hole = radius * mChart.getHoleRadius() / 100f;
            if (ring > hole) {
                mTransparentCirclePaint.setColor(mChart.getTransparentCircleColor());
                mTransparentCirclePaint.setAlpha(mChart.getTransparentCircleAlpha());
                c.drawCircle(center.x, center.y, ring, mTransparentCirclePaint);
            }
            mHolePaint.setColor(mChart.getHoleColor());
            c.drawCircle(center.x, center.y, hole, mHolePaint);
        }
        CharSequence text = mChart.getCenterText();
        if (mChart.isDrawCenterTextEnabled() && text != null && text.length() > 0) {
            float hole = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : radius;
            // The library sizes the centre text box from the chart's centre text radius percent
            // and adds its centre text offset; this stub fixes the width at 80% of the hole
            // diameter and uses no offset.
            int width = Math.max(1, (int) (hole * 2f * 0.8f));
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), mCenterTextPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            int save = c.save();
            c.translate(center.x - width / 2f, center.y - layout.getHeight() / 2f);
            layout.draw(c);
            c.restoreToCount(save);
        }
    }

    /** The selected slice is drawn again, a little larger than the pie. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || indices == null) return;
        RectF box = new RectF(mChart.getCircleBox());
        // The library enlarges the selected slice by the data set's selection shift; this stub
        // always uses 6 dp.
        float grow = Utils.convertDpToPixel(6f);
        box.inset(-grow, -grow);
        for (Highlight h : indices) {
            int index = (int) h.getX();
            if (index >= 0 && index < set.getEntryCount() && set.isHighlightEnabled()) drawSlices(c, set, box, index);
        }
    }
}
