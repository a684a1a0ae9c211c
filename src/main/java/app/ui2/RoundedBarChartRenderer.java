/*
 * Replaces the bar chart's data set drawing with one filled rounded rectangle per entry, using the
 * renderer's shared bar rectangle, paint, transformer and animator phases. The corner radius comes
 * from setBarRadius and stays 0 (square corners) until it is called.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer for grouped bars (fuel vs distance): every bar is drawn with all four corners
 * rounded by the radius set through setBarRadius (0, square bars, until then).
 */
public class RoundedBarChartRenderer extends BarChartRenderer {
    private float barRadius;

    public RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public final void setBarRadius(int radius) {
        barRadius = radius;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
        float phaseY = mAnimator.getPhaseY();
        // Example: 10 entries at an x phase of 0.35 give ceil(3.5) = 4 bars during the animation.
        int count = (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < count; j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            // Fills mBarRect in pixels with a bar from 0 to the animated value, centred on the
            // entry's x.
            prepareBarHighlight(e.getX(), e.getY() * phaseY, 0f, barWidthHalf, trans);
            if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) continue;
            // Bars left of the view are skipped; the loop ends at the first bar starting past the
            // right edge, relying on entries being in x order.
            if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) break;
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawRoundRect(mBarRect, barRadius, barRadius, mRenderPaint);
        }
    }
}
