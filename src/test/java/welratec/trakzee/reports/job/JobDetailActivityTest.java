/*
 * Launches the job detail with a hand-built job summary row. It checks that the job's pid is in
 * the detail request, that the job name becomes the report title, and that the left column shows
 * both answered statuses.
 */
package welratec.trakzee.reports.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.gentrax.gentrax.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ReportScreenRule;
import welratec.trakzee.models.JobSummaryItem;

/** The job detail of a tapped job summary row loads that job's records (by its pid) into the table. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {
    /**
     * The answers are registered when the rule is constructed, so they are in place before the
     * test body runs.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule()
            .answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"status\",\"caption\":\"Status\",\"showable\":true,\"index\":0},"
                    + "{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":1}]}}")
            .answer("getJobDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"status\":\"Completed\",\"vehicle_no\":\"GJ-7\"},{\"status\":\"Missed\",\"vehicle_no\":\"GJ-8\"}]}");

    @Test
    public void theTappedJobsRecordsAreShown() throws Exception {
        JobSummaryItem job = new JobSummaryItem();
        job.setPid("J-42");
        job.setJobName("Morning round");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("jobSummaryData", job);
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        // awaitRequest returns the body once the request has gone out, and the pid "J-42" set on
        // the row must appear in it.
        String sent = report.awaitRequest("getJobDetail");
        assertTrue(sent, sent.contains("J-42"));
        assertEquals("Morning round", detail.getReportTitle());
        // status is column index 0, so the left column of the decor view lists the two statuses in
        // DATA order.
        assertEquals(List.of("Completed", "Missed"), ReportScreenRule.leftColumn(detail.getWindow().getDecorView()));
    }
}
