/*
 * The constructor forces the horizontal progress style and sets up a centred black 12sp paint.
 * setLabelText stores the label (null becomes empty), copies it to the content description and
 * redraws. onDraw paints the label after the bar, so the text lies on top of it.
 */
package welratec.trakzee.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar that draws a short label (the bar's value) over its middle; the
 * e-lock battery widget uses one per battery range.
 */
public class LabelProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String labelText = "";

    public LabelProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Multiplying by scaledDensity makes the 12 follow the user's font scale, as sp units do.
        textPaint.setTextSize(12f * getResources().getDisplayMetrics().scaledDensity);
    }

    public final String getLabelText() {
        return labelText;
    }

    public final void setLabelText(String labelText) {
        this.labelText = labelText == null ? "" : labelText;
        setContentDescription(this.labelText);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Subtracting the mean of ascent (negative) and descent centres the glyphs vertically. For
        // example, with ascent -11 and descent 3 on a 40-pixel bar, y = 20 + 4 = 24.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(labelText, getWidth() / 2f, y, textPaint);
    }
}
