/*
 * Robolectric tests for four report tabs opened by screen id, checking that server rows show as
 * cards or table rows and that a tap starts the right detail activity, carrying the row and a date
 * range. The open helper registers a customization header and a data answer, opens the tab and
 * waits for the data request. tapCard clicks a card after letting a second pass, while tapRow
 * sends touch events to a table cell. Both return the next started intent, and assertOpens checks
 * its target and its from and to extras.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.models.CalmeBexSummaryItem;
import welratec.trakzee.models.DigitalPortSummaryItem;
import welratec.trakzee.models.MaintenanceHistoryItem;
import welratec.trakzee.models.ViolationSummaryItem;
import welratec.trakzee.reports.digitalport.DigitalPortDetailActivity;
import welratec.trakzee.reports.jobtemperaturesummary.CalmeBexDetailActivity;
import welratec.trakzee.reports.jobtemperaturesummary.CalmeBexSummaryFragment;
import welratec.trakzee.reports.digitalport.DigitalPortSummaryFragment;
import welratec.trakzee.reports.maintenancehistory.MaintenanceHistoryDetailActivity;
import welratec.trakzee.reports.maintenancehistory.MaintenanceHistoryFragment;
import welratec.trakzee.reports.violation.ViolationDetailActivity;
import welratec.trakzee.reports.violation.ViolationSummaryFragment;

/**
 * The digital port summary, E-lock violation summary, maintenance history and job temperature
 * summary, each opened by its drawer entry's screen id: the server's rows show, and a tapped row
 * opens its detail screen with the row and the date range.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedReportTabsTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Returns the opened tab typed as F once its data request has been seen, so callers can read
     * its views or call its filter methods.
     */
    private <F extends Fragment> F open(String screenId, Class<F> type, String columns, String method, String data) throws Exception {
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + columns + "]}}")
                .answer(method, "{\"RESULT\":\"SUCCESS\",\"DATA\":" + data + "}");
        F tab = ReportScreenRule.openTab(screenId, type);
        report.awaitRequest(method);
        return tab;
    }

    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    /**
     * Idles first so an activity started from a posted click is recorded before the next started
     * intent is taken.
     */
    private static Intent started() throws InterruptedException {
        ReportScreenRule.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The cards of a cards-only tab (the table stays hidden), each card's [textId] text; the n-th card is tapped. */
    private static Intent tapCard(Fragment tab, int textId, List<String> texts, int index) throws Exception {
        RecyclerView cards = tab.requireView().findViewById(R.id.cardRecyclerView);
        assertTrue(cards.isShown());
        // Card mode is checked both ways: the card list is shown and the report table is not.
        assertFalse(tab.requireView().findViewById(R.id.reportTable).isShown());
        assertEquals(texts.size(), cards.getAdapter().getItemCount());
        // Compares card texts by position, child i against texts entry i, then taps the card at
        // index.
        for (int i = 0; i < texts.size(); i++) {
            assertEquals(texts.get(i), ((TextView) cards.getChildAt(i).findViewById(textId)).getText().toString());
        }
        // Advances the main looper by one second so the card accepts the tap that follows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        cards.getChildAt(index).performClick();
        return started();
    }

    /** Touches the table row's left cell as a user does, and returns the activity it started. */
    private static Intent tapRow(Fragment tab, int index) throws Exception {
        // Takes the index-th child of the left column list, the row's first cell.
        View cell = ((RecyclerView) tab.requireView().findViewById(R.id.leftViews)).getChildAt(index);
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        // Aims at the cell's centre in window coordinates; a cell at 0,100 sized 200 by 40 gives
        // 100 and 120.
        float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = cell.getRootView();
        // A down and then an up at the same point 50 ms later, both dispatched from the root view,
        // go through the table's own touch handling rather than a direct performClick on the cell.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return started();
    }

    private static void assertOpens(Class<?> detail, Intent intent) {
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        // from and to are read with a default of 0, so a missing extra fails the positive check.
        assertTrue(intent.getLongExtra("from", 0) > 0);
        assertTrue(intent.getLongExtra("to", 0) > 0);
    }

    /** 1285: a card per vehicle and port (the server's vehicles flattened); a port's card opens its digital detail. */
    @Test
    public void digitalPortSummaryShowsEachPortAndOpensItsDetail() throws Exception {
        // The second vehicle's ports list is empty and adds no card; the two ports of GJ-7 give
        // the two cards checked below.
        DigitalPortSummaryFragment tab = open("1285", DigitalPortSummaryFragment.class, column("vehicle_no", 0), "getDigitalPortSummary",
                "[{\"ports\":[{\"vehicle_id\":7,\"vehicle_no\":\"GJ-7\",\"port\":\"Door\",\"port_no\":\"DIN1\"},"
                        + "{\"vehicle_id\":7,\"vehicle_no\":\"GJ-7\",\"port\":\"Ignition\",\"port_no\":\"DIN2\"}]},"
                        + "{\"ports\":[]}]");
        Intent detail = tapCard(tab, R.id.tvPortName, List.of("Door", "Ignition"), 1);
        assertOpens(DigitalPortDetailActivity.class, detail);
        // The extra holds the tapped port entry, DIN2 on vehicle 7.
        DigitalPortSummaryItem.Ports port = (DigitalPortSummaryItem.Ports) detail.getSerializableExtra("digitalPortSummaryData");
        assertEquals(7, port.getVehicleId());
        assertEquals("DIN2", port.getPortNo());
    }

    /** 3230: a card per vehicle with its violation counts; a card opens the vehicle's violations. */
    @Test
    public void violationSummaryCardsOpenTheVehiclesViolations() throws Exception {
        // vehicle_id is a string in this answer and is compared below as the string 8.
        ViolationSummaryFragment tab = open("3230", ViolationSummaryFragment.class, column("vehicle_name", 0), "getViolationSummary",
                "[{\"vehicle_id\":\"7\",\"vehicle_name\":\"GJ-7\",\"tamper\":\"1\"},{\"vehicle_id\":\"8\",\"vehicle_name\":\"GJ-8\",\"tamper\":\"0\"}]");
        Intent detail = tapCard(tab, R.id.tvVehicleName, List.of("GJ-7", "GJ-8"), 1);
        assertOpens(ViolationDetailActivity.class, detail);
        assertEquals("8", ((ViolationSummaryItem) detail.getSerializableExtra("violationSummaryData")).getVehicleId());
    }

    /** 2940: the companies' branches in the table; a row opens the branch's maintenance history detail. */
    @Test
    public void maintenanceHistoryRowOpensTheBranchDetail() throws Exception {
        MaintenanceHistoryFragment tab = open("2940", MaintenanceHistoryFragment.class, column("company", 0) + "," + column("branch", 1), "getMaintenanceHistory",
                "[{\"branch_id\":\"21\",\"company\":\"North Co\",\"branch\":\"Depot A\"},{\"branch_id\":\"22\",\"company\":\"South Co\",\"branch\":\"Depot B\"}]");
        // The company column at index 0 fills the left column, one cell per branch row.
        assertEquals(List.of("North Co", "South Co"), ReportScreenRule.leftColumn(tab));
        Intent detail = tapRow(tab, 1);
        assertOpens(MaintenanceHistoryDetailActivity.class, detail);
        assertEquals("22", ((MaintenanceHistoryItem) detail.getSerializableExtra("maintenanceHistoryData")).getBranchId());
    }

    /** 3699: the job filter's company, branch, job and port go with the request; a job's card opens its check point temperatures. */
    @Test
    public void jobTemperatureSummaryCardsOpenTheJobsDetail() throws Exception {
        // The first answer is an empty list; a second answer for the same method is registered
        // next for the filtered request.
        CalmeBexSummaryFragment tab = open("3699", CalmeBexSummaryFragment.class, column("job_name", 0), "getCalmeBexSummary", "[]");
        report.answer("getCalmeBexSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"pid\":\"JT-2\",\"job_name\":\"South run\",\"status\":\"Failed\"}]}");
        // Clearing sent requests makes awaitRequest wait for the filtered call instead of the
        // first load.
        report.sent.clear();
        tab.onFilterResult("1", "2", "502", "2");
        String sent = report.awaitRequest("getCalmeBexSummary");
        // The job id 502 and port 2 passed to onFilterResult must appear in the request as job_ids
        // and temperature_port.
        assertTrue(sent, sent.contains("\"job_ids\":\"502\"") && sent.contains("\"temperature_port\":\"2\""));
        Intent detail = tapCard(tab, R.id.tvJobName, List.of("South run"), 0);
        assertOpens(CalmeBexDetailActivity.class, detail);
        // The calmeBexSummaryData extra holds the tapped row, identified by its pid JT-2.
        assertEquals("JT-2", ((CalmeBexSummaryItem) detail.getSerializableExtra("calmeBexSummaryData")).getPid());
    }
}
