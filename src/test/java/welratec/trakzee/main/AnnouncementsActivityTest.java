/*
 * Serves the announcements API from a MockWebServer. Its dispatcher returns one announcement for
 * page 1 and an empty list for any other page. It also stores the body of the mark-read call. The
 * test opens the list screen and lets the background calls finish. It then lays the list out to
 * bind the first row and taps that row. Finally it checks that the web view screen is started with
 * the row's message URL and that the server received a mark-read request naming the announcement's
 * id. The base URL and API client are switched to the server before any activity is built and
 * restored after each test.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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
import welratec.trakzee.extra.TrackPreferences;

/** The announcements list: a page from the server, and a row opened in the web view and marked read. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsActivityTest {
    /**
     * One unread announcement with id 7; its subject and message_url are the values the test
     * asserts on.
     */
    private static final String PAGE = "{\"RESULT\":\"SUCCESS\",\"DATA\":["
            + "{\"announcement_id\":7,\"is_read\":false,\"millis\":1700000000000,\"subject\":\"Service stop\","
            + "\"summary\":\"s\",\"message\":\"Depot closed\",\"message_url\":\"https://example.com/a/7\"}]}";
    private MockWebServer server;
    /**
     * Written by the dispatcher on the server's thread while the test thread polls it, hence
     * volatile.
     */
    private volatile String markReadBody;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("method=getAnnouncementData")) {
                    // The regex needs the page field to be exactly 1 followed by a comma or
                    // closing brace, so page 10 or 11 is not taken for page 1; (?s) lets .* cross
                    // line breaks in the body.
                    boolean first = request.getBody().readUtf8().matches("(?s).*\"page\":1[,}].*");
                    return new MockResponse().setBody(first ? PAGE : "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
                }
                if (path.contains("method=markAnnouncementRead")) {
                    markReadBody = request.getBody().readUtf8();
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\"}");
                }
                // Any other method gets an empty success rather than a failure.
                return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        // Reset after the base URL changes so the next client is built for the mock server's
        // address.
        ApiClientProvider.Companion.reset();
        Context app = RuntimeEnvironment.getApplication();
        // The login is saved before the activity is built, since the screen's requests are made as
        // this user.
        TrackPreferences.getInstance(app).saveLoginData(101, "demo", "secret", "UTC", "24", 4, false, "", "", "", "", 0, false, 0, "");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    /**
     * Each round runs the main looper's queued work, then sleeps 50 ms so network threads can post
     * results; 40 rounds wait about two seconds.
     */
    private void settle(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void theServersAnnouncementsAreListedAndARowOpensInTheWebViewAndIsMarkedRead() throws Exception {
        AnnouncementsActivity activity = Robolectric.buildActivity(AnnouncementsActivity.class).setup().get();
        settle(40);

        RecyclerView list = activity.findViewById(R.id.rvAnnouncements);
        assertEquals(1, list.getAdapter().getItemCount());
        // An explicit measure and layout binds the rows, so a view holder for position 0 exists to
        // be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("Service stop", ((TextView) row.itemView.findViewById(R.id.subject)).getText().toString());

        row.itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnouncementWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The row's message_url, not its message text, is what the web view screen receives.
        assertEquals("https://example.com/a/7", opened.getStringExtra("announcementData"));
        // Marking read happens asynchronously after the tap, so this polls up to 60 rounds, about
        // three seconds, until the dispatcher has seen the call.
        for (int i = 0; i < 60 && markReadBody == null; i++) settle(1);
        assertNotNull(markReadBody);
        assertTrue(markReadBody.contains("\"announcement_id\":7"));
    }
}
