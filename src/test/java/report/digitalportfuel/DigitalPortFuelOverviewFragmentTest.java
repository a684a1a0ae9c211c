package report.digitalportfuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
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
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.DigitalPortFuelDetailsItem;
import welratec.trakzee.models.DigitalPortTalveBexItem;
import welratec.trakzee.reports.digitalportfuel.DigitalPortFuelDetailActivity;
import welratec.trakzee.reports.ReportActivity;

/** The digital port fuel summary tab of the report screen (screen 3412) shows one row per vehicle the server gives. */
@RunWith(RobolectricTestRunner.class)
public class DigitalPortFuelOverviewFragmentTest {
    private static final String HEADERS = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
            + "{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":0},"
            + "{\"name\":\"fuel_consumption\",\"caption\":\"Fuel\",\"showable\":true,\"index\":1}]}}";
    private static final String ROWS = "{\"RESULT\":\"SUCCESS\",\"DATA\":["
            + "{\"vehicle_id\":\"7\",\"vehicle_no\":\"DPF-7\",\"port\":\"1\",\"on_duration\":\"02:00\",\"fuel_consumption\":\"4.5\"},"
            + "{\"vehicle_id\":\"8\",\"vehicle_no\":\"DPF-8\",\"port\":\"2\",\"on_duration\":\"01:00\",\"fuel_consumption\":\"2.0\"}]}";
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
                if (method.equals("getDigitalPortTalveBex")) return new MockResponse().setBody(ROWS);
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "3412");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(sent.keySet().toString(), sent.containsKey("getDigitalPortTalveBex"));
        DigitalPortFuelOverviewFragment tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DigitalPortFuelOverviewFragment) tab = (DigitalPortFuelOverviewFragment) fragment;
        }
        RecyclerView left = tab.requireView().findViewById(R.id.leftViews);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < left.getChildCount(); i++) {
            names.add(((TextView) left.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(List.of("DPF-7", "DPF-8"), names);
    }

    @Test
    public void aDetailRowOpensPlaybackOnlyWithLocationOn() {
        DigitalPortTalveBexItem row = new DigitalPortTalveBexItem();
        row.setVehicleId("7");
        row.setVehicleNo("DPF-7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitalPortFuelDetailActivity.class)
                .putExtra("digitalPortTalveBexData", row);
        DigitalPortFuelDetailActivity detail = Robolectric.buildActivity(DigitalPortFuelDetailActivity.class, intent).setup().get();
        LocationManager locations = detail.getSystemService(LocationManager.class);

        shadowOf(locations).setLocationEnabled(false);
        detail.openPlayback(new DigitalPortFuelDetailsItem());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(detail).getNextStartedActivity().getAction());

        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        detail.openPlayback(new DigitalPortFuelDetailsItem());
        Intent playback = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("DPF-7", playback.getStringExtra("vehicleNo"));
    }
}
