package app.ui.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a time in epoch milliseconds as "yyyy-MM-dd HH:mm:ss", the form report requests send dates in. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }
}
