/*
 * Builds a summary row for vehicle 42 by hand and launches the battery charge/discharge detail
 * activity with it as the extra. It waits for the detail request, checks that the vehicle's id
 * went out, and checks that the left column lists the two answered statuses in order.
 */
package welratec.trakzee.reports.batterychargedischarge;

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
import welratec.trakzee.models.BatteryChargeDischargeSummaryItem;

/** A tapped battery charge/discharge summary row opens its vehicle's events. */
@RunWith(RobolectricTestRunner.class)
public class BatteryChargeDischargeDetailActivityTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @Test
    public void showsTheEventsOfTheTappedVehicle() throws Exception {
        // status is column index 0, so the left column shows the status of each event.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                        + "{\"name\":\"status\",\"showable\":true,\"index\":0},{\"name\":\"start_time\",\"showable\":true,\"index\":1}]}}")
                .answer("getBatteryChargeDischargeDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                        + "{\"status\":\"Charging\",\"start_time\":\"12-12-2026 08:00:00\"},{\"status\":\"Discharging\",\"start_time\":\"12-12-2026 10:00:00\"}]}");
        BatteryChargeDischargeSummaryItem row = new BatteryChargeDischargeSummaryItem();
        // Vehicle id 42 is the number the request is checked for below.
        row.setVehicleId(42);
        row.setVehicleNo("GJ-42");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatteryChargeDischargeDetailActivity.class)
                .putExtra("batteryChargeDischargeData", row);
        BatteryChargeDischargeDetailActivity activity = Robolectric.buildActivity(BatteryChargeDischargeDetailActivity.class, intent).setup().get();
        // awaitRequest returns the body that was sent, and it is only read once the request has
        // gone out.
        String sent = report.awaitRequest("getBatteryChargeDischargeDetail");

        // The id travels in a field named column_count. The check matches the exact text
        // "\"column_count\":42", so a quoted "42" or added spacing would fail it.
        assertTrue(sent, sent.contains("\"column_count\":42"));
        RecyclerView left = activity.findViewById(R.id.leftViews);
        List<String> names = new ArrayList<>();
        // Reads android.R.id.text1 of each attached row, so only rows that have been laid out are
        // counted.
        for (int i = 0; i < left.getChildCount(); i++) {
            names.add(((TextView) left.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(List.of("Charging", "Discharging"), names);
    }
}
