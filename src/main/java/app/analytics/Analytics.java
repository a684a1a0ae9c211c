package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Usage events of the app: screens shown, features used and dashboard taps. Events go to the
 * log under the tag "Analytics"; the statics serve Kotlin callers, the Companion instance (also
 * reachable as INSTANCE and companion) serves Java callers.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final Companion INSTANCE = Companion;

    private Analytics() {
    }

    /** A screen became visible. */
    public static void logScreen(Context context, String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        send(context, "screen_view", params);
    }

    /** A feature was used; featureValue says how (for example the option chosen). */
    public static void logFeature(Context context, String featureName, String featureValue) {
        Bundle params = new Bundle();
        params.putString("feature_value", featureValue);
        send(context, featureName, params);
    }

    /** An event of a group, such as a tap on a dashboard widget ("dashboard_widget_detail"). */
    public static void logEvent(Context context, String eventName, String eventValue) {
        Bundle params = new Bundle();
        params.putString("event_value", eventValue);
        send(context, eventName, params);
    }

    private static void send(Context context, String name, Bundle params) {
        if (context == null || name == null) {
            return;
        }
        Log.i(TAG, name + " " + params + " from " + context.getClass().getSimpleName());
    }

    public static final class Companion {
        private Companion() {
        }

        public void logScreen(Context context, String screenName) {
            Analytics.logScreen(context, screenName);
        }

        public void logFeature(Context context, String featureName, String featureValue) {
            Analytics.logFeature(context, featureName, featureValue);
        }

        public void logEvent(Context context, String eventName, String eventValue) {
            Analytics.logEvent(context, eventName, eventValue);
        }

        /** Same as {@link #logEvent}. */
        public void trackEvent(Context context, String eventName, String eventValue) {
            Analytics.logEvent(context, eventName, eventValue);
        }

        /** Same as {@link #logEvent}. */
        public void track(Context context, String eventName, String eventValue) {
            Analytics.logEvent(context, eventName, eventValue);
        }
    }
}
