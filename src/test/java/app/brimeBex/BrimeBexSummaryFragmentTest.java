/*
 * Checks the day-wise distance tab. Once the filter is applied with vehicle id "5", the
 * getBrimeBex request must carry those ids, and the answered vehicle's number must appear in the
 * table's left column.
 */
package app.brimeBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** Day-wise distance: after the filter, the chosen vehicles' rows load and show in the table. */
@RunWith(RobolectricTestRunner.class)
public class BrimeBexSummaryFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @Test
    public void filterLoadsChosenVehicles() throws Exception {
        // Both answers are registered before the tab opens, so the first requests the tab sends
        // already find them.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":0}]}}")
                .answer("getBrimeBex", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":5,\"vehicle_no\":\"GJ-5\",\"day_wise_distance\":[\"12.5\"],\"total_distance\":\"12.5\"}]}");
        BrimeBexSummaryFragment tab = ReportScreenRule.openTab("1936", BrimeBexSummaryFragment.class);
        // The third argument, "5", is what must come back as the ids field of the request; the
        // first two are passed as "0".
        tab.onFilterApplied("0", "0", "5");
        String sent = report.awaitRequest("getBrimeBex");
        assertTrue(sent, sent.contains("\"ids\":\"5\""));
        assertEquals(List.of("GJ-5"), ReportScreenRule.leftColumn(tab));
    }
}
