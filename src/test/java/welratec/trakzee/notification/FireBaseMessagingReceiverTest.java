/*
 * Robolectric tests for FireBaseMessagingReceiver. The receive helper builds a RemoteMessage from
 * key/value pairs, calls onMessageReceived on a fresh service and reads posted notifications from
 * the shadow NotificationManager. tapOf opens a notification's PendingIntent to get the intent it
 * would start. ReportScreenRule plays the server: it records request bodies by method in its sent
 * map, which the token test polls. The user id 101 the token test expects is not set in this file,
 * so it comes from the state the rule prepares.
 */
package welratec.trakzee.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ReportScreenRule;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.main.payment.PaymentActivity;

/**
 * The app's messaging service as Firebase drives it: a data message becomes the notification the
 * app builds, whose tap opens the screen its alert type names (the payment screen while the payment
 * has expired), and a new token goes to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FireBaseMessagingReceiverTest {
    @Rule
    public final ReportScreenRule server = new ReportScreenRule();

    /**
     * Arguments alternate key, value, so callers must pass an even count; an odd count would
     * overrun at keyValues[i + 1].
     */
    private List<Notification> receive(String... keyValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("fleet@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) {
            builder.addData(keyValues[i], keyValues[i + 1]);
        }
        // setupService creates the service and runs onCreate before the message is delivered
        // directly.
        Robolectric.setupService(FireBaseMessagingReceiver.class).onMessageReceived(builder.build());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Returns every notification posted in this test so far, not only those from this message.
        return shadowOf(manager).getAllNotifications();
    }

    private static Intent tapOf(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void messagePostsTheNotificationAndItsTapOpensTheMainScreen() {
        // Alert type "5" is the case that routes the tap to the main screen.
        List<Notification> posted = receive("title", "Overspeed", "body", "MH12 at 92 km/h", "alert_type", "5");

        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Overspeed", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("MH12 at 92 km/h", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = tapOf(notification);
        assertEquals(BottomNavigationActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("isFromNotification", false));
    }

    @Test
    public void aUserWhosePaymentExpiredGetsThePaymentScreenFromTheTap() {
        // The expired-payment flag is set before the message arrives, and main screen start-up
        // reads it when opened from the tap intent.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setPaymentExpire(true);
        Intent tap = tapOf(receive("title", "Overspeed", "body", "MH12 at 92 km/h", "alert_type", "5").get(0));

        // The tap intent starts the main screen, which must send the user to PaymentActivity and
        // finish itself.
        BottomNavigationActivity main = Robolectric.buildActivity(BottomNavigationActivity.class, tap).setup().get();
        assertEquals(PaymentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void alertTypesNameTheScreenTheTapOpens() {
        // Alert type "1" marks the tap intent as an announcement.
        Intent announcement = tapOf(receive("title", "News", "body", "Read me", "alert_type", "1").get(0));
        assertTrue(announcement.getBooleanExtra("isAnnouncementFromNotification", false));

        // A parking alert is posted by the helper itself (full screen on the parking violation screen;
        // the empty notification the service posts next has no icon, which Android refuses) and is
        // broadcast with its vehicle to the open parking screen.
        receive("title", "Parking", "body", "MH12 moved", "alert_type", "2", "vehicle_id", "7", "vehicle_no", "MH12");
        Intent parking = null;
        // Scans every broadcast sent so far and keeps the last one with the "parkingData" action.
        for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("parkingData".equals(b.getAction())) parking = b;
        }
        // The vehicle_id string "7" arrives as an int extra of 7.
        assertEquals(7, parking.getIntExtra("parking_vehicle_id", 0));
        assertEquals("MH12", parking.getStringExtra("parking_vehicle_number"));
    }

    @Test
    public void loggedOutUserGetsNoNotification() {
        // A user id of 0 counts as logged out, so no notification is posted.
        welratec.trakzee.extra.TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserId(0);
        assertTrue(receive("title", "Overspeed", "body", "text", "alert_type", "5").isEmpty());
    }

    @Test
    public void newTokenIsSentToTheServer() throws InterruptedException {
        Robolectric.setupService(FireBaseMessagingReceiver.class).onNewToken("token-42");
        // The token upload runs asynchronously, so the test waits up to 100 × 50 ms = 5 s for the
        // rule to record it.
        for (int i = 0; i < 100 && !server.sent.containsKey("updateFcmToken"); i++) {
            Thread.sleep(50);
        }
        String sent = server.sent.get("updateFcmToken");
        // The body must contain the token under fcm_key and the logged-in user's id as a number.
        assertTrue(sent, sent.contains("\"fcm_key\":\"token-42\""));
        assertTrue(sent, sent.contains("\"user_id\":101"));
    }
}
