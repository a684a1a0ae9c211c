/*
 * Opens the tab for screen 3150 with an empty first reply, clears the recorded requests, swaps in
 * a one-row reply and applies the filter for vehicle 3. The awaited request must carry vehicle_ids
 * 3, and the left column must show GJ-3.
 */
package app.report.workhour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** Work Hour Summary (drawer 3150): the filter's objects go to getWorkHourSummary and its rows fill the table. */
@RunWith(RobolectricTestRunner.class)
public class WorkHourSummaryFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Builds one showable header entry whose caption equals its name; for example,
     * column("vehicle_no", 0) gives vehicle_no at index 0.
     */
    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    @Test
    public void filterShowsItsRows() throws Exception {
        // A single header column, vehicle_no, which the reply row also carries.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("vehicle_no", 0) + "]}}")
                .answer("getWorkHourSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
        WorkHourSummaryFragment tab = ReportScreenRule.openTab("3150", WorkHourSummaryFragment.class);
        // Drops bodies recorded while opening so the awaited one comes from onApply.
        report.sent.clear();
        report.answer("getWorkHourSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":3,\"vehicle_no\":\"GJ-3\"}]}");
        // onApply takes three arguments here; "3" is the vehicle id.
        tab.onApply("0", "0", "3");
        String sent = report.awaitRequest("getWorkHourSummary");
        // The id must appear as vehicle_ids in the body.
        assertTrue(sent, sent.contains("\"vehicle_ids\":\"3\""));
        assertEquals(List.of("GJ-3"), ReportScreenRule.leftColumn(tab));
    }
}
