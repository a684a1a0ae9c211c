/*
 * Runs report tabs under Robolectric against canned server answers. open() gives the rule a column
 * header for getReportCustomization and the rows for the report's own method, opens the tab by its
 * screen id, and waits for that method's request before a test reads the table. Row taps go
 * through real touch events on the root view, and title taps go through the clickable ancestor of
 * the label, so the tab's own listeners decide the outcome. The started activity is then read from
 * the application's shadow, and assertOpens checks its class and one extra.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.brareria.TemperatureDailySummaryFragment;
import app.reminder.ReminderOverviewFragment;
import app.report.expense.ExpenseSubtypeSummaryFragment;
import app.report.geofence2.GeofenceSummaryFragment;
import app.talvebex.FuelEventSummaryFragment;
import app.tirepressure.TirePressureFragment;
import app.valmedor.ValmeDorSummaryFragment;
import com.gentrax.gentrax.R;
import evvadex.RaldeViaStatusFragment;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.reports.chart.tirepressure.TirePressureDetailActivity;
import welratec.trakzee.reports.fuelevent.FuelEventDetail;
import welratec.trakzee.reports.geofence.GeofenceReportDetailActivity;
import welratec.trakzee.reports.reminder.ReminderActivity;
import welratec.trakzee.reports.subtype.CategoryWiseExpenseDetailActivity;
import welratec.trakzee.reports.temperaturedaily.TemperatureDailyDetailActivity;
import welratec.trakzee.reports.todaysjobstatus.EvvaDexDetailActivity;
import welratec.trakzee.reports.valmedor.ValmeDorDetailActivity;

/**
 * The report tabs of part reportsA, each opened by its drawer entry's screen id: the server's rows
 * fill the table and a tapped row opens its detail screen with the row.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsA1TabsTest {
    /**
     * A new rule instance is made for each test, so the canned answers and the recorded requests
     * of one test never reach the next.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Builds one header entry; column("fill_count", 1) gives
     * {"name":"fill_count","caption":"fill_count","showable":true,"index":1}, so the caption shown
     * is the raw name and index sets the column order.
     */
    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    /**
     * Both answers are registered before openTab because the tab asks for them while it opens.
     * Awaiting the report method's request means the rows have been requested before the caller
     * inspects the table.
     */
    private <F extends Fragment> F open(String screenId, Class<F> type, String columns, String method, String data) throws Exception {
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + columns + "]}}")
                .answer(method, "{\"RESULT\":\"SUCCESS\",\"DATA\":" + data + "}");
        F tab = ReportScreenRule.openTab(screenId, type);
        report.awaitRequest(method);
        return tab;
    }

    /** Touches the row's left cell as a user does, and returns the activity it started. */
    private static Intent tapRow(Fragment tab, int index) throws Exception {
        // getChildAt counts only the rows the RecyclerView has laid out, so index must point at a
        // row on screen.
        View cell = ((RecyclerView) tab.requireView().findViewById(R.id.leftViews)).getChildAt(index);
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        // Aims at the cell's centre in window coordinates. For example, a cell at (0, 120) that is
        // 200 by 60 is touched at (100.0, 150.0).
        float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = cell.getRootView();
        // The down and up share one down time and are 50 ms apart, which gives a short tap.
        // Dispatching from the root lets the view hierarchy route the touch the way a real touch
        // would be routed.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The click handler may post its work, so the looper is drained before the started
        // activity is read.
        ReportScreenRule.idle();
        // getNextStartedActivity takes the intent off the shadow's queue, so each tap sees only
        // the activity it started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the row opened nothing", started);
        return started;
    }

    private static View withText(View view, String text) {
        // contentEquals compares with any CharSequence the TextView holds, styled text included.
        // The search is depth first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Checks only that the extra key is present, not its value.
     */
    private static void assertOpens(Class<?> detail, String extra, Intent intent) {
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        assertTrue(extra, intent.hasExtra(extra));
    }

    /** Fuel event summary (drawer 1447, its secondary id): rows, a title tap sorts, a row opens the fuel event detail. */
    @Test
    public void fuelEventSummarySortsAndOpensItsDetail() throws Exception {
        // The two rows have fill counts 2 and 1 and are sent in that order, so a sort on that
        // column must reverse them.
        FuelEventSummaryFragment tab = open("1447", FuelEventSummaryFragment.class, column("vehicle_info", 0) + "," + column("fill_count", 1),
                "getFuelEventSummary", "[{\"vehicle_id\":1,\"vehicle_no\":\"GJ-1\",\"fill_count\":2,\"fill_quantity\":\"80\",\"drain_count\":1,\"drain_quantity\":\"9\"},"
                        + "{\"vehicle_id\":2,\"vehicle_no\":\"GJ-2\",\"fill_count\":1,\"fill_quantity\":\"40\",\"drain_count\":0,\"drain_quantity\":\"0\"}]");
        // Before any sort, the rows keep the server's order.
        assertEquals(List.of("GJ-1", "GJ-2"), ReportScreenRule.leftColumn(tab));
        // The title label is looked up by the string the tab shows for that column, not by the raw
        // caption sent in the header.
        View title = withText(tab.requireView().findViewById(R.id.titleView), tab.getString(R.string.fill));
        assertNotNull(title);
        while (!title.hasOnClickListeners()) title = (View) title.getParent();
        title.performClick();
        // Gives the sort's posted work up to 200 ms of looper time before the table is read again.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The first tap sorts ascending: the fill counts 1 and 2 put GJ-2 ahead of GJ-1.
        assertEquals(List.of("GJ-2", "GJ-1"), ReportScreenRule.leftColumn(tab));
        // Row 0 is now GJ-2, so the tap also shows that the detail follows the sorted order.
        assertOpens(FuelEventDetail.class, "fuelEventSummaryData", tapRow(tab, 0));
    }

    @Test
    public void temperatureDailySummaryOpensItsDetail() throws Exception {
        TemperatureDailySummaryFragment tab = open("3291", TemperatureDailySummaryFragment.class, column("vehicle_no", 0) + "," + column("avg_temperature", 1),
                "getBrareRia", "[{\"entity_id\":\"5\",\"vehicle_no\":\"GJ-5\",\"min_temperature\":\"1\",\"max_temperature\":\"7\",\"avg_temperature\":\"4\"}]");
        // The first load's request carries the tab's screen id.
        assertTrue(report.sent.get("getBrareRia").contains("3291"));
        // The recorded request is dropped, so awaitRequest can only be satisfied by the load the
        // filter starts.
        report.sent.remove("getBrareRia");
        tab.applyFilter("1", "3", "5");
        // The third filter argument, "5", goes out as vehicle_ids.
        assertTrue(report.awaitRequest("getBrareRia").contains("\"vehicle_ids\":\"5\""));
        assertEquals(List.of("GJ-5"), ReportScreenRule.leftColumn(tab));
        assertOpens(TemperatureDailyDetailActivity.class, "temperatureDailySummaryData", tapRow(tab, 0));
    }

    /** Eco driving (ValmeDor): the server's DATA is an object whose eco_summary holds the rows. */
    @Test
    public void ecoDrivingSummaryReadsItsSummaryObjectAndOpensItsDetail() throws Exception {
        // DATA is an object here, not an array, and the rows are read from its eco_summary list.
        ValmeDorSummaryFragment tab = open("2811", ValmeDorSummaryFragment.class, column("driver_name", 0) + "," + column("rating", 1),
                "getValmeDorSummary", "{\"eco_summary\":[{\"pid\":\"71\",\"driver_name\":\"Ravi\",\"distance\":\"12\",\"rating\":4,\"violations\":[]},"
                        + "{\"pid\":\"72\",\"driver_name\":\"Amit\",\"distance\":\"5\",\"rating\":5,\"violations\":[]}]}");
        assertEquals(List.of("Ravi", "Amit"), ReportScreenRule.leftColumn(tab));
        // The top-left corner title comes from the tab's driver string, not from the first
        // column's caption.
        assertEquals(tab.getString(R.string.driver), ReportScreenRule.cornerTitle(tab.requireView()));
        // Row 1 is the second driver, which shows that a row past the first also opens the detail.
        assertEquals(ValmeDorDetailActivity.class.getName(), tapRow(tab, 1).getComponent().getClassName());
    }

    @Test
    public void expenseSubtypeSummaryOpensItsDetail() throws Exception {
        ExpenseSubtypeSummaryFragment tab = open("3213", ExpenseSubtypeSummaryFragment.class, column("company", 0) + "," + column("total_expense", 1),
                "getCategoryWiseExpenseSummary", "[{\"company_id\":1,\"company\":\"Demo Logistics\",\"expense_category\":\"Fuel\",\"total_expense\":98.5}]");
        assertEquals(List.of("Demo Logistics"), ReportScreenRule.leftColumn(tab));
        assertOpens(CategoryWiseExpenseDetailActivity.class, "serialObject", tapRow(tab, 0));
    }

    /** The expense filter's category, type and sub type go out with the next load. */
    @Test
    public void expenseSubtypeFilterSendsTheChosenCategory() throws Exception {
        ExpenseSubtypeSummaryFragment tab = open("3213", ExpenseSubtypeSummaryFragment.class, column("company", 0) + "," + column("total_expense", 1),
                "getCategoryWiseExpenseSummary", "[{\"company_id\":1,\"company\":\"Demo Logistics\",\"expense_category\":\"Fuel\",\"total_expense\":98.5}]");
        // The recorded first load is dropped, so the request checked below is the one the
        // confirmed selection starts.
        report.sent.remove("getCategoryWiseExpenseSummary");
        tab.onSelectionConfirmed("1", "3", "5", "4", "7", "9");
        String sent = report.awaitRequest("getCategoryWiseExpenseSummary");
        // Each pattern's \W+ spans the JSON punctuation between key and value, and \b keeps 4 from
        // matching 40. For example, "selected_expense_category_id":"4" matches, and so does
        // "selected_category_id":4. The (?s) flag lets .* run across line breaks in the body.
        for (String id : new String[]{"category_id\\W+4", "type_id\\W+7", "sub_type_id\\W+9"}) {
            assertTrue(sent, sent.matches("(?s).*selected_(expense_)?" + id + "\\b.*"));
        }
    }

    @Test
    public void geofenceHistorySummaryOpensItsDetail() throws Exception {
        GeofenceSummaryFragment tab = open("2317", GeofenceSummaryFragment.class, column("vehicle_info", 0) + "," + column("no_of_visits", 1),
                "getGeofenceSummary", "[{\"vehicle_id\":5,\"vehicle_no\":\"GJ-5\",\"geofence_id\":11,\"geofence_name\":\"Depot\",\"geofence_type\":\"Circle\",\"driver_name\":\"Ravi\",\"total_visit\":4}]");
        assertEquals(List.of("GJ-5"), ReportScreenRule.leftColumn(tab));
        assertEquals(GeofenceReportDetailActivity.class.getName(), tapRow(tab, 0).getComponent().getClassName());
    }

    @Test
    public void reminderOverviewOpensTheReminderForEditing() throws Exception {
        // The reminder overview's rows come from a method named just getData.
        ReminderOverviewFragment tab = open("3021", ReminderOverviewFragment.class, column("reminder_type", 0) + "," + column("vehicle_count", 1),
                "getData", "[{\"reminder_id\":51,\"reminder_type\":\"Service\",\"allocated_vehicle\":[]}]");
        assertEquals(List.of("Service"), ReportScreenRule.leftColumn(tab));
        Intent edit = tapRow(tab, 0);
        assertOpens(ReminderActivity.class, "reminderData", edit);
        // The row opens the reminder screen in edit mode, not as a new reminder.
        assertTrue(edit.getBooleanExtra("isEditMode", false));
    }

    @Test
    public void todaysJobStatusOpensItsCheckPoints() throws Exception {
        RaldeViaStatusFragment tab = open("2971", RaldeViaStatusFragment.class, column("job", 0) + "," + column("status", 1),
                "getRaldeViaStatus", "[{\"pid\":\"901\",\"job\":\"Ward 4\",\"status\":\"Running\",\"vehicle\":\"GJ-1\"}]");
        assertEquals(List.of("Ward 4"), ReportScreenRule.leftColumn(tab));
        assertEquals(EvvaDexDetailActivity.class.getName(), tapRow(tab, 0).getComponent().getClassName());
    }

    /** Tire pressure (the drawer's chart 3513) shows a card per vehicle; a tapped wheel opens that tire's pressure chart. */
    @Test
    public void tirePressureCardsOpenTheTappedWheelsChart() throws Exception {
        // One vehicle with one axle and two wheels, so the list must hold exactly one card.
        TirePressureFragment tab = open("3513", TirePressureFragment.class, column("vehicle_number", 0), "getTirePressure",
                "[{\"vid\":5,\"vehicle_number\":\"GJ-5\",\"tpms_wheels\":[{\"axle_name\":\"Front\",\"support_tires\":2,\"wheels\":["
                        + "{\"wheel_tire_id\":\"301\",\"wheel_position_name\":\"Front left\",\"wheel_position_in_axle\":1,\"pressure\":\"32\"},"
                        + "{\"wheel_tire_id\":\"302\",\"wheel_position_name\":\"Front right\",\"wheel_position_in_axle\":2,\"pressure\":\"31\"}]}]}]");
        RecyclerView cards = tab.requireView().findViewById(R.id.cardRecyclerView);
        assertEquals(1, cards.getAdapter().getItemCount());
        assertTrue(cards.isShown());
        // The cards are bound after the adapter has its items, so the looper runs up to 500 ms
        // before the first card is read.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        View card = cards.getChildAt(0);
        // The card's axleName view shows the vehicle number.
        assertEquals("GJ-5", ((TextView) card.findViewById(R.id.axleName)).getText().toString());
        // The second tyre panel maps to the wheel at position 2 in the axle, whose wheel_tire_id
        // is 302.
        card.findViewById(R.id.panelSecondTyre).performClick();
        Intent chart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TirePressureDetailActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("302", chart.getStringExtra("tire_id"));
        // vehicle_id comes from the row's vid field, 5, and goes out as an int extra.
        assertEquals(5, chart.getIntExtra("vehicle_id", 0));
        assertEquals("GJ-5", chart.getStringExtra("vehicle_number"));
    }
}
