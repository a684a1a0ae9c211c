/*
 * Opens the tab for screen 1432 through ReportScreenRule with canned replies, applies a filter and
 * waits for the load request. The vehicle id must travel as vehicle_ids, and the reply's
 * vehicle_name must fill the left column.
 */
package app.pririTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** Geofence visit summary: after the filter, the chosen vehicles' rows load and show in the table. */
@RunWith(RobolectricTestRunner.class)
public class PririTiaSummaryFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @Test
    public void filterLoadsChosenVehicles() throws Exception {
        // Replies are registered before the tab opens, so any request it makes while opening
        // already has an answer.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"vehicle_name\",\"caption\":\"Object\",\"showable\":true,\"index\":0}]}}")
                .answer("getPririTiaSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":8,\"vehicle_name\":\"GJ-8\"}]}");
        PririTiaSummaryFragment tab = ReportScreenRule.openTab("1432", PririTiaSummaryFragment.class);
        // The third argument is the vehicle id, 8, that the request must carry; the first two are
        // both "0".
        tab.onFilterApplied("0", "0", "8");
        String sent = report.awaitRequest("getPririTiaSummary");
        assertTrue(sent, sent.contains("\"vehicle_ids\":\"8\""));
        // The single reply row gives GJ-8 as the only left-column entry.
        assertEquals(List.of("GJ-8"), ReportScreenRule.leftColumn(tab));
    }
}
