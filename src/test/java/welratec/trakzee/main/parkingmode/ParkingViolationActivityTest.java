/*
 * Runs ParkingViolationActivity against a MockWebServer that accepts setParking posts and fails
 * every other method. The screen starts with the vehicle from its intent and then takes more
 * vehicles from parkingData broadcasts, and a repeated vehicle adds no second row. View on map is
 * expected to open BottomNavigationActivity with the violating ids, finish the screen and post the
 * vehicles to setParking. The posted bodies are collected in a list that the test polls. With
 * location off, Exit leaves the screen open with its row intact.
 */
package welratec.trakzee.main.parkingmode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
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
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;

/** A parking violation: the violating vehicles gather on the alarm screen; "view on map" reports them and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ParkingViolationActivityTest {
    private MockWebServer server;
    /**
     * setParking bodies in arrival order, written on the server thread under the list's lock.
     */
    private final List<String> posted = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("method=setParking")) {
                    synchronized (posted) { posted.add(request.getBody().readUtf8()); }
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":{}}");
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        // Drops any API client built for an earlier base URL so requests reach this server.
        ApiClientProvider.Companion.reset();
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication())
                .saveLoginData(101, "demo", "secret", "Asia/Kolkata", "24", 4, false, "", "", "", "", 0, false, 0, "");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is on by default; the location-off test switches it off again.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    @Test
    public void violationsGatherAndViewOnMapReportsThemAndOpensTheMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, ParkingViolationActivity.class)
                .putExtra("parking_vehicle_id", 7).putExtra("parking_vehicle_number", "GJ01AB1234");
        ParkingViolationActivity activity = Robolectric.buildActivity(ParkingViolationActivity.class, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The vehicle from the launch intent is the first row.
        assertEquals(1, list.getAdapter().getItemCount());

        // The broadcast is limited to the app's own package so the screen's parkingData receiver
        // gets it.
        activity.sendBroadcast(new Intent("parkingData").setPackage(app.getPackageName())
                .putExtra("parking_vehicle_id", 9).putExtra("parking_vehicle_number", "GJ01CD5678"));
        // Vehicle 7 arrives again and must not add a row, so the count goes from 1 to 2, not 3.
        activity.sendBroadcast(new Intent("parkingData").setPackage(app.getPackageName())
                .putExtra("parking_vehicle_id", 7).putExtra("parking_vehicle_number", "GJ01AB1234"));
        // Delivers the queued broadcasts before the rows are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.btnViewOnMap).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromViolation", false));
        // Ids are expected in arrival order: 7 from the intent, then 9 from the first broadcast.
        assertArrayEquals(new int[]{7, 9}, next.getIntArrayExtra("violationObjectId"));
        assertTrue(activity.isFinishing());
        // The setParking post happens off the main thread, so the test polls for up to 100 rounds
        // of 50 ms before reading it.
        for (int i = 0; i < 100 && posted.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        String body = posted.get(0);
        // Only a loose check: the body must have vehicle_data and contain the digits 7 and 9
        // somewhere.
        assertTrue(body, body.contains("\"vehicle_data\"") && body.contains("7") && body.contains("9"));
    }

    @Test
    public void exitWithLocationOffKeepsTheAlarmScreenAndItsViolations() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both the location switch and the GPS provider are turned off for this test.
        shadowOf(lm).setLocationEnabled(false);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Intent start = new Intent(app, ParkingViolationActivity.class)
                .putExtra("parking_vehicle_id", 7).putExtra("parking_vehicle_number", "GJ01AB1234");
        ParkingViolationActivity activity = Robolectric.buildActivity(ParkingViolationActivity.class, start).setup().get();

        activity.findViewById(R.id.btnExit).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
