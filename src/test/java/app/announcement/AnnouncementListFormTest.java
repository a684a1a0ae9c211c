/*
 * Starts a MockWebServer that answers getReportCustomization with one subject column and every
 * other method with an empty SUCCESS list. The test points the API client at the server, stores a
 * login and gives the active network the internet capability. It then opens ReportActivity for
 * screen 2910 and polls the recorded requests until the setAnnouncementData call shows up, whose
 * content type and body it checks.
 */
package app.announcement;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.reports.ReportActivity;

/** The announcement list call goes in setAnnouncementData's own form: its values as the "announcement_data" JSON part. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementListFormTest {
    /**
     * Each test instance gets its own server. stopServer shuts it down and restores the base URL
     * after each test.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    @Test
    public void theListIsAskedForAsTheAnnouncementForm() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().contains("method=getReportCustomization")
                        ? "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"message\",\"caption\":\"Subject\",\"showable\":true,\"index\":0}]}}"
                        : "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        // Reset after the base URL is switched to the server, in that order.
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveLoginData(101, "demo", "secret", "UTC", "24", 4, false, "", "", "", "", 0, false, 77, "");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network now reports the internet capability to anything that queries
        // ConnectivityManager.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "2910");
        Robolectric.buildActivity(ReportActivity.class, intent).setup();
        RecordedRequest list = null;
        // Polls up to 60 times, each time idling the main looper and then waiting 50 ms for a
        // request, about 3 seconds of waiting in all. Requests for other methods are taken and
        // dropped.
        for (int i = 0; i < 60 && list == null; i++) {
            ShadowLooper.idleMainLooper();
            RecordedRequest r = server.takeRequest(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (r != null && r.getPath().contains("method=setAnnouncementData")) list = r;
        }
        String body = list.getBody().readUtf8();
        // The header itself is the assertion message, so a failure shows the actual content type.
        assertTrue(list.getHeader("Content-Type"), list.getHeader("Content-Type").startsWith("multipart/form-data"));
        // The multipart body must contain the announcement_data part name and a mode of 3.
        assertTrue(body, body.contains("name=\"announcement_data\"") && body.contains("\"mode\":3"));
    }
}
