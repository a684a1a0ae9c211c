/*
 * Opens the lock/unlock summary tab for screen 3232 under a ReportScreenRule, and checks that no
 * data request goes out on opening. It then applies a filter for vehicle 5 and checks that the
 * request carries that id and that TRK-5 is listed.
 */
package report.lockunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** The lock/unlock summary in the report screen: nothing loads until the vehicle filter is applied. */
@RunWith(RobolectricTestRunner.class)
public class LockUnlockSummaryFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule()
            .answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                    + "{\"name\":\"vehicle_info\",\"caption\":\"Vehicle\",\"showable\":true,\"index\":0},"
                    + "{\"name\":\"lock\",\"caption\":\"Lock\",\"showable\":true,\"index\":1}]}}")
            .answer("getLockUnlockData", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                    + "{\"entity_id\":\"5\",\"vehicle_info\":\"TRK-5\",\"lock\":3,\"unlock\":2,\"lock_duration\":\"01:00\",\"unlock_duration\":\"00:30\"}]}");

    @Test
    public void rowsLoadOnlyForTheFilteredVehicles() throws Exception {
        LockUnlockSummaryFragment tab = ReportScreenRule.openTab("3232", LockUnlockSummaryFragment.class);
        assertFalse(report.sent.keySet().toString(), report.sent.containsKey("getLockUnlockData"));

        // Only the third argument, "5", is checked, as vehicle_ids in the request body.
        tab.applyFilter("0", "0", "5");
        // Runs pending work so the request is sent and its answer rendered before reading.
        ReportScreenRule.idle();

        String body = String.valueOf(report.sent.get("getLockUnlockData"));
        assertTrue(body, body.contains("\"vehicle_ids\":\"5\""));
        assertEquals(List.of("TRK-5"), ReportScreenRule.leftColumn(tab));
    }
}
