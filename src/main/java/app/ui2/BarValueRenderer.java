/*
 * Draws each bar of an MPAndroidChart bar chart as a path with rounded top corners instead of a
 * plain rectangle, reusing the base renderer's bar rectangle, paints and animator. drawDataSet
 * turns each drawn entry into a pixel rectangle, picks a gradient shader or a flat colour for it,
 * and hands the rectangle to topRounded, which shapes the path that is filled and optionally
 * stroked. Labels and highlights are left to the base class.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer of the tooltip's duration chart: each bar has rounded top corners of the given
 * radius, in pixels, and keeps the data set's gradient colours and border; the value labels are
 * drawn as usual above the bars.
 */
public class BarValueRenderer extends BarChartRenderer {
    /**
     * Requested corner radius in pixels; topRounded may shrink it for small bars.
     */
    private final int radius;

    public BarValueRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, int radius) {
        super(chart, animator, viewPortHandler);
        this.radius = radius;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
        float phaseY = mAnimator.getPhaseY();
        // Bars appear left to right as phaseX grows from 0 to 1; for example 10 entries at phaseX
        // 0.25 draw ceil(2.5) = 3 bars.
        int count = (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());
        // The border is stroked only for a positive width; the width is given in dp and converted
        // to pixels for the paint.
        boolean drawBorder = dataSet.getBarBorderWidth() > 0f;
        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < count; j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            // Fills mBarRect with the bar's pixel rectangle, running between the animated value
            // and zero.
            prepareBarHighlight(e.getX(), e.getY() * phaseY, 0f, barWidthHalf, trans);
            // Bars left of the viewport are skipped; with entries in x order, the first bar right
            // of it ends the loop.
            if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) continue;
            if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) break;
            GradientColor gradient = dataSet.getGradientColor(j);
            if (gradient != null) {
                // The gradient runs from the bar's bottom (start colour) to its top (end colour).
                mRenderPaint.setShader(new LinearGradient(mBarRect.left, mBarRect.bottom, mBarRect.left, mBarRect.top,
                        gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.MIRROR));
            } else {
                // The shader is cleared, or a gradient from an earlier bar would override the flat
                // colour.
                mRenderPaint.setShader(null);
                mRenderPaint.setColor(dataSet.getColor(j));
            }
            // One path is used for both fill and border, so the border follows the rounded
            // corners.
            Path path = topRounded(mBarRect, radius);
            c.drawPath(path, mRenderPaint);
            if (drawBorder) c.drawPath(path, mBarBorderPaint);
        }
        // The shared paint must not carry the last gradient into the base class's later drawing.
        mRenderPaint.setShader(null);
    }

    /** The rectangle with its two top corners rounded by r (less for a short or narrow bar). */
    private static Path topRounded(RectF rect, float r) {
        // A bar below zero can have its pixel top under its bottom; min and max restore the order.
        float top = Math.min(rect.top, rect.bottom);
        float bottom = Math.max(rect.top, rect.bottom);
        // For example r 20 on a bar 30 px wide and 12 px tall gives min(20, min(15, 12)) = 12.
        float rr = Math.min(r, Math.min(rect.width() / 2f, bottom - top));
        Path path = new Path();
        // The radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded.
        path.addRoundRect(new RectF(rect.left, top, rect.right, bottom),
                new float[]{rr, rr, rr, rr, 0f, 0f, 0f, 0f}, Path.Direction.CW);
        return path;
    }
}
