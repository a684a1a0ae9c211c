/*
 * Robolectric tests that drive report screens against canned server answers registered on the
 * shared ReportScreenRule, then check what the screens show and which activity a tap starts. Each
 * test registers answers by method name with answer, opens a screen, waits for the matching
 * request with awaitRequest, and only then reads views. The text that awaitRequest returns is
 * searched in some tests for the filter values the screen sent. The helpers build header column
 * JSON, fetch the next started activity after idling, and check a card list's visibility and size
 * before a tap.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.main.DashboardWidgetEditTest;
import welratec.trakzee.models.AlertSummaryCardItem;
import welratec.trakzee.models.ExpenseSummaryItem;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.alert.AlertDetailActivity;
import welratec.trakzee.reports.alert.AlertSummaryFragment;
import welratec.trakzee.reports.expense.ExpenseWiseDetail;
import welratec.trakzee.reports.objectstatus.ObjectStatus;

/**
 * The dashboard's Fleet Status rows open Object Status for their status; the Alert report (2326)
 * shows its cards, filter and detail; Expense Summary in card mode shows its cards.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusAlertExpenseTabsTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Builds one header column object with the same text for name and caption, marked showable, at
     * the given position; for example column("speed", 1) is the second column.
     */
    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    /**
     * Idles through ReportScreenRule.idle before asking the application shadow for the next
     * started activity, so a start posted by a click is recorded; the shadow gives null when
     * nothing was started.
     */
    private static Intent started() throws InterruptedException {
        ReportScreenRule.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Asserts the card list is shown and its adapter holds exactly count items, then returns the
     * list for reading children or tapping.
     */
    private static RecyclerView cards(Fragment tab, int count) {
        RecyclerView cards = tab.requireView().findViewById(R.id.cardRecyclerView);
        assertTrue(cards.isShown());
        assertEquals(count, cards.getAdapter().getItemCount());
        // A card takes a tap once a moment has passed since the last one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return cards;
    }

    @Test
    public void aFleetStatusTapShowsThatStatusesVehiclesSortedBySpeed() throws Exception {
        // Stores widget rights from DashboardWidgetEditTest before the dashboard activity is
        // built, so they are in place when it loads.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setWidgetRightsJson(DashboardWidgetEditTest.RIGHTS);
        // The dashboard answer reports three running vehicles out of three in total, under the
        // Running label.
        report.answer("getDashboardData", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"widget_header\":\"Fleet Status\",\"chart_data\":"
                + "{\"running_vehicle_count\":3,\"running_label\":\"Running\",\"total_vehicle\":3}}}");
        BottomNavigationActivity main = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        // Waiting for the dashboard request lets its answer reach the screen before the running
        // row is clicked.
        report.awaitRequest("getDashboardData");
        main.findViewById(R.id.runningLayout).performClick();
        // The click's intent is taken from the activity shadow and must target ReportActivity; it
        // is reused below to start that screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());

        // Clearing sent requests makes the next awaitRequest match the report screen's own
        // getDashboardData call, not the dashboard's earlier one.
        report.sent.clear();
        // Three running vehicles with speeds 45, 120 and 8, given out of order so that sorting on
        // the speed title changes the row order.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("vehicle", 0) + "," + column("speed", 1) + "]}}")
                .answer("getDashboardData", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_number\":\"T-45\",\"vehicle_status\":\"running\",\"speed\":\"45\"},"
                        + "{\"vehicle_number\":\"T-120\",\"vehicle_status\":\"running\",\"speed\":\"120\"},{\"vehicle_number\":\"T-8\",\"vehicle_status\":\"running\",\"speed\":\"8\"}]}");
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        // Started from the captured intent, the report screen must ask for the running status as
        // filter_value RUNNING.
        assertTrue(report.awaitRequest("getDashboardData").contains("\"filter_value\":\"RUNNING\""));
        android.view.View tab = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ObjectStatus).findFirst().get().requireView();
        assertEquals(3, ReportScreenRule.leftColumn(tab).size());
        ReportScreenRule.tapTitle(tab, screen.getString(R.string.master_speed));
        List<String> sorted = ReportScreenRule.leftColumn(tab);
        // Either direction is accepted because this test does not fix which way the first tap
        // sorts; one order is T-8, T-45, T-120 and the other is its reverse.
        assertTrue(sorted.toString(), sorted.equals(List.of("T-8", "T-45", "T-120")) || sorted.equals(List.of("T-120", "T-45", "T-8")));
    }

    @Test
    public void alertReportShowsCardsTakesTheFilterAndOpensTheDetail() throws Exception {
        // The second summary row has no total_alert field, so the cards must still build a row
        // that lacks it; both rows are for alert type 1.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("vehicle_no", 0) + "]}}")
                .answer("getAlertTypes", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"alert_id\":1,\"type_name\":\"Over Speed\"}]}")
                .answer("getAlertSummaryCard", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":7,\"vehicle_no\":\"GJ-7\",\"alert_type_id\":1,"
                        + "\"alert_type\":\"Over Speed\",\"total_alert\":4},{\"vehicle_id\":8,\"vehicle_no\":\"GJ-8\",\"alert_type_id\":1,\"alert_type\":\"Over Speed\"}]}");
        AlertSummaryFragment tab = ReportScreenRule.openTab("2326", AlertSummaryFragment.class);
        report.awaitRequest("getAlertSummaryCard");
        RecyclerView cards = cards(tab, 2);
        // The second card shows GJ-8, the second row of the answer.
        assertEquals("GJ-8", ((TextView) cards.getChildAt(1).findViewById(R.id.vehicleNoText)).getText().toString());
        // Clearing sent requests makes the awaited getAlertSummaryCard the one sent after the
        // filter, not the first load.
        report.sent.clear();
        tab.onFilterSelected("1", "2", "8", "1");
        assertTrue(report.awaitRequest("getAlertSummaryCard").contains("\"alert_type_ids\":\"1\""));
        // Re-checks the two cards after the reload and taps the second one, the vehicle_id 8 row.
        cards(tab, 2).getChildAt(1).performClick();
        Intent detail = started();
        assertEquals(AlertDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the tapped card's item as the alertData extra, so its vehicle id is
        // 8.
        assertEquals(8, ((AlertSummaryCardItem) detail.getSerializableExtra("alertData")).getVehicleId());
    }

    @Test
    public void expenseSummaryInCardModeShowsCardsThatOpenTheExpenseDetail() throws Exception {
        // A stored default report view of 1 is what puts this screen in card mode for this test.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(1);
        // Two expense rows; the second carries only a total, without the avoidable and unavoidable
        // costs.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("vehicle_info", 0) + "," + column("total_expense", 1) + "]}}")
                .answer("getExpenseSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":101,\"vehicle_info\":\"GJ-101\",\"total_expense\":300,"
                        + "\"avoidable_cost\":100,\"unavoidable_cost\":200},{\"vehicle_id\":102,\"vehicle_info\":\"GJ-102\",\"total_expense\":50}]}");
        Fragment tab = ReportScreenRule.openTab("3030", app.expense.ExpenseSummaryFragment.class);
        report.awaitRequest("getExpenseSummary");
        RecyclerView cards = cards(tab, 2);
        assertEquals("GJ-102", ((TextView) cards.getChildAt(1).findViewById(R.id.tvVehicleInfo)).getText().toString());
        cards.getChildAt(1).performClick();
        Intent detail = started();
        assertEquals(ExpenseWiseDetail.class.getName(), detail.getComponent().getClassName());
        // The expenseSummaryData extra holds the tapped row, identified here by its vehicle info
        // GJ-102.
        assertEquals("GJ-102", ((ExpenseSummaryItem) detail.getSerializableExtra("expenseSummaryData")).getVehicleInfo());
    }
}
