/*
 * Opens the tab for screen 3096 with an empty first reply, clears the recorded requests, swaps in
 * two tire rows and applies a filter with a year and a month. The request must carry selected_year
 * 2026 and selected_month 11 as bare numbers. The left column must list each row's vehicle, not
 * the serial number that leads the customization header.
 */
package app.report.tirestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** Tire Status (drawer 3096): the filter's year and month go to getTireStatusNew and its tires fill the table. */
@RunWith(RobolectricTestRunner.class)
public class TireStatusNewFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Builds one showable header entry whose caption equals its name; for example,
     * column("tire_brand", 1) gives tire_brand at index 1.
     */
    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    @Test
    public void filteredMonthShowsItsTires() throws Exception {
        // serial_no is at index 0 and tire_brand at index 1; neither is what the left column is
        // checked against.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("serial_no", 0) + "," + column("tire_brand", 1) + "]}}")
                .answer("getTireStatusNew", "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
        TireStatusNewFragment tab = ReportScreenRule.openTab("3096", TireStatusNewFragment.class);
        // Forgets requests made while opening so the awaited one follows the filter.
        report.sent.clear();
        // Two tires on two vehicles, GJ-4 and GJ-5, in this order.
        report.answer("getTireStatusNew", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"serial_no\":\"TS-100\",\"tire_brand\":\"MRF\",\"vehicle_id\":4,"
                        + "\"vehicle\":\"GJ-4\"},{\"serial_no\":\"TS-101\",\"tire_brand\":\"CEAT\",\"vehicle_id\":5,\"vehicle\":\"GJ-5\"}]}");
        // Unlike the other tabs, the year and month are passed as ints, 2026 and 11, after "3" and
        // "0".
        tab.onFilterApplied("3", "0", 2026, 11);
        String sent = report.awaitRequest("getTireStatusNew");
        // The values are matched unquoted, so they must be sent as JSON numbers, not strings.
        assertTrue(sent, sent.contains("\"selected_year\":2026") && sent.contains("\"selected_month\":11"));
        // The object is the table's fixed first column.
        assertEquals(List.of("GJ-4", "GJ-5"), ReportScreenRule.leftColumn(tab));
    }
}
