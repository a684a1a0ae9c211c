package welratec.trakzee.reports.temperaturedaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.TemperatureDailyDetailItem;
import welratec.trakzee.models.TemperatureDailySummaryItem;

/** The daily temperature detail asks for the tapped vehicle's readings, and a reading's pin opens it on the map. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureDailyDetailActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> sent = new ConcurrentHashMap<>();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        System.clearProperty("fleet.base.url");
    }

    @Test
    public void aReadingsPinOpensItsMap() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String method = request.getPath().replaceAll(".*method=([A-Za-z]+).*", "$1");
                sent.put(method, request.getBody().readUtf8());
                return new MockResponse().setBody(method.equals("getTemperatureDailyDetail")
                        ? "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"date_time\":\"01-12-2026 08:00\",\"temperature\":\"4.5\",\"location\":\"Depot\",\"lat\":23.0,\"lon\":72.5}]}"
                        : "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"date_time\",\"caption\":\"Time\",\"showable\":true,\"index\":0},"
                        + "{\"name\":\"temperature\",\"caption\":\"Temperature\",\"showable\":true,\"index\":1}]}}");
            }
        });
        server.start();
        System.setProperty("fleet.base.url", server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserId(101);
        TemperatureDailySummaryItem vehicle = new Gson().fromJson("{\"entity_id\":\"E-3\",\"vehicle_no\":\"GJ-3\"}", TemperatureDailySummaryItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemperatureDailyDetailActivity.class).putExtra("temperatureDailySummaryData", vehicle);
        TemperatureDailyDetailActivity detail = Robolectric.buildActivity(TemperatureDailyDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 60 && !sent.containsKey("getTemperatureDailyDetail"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        String body = String.valueOf(sent.get("getTemperatureDailyDetail"));
        assertTrue(body, body.contains("E-3") && body.contains("from_date"));
        TemperatureDailyDetailItem reading = new Gson().fromJson("{\"date_time\":\"01-12-2026 08:00\",\"location\":\"Depot\",\"lat\":23.0,\"lon\":72.5}", TemperatureDailyDetailItem.class);
        detail.onPreviewClick(reading);
        Intent map = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(TemperatureDetailMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Depot", ((TemperatureDailyDetailItem) map.getSerializableExtra("temperatureDailyDetialData")).getLocation());
        assertEquals("GJ-3", map.getStringExtra("vehicleNo"));
    }
}
