package report.lockunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

/** The lock/unlock summary in the report screen: nothing loads until the vehicle filter is applied. */
@RunWith(RobolectricTestRunner.class)
public class LockUnlockSummaryFragmentTest {
    private static final String HEADERS = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
            + "{\"name\":\"vehicle_info\",\"caption\":\"Vehicle\",\"showable\":true,\"index\":0},"
            + "{\"name\":\"lock\",\"caption\":\"Lock\",\"showable\":true,\"index\":1}]}}";
    private static final String ROWS = "{\"RESULT\":\"SUCCESS\",\"DATA\":["
            + "{\"entity_id\":\"5\",\"vehicle_info\":\"TRK-5\",\"lock\":3,\"unlock\":2,\"lock_duration\":\"01:00\",\"unlock_duration\":\"00:30\"}]}";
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
                if (method.equals("getLockUnlockData")) return new MockResponse().setBody(ROWS);
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        System.setProperty("fleet.base.url", server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveLoginData(101, "demo", "secret", "UTC", "24", 4, false, "", "", "", "", 0, false, 77, "");
        prefs.setSelectedProjectId(1);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        System.clearProperty("fleet.base.url");
    }

    private void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void rowsLoadOnlyForTheFilteredVehicles() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "3232");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        idle();
        assertFalse(sent.keySet().toString(), sent.containsKey("getLockUnlockData"));
        LockUnlockSummaryFragment tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LockUnlockSummaryFragment) tab = (LockUnlockSummaryFragment) fragment;
        }
        assertNotNull(tab);

        tab.applyFilter("0", "0", "5");
        idle();

        assertTrue(String.valueOf(sent.get("getLockUnlockData")), String.valueOf(sent.get("getLockUnlockData")).contains("\"vehicle_ids\":\"5\""));
        RecyclerView left = tab.requireView().findViewById(R.id.leftViews);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < left.getChildCount(); i++) {
            names.add(((TextView) left.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(List.of("TRK-5"), names);
    }
}
