package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for MPAndroidChart's Utils: dp conversion, number formatting and small drawing helpers.
 */
public abstract class Utils {
    private static final Rect textBounds = new Rect();

    /** dp to pixels with the system display density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float convertPixelsToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * The number rounded half-up to digitCount decimals with '.' as the decimal point and, when
     * separateThousands is set, ',' between thousands; for example (1234.5, 0, false) gives "1235".
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal value = new BigDecimal(Float.toString(number)).setScale(Math.max(0, digitCount), RoundingMode.HALF_UP);
        String plain = value.toPlainString();
        if (!separateThousands) return plain;
        boolean negative = plain.startsWith("-");
        if (negative) plain = plain.substring(1);
        int dot = plain.indexOf('.');
        String whole = dot < 0 ? plain : plain.substring(0, dot);
        String fraction = dot < 0 ? "" : plain.substring(dot);
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0) grouped.append(',');
            grouped.append(whole.charAt(i));
        }
        return (negative ? "-" : "") + grouped + fraction;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        textBounds.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.height();
    }

    /** Draws the drawable centred on (x, y) at the given size. */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        if (drawable == null) return;
        int left = x - width / 2;
        int top = y - height / 2;
        drawable.setBounds(left, top, left + width, top + height);
        drawable.draw(canvas);
    }
}
