/*
 * Opens the EV trip detail for one vehicle and checks the request it sends and the single row the
 * served answer gives. It then opens that row and checks that PlaybackActivity starts for the same
 * vehicle, whose id and number come only from the summary row given as the extra.
 */
package welratec.trakzee.reports.tripev;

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
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.TripEVSummaryItem;

/** The EV trip detail loads the tapped vehicle's trips, and tapping a trip plays it back for that vehicle. */
@RunWith(RobolectricTestRunner.class)
public class TripEVDetailActivityTest {
    /**
     * Two columns, start_time and distance, are customized. The detail answer holds one trip,
     * which is why the adapter is expected to hold one item.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule()
            .answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"start_time\",\"caption\":\"Start\",\"showable\":true,\"index\":0},"
                    + "{\"name\":\"distance\",\"caption\":\"Distance\",\"showable\":true,\"index\":1}]}}")
            .answer("getTripEVDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"start_time\":\"01-12-2026 08:00\",\"end_time\":\"01-12-2026 09:00\",\"distance\":\"42\"}]}");

    @Test
    public void aTappedTripOpensItsPlayback() throws Exception {
        TripEVSummaryItem vehicle = new Gson().fromJson("{\"vehicle_id\":9,\"vehicle_no\":\"EV-9\",\"vehicle_type\":\"car\"}", TripEVSummaryItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripEVDetailActivity.class).putExtra("tripSummaryData", vehicle);
        TripEVDetailActivity detail = Robolectric.buildActivity(TripEVDetailActivity.class, intent).setup().get();
        String sent = report.awaitRequest("getTripEVDetail");
        // The sent body must carry column_count 9, and the body doubles as the failure message.
        assertTrue(sent, sent.contains("\"column_count\":9"));
        assertEquals(1, detail.getTableAdapter().getItems().size());
        // openDetail is called directly with the first adapter item rather than through a touch on
        // the row.
        detail.openDetail(detail.getTableAdapter().getItems().get(0));
        Intent playback = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        // vehicleId is read with a default of 0, so a missing extra fails against the 9 taken from
        // vehicle_id in the summary row.
        assertEquals(9, playback.getIntExtra("vehicleId", 0));
        assertEquals("EV-9", playback.getStringExtra("vehicleNo"));
    }
}
