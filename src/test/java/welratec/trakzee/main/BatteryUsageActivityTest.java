/*
 * Runs the battery usage screen for vehicle 7 against a MockWebServer that answers only the
 * battery-level chart call and fails every other method. The widget data is built with Gson and
 * passed in the intent. The title, running and idle rows come from that intent, while the level
 * label and chart come from the server. Each test waits until the server's y-axis label appears,
 * then checks texts or the chart. The dispatcher logs every request's path and body so the first
 * test can check what the screen sent.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.Gson;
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
import welratec.trakzee.models.WidgetTooltipData;

/** The battery usage screen of a vehicle: running/idle from the tooltip widget, the battery level from the server. */
@RunWith(RobolectricTestRunner.class)
public class BatteryUsageActivityTest {
    private MockWebServer server;
    /**
     * Filled on the server's dispatch thread and read on the test thread, so both sides lock on
     * the list itself.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body buffer is read once here and kept, together with the path, in one entry
                // per request.
                synchronized (seen) { seen.add(request.getPath() + " " + request.getBody().readUtf8()); }
                if (request.getPath().contains("method=getBatteryLevelChartData")) {
                    // Two readings: 80 % not charging at millis 1000, then 85 % charging at millis
                    // 2000.
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":{\"y_label\":\"Battery (%)\",\"battery_percentage\":["
                            + "{\"battery_percent\":80,\"millis\":1000,\"is_charging\":false},"
                            + "{\"battery_percent\":85,\"millis\":2000,\"is_charging\":true}]}}");
                }
                // Every other method fails, so the assertions depend only on the chart call
                // succeeding.
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        // User and project are stored before the activity is built.
        prefs.setSelectedProjectId(1);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    @Test
    public void theScreenShowsTheWidgetAndTheServersBatteryLevel() throws Exception {
        WidgetTooltipData widget = new Gson().fromJson("{\"label\":\"Battery usage\",\"widgets\":["
                + "{\"key_item\":\"running\",\"label\":\"Running\",\"value\":\"5\",\"unit\":\"h\"},"
                + "{\"key_item\":\"idle\",\"label\":\"Idle\",\"value\":\"2\",\"unit\":\"h\"}]}", WidgetTooltipData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatteryUsageActivity.class)
                .putExtra("vehicle_id", 7).putExtra("vehicle_number", "CAR-7").putExtra("tooltipWidgetData", widget);
        BatteryUsageActivity activity = Robolectric.buildActivity(BatteryUsageActivity.class, intent).setup().get();
        TextView level = activity.findViewById(R.id.tvBatteryLevelLabel);
        // Polls up to 100 rounds of 50 ms, about five seconds, stopping once the label shows the
        // server's y_label; contentEquals compares the CharSequence without converting it.
        for (int i = 0; i < 100 && !"Battery (%)".contentEquals(level.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("Battery usage", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // Each widget row joins value and unit with a space, so "5" and "h" give "5 h".
        assertEquals("5 h", ((TextView) activity.findViewById(R.id.tvRunningValue)).getText().toString());
        assertEquals("2 h", ((TextView) activity.findViewById(R.id.tvIdleValue)).getText().toString());
        assertEquals("Battery (%)", level.getText().toString());
        synchronized (seen) {
            // The check runs on the joined log, so any request whose path or body mentions
            // vehicle_ids and a quoted "7" satisfies it.
            assertTrue(seen.toString(), seen.toString().contains("vehicle_ids"));
            assertTrue(seen.toString(), seen.toString().contains("\"7\""));
        }
    }

    @Test
    public void theChartKeepsTheFirstReading() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatteryUsageActivity.class)
                .putExtra("vehicle_id", 7).putExtra("vehicle_number", "CAR-7")
                .putExtra("tooltipWidgetData", new Gson().fromJson("{\"label\":\"Battery usage\",\"widgets\":["
                        + "{\"key_item\":\"running\",\"label\":\"Running\",\"value\":\"5\",\"unit\":\"h\"}]}", WidgetTooltipData.class));
        BatteryUsageActivity activity = Robolectric.buildActivity(BatteryUsageActivity.class, intent).setup().get();
        TextView level = activity.findViewById(R.id.tvBatteryLevelLabel);
        for (int i = 0; i < 100 && !"Battery (%)".contentEquals(level.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The two readings (80 %, then 85 % charging) and the charging-start slot between them
        BarDataSet bars = (BarDataSet) ((CombinedChart) activity.findViewById(R.id.chartBatteryLevel)).getData().getBarData().getDataSetByIndex(0);
        // Index 0 holds the first reading, so the extra slot is not placed ahead of it.
        assertEquals(3, bars.getEntryCount());
        assertEquals(80f, bars.getEntryForIndex(0).getY(), 0f);
    }
}
