/*
 * Opens the tab for screen 1865 with an empty first reply, clears what was recorded, swaps in a
 * one-row reply and applies a filter for vehicle 7. The awaited request is then the one the filter
 * caused. It must carry vehicle_id 7, and the row's vehicle must fill the left column.
 */
package app.report.rpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** RPM Summary (drawer 1865): the filter's choice goes to getRpmSummary and its rows fill the table. */
@RunWith(RobolectricTestRunner.class)
public class RpmSummaryFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Builds one showable header entry whose caption equals its name; for example,
     * column("max_rpm", 1) gives max_rpm at index 1.
     */
    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    @Test
    public void filterShowsItsRows() throws Exception {
        // The empty DATA answers any load made while the tab opens.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("vehicle", 0) + "," + column("max_rpm", 1) + "]}}")
                .answer("getRpmSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
        RpmSummaryFragment tab = ReportScreenRule.openTab("1865", RpmSummaryFragment.class);
        // Forgets bodies recorded during opening so the awaited one follows the filter.
        report.sent.clear();
        // The row sends max 2900, min 700 and avg 1500, but only its vehicle is checked.
        report.answer("getRpmSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":7,\"vehicle\":\"GJ-7\",\"max_rpm\":\"2900\",\"min_rpm\":\"700\",\"avg_rpm\":\"1500\"}]}");
        // "7" is the vehicle id expected as vehicle_id.
        tab.onFilterApplied("0", "0", "7");
        String sent = report.awaitRequest("getRpmSummary");
        assertTrue(sent, sent.contains("\"vehicle_id\":\"7\""));
        assertEquals(List.of("GJ-7"), ReportScreenRule.leftColumn(tab));
    }
}
