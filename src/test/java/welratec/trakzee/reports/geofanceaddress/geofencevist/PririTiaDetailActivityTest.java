/*
 * Builds a geofence visit summary row for vehicle 3 from JSON and launches PririTiaDetailActivity
 * with it. It waits for the detail request, checks that the id went out as column_count, and
 * checks that the left column lists the geofence of each visit in order.
 */
package welratec.trakzee.reports.geofanceaddress.geofencevist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ReportScreenRule;
import welratec.trakzee.models.PririTiaSummeryItem;

/** A tapped geofence visit summary row opens the vehicle's visits, one geofence a row. */
@RunWith(RobolectricTestRunner.class)
public class PririTiaDetailActivityTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @Test
    public void showsTheVisitsOfTheTappedVehicle() throws Exception {
        // geofence_name is column index 0, so the left column shows Depot and then Mall.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                        + "{\"name\":\"geofence_name\",\"showable\":true,\"index\":0},{\"name\":\"arrival_time\",\"showable\":true,\"index\":1}]}}")
                .answer("getPririTiaDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                        + "{\"geofence_name\":\"Depot\",\"arrival_time\":\"12-12-2026 08:00:00\"},{\"geofence_name\":\"Mall\",\"arrival_time\":\"12-12-2026 09:30:00\"}]}");
        // The row is built with Gson from snake_case keys rather than setters. If those keys did
        // not map onto the model, vehicle_id would not be 3 and the column_count check would fail.
        PririTiaSummeryItem row = new Gson().fromJson("{\"vehicle_id\":3,\"vehicle_name\":\"GJ-03\"}", PririTiaSummeryItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PririTiaDetailActivity.class).putExtra("priritiaSummaryData", row);
        PririTiaDetailActivity activity = Robolectric.buildActivity(PririTiaDetailActivity.class, intent).setup().get();
        String sent = report.awaitRequest("getPririTiaDetail");

        // The exact text "\"column_count\":3" is matched in the request body.
        assertTrue(sent, sent.contains("\"column_count\":3"));
        RecyclerView left = activity.findViewById(R.id.leftViews);
        List<String> names = new ArrayList<>();
        // Only attached rows are read, through android.R.id.text1.
        for (int i = 0; i < left.getChildCount(); i++) {
            names.add(((TextView) left.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(List.of("Depot", "Mall"), names);
    }
}
