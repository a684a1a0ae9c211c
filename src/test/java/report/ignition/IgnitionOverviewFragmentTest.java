package report.ignition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** The ignition summary tab of the report screen (screen 1427) shows one row per vehicle the server gives. */
@RunWith(RobolectricTestRunner.class)
public class IgnitionOverviewFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule()
            .answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                    + "{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":0},"
                    + "{\"name\":\"on_duration\",\"caption\":\"On\",\"showable\":true,\"index\":1}]}}")
            .answer("getIgnitionSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                    + "{\"vehicle_id\":7,\"vehicle_no\":\"IGN-7\",\"on_duration\":\"02:00\",\"off_duration\":\"22:00\",\"on_times\":3},"
                    + "{\"vehicle_id\":8,\"vehicle_no\":\"IGN-8\",\"on_duration\":\"01:00\",\"off_duration\":\"23:00\",\"on_times\":1}]}");

    @Test
    public void theServersRowsAreShown() throws Exception {
        IgnitionOverviewFragment tab = ReportScreenRule.openTab("1427", IgnitionOverviewFragment.class);
        assertTrue(report.sent.keySet().toString(), report.sent.containsKey("getIgnitionSummary"));
        assertEquals(List.of("IGN-7", "IGN-8"), ReportScreenRule.leftColumn(tab));
    }
}
