package welratec.trakzee.reports.tripev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import app.api.ApiClientProvider;
import com.google.gson.Gson;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.TripEVSummaryItem;

/** The EV trip detail loads the tapped vehicle's trips, and tapping a trip plays it back for that vehicle. */
@RunWith(RobolectricTestRunner.class)
public class TripEVDetailActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> sent = new ConcurrentHashMap<>();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        System.clearProperty("fleet.base.url");
    }

    @Test
    public void aTappedTripOpensItsPlayback() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String method = request.getPath().replaceAll(".*method=([A-Za-z]+).*", "$1");
                sent.put(method, request.getBody().readUtf8());
                return new MockResponse().setBody(method.equals("getTripEVDetail")
                        ? "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"start_time\":\"01-12-2026 08:00\",\"end_time\":\"01-12-2026 09:00\",\"distance\":\"42\"}]}"
                        : "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"start_time\",\"caption\":\"Start\",\"showable\":true,\"index\":0},"
                        + "{\"name\":\"distance\",\"caption\":\"Distance\",\"showable\":true,\"index\":1}]}}");
            }
        });
        server.start();
        System.setProperty("fleet.base.url", server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserId(101);
        TripEVSummaryItem vehicle = new Gson().fromJson("{\"vehicle_id\":9,\"vehicle_no\":\"EV-9\",\"vehicle_type\":\"car\"}", TripEVSummaryItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripEVDetailActivity.class).putExtra("tripSummaryData", vehicle);
        TripEVDetailActivity detail = Robolectric.buildActivity(TripEVDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 60 && !sent.containsKey("getTripEVDetail"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(sent.get("getTripEVDetail")), String.valueOf(sent.get("getTripEVDetail")).contains("\"column_count\":9"));
        assertEquals(1, detail.getTableAdapter().getItems().size());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        detail.openDetail(detail.getTableAdapter().getItems().get(0));
        Intent playback = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(9, playback.getIntExtra("vehicleId", 0));
        assertEquals("EV-9", playback.getStringExtra("vehicleNo"));
    }
}
