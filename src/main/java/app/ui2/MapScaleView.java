package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * A map scale bar: a line of a round length (1, 2 or 5 times a power of ten metres, or km) no
 * longer than the view's width, with its length written above it. Google maps update it with the
 * camera zoom and centre latitude ({@link #fitBounds}), OSM maps with the zoom and the latitude
 * span the map shows ({@link #updateScale}).
 */
public class MapScaleView extends View {
    private static final double EARTH_CIRCUMFERENCE_METERS = 40075016.686;
    private static final double METERS_PER_DEGREE_LATITUDE = 111320.0;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private double metersPerPixel;

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.DKGRAY);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
    }

    /** Google map: web mercator resolution at the zoom (256 px tiles) and latitude. */
    public void fitBounds(float zoom, double latitude) {
        double tilePixels = 256 * density;
        metersPerPixel = EARTH_CIRCUMFERENCE_METERS * Math.cos(Math.toRadians(latitude))
                / (tilePixels * Math.pow(2, zoom));
        invalidate();
    }

    /**
     * OSM map: the shown latitude span over the height of the map (the parent this bar sits on).
     * The zoom is kept only as a fallback when the parent has no height yet.
     */
    public void updateScale(float zoom, double latitudeSpan) {
        View parent = getParent() instanceof View ? (View) getParent() : null;
        if (parent != null && parent.getHeight() > 0) {
            metersPerPixel = latitudeSpan * METERS_PER_DEGREE_LATITUDE / parent.getHeight();
            invalidate();
        } else {
            fitBounds(zoom, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (100 * density), widthMeasureSpec);
        int height = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (metersPerPixel <= 0) {
            return;
        }
        double maxMeters = metersPerPixel * (getWidth() - getPaddingLeft() - getPaddingRight());
        double meters = roundLength(maxMeters);
        float length = (float) (meters / metersPerPixel);
        float y = getHeight() - linePaint.getStrokeWidth();
        float start = getPaddingLeft();
        canvas.drawLine(start, y, start + length, y, linePaint);
        String label = meters >= 1000
                ? String.format(Locale.ENGLISH, "%d km", (long) (meters / 1000))
                : String.format(Locale.ENGLISH, "%d m", (long) meters);
        canvas.drawText(label, start, y - 4 * density, textPaint);
    }

    /** The largest 1, 2 or 5 times a power of ten not above the length. */
    private static double roundLength(double length) {
        if (length < 1) {
            return 1;
        }
        double power = Math.pow(10, Math.floor(Math.log10(length)));
        double first = length / power;
        if (first >= 5) {
            return 5 * power;
        } else if (first >= 2) {
            return 2 * power;
        }
        return power;
    }
}
