/*
 * Exercises two job filter dialogs against canned server answers registered in answers before each
 * dialog is shown. JobFilterDialog3 reads jobs per company from getJobFilter, lists them in the
 * job tab, narrows them by search text and returns the chosen job ids; a FAIL answer must surface
 * its MSG as a toast and leave the job list empty. JobFilterDialog2 reads statuses from
 * getJobStatusFilter and a nested town, zone and ward tree from getJobSummaryFilter; the test
 * picks one entry in each tab in that order before apply returns the four ids as strings.
 */
package app.filter;

import static org.junit.Assert.assertEquals;

import com.gentrax.gentrax.R;
import java.util.Arrays;
import java.util.List;
import jobfilter.JobFilterDialog2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The job filters of the job reports: jobs by company, and the town/zone/ward/status filter. */
@RunWith(RobolectricTestRunner.class)
public class JobFiltersTest extends FilterDialogTestBase {
    private String[] applied;

    @Test
    public void jobsLoadFromTheServerAndTheSearchedJobIsHandedBack() throws Exception {
        keepFleet();
        // Company 1 has jobs 501 and 502, company 2 has job 601: three jobs in all, spread over
        // two companies.
        answers.put("getJobFilter", ok("[{\"company_id\":1,\"job\":[{\"job_id\":501,\"job_name\":\"Garbage pickup North\"},"
                + "{\"job_id\":502,\"job_name\":\"Street sweeping\"}]},{\"company_id\":2,\"job\":[{\"job_id\":601,\"job_name\":\"Garbage pickup South\"}]}]"));
        JobFilterDialog3 dialog = new JobFilterDialog3(activity, (companies, branches, jobs) -> applied = new String[] {companies, branches, jobs}, 0);
        dialog.show();
        settle();

        tab(dialog, R.id.rbJob);
        // Three jobs come back yet four rows show; the search then leaves the two names containing
        // pickup, one from each company.
        assertEquals(4, shown(dialog).size());
        search(dialog, "pickup");
        assertEquals(List.of("Garbage pickup North", "Garbage pickup South"), shown(dialog));
        tap(dialog, "Garbage pickup North");
        apply(dialog);

        // Company and branch stay "0" while the job comes back as its id 501, not its name.
        assertEquals(Arrays.asList("0", "0", "501"), Arrays.asList(applied));
    }

    @Test
    public void aFailedJobLoadShowsTheServersMessageAndLeavesTheListEmpty() throws Exception {
        keepFleet();
        // A body with RESULT FAIL that is not wrapped by ok, so the dialog takes its failure path
        // and shows MSG.
        answers.put("getJobFilter", "{\"RESULT\":\"FAIL\",\"MSG\":\"No jobs for this user\"}");
        JobFilterDialog3 dialog = new JobFilterDialog3(activity, (companies, branches, jobs) -> applied = new String[] {companies, branches, jobs}, 0);
        dialog.show();
        settle();

        assertEquals("No jobs for this user", ShadowToast.getTextOfLatestToast());
        tab(dialog, R.id.rbJob);
        assertEquals(List.of(), shown(dialog));
    }

    @Test
    public void townsAndStatusesLoadAndTheChosenOnesAreHandedBack() throws Exception {
        answers.put("getJobStatusFilter", ok("[{\"id\":1,\"name\":\"Pending\"},{\"id\":2,\"name\":\"Running\"}]"));
        // Town 10 holds zone 20 with no wards; town 11 holds zone 22, which holds ward 33.
        // Choosing town 11, zone 22, ward 33 and status 2 gives the expected list.
        answers.put("getJobSummaryFilter", ok("[{\"town\":[{\"id\":10,\"name\":\"Ahmedabad\",\"zone\":[{\"id\":20,\"name\":\"West zone\",\"ward\":[]}]},"
                + "{\"id\":11,\"name\":\"Surat\",\"zone\":[{\"id\":22,\"name\":\"Central zone\",\"ward\":[{\"id\":33,\"name\":\"Ward 4\",\"job\":[]}]}]}]}]"));
        JobFilterDialog2 dialog = new JobFilterDialog2(activity, (town, zone, ward, status) -> applied = new String[] {town, zone, ward, status});
        dialog.show();
        settle();

        tab(dialog, R.id.rbTown);
        search(dialog, "sur");
        assertEquals(List.of("Surat"), shown(dialog));
        tap(dialog, "Surat");
        tab(dialog, R.id.rbZone);
        tap(dialog, "Central zone");
        tab(dialog, R.id.rbWard);
        tap(dialog, "Ward 4");
        tab(dialog, R.id.rbStatus);
        tap(dialog, "Running");
        apply(dialog);

        assertEquals(Arrays.asList("11", "22", "33", "2"), Arrays.asList(applied));
    }
}
