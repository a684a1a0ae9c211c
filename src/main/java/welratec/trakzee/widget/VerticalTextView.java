/*
 * Translated label drawn rotated by 90 degrees. Measuring swaps width and height, and onDraw
 * rotates the canvas in the direction chosen from gravity in the constructor or later with
 * setTopDown.
 */
package welratec.trakzee.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalTextView extends DashboardLabelTextView {
    private boolean topDown;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
        boolean drawsTopDown;
        int gravity = getGravity();
        // Bottom vertical gravity selects bottom-up drawing and is replaced by top gravity,
        // keeping the horizontal part.
        if (!Gravity.isVertical(gravity) || (gravity & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.BOTTOM) {
            drawsTopDown = true;
        } else {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            drawsTopDown = false;
        }
        topDown = drawsTopDown;
    }

    public final boolean getTopDown() {
        return topDown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        canvas.save();
        // Top-down shifts by the width and rotates clockwise; bottom-up shifts by the height and
        // rotates counter-clockwise. Either way the rotated text lands back inside the view.
        if (topDown) {
            canvas.translate((float) getWidth(), 0.0f);
            canvas.rotate(90.0f);
        } else {
            canvas.translate(0.0f, (float) getHeight());
            canvas.rotate(-90.0f);
        }
        // Only the text layout is drawn, offset by the paddings, and super.onDraw is not called.
        canvas.translate((float) getCompoundPaddingLeft(), (float) getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Swapping the specs lays text out along the long side. For example, a 40 by 200 slot is
        // measured as 200 by 40 and reported back as 40 by 200.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    public final void setTopDown(boolean topDown) {
        this.topDown = topDown;
    }

}
