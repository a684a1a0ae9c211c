/*
 * Opens the tab for screen 3506 with an empty first reply, clears the recorded requests, swaps in
 * a one-row reply and applies a filter for vehicle 9. The awaited request must carry
 * vehicle_filter 9, and the left column must show EV-9.
 */
package app.report.tripev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** Trip EV Summary (drawer 3506): the filter's choice goes to getTripEvSummary and its rows fill the table. */
@RunWith(RobolectricTestRunner.class)
public class TripEVSummaryFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Builds one showable header entry whose caption equals its name; for example,
     * column("no_of_trips", 1) gives no_of_trips at index 1.
     */
    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    @Test
    public void filterShowsItsRows() throws Exception {
        // The empty DATA answers any load made while the tab opens.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("vehicle_no", 0) + "," + column("no_of_trips", 1) + "]}}")
                .answer("getTripEvSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
        TripEVSummaryFragment tab = ReportScreenRule.openTab("3506", TripEVSummaryFragment.class);
        // Clears bodies from opening so awaitRequest returns the filter's request.
        report.sent.clear();
        // The row's vehicle_no EV-9 is what the left column must show.
        report.answer("getTripEvSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":9,\"vehicle_no\":\"EV-9\",\"no_of_trips\":3,\"distance\":\"42\"}]}");
        // "9" is the vehicle id expected as vehicle_filter.
        tab.applyFilter("0", "0", "9");
        String sent = report.awaitRequest("getTripEvSummary");
        assertTrue(sent, sent.contains("\"vehicle_filter\":\"9\""));
        assertEquals(List.of("EV-9"), ReportScreenRule.leftColumn(tab));
    }
}
