/*
 * Draws bar data sets as filled paths with rounded top corners, plus a full-height shadow track
 * behind each bar when shadows are on. drawDataSet maps each entry to pixels through the library's
 * transformer and hands the rectangle to topRounded. The shadowRect field is reused for every bar
 * and call.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer of the dashboard bar charts: each bar (and its shadow track) has rounded top
 * corners of the given radius, in pixels; the bottom stays square on the axis.
 */
public class ChartRenderer extends BarChartRenderer {
    private final int radius;
    private final RectF shadowRect = new RectF();

    public ChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, int radius) {
        super(chart, animator, viewPortHandler);
        this.radius = radius;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
        float phaseY = mAnimator.getPhaseY();
        // Only the share of entries revealed by the X animation is drawn, e.g. 10 entries at
        // phaseX 0.35 gives ceil(3.5) = 4 bars.
        int count = (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < count; j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            if (mChart.isDrawBarShadowEnabled()) {
                // Zero height on purpose: only the x edges are transformed here, and top and
                // bottom are then replaced by the content area bounds.
                shadowRect.set(e.getX() - barWidthHalf, 0f, e.getX() + barWidthHalf, 0f);
                trans.rectValueToPixel(shadowRect);
                if (mViewPortHandler.isInBoundsLeft(shadowRect.right) && mViewPortHandler.isInBoundsRight(shadowRect.left)) {
                    shadowRect.top = mViewPortHandler.contentTop();
                    shadowRect.bottom = mViewPortHandler.contentBottom();
                    mShadowPaint.setColor(dataSet.getBarShadowColor());
                    c.drawPath(topRounded(shadowRect, radius), mShadowPaint);
                }
            }
            // Fills mBarRect in pixels from 0 up to the value scaled by the Y animation phase.
            prepareBarHighlight(e.getX(), e.getY() * phaseY, 0f, barWidthHalf, trans);
            if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) continue;
            // The first bar past the right edge ends the loop, which assumes entries ascend in x.
            if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) break;
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawPath(topRounded(mBarRect, radius), mRenderPaint);
        }
    }

    /** A rectangle whose two top corners are rounded by r (less if the bar is shorter). */
    static Path topRounded(RectF rect, float r) {
        // Negative values or an inverted axis can leave top below bottom, so both are normalised.
        float top = Math.min(rect.top, rect.bottom);
        float bottom = Math.max(rect.top, rect.bottom);
        // The radius is clamped to half the width and to the height, e.g. r 12, width 20, height 5
        // gives 5.
        float rr = Math.min(r, Math.min(rect.width() / 2f, bottom - top));
        Path path = new Path();
        path.moveTo(rect.left, bottom);
        path.lineTo(rect.left, top + rr);
        // The corner itself is the control point, giving a curve from the left side onto the top
        // edge.
        path.quadTo(rect.left, top, rect.left + rr, top);
        path.lineTo(rect.right - rr, top);
        path.quadTo(rect.right, top, rect.right, top + rr);
        path.lineTo(rect.right, bottom);
        path.close();
        return path;
    }
}
