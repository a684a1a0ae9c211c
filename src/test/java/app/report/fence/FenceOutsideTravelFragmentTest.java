/*
 * Opens the tab for screen 2689, applies a filter naming vehicle 4 and geofence 9, and waits for
 * getFenceOutsideTravel. The body must hold both ids, as vehicle_ids and geo_fence_id, and the one
 * reply row's vehicle number must fill the left column.
 */
package app.report.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** Fence outside travel: the filter's vehicles and geofence go with the load, and the rows show in the table. */
@RunWith(RobolectricTestRunner.class)
public class FenceOutsideTravelFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @Test
    public void filterLoadsVehiclesOutsideFence() throws Exception {
        // The header lists vehicle_information and fence_name, but the row supplies vehicle_no
        // rather than vehicle_information.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"vehicle_information\",\"caption\":\"Object\",\"showable\":true,\"index\":0},{\"name\":\"fence_name\",\"caption\":\"Fence\",\"showable\":true,\"index\":1}]}}")
                .answer("getFenceOutsideTravel", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":4,\"vehicle_no\":\"GJ-4\",\"fence_name\":\"Depot\",\"no_of_trips\":2,\"distance\":\"8\",\"duration\":\"00:40\"}]}");
        FenceOutsideTravelFragment tab = ReportScreenRule.openTab("2689", FenceOutsideTravelFragment.class);
        // The last two arguments are the vehicle id, 4, and the geofence id, 9.
        tab.onApply("0", "0", "4", "9");
        String sent = report.awaitRequest("getFenceOutsideTravel");
        // Either key missing from the body fails the check.
        assertTrue(sent, sent.contains("\"vehicle_ids\":\"4\"") && sent.contains("\"geo_fence_id\":\"9\""));
        // One reply row, so GJ-4 is the only left-column entry.
        assertEquals(List.of("GJ-4"), ReportScreenRule.leftColumn(tab));
    }
}
