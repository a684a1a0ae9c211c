/*
 * Opens the tab for screen 2749, applies a filter for vehicle 6 and waits for getFenceTripSummery.
 * The id must be sent as vehicle_ids, and the row's vehicle_information text must fill the left
 * column.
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

/** Fence trip summary: after the filter, the chosen vehicles' trips load and show in the table. */
@RunWith(RobolectricTestRunner.class)
public class FenceTripSummeryFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @Test
    public void filterLoadsChosenVehicles() throws Exception {
        // Here the row carries vehicle_information directly, the same key as the header's one
        // column.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"vehicle_information\",\"caption\":\"Object\",\"showable\":true,\"index\":0}]}}")
                .answer("getFenceTripSummery", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_information\":\"GJ-6\",\"vehicle_id\":6}]}");
        FenceTripSummeryFragment tab = ReportScreenRule.openTab("2749", FenceTripSummeryFragment.class);
        // "6" is the vehicle id expected in vehicle_ids.
        tab.applyFilter("0", "0", "6");
        String sent = report.awaitRequest("getFenceTripSummery");
        assertTrue(sent, sent.contains("\"vehicle_ids\":\"6\""));
        // GJ-6 is the vehicle_information of the one reply row.
        assertEquals(List.of("GJ-6"), ReportScreenRule.leftColumn(tab));
    }
}
