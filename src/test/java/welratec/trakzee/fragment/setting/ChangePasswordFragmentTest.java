/*
 * Opens the change-password screen from the Settings tab and checks three things: the screen's own
 * field checks, the form sent to the server, and what the app does with the server's success or
 * refusal. Setup starts a MockWebServer, points the API client at it, stores logged-in user 101,
 * marks the network online, and navigates to the screen. It then takes the fragment as the nav
 * host's primary navigation fragment. Each test sets answer, the body returned for changePassword,
 * and calls save. The dispatcher records the request body in sent, which the assertions read.
 */
package welratec.trakzee.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.main.LoginActivity;

/** Changing the password: settings tab, profile, change password; the code's checks, then the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {
    private MockWebServer server;
    /**
     * Stays null in the test that expects no request, and save then skips its wait for one.
     */
    private String answer;
    /**
     * Volatile because the dispatcher thread writes it and the test thread polls it.
     */
    private volatile String sent;
    private TrackPreferences prefs;
    private BottomNavigationActivity activity;
    private ChangePasswordFragment fragment;

    @Before
    public void open() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the changePassword request is recorded; anything else gets a FAIL answer
                // and leaves sent untouched.
                if (request.getPath().contains("method=changePassword")) {
                    sent = request.getBody().readUtf8();
                    return new MockResponse().setBody(answer);
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveLoginData(101, "demo", "secret", "UTC", "24", 4, false, "", "", "", "", 0, false, 0, "");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_settings);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.view_change_password).performClick();
        ShadowLooper.idleMainLooper();
        // The cast fails if the tap did not navigate to the change-password screen.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        Fragment current = host.getChildFragmentManager().getPrimaryNavigationFragment();
        fragment = (ChangePasswordFragment) current;
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    private void save(String oldPass, String newPass, String retype) throws Exception {
        ((EditText) fragment.requireView().findViewById(R.id.edOldPass)).setText(oldPass);
        ((EditText) fragment.requireView().findViewById(R.id.edNewPass)).setText(newPass);
        ((EditText) fragment.requireView().findViewById(R.id.edRetypePass)).setText(retype);
        // Calls the fragment's menu handler directly with a fake item carrying the save id, so no
        // toolbar menu has to be inflated.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        // Waits up to 60 × 50 ms, 3 s, for the request, but only while an answer is set; with
        // answer null the loop does not run at all.
        for (int i = 0; i < 60 && sent == null && answer != null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A further ten rounds, about 300 ms, let the reply's handling (toast, logout, new screen)
        // run after the request has been recorded.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
    }

    @Test
    public void emptyOrMismatchedFieldsShowTheCodesMessageAndSendNothing() throws Exception {
        // An old password of only spaces is treated as empty, as the expected message shows.
        save("  ", "new1", "new1");
        assertEquals(activity.getString(R.string.please_enter_old_password), ShadowToast.getTextOfLatestToast());
        save("old", "new1", "new2");
        assertEquals(activity.getString(R.string.retype_password_doesn_match), ShadowToast.getTextOfLatestToast());
        // A space inside an otherwise matching new password is refused.
        save("old", "new 1", "new 1");
        assertEquals(activity.getString(R.string.space_not_allowed_in_password), ShadowToast.getTextOfLatestToast());
        // Nothing reached the server in any of the three cases, since any changePassword request
        // would have set sent.
        assertNull(sent);
    }

    @Test
    public void theServersAcceptanceLogsOutToTheLoginScreen() throws Exception {
        answer = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"changed\"}";
        save("old", "new1", "new1");

        assertNotNull(sent);
        // The body carries the fields form-encoded, with the stored user id 101.
        assertTrue(sent.contains("old_password=old"));
        assertTrue(sent.contains("new_password=new1"));
        assertTrue(sent.contains("user_id=101"));
        // On success the app starts the login screen and clears the logged-in state.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs.isLoggedIn());
    }

    @Test
    public void aPastedBlockedCharacterIsLeftOutAndTheRestSent() throws Exception {
        answer = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"changed\"}";
        // The "<" is dropped, so "ne<w1" is sent as "new1".
        save("old", "ne<w1", "ne<w1");

        assertTrue(sent, sent.contains("new_password=new1"));
    }

    @Test
    public void theServersRefusalShowsItsMessageAndKeepsTheSession() throws Exception {
        answer = "{\"RESULT\":\"FAIL\",\"MSG\":\"Old password is wrong\"}";
        save("old", "new1", "new1");

        // The server's MSG is shown as-is, no screen is started, and the user stays logged in.
        assertEquals("Old password is wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(prefs.isLoggedIn());
    }
}
