/*
 * Builds a geofence-to-geofence summary row for vehicle 9 and launches the detail activity with
 * it. It waits for the detail request and checks that the id went out as column_count. The left
 * column is expected to show row numbers starting at 1, not the from_geofence names.
 */
package welratec.trakzee.reports.geofanceaddress.geofencetogeofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ReportScreenRule;
import welratec.trakzee.models.GeofenceToGeofenceSummery;

/** A tapped geofence-to-geofence summary row opens its vehicle's trips, numbered in order. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceToGeofenceDetailActivityTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @Test
    public void showsTheTripsOfTheTappedVehicleNumbered() throws Exception {
        // from_geofence is column index 0, yet the assertion below expects "1" and "2". The left
        // cell therefore holds the row's position, not the data of that column.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                        + "{\"name\":\"from_geofence\",\"showable\":true,\"index\":0},{\"name\":\"to_geofence\",\"showable\":true,\"index\":1}]}}")
                .answer("getGeofenceToGeofenceDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                        + "{\"from_geofence\":\"Depot\",\"to_geofence\":\"Mall\"},{\"from_geofence\":\"Mall\",\"to_geofence\":\"Depot\"}]}");
        GeofenceToGeofenceSummery row = new GeofenceToGeofenceSummery();
        // Vehicle id 9 is the number the request is checked for.
        row.setVehicleId(9);
        row.setVehicleName("GJ-09");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeofenceToGeofenceDetailActivity.class)
                .putExtra("geofenceToGeofenceSummaryData", row);
        GeofenceToGeofenceDetailActivity activity = Robolectric.buildActivity(GeofenceToGeofenceDetailActivity.class, intent).setup().get();
        String sent = report.awaitRequest("getGeofenceToGeofenceDetail");

        // The exact text "\"column_count\":9" is matched, so the id must go out unquoted.
        assertTrue(sent, sent.contains("\"column_count\":9"));
        RecyclerView left = activity.findViewById(R.id.leftViews);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < left.getChildCount(); i++) {
            numbers.add(((TextView) left.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        // Two trips give "1" and "2", numbered in the order the DATA array lists them.
        assertEquals(List.of("1", "2"), numbers);
    }
}
