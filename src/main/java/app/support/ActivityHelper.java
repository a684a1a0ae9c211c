package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the application's resources in the app language chosen for the activities, so strings
 * read through the application context (helpers, notifications) match the screen.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** Call from attachBaseContext after Locale.setDefault has been set to the app language. */
    public static void attach(Activity activity) {
        Context application = activity.getApplicationContext();
        if (application == null) {
            return;
        }
        Locale locale = Locale.getDefault();
        Resources resources = application.getResources();
        Configuration current = resources.getConfiguration();
        if (!current.getLocales().isEmpty() && locale.equals(current.getLocales().get(0))) {
            return;
        }
        Configuration configuration = new Configuration(current);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
