/*
 * Opens the tab for screen 1864, applies a filter for object 7 and waits for getRpmStatus. The id
 * must be sent as vehicle_id. The reply's status values must fill the left column, even though the
 * customization's first column is vehicle.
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

/** RPM Status (drawer 1864): the filter's object goes to getRpmStatus and its rows fill the table (status first). */
@RunWith(RobolectricTestRunner.class)
public class RpmStatusFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Builds one showable header entry whose caption equals its name; for example, column("rpm",
     * 1) gives rpm at index 1.
     */
    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    @Test
    public void filteredObjectShowsItsRpm() throws Exception {
        // Two rows come back although the filter names only 7; the second row has no date_time or
        // location.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("vehicle", 0) + "," + column("rpm", 1) + "]}}")
                .answer("getRpmStatus", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle\":\"GJ-7\",\"rpm\":\"1800\",\"status\":\"Running\","
                        + "\"date_time\":\"12-12-2026 09:00:00\",\"location\":\"Depot\"},{\"vehicle\":\"GJ-8\",\"rpm\":\"0\",\"status\":\"Stop\"}]}");
        RpmStatusFragment tab = ReportScreenRule.openTab("1864", RpmStatusFragment.class);
        // "7" is the object id the request must carry as vehicle_id.
        tab.onFilterApplied("0", "0", "7");
        String sent = report.awaitRequest("getRpmStatus");
        // The check below expects both rows, GJ-8 included, so the table shows the reply as sent.
        assertTrue(sent, sent.contains("\"vehicle_id\":\"7\""));
        // The status is the table's fixed first column.
        assertEquals(List.of("Running", "Stop"), ReportScreenRule.leftColumn(tab));
    }
}
