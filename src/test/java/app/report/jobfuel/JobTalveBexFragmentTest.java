/*
 * Opens the tab for screen 3307 with an empty first reply, clears the recorded requests, swaps in
 * a one-row reply and applies a filter. Clearing first means the awaited request is the one the
 * filter caused, not one made while opening. Its body must carry selected_job_ids 31, and the left
 * column must show the row's job name.
 */
package app.report.jobfuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** Job fuel summary (drawer 3307): the filter's choice goes to getJobTalveBex and its rows fill the table. */
@RunWith(RobolectricTestRunner.class)
public class JobTalveBexFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Builds one showable header entry whose caption equals its name; for example,
     * column("job_cost", 1) gives name and caption job_cost at index 1.
     */
    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    @Test
    public void filterShowsItsRows() throws Exception {
        // The empty DATA answers any load made while the tab opens.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("job_name", 0) + "," + column("job_cost", 1) + "]}}")
                .answer("getJobTalveBex", "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
        JobTalveBexFragment tab = ReportScreenRule.openTab("3307", JobTalveBexFragment.class);
        // Drops bodies recorded during opening so awaitRequest cannot return an earlier one.
        report.sent.clear();
        // The test relies on this answer taking the place of the empty one for the next request.
        report.answer("getJobTalveBex", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"pid\":31,\"job_name\":\"Route A\",\"job_cost\":\"120\",\"total_jobs\":4}]}");
        // The third argument, "31", is the job id, the same as the row's pid.
        tab.onFilterApplied("1", "0", "31");
        String sent = report.awaitRequest("getJobTalveBex");
        assertTrue(sent, sent.contains("\"selected_job_ids\":\"31\""));
        // Route A is the job_name of the only reply row.
        assertEquals(List.of("Route A"), ReportScreenRule.leftColumn(tab));
    }
}
