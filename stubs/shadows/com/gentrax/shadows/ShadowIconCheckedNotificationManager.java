package com.gentrax.shadows;

import android.app.Notification;
import android.app.NotificationManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Robolectric's notification manager with the check Android's own makes before posting: a
 * notification without a small icon is refused with an IllegalArgumentException (Android's
 * "Invalid notification (no valid small icon)"), so it neither shows nor takes over the id of one
 * posted before. Registered in src/test/resources/robolectric.properties.
 */
@Implements(NotificationManager.class)
public class ShadowIconCheckedNotificationManager extends ShadowNotificationManager {
    @Implementation
    @Override
    protected void notify(String tag, int id, Notification notification) {
        if (notification.getSmallIcon() == null) {
            throw new IllegalArgumentException("Invalid notification (no valid small icon): " + notification);
        }
        super.notify(tag, id, notification);
    }
}
