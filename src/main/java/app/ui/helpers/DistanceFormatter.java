package app.ui.helpers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats a number with at most two decimals and no trailing zeros, for example 37.5 gives
 * "37.5" and 12.0 gives "12".
 */
public final class DistanceFormatter {
    private DistanceFormatter() {
    }

    public static String format(double value) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return format.format(value);
    }
}
