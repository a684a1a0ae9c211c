/*
 * Opens two job summary report tabs through ReportScreenRule with canned answers for the column
 * layout and the data, then calls each tab's onFilterApplied directly and reads the getJobSummary
 * request it causes. The request sent on opening is discarded by clearing report.sent, so
 * awaitRequest returns the one the filter sends. The first test also checks the answered row
 * reaches the table's left column.
 */
package app.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** Job Summary (drawer 2967): the filter's choice goes to getJobSummary and its rows fill the table. */
@RunWith(RobolectricTestRunner.class)
public class JobSummaryFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Builds one showable header entry, with caption equal to name, at the given index for the
     * getReportCustomization answer.
     */
    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    @Test
    public void filterShowsItsRows() throws Exception {
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("job_name", 0) + "," + column("total_jobs", 1) + "]}}")
                .answer("getJobSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
        JobSummaryFragment tab = ReportScreenRule.openTab("2967", JobSummaryFragment.class);
        report.sent.clear();
        // One row whose job_name is the value expected in the left column.
        report.answer("getJobSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"pid\":12,\"job_name\":\"Route B\",\"total_jobs\":6,\"completed\":5,\"pending\":1,\"failed\":0}]}");
        // Three ids; only the third, job 12, is checked in the request body.
        tab.onFilterApplied("1", "2", "12");
        String sent = report.awaitRequest("getJobSummary");
        assertTrue(sent, sent.contains("\"job_ids\":\"12\""));
        assertEquals(List.of("Route B"), ReportScreenRule.leftColumn(tab));
    }

    /** Job Summary (3263, the town/zone/ward one): the filter's branches and jobs go with the request too. */
    @Test
    public void wasteFilterSendsItsBranchesAndJobs() throws Exception {
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("job_name", 0) + "]}}")
                .answer("getJobSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
        app.report.jobsummary.JobSummaryFragment tab = ReportScreenRule.openTab("3263", app.report.jobsummary.JobSummaryFragment.class);
        // Waiting for the opening request before clearing keeps it from being read as the filtered
        // one.
        report.awaitRequest("getJobSummary");
        report.sent.clear();
        tab.onFilterApplied("1", "5", "10", "20", "30", "7");
        String sent = report.awaitRequest("getJobSummary");
        // The message shows the whole body if either the branch ids or the job ids are missing.
        assertTrue(sent, sent.contains("\"branch_ids\":\"5\"") && sent.contains("\"job_ids\":\"7\""));
    }
}
