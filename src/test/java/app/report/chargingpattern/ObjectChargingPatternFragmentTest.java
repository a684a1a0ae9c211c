/*
 * Opens the tab for screen 3512, applies a filter for vehicle 8 and waits for
 * getObjectChargingPattern. The id must be sent as selected_vehicle_ids, and GJ-8 must be the left
 * column's one entry.
 */
package app.report.chargingpattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** Object charging pattern: after the filter, the chosen vehicles' rows load and show in the table. */
@RunWith(RobolectricTestRunner.class)
public class ObjectChargingPatternFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @Test
    public void filterLoadsChosenVehicles() throws Exception {
        // The row carries vehicle_no and charge_count but no vehicle_info, the header's only
        // column.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":0}]}}")
                .answer("getObjectChargingPattern", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":8,\"vehicle_no\":\"GJ-8\",\"charge_count\":3}]}");
        ObjectChargingPatternFragment tab = ReportScreenRule.openTab("3512", ObjectChargingPatternFragment.class);
        // Only the third argument, "8", is checked in the request body.
        tab.applyFilter("0", "0", "8");
        String sent = report.awaitRequest("getObjectChargingPattern");
        assertTrue(sent, sent.contains("\"selected_vehicle_ids\":\"8\""));
        // The left column is expected to show the vehicle_no of the one reply row.
        assertEquals(List.of("GJ-8"), ReportScreenRule.leftColumn(tab));
    }
}
