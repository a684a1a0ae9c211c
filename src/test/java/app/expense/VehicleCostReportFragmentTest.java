/*
 * Runs the vehicle cost tab of a report activity against a MockWebServer that records request
 * paths and answers by method name. The cost answer has CAR-7 with a single value and BUS-9 with
 * three periods each of per-distance, per-day and per-hour cost. One test checks the two table
 * rows. The other switches to the card mode, opens BUS-9 and checks the distance chart's three
 * bars and their order. Both wait by idling the main looper and sleeping until getVehicleCost has
 * been requested, then for a further fixed second.
 */
package app.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.gentrax.gentrax.R;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import java.util.ArrayList;
import java.util.List;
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
import welratec.trakzee.reports.expense.VehicleCostCardDetail;
import welratec.trakzee.widget.chart.BaseBarHorizontalChart;

/** The vehicle cost report (screen 3031) in the report screen: one row per vehicle from getVehicleCost. */
@RunWith(RobolectricTestRunner.class)
public class VehicleCostReportFragmentTest {
    /**
     * Started before each test and shut down after it.
     */
    private MockWebServer server;
    /**
     * Request paths only, guarded by the list's own lock because the dispatcher runs on the
     * server's thread.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = request.getBody().readUtf8();
                // The body is still read here, because the customization branch matches on the
                // screen id inside it.
                synchronized (seen) { seen.add(path); }
                // Only screen 3031 gets columns; customization for any other screen falls through
                // to FAIL.
                if (path.contains("method=getReportCustomization") && body.contains("\"screen_id\":\"3031\"")) {
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                            + "{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":0},"
                            + "{\"name\":\"cost_per_dist_1\",\"caption\":\"Cost\",\"showable\":true,\"index\":1}]}}");
                }
                // Rows come in this order, so BUS-9 at index 1 is the one with all nine period
                // values.
                if (path.contains("method=getVehicleCost")) {
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":["
                            + "{\"vehicle_info\":\"CAR-7\",\"cost_per_dist_1\":\"2.5\"},"
                            + "{\"vehicle_info\":\"BUS-9\",\"cost_per_dist_1\":\"3\",\"cost_per_dist_2\":\"4\",\"cost_per_dist_3\":\"5\","
                            + "\"cost_per_day_1\":\"30\",\"cost_per_day_2\":\"40\",\"cost_per_day_3\":\"50\","
                            + "\"cost_per_hour_1\":\"1\",\"cost_per_hour_2\":\"2\",\"cost_per_hour_3\":\"3\"}]}");
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        // The base URL is switched before the provider is reset, so the tab's requests reach this
        // server.
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        prefs.setSelectedProjectId(1);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    /**
     * True once any recorded path names the method.
     */
    private boolean asked(String method) {
        synchronized (seen) {
            for (String s : seen) if (s.contains("method=" + method)) return true;
        }
        return false;
    }

    @Test
    public void theReportShowsOneRowPerVehicle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "3031");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // Up to 100 rounds of about 50 ms each for the cost request to be sent.
        for (int i = 0; i < 100 && !asked("getVehicleCost"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A further 20 rounds, about 1 s, for the answer to fill the table.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        VehicleCostReportFragment tab = null;
        // Keeps the last matching fragment, or null when the tab is absent.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof VehicleCostReportFragment) tab = (VehicleCostReportFragment) f;
        assertTrue("the vehicle cost tab is shown", tab != null);
        assertTrue(seen.toString(), asked("getVehicleCost"));
        // One row per vehicle in the answer, CAR-7 first.
        assertEquals(2, tab.getTableAdapter().getItemCount());
        assertEquals("CAR-7", tab.getTableAdapter().getItem(0).getVehicleInfo());
    }

    @Test
    public void aCardOpensTheVehiclesCostChartsOfThreePeriods() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "3031");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && !asked("getVehicleCost"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        VehicleCostReportFragment tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof VehicleCostReportFragment) tab = (VehicleCostReportFragment) f;
        // Mode 1 makes the item click below open the card detail rather than anything else.
        tab.getViewMode().setReportMode(1);
        // Index 1 is BUS-9, the vehicle with values for all three periods.
        tab.onItemClick(tab.getTableAdapter().getItem(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VehicleCostCardDetail.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent, so it receives whatever vehicle data the tab put into
        // it.
        VehicleCostCardDetail detail = Robolectric.buildActivity(VehicleCostCardDetail.class, next).setup().get();
        BaseBarHorizontalChart chart = detail.findViewById(R.id.barChartDistanceDetail);
        // Three distance bars, one per period.
        assertEquals(3, chart.getData().getEntryCount());
        // Periods 1..3 are this, last and last-but-one: shown oldest first.
        assertEquals("Last Month - 1", chart.getFormatterArray()[0]);
        // Oldest first puts period 3 at index 0 and period 1 at index 2, so the last entry is
        // BUS-9's cost_per_dist_1, 3.
        assertEquals(3.0f, chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.001f);
    }
}
