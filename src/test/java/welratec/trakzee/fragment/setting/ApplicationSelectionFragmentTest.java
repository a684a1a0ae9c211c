/*
 * Drives the main screen through the Settings tab to the application picker and checks that
 * choosing the other application reaches the mock server as a screen switch, then as a new login.
 * Before the test, a MockWebServer starts and its address goes to TestBaseUrl. The API client
 * provider is reset, a logged-in user is stored along with two projects (37 selected), and the
 * network is marked as having internet. The dispatcher files each request body in the shared map
 * sent under its method name, and the test polls that map because the requests are served off the
 * main thread. Afterwards the server stops and the base URL is restored.
 */
package welratec.trakzee.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;

/** Switching the application (project): settings tab, profile, application; the server's switch, then a new login. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationSelectionFragmentTest {
    private MockWebServer server;
    /**
     * Written by the server's dispatcher thread and read by the test thread, hence the concurrent
     * map; a method called twice keeps only its latest body.
     */
    private final Map<String, String> sent = new ConcurrentHashMap<>();
    private TrackPreferences prefs;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Keeps the letters after "method=", so "/?method=doLogin&x=1" gives "doLogin"; a
                // path with no method parameter does not match and is kept whole as the key.
                String method = path.replaceAll(".*method=([A-Za-z]+).*", "$1");
                sent.put(method, request.getBody().readUtf8());
                // Only the screen switch succeeds; every other method, doLogin included, gets a
                // FAIL answer, so the test checks only that a login was sent.
                if (method.equals("updateScreenProject")) return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\"}");
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        // The base URL is switched before the client provider is reset, so the app's requests go
        // to this server.
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        Context app = RuntimeEnvironment.getApplication();
        prefs = TrackPreferences.getInstance(app);
        prefs.saveLoginData(101, "demo", "secret", "UTC", "24", 4, false, "", "", "", "", 0, false, 0, "");
        // Two applications, with 37 selected, so picking position 1 (49) is a real change.
        prefs.setProjects("[{\"projectId\":37,\"name\":\"Premium\"},{\"projectId\":49,\"name\":\"Standard\"}]");
        prefs.setSelectedProjectId(37);
        // Gives the active network the internet capability, so the app sees a connection.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    @Test
    public void pickingAnotherApplicationSwitchesItOnTheServerAndLogsInAgain() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_settings);
        // Runs the work the tab switch posted, so the settings screen is in place before its rows
        // are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layAppSelection).getVisibility());
        activity.findViewById(R.id.viewAppSelection).performClick();
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.findViewById(R.id.projectList);
        // A RecyclerView binds no holders until it has a size; without the measure and layout,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the "Standard" entry, project 49.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutProject).performClick();
        // Waits up to 80 × 50 ms, about 4 s, for the login request, idling the main looper each
        // round so callbacks posted from network threads run.
        for (int i = 0; i < 80 && !sent.containsKey("doLogin"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        assertNotNull(sent.get("updateScreenProject"));
        assertTrue(sent.get("updateScreenProject"), sent.get("updateScreenProject").contains("\"screen_id\":49"));
        assertEquals(49, prefs.getSelectedProjectId());
        // The recorded method names serve as the failure message, showing which calls did arrive.
        assertNotNull(sent.keySet().toString(), sent.get("doLogin"));
        assertTrue(sent.get("doLogin").contains("user_name=demo"));
    }
}
