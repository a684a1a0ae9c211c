package app.dashboard.widgets;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Y-axis labels for the dashboard and report charts: whole numbers as they are, large values
 * shortened with K (thousands) and M (millions), for example 1500 gives "1.5K".
 */
public class AxisValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        float abs = Math.abs(value);
        if (abs >= 1_000_000f) {
            return trim(value / 1_000_000f) + "M";
        }
        if (abs >= 1_000f) {
            return trim(value / 1_000f) + "K";
        }
        return trim(value);
    }

    private static String trim(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.ENGLISH, "%.1f", value);
    }
}
