package report.ignition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClientProvider;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.List;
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
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.reports.ReportActivity;

/** The ignition summary tab of the report screen (screen 1427) shows one row per vehicle the server gives. */
@RunWith(RobolectricTestRunner.class)
public class IgnitionOverviewFragmentTest {
    private static final String HEADERS = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
            + "{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":0},"
            + "{\"name\":\"on_duration\",\"caption\":\"On\",\"showable\":true,\"index\":1}]}}";
    private static final String ROWS = "{\"RESULT\":\"SUCCESS\",\"DATA\":["
            + "{\"vehicle_id\":7,\"vehicle_no\":\"IGN-7\",\"on_duration\":\"02:00\",\"off_duration\":\"22:00\",\"on_times\":3},"
            + "{\"vehicle_id\":8,\"vehicle_no\":\"IGN-8\",\"on_duration\":\"01:00\",\"off_duration\":\"23:00\",\"on_times\":1}]}";
    private MockWebServer server;
    private final Map<String, String> sent = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String method = request.getPath().replaceAll(".*method=([A-Za-z]+).*", "$1");
                sent.put(method, request.getBody().readUtf8());
                if (method.equals("getReportCustomization")) return new MockResponse().setBody(HEADERS);
                if (method.equals("getIgnitionSummary")) return new MockResponse().setBody(ROWS);
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        System.setProperty("fleet.base.url", server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        prefs.setSelectedProjectId(1);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        System.clearProperty("fleet.base.url");
    }

    @Test
    public void theServersRowsAreShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "1427");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(sent.keySet().toString(), sent.containsKey("getIgnitionSummary"));
        IgnitionOverviewFragment tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IgnitionOverviewFragment) tab = (IgnitionOverviewFragment) fragment;
        }
        RecyclerView left = tab.requireView().findViewById(R.id.leftViews);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < left.getChildCount(); i++) {
            names.add(((TextView) left.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(List.of("IGN-7", "IGN-8"), names);
    }
}
