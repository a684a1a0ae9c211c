/*
 * Starts the beacon live-data screen against a mock server with one queued answer. It then checks
 * the request the screen sent, the list built from the answer and the title. The API base URL is
 * pointed at the mock server and the client is rebuilt before the activity starts, so the screen's
 * first call reaches the server.
 */
package welratec.trakzee.main.singlevehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.models.TooltipBean;

/** The EyeBeacon live data screen polls the vehicle's beacons and lists them. */
@RunWith(RobolectricTestRunner.class)
public class EyeBeaconLiveDataActivityTest {
    @Test
    public void theVehiclesBeaconsAreListed() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only one response is queued, holding two beacon entries; the item count of 2 asserted
        // below comes from them.
        server.enqueue(new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":{\"vehicle_name\":\"CAR-11\","
                + "\"event_inserted_time\":\"2026-12-12 10:00\",\"beacon_live_data\":[{\"beacon_name\":\"Door\",\"uuid\":\"u1\"},{\"beacon_name\":\"Tank\",\"uuid\":\"u2\"}]}}"));
        server.start();
        // Switching the base URL alone is not enough: reset makes the provider build its client
        // again with the new URL.
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // The shadow location manager reports GPS as enabled before the screen starts.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The bean is parsed from JSON so its nested vehicle_info carries the IMEI that the
        // request body is later searched for.
        TooltipBean bean = new Gson().fromJson("{\"vehicle_info\":{\"vehicle_id\":11,\"imei_no\":356000000000011}}", TooltipBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EyeBeaconLiveDataActivity.class)
                .putExtra("ObdParameterItem", bean).putExtra("vehicleId", 11);
        EyeBeaconLiveDataActivity activity = Robolectric.buildActivity(EyeBeaconLiveDataActivity.class, intent).setup().get();
        // Waits at most five seconds; on timeout it returns null, and the path check below then
        // throws.
        RecordedRequest request = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        // Twenty rounds of idling with 50 ms pauses, about one second, let the response reach the
        // main looper and fill the adapter.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(request.getPath().contains("method=beaconData"));
        assertTrue(request.getBody().readUtf8().contains("356000000000011"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The title comes from vehicle_name in the answer.
        assertEquals("CAR-11", activity.getSupportActionBar().getTitle().toString());
        server.shutdown();
        TestBaseUrl.restore();
    }
}
