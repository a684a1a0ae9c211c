/*
 * Tests the login screen against a mock server whose doLogin answer each test sets in loginAnswer
 * before typing credentials and tapping login. typeAndLogin builds the activity, fills both
 * fields, clicks the button and idles the main looper while the request travels. The tests then
 * inspect the recorded request, the next started activity, stored preferences or the latest toast.
 * SUCCESS with a user opens the main screen and stores the user's settings; FAIL, or SUCCESS with
 * an empty DATA array, shows the server's MSG; an empty field shows a local validation message and
 * sends nothing.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import welratec.trakzee.extra.TrackPreferences;

/** Logging in: the login screen against a server that answers doLogin as the test says. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * One user record as doLogin returns it; the values asserted after a good login (id 101,
     * project 3, date format yyyy-MM-dd) come from here.
     */
    private static final String USER = "{\"userid\":101,\"username\":\"demo\",\"timezone\":\"Asia/Kolkata\","
            + "\"timeformat\":\"24\",\"user_level\":4,\"selected_project\":3,\"screeninfo\":[\"3015\"],"
            + "\"userrights\":{\"sUserDateFormate\":\"yyyy-MM-dd\",\"sCompanyRigts\":\"1\"}}";
    private MockWebServer server;
    /**
     * Body the dispatcher returns for doLogin. Each test sets it before logging in, and it is read
     * on the server's thread.
     */
    private String loginAnswer;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("method=doLogin")) return new MockResponse().setBody(loginAnswer);
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    /**
     * Builds a fresh activity on every call, so each call sees empty fields before typing.
     */
    private LoginActivity typeAndLogin(String user, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        // Waits up to 100 rounds of 50 ms for the first request, but only when both fields are
        // filled. With an empty field no request is expected, so this wait is skipped instead of
        // running the full 5 s.
        for (int i = 0; i < 100 && server.getRequestCount() == 0 && !user.isEmpty() && !password.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Twenty more rounds of about 50 ms let the answer be parsed and acted on on the main
        // thread, whether or not a request was made.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return activity;
    }

    @Test
    public void goodCredentialsOpenTheMainScreenAndStoreTheUserSettings() throws Exception {
        loginAnswer = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"LNGCODE\":\"en-US\",\"DATA\":[" + USER + "]}";
        LoginActivity activity = typeAndLogin("demo", "secret");

        // The first recorded request is expected to be the doLogin call.
        RecordedRequest login = server.takeRequest();
        assertTrue(login.getPath().contains("method=doLogin"));
        // Credentials travel form-encoded in the body, user_name first and password second.
        assertTrue(login.getBody().readUtf8().contains("user_name=demo&password=secret"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BottomNavigationActivity.class.getName(), next.getComponent().getClassName());
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(101, prefs.getUserId());
        assertEquals(3, prefs.getSelectedProjectId());
        assertEquals("yyyy-MM-dd", prefs.getUserDateFormat());
        // The stored app language is the two-letter part of the LNGCODE en-US.
        assertEquals("en", prefs.getAppLanguage());
    }

    @Test
    public void wrongCredentialsShowTheServersMessage() throws Exception {
        loginAnswer = "{\"RESULT\":\"FAIL\",\"MSG\":\"Invalid user name or password\"}";
        LoginActivity activity = typeAndLogin("demo", "wrong");

        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        // A FAIL answer starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSuccessWithoutTheUserShowsTheServersMessage() throws Exception {
        loginAnswer = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"No user found\",\"DATA\":[]}";
        LoginActivity activity = typeAndLogin("demo", "secret");

        assertEquals("No user found", ShadowToast.getTextOfLatestToast());
        // After the message the login button is enabled, so another attempt can be made.
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void anEmptyFieldShowsTheCodesMessageAndSendsNothing() throws Exception {
        // Each call builds its own activity; the toast checked is the latest from either. The
        // request count stays zero across both, since neither empty-field attempt reaches the
        // server.
        LoginActivity activity = typeAndLogin("", "secret");
        assertEquals(activity.getString(R.string.user_name_email_validation_message), ShadowToast.getTextOfLatestToast());
        typeAndLogin("demo", "");
        assertEquals(activity.getString(R.string.password_validation_message), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
