/*
 * Starts the daily temperature detail screen with one summary row as its extra and waits for the
 * detail request it sends. It then taps a reading's preview and checks the map screen that starts.
 * ReportScreenRule plays the server: each answer pairs a request name with the JSON returned for
 * it.
 */
package welratec.trakzee.reports.temperaturedaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.google.gson.Gson;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import report.ReportScreenRule;
import welratec.trakzee.models.TemperatureDailyDetailItem;
import welratec.trakzee.models.TemperatureDailySummaryItem;

/** The daily temperature detail asks for the tapped vehicle's readings, and a reading's pin opens it on the map. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureDailyDetailActivityTest {
    /**
     * The customization answer names two columns, date_time and temperature, by index. The detail
     * answer holds a single reading at Depot.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule()
            .answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"date_time\",\"caption\":\"Time\",\"showable\":true,\"index\":0},"
                    + "{\"name\":\"temperature\",\"caption\":\"Temperature\",\"showable\":true,\"index\":1}]}}")
            .answer("getTemperatureDailyDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"date_time\":\"01-12-2026 08:00\",\"temperature\":\"4.5\",\"location\":\"Depot\",\"lat\":23.0,\"lon\":72.5}]}");

    @Test
    public void aReadingsPinOpensItsMap() throws Exception {
        // Only entity_id and vehicle_no are set. entity_id is expected in the request, and
        // vehicle_no in the map intent.
        TemperatureDailySummaryItem vehicle = new Gson().fromJson("{\"entity_id\":\"E-3\",\"vehicle_no\":\"GJ-3\"}", TemperatureDailySummaryItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemperatureDailyDetailActivity.class).putExtra("temperatureDailySummaryData", vehicle);
        // setup() takes the activity through create, start and resume, so its views and first
        // loads are in place.
        TemperatureDailyDetailActivity detail = Robolectric.buildActivity(TemperatureDailyDetailActivity.class, intent).setup().get();
        // awaitRequest returns the body sent under that request name. The check needs the entity
        // id E-3 and a from_date field, and it uses the body itself as the failure message.
        String sent = report.awaitRequest("getTemperatureDailyDetail");
        assertTrue(sent, sent.contains("E-3") && sent.contains("from_date"));
        // The reading is built here, not read from the table, so the map hand-off is checked apart
        // from row rendering.
        TemperatureDailyDetailItem reading = new Gson().fromJson("{\"date_time\":\"01-12-2026 08:00\",\"location\":\"Depot\",\"lat\":23.0,\"lon\":72.5}", TemperatureDailyDetailItem.class);
        detail.onPreviewClick(reading);
        Intent map = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(TemperatureDetailMapActivity.class.getName(), map.getComponent().getClassName());
        // The tapped reading travels whole as a Serializable extra under
        // temperatureDailyDetialData. The vehicle number comes from the summary row passed in at
        // start.
        assertEquals("Depot", ((TemperatureDailyDetailItem) map.getSerializableExtra("temperatureDailyDetialData")).getLocation());
        assertEquals("GJ-3", map.getStringExtra("vehicleNo"));
    }
}
