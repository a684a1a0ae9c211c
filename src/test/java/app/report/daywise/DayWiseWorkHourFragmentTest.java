/*
 * Opens the tab for screen 3453, applies a filter for vehicle 7 and waits for the getSummary
 * request. The id must be sent under the key ids, and the row's vehicle number must fill the left
 * column.
 */
package app.report.daywise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** Day-wise work hours: after the filter, the chosen vehicles' rows load and show in the table. */
@RunWith(RobolectricTestRunner.class)
public class DayWiseWorkHourFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @Test
    public void filterLoadsChosenVehicles() throws Exception {
        // day_wise_work_hour is a one-element array holding 03:10, the same as total_work_hour.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":0}]}}")
                .answer("getSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":7,\"vehicle_no\":\"GJ-7\",\"day_wise_work_hour\":[\"03:10\"],\"total_work_hour\":\"03:10\"}]}");
        DayWiseWorkHourFragment tab = ReportScreenRule.openTab("3453", DayWiseWorkHourFragment.class);
        // "7" is the vehicle id the request must carry as ids.
        tab.onFilterApplied("0", "0", "7");
        String sent = report.awaitRequest("getSummary");
        assertTrue(sent, sent.contains("\"ids\":\"7\""));
        // GJ-7 is the vehicle_no of the only reply row.
        assertEquals(List.of("GJ-7"), ReportScreenRule.leftColumn(tab));
    }
}
