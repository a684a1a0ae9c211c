package report.overview.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Backgrounds for table cells: a fill colour with a divider line on the end and bottom edges.
 * Header cells take the divider width given by the table; body cells use a 1 px line.
 */
public final class CellBackgrounds {
    private CellBackgrounds() {
    }

    /** Fill with a divider of the given width along the end and bottom edges. */
    private static Drawable bordered(int dividerColor, int backgroundColor, int width, float cornerRadius) {
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(dividerColor);
        divider.setCornerRadius(cornerRadius);
        GradientDrawable fill = new GradientDrawable();
        fill.setColor(backgroundColor);
        fill.setCornerRadius(cornerRadius);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{divider, fill});
        layers.setLayerInset(1, 0, 0, width, width);
        return layers;
    }

    private static int lineWidth(float width) {
        return Math.max(1, Math.round(width));
    }

    public static Drawable headerCellBackground(int dividerColor, int backgroundColor, float dividerWidth) {
        return bordered(dividerColor, backgroundColor, lineWidth(dividerWidth), 0f);
    }

    public static Drawable titleCellBackground(int dividerColor, int backgroundColor, float dividerWidth) {
        return bordered(dividerColor, backgroundColor, lineWidth(dividerWidth), 0f);
    }

    public static Drawable cornerBottomBackground(int dividerColor, int backgroundColor) {
        return bordered(dividerColor, backgroundColor, 1, 0f);
    }

    public static Drawable bottomCellBackground(int dividerColor, int backgroundColor) {
        return bordered(dividerColor, backgroundColor, 1, 0f);
    }

    public static Drawable cellBackground(int dividerColor, int backgroundColor) {
        return bordered(dividerColor, backgroundColor, 1, 0f);
    }

    public static Drawable verticalHeaderBackground(int dividerColor, int backgroundColor) {
        return bordered(dividerColor, backgroundColor, 1, 0f);
    }

    /** Corner and header cells of the dashboard tables, which may have rounded corners. */
    public static Drawable topLeftBackground(int dividerColor, int backgroundColor, float cornerRadius) {
        return bordered(dividerColor, backgroundColor, 1, cornerRadius);
    }

    public static Drawable titleBackground(int dividerColor, int backgroundColor, float cornerRadius) {
        return bordered(dividerColor, backgroundColor, 1, cornerRadius);
    }

    public static Drawable bottomBackground(int dividerColor, int backgroundColor) {
        return bordered(dividerColor, backgroundColor, 1, 0f);
    }

    public static Drawable leftBackground(int dividerColor, int backgroundColor) {
        return bordered(dividerColor, backgroundColor, 1, 0f);
    }

}
