/*
 * Runs BottomNavigationActivity against a MockWebServer as if opened from a parking violation,
 * then checks the parking fragment it shows. The dispatcher answers getParkingMapObjectData with
 * the vehicles field and setParking with success, logging paths to reads and bodies to writes; any
 * other method gets a FAIL answer. startServer points the API client at the server, resets it,
 * stores user 101 and the OSM map provider and gives the active network internet capability. Tests
 * poll reads or writes through settle, since requests are served on the server's threads while the
 * UI runs on the Robolectric main looper.
 */
package app.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;
import app.map.MapProvider;

/** Parking mode on the main screen (opened there by a parking violation): the vehicles from the server, and a switch that turns parking on for one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class ParkingFragmentTest {
    private MockWebServer server;
    /**
     * Paths of vehicle reads in arrival order; the dispatcher adds under its own lock, as it runs
     * on server threads.
     */
    private final List<String> reads = new ArrayList<>();
    /**
     * Bodies of setParking calls, in arrival order.
     */
    private final List<String> writes = new ArrayList<>();
    /**
     * JSON objects placed inside DATA: vehicle 7 has parking off and vehicle 9 on. A test may
     * replace it before opening the screen.
     */
    private String vehicles = "{\"vehicle_id\":7,\"vehicle_number\":\"CAR-7\",\"imei_no\":\"358000111\",\"lat\":23.03,\"lon\":72.58,\"parking_mode\":false},"
            + "{\"vehicle_id\":9,\"vehicle_number\":\"BUS-9\",\"imei_no\":\"358000222\",\"lat\":23.04,\"lon\":72.56,\"parking_mode\":true}";

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("method=getParkingMapObjectData")) {
                    synchronized (reads) { reads.add(path); }
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":[" + vehicles + "]}");
                }
                if (path.contains("method=setParking")) {
                    // readUtf8 drains the request body, so it is read once here and kept.
                    synchronized (writes) { writes.add(request.getBody().readUtf8()); }
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":{}}");
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        prefs.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network gets the internet capability, so the app sees a connected device.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Undoes the TestBaseUrl.use call made in startServer.
        TestBaseUrl.restore();
    }

    /**
     * Runs pending main-looper work repeatedly until the time has passed, sleeping 20 ms between
     * passes so server threads can answer; settle(100) makes about five passes.
     */
    private static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private ParkingFragment openFromViolation() throws Exception {
        // violationObjectId carries vehicle 7 as a one-element array.
        Intent violation = new Intent(RuntimeEnvironment.getApplication(), BottomNavigationActivity.class)
                .putExtra("isFromViolation", true).putExtra("violationObjectId", new int[]{7});
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class, violation).setup().get();
        settle(100);
        ParkingFragment fragment = (ParkingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // Waits up to 150 rounds of 20 ms, about 3 s, for the first vehicle read, then 800 ms more
        // for its answer to reach the list.
        for (int i = 0; i < 150 && reads.isEmpty(); i++) settle(20);
        settle(800);
        return fragment;
    }

    @Test
    public void aSingleVehicleOpensAtStreetZoomOnOsm() throws Exception {
        // Only one vehicle comes back, so the map opens on it.
        vehicles = "{\"vehicle_id\":7,\"vehicle_number\":\"CAR-7\",\"imei_no\":\"358000111\",\"lat\":23.03,\"lon\":72.58,\"parking_mode\":false}";
        ParkingFragment fragment = openFromViolation();
        // not the whole world the OSM map starts at
        assertEquals(app.ui2.BaseMapFragment.DEFAULT_ZOOM, ((org.osmdroid.views.MapView) fragment.getMapObject()).getZoomLevelDouble(), 0.01);
    }

    @Test
    public void listsTheVehiclesAndTheSwitchTurnsParkingOn() throws Exception {
        ParkingFragment fragment = openFromViolation();

        // The read carries the stored user id 101 in its query.
        assertTrue(reads.get(0), reads.get(0).contains("user_id=101"));
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its rows, so view
        // holders exist for both positions.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        CompoundButton parkingSwitch = null;
        // Rows are matched by their shown number, so the test does not depend on the order of the
        // rows.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            android.widget.TextView number = row.itemView.findViewById(R.id.tvVehicleNumber);
            if ("CAR-7".contentEquals(number.getText())) parkingSwitch = row.itemView.findViewById(R.id.switchParking);
        }
        // CAR-7 had parking_mode false, so the click turns it on; the loop waits up to about 2 s
        // for the setParking call.
        parkingSwitch.performClick();
        for (int i = 0; i < 100 && writes.isEmpty(); i++) settle(20);

        String body = writes.get(0);
        // The body must hold parking mode 1, the vehicle's latitude and vehicle id 7.
        assertTrue(body, body.contains("\"parking_mode\":1") && body.contains("\"lat\":23.03") && body.contains("{\"vehicle_id\":7,"));
    }

    @Test
    public void turningParkingOnWhileSearchingKeepsTheHiddenParkedVehicleSaved() throws Exception {
        ParkingFragment fragment = openFromViolation();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        ((android.widget.Filterable) list.getAdapter()).getFilter().filter("CAR");
        settle(300);
        // Filtering by CAR leaves only CAR-7 and hides BUS-9, which already has parking on.
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switchParking).performClick();
        for (int i = 0; i < 100 && writes.isEmpty(); i++) settle(20);
        settle(300);

        List<String> saved = TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).getParkingVehicleIds();
        // Both 7, just turned on, and 9, parked but hidden by the search, must be among the saved
        // parking ids.
        assertTrue(saved.toString(), saved.contains("7") && saved.contains("9"));
    }
}
