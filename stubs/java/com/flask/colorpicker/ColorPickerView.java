package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the QuadFlask ColorPickerView: a colour wheel of small circles, hue around the
 * wheel and saturation from the centre (white) to the rim, "density" rings deep. A tap picks the
 * circle nearest the touch; the picked circle is outlined.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private static final class Dot {
        final float x;
        final float y;
        final float radius;
        final int color;

        Dot(float x, float y, float radius, int color) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.color = color;
        }
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Dot> dots = new ArrayList<>();
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        init();
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4f);
        outlinePaint.setColor(Color.DKGRAY);
    }

    public void setRenderer(WHEEL_TYPE type) {
        wheelType = type == null ? WHEEL_TYPE.FLOWER : type;
        dots.clear();
        invalidate();
    }

    public WHEEL_TYPE getWheelType() {
        return wheelType;
    }

    /** Number of rings from the centre to the rim, at least 2. */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        dots.clear();
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        if (listener != null) listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) width = 600;
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dots.clear();
    }

    /** Lays the circles out ring by ring; FLOWER circles grow towards the rim, CIRCLE ones do not. */
    private void buildDots() {
        dots.clear();
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ringStep = size / 2f / density;
        for (int ring = 0; ring < density; ring++) {
            float distance = ring * ringStep;
            float saturation = ring / (float) (density - 1);
            int count = ring == 0 ? 1 : (int) Math.max(6, Math.round(2 * Math.PI * ring));
            float radius = wheelType == WHEEL_TYPE.FLOWER ? ringStep * (0.3f + 0.2f * saturation) : ringStep * 0.4f;
            for (int i = 0; i < count; i++) {
                float hue = 360f * i / count;
                double rad = Math.toRadians(hue);
                int color = Color.HSVToColor(new float[]{hue, saturation, 1f});
                dots.add(new Dot(cx + (float) (distance * Math.cos(rad)), cy + (float) (distance * Math.sin(rad)), radius, color));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dots.isEmpty()) buildDots();
        for (Dot dot : dots) {
            fillPaint.setColor(dot.color);
            canvas.drawCircle(dot.x, dot.y, dot.radius, fillPaint);
            // Only a dot whose colour equals the selected colour exactly is outlined, so an
            // initial colour that is not on the wheel outlines none; the library marks the circle
            // nearest that colour instead.
            if (dot.color == selectedColor) canvas.drawCircle(dot.x, dot.y, dot.radius + 2f, outlinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The selection changes, and listeners are told, only when the finger lifts; the library
        // also moves the selection with the touch on down and move.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dots.isEmpty()) buildDots();
            Dot nearest = null;
            double best = Double.MAX_VALUE;
            for (Dot dot : dots) {
                double d = Math.hypot(dot.x - event.getX(), dot.y - event.getY());
                if (d < best) {
                    best = d;
                    nearest = dot;
                }
            }
            if (nearest != null) {
                selectedColor = nearest.color;
                for (OnColorSelectedListener l : listeners) l.onColorSelected(selectedColor);
                invalidate();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
