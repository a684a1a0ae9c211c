/*
 * Two settings reached from the Settings tab. Turning off sound and notifications keeps a pushed
 * message from posting a notification. Picking a startup screen sends it to the server, stores it,
 * and makes the next main screen open on that tab. ReportScreenRule stands in for the server and
 * answers updateScreenProject with success. settingsTab builds the main activity and switches to
 * Settings for each test.
 */
package welratec.trakzee.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.gentrax.gentrax.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import report.ReportScreenRule;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.notification.FireBaseMessagingReceiver;

/** The profile's notification settings and startup screen, from the main screen's Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAndStartUpSettingsTest {
    /**
     * Only updateScreenProject gets a success answer here; the startup-screen test reads that
     * request's body back.
     */
    @Rule
    public final ReportScreenRule server = new ReportScreenRule()
            .answer("updateScreenProject", "{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\"}");

    /**
     * Read again after the clicks, to see what the settings screens stored.
     */
    private final TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());

    private BottomNavigationActivity settingsTab() {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_settings);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void notificationSwitchedOffPostsNoPushNotification() {
        BottomNavigationActivity activity = settingsTab();
        activity.findViewById(R.id.viewNotification).performClick();
        ShadowLooper.idleMainLooper();
        // Each click toggles a switch; the asserts below check that both stored flags read false
        // afterwards.
        activity.findViewById(R.id.swSound).performClick();
        activity.findViewById(R.id.swNotification).performClick();
        assertFalse(prefs.isSound());
        assertFalse(prefs.getSwState());

        // Hands a message with a title, body and alert type straight to the messaging service, the
        // way a push would arrive.
        Robolectric.setupService(FireBaseMessagingReceiver.class).onMessageReceived(new RemoteMessage.Builder("fleet@fcm.googleapis.com")
                .addData("title", "Overspeed").addData("body", "MH12 at 92 km/h").addData("alert_type", "5").build());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // With notifications off, nothing reaches the notification manager.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void startUpScreenIsSentStoredAndOpensTheMainScreenThere() throws InterruptedException {
        BottomNavigationActivity activity = settingsTab();
        // the profile row's action (the row shows only in test builds of the app)
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        ((NavHostFragment) host).getNavController().navigate(R.id.action_profileFragment_to_startUpScreenSelectionFragment);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.rbLiveTracking).performClick();

        // Waits for the screen-switch request and returns its body.
        String sent = server.awaitRequest("updateScreenProject");
        // Live tracking is sent as screen 1, together with project 1.
        assertTrue(sent, sent.contains("\"screen_id\":1") && sent.contains("\"project_id\":1"));
        // The choice is also stored locally, as the string "1".
        assertEquals("1", prefs.getStartUpPosition());
        // A newly built main activity reads the stored choice and opens with the live tracking tab
        // selected.
        BottomNavigationActivity next = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        assertEquals(R.id.nav_live_tracking, ((BottomNavigationView) next.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }
}
