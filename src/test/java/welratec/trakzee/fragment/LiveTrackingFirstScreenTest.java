/*
 * Checks that the map still shows its vehicles when they arrive before the user's filter tree,
 * with live tracking as the start-up screen. A MockWebServer dispatcher answers by the method
 * named in the request path and holds the tree back by 600 ms. After setup, the test waits, then
 * reads the markers from the map fragment and a branch id from the application's grouped items.
 */
package welratec.trakzee.fragment;

import static org.junit.Assert.assertEquals;

import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import app.map.MapProvider;
import com.gentrax.gentrax.R;
import java.util.concurrent.TimeUnit;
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
import org.robolectric.annotation.Config;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.main.BottomNavigationActivity;

/**
 * Live tracking as the start-up screen: the main screen loads the user's filter tree while the map
 * already polls its vehicles, and the vehicles come first; the map still shows them on its first visit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class LiveTrackingFirstScreenTest {
    /**
     * Two vehicles, so two markers are expected on the map.
     */
    private static final String VEHICLES = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":{\"vehicle_list\":["
            + "{\"vehicle_id\":11,\"vehicle_number\":\"CAR-11\",\"lat\":23.0225,\"lon\":72.5714,\"angle\":90,\"vehicle_status\":\"RUNNING\"},"
            + "{\"vehicle_id\":12,\"vehicle_number\":\"TRUCK-12\",\"lat\":23.03,\"lon\":72.58,\"angle\":0,\"vehicle_status\":\"STOP\"}]}}";
    /**
     * Vehicle 11 has branch_id 10, the value the last assertion reads back from the grouped items.
     */
    private static final String TREE = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":[{\"company_id\":1,\"company_name\":\"Fleet Co\","
            + "\"vehicle_data\":[{\"vehicle_id\":11,\"vehicle_no\":\"CAR-11\",\"status\":\"RUNNING\",\"branch_id\":10},{\"vehicle_id\":12,\"vehicle_no\":\"TRUCK-12\",\"status\":\"STOP\"}]}]}";
    private MockWebServer server;
    /**
     * Written on MockWebServer's dispatch thread and read on the test thread; volatile makes the
     * write visible to the assertion.
     */
    private volatile boolean treeSent;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("method=getLiveTrackingData")) return new MockResponse().setBody(VEHICLES);
                // The tree comes after the vehicles, as it does when its loading takes longer than the map's first poll.
                if (path.contains("method=getFilterData")) { treeSent = true; return new MockResponse().setBody(TREE).setBodyDelay(600, TimeUnit.MILLISECONDS); }
                if (path.contains("method=getBranches")) return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":[{\"branch_id\":\"10\",\"branch_name\":\"Main\"}]}");
                // Any method not matched above gets a FAIL result.
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        // Sends API calls to this server, and TestBaseUrl.restore in stopServer undoes it.
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        prefs.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        // Selects the start-up screen, so BottomNavigationActivity opens on the live map.
        prefs.setStartUpPosition("1");
        LiveTrackingTest.online();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    @Test
    public void theStartUpLiveMapShowsTheVehiclesThatCameBeforeTheFilterTree() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        // 2500 exceeds the tree's 600 ms body delay, so both answers have arrived before the
        // checks.
        LiveTrackingTest.settle(2500);

        LiveTracking map = (LiveTracking) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // Confirms the tree was requested, so the marker count below comes from a run in which
        // both loads happened.
        assertEquals(true, treeSent);
        assertEquals(2, map.getOsmClusterManager().getMarkers().size());
        // The grouped items hold the tree's branch 10, so the delayed tree was still applied after
        // the map had shown its vehicles.
        assertEquals(10, VTSApplication.Companion.getInstance().getGroupedItems().get(3).get(0).getBranchId());
    }
}
