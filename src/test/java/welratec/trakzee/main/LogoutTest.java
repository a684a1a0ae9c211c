/*
 * Tests logging out from the main bottom-navigation screen against a mock server that answers
 * logout with logoutAnswer and records the request body in logoutBody. Setup saves a logged-in
 * user and gives the active network an internet capability before any activity is built.
 * logOutFromTheMainScreen selects the settings tab, taps log out, confirms the alert dialog and
 * waits for the logout body. The tests then check whether the login screen started and whether the
 * stored session survives.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;

/** Logging out from the main screen: settings tab, profile, log out, confirm; back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private MockWebServer server;
    private String logoutAnswer;
    /**
     * volatile because the server's dispatcher thread writes it while the test thread polls it for
     * null.
     */
    private volatile String logoutBody;
    private TrackPreferences prefs;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("method=logout")) {
                    // The body is captured before answering, so a sent logout is visible even when
                    // the answer is FAIL.
                    logoutBody = request.getBody().readUtf8();
                    return new MockResponse().setBody(logoutAnswer);
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveLoginData(101, "demo", "secret", "Asia/Kolkata", "24", 4, false, "", "", "", "", 0, false, 0, "");
        // Gives the active network the internet capability, so any check of the active network's
        // capabilities finds internet.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    private BottomNavigationActivity logOutFromTheMainScreen() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_settings);
        // Idles so the settings tab's views are in place before its logout row is looked up.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.view_logout).performClick();
        ShadowLooper.idleMainLooper();
        // The confirmation is the latest dialog shown; its positive button sends the logout.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to 100 rounds of 50 ms for the request body, then 20 more rounds so the answer
        // can be handled on the main thread.
        for (int i = 0; i < 100 && logoutBody == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return activity;
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLoginScreen() throws Exception {
        logoutAnswer = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"Logout successful\"}";
        BottomNavigationActivity activity = logOutFromTheMainScreen();

        // The form-encoded body carries the saved user id 101.
        assertTrue(logoutBody.contains("user_id=101"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // On SUCCESS the main screen finishes and the session stored in preferences is cleared.
        assertTrue(activity.isFinishing());
        assertFalse(prefs.isLoggedIn());
    }

    @Test
    public void aFailedLogoutKeepsTheSession() throws Exception {
        logoutAnswer = "{\"RESULT\":\"FAIL\",\"MSG\":\"no\"}";
        BottomNavigationActivity activity = logOutFromTheMainScreen();

        // A FAIL answer still means the request was sent; nothing starts and the user stays logged
        // in.
        assertNotNull(logoutBody);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(prefs.isLoggedIn());
    }
}
