/*
 * Runs further report tabs under Robolectric with canned answers, and follows each tapped row into
 * its detail screen. open() registers the header and the summary rows, then opens the tab by
 * screen id and waits for the first request. sortBy clicks a column title, and tapRow touches a
 * row and returns the intent it started. detail() then builds that activity from the same intent,
 * answers its method, and returns the request body, so a test can check which row's id was sent.
 * Two tests instead check that an empty answer does not start another request.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.acknowledgement.AcknowledgementHistoryFragment;
import app.address.AddressWiseSummaryFragment;
import app.baselocation.BaseLocationTripFragment;
import app.raldevia.RaldeViaSummaryFragment;
import app.report.efficiency.EfficiencySummaryFragment;
import app.report.fueltrip.FuelTripCostSummaryFragment;
import com.gentrax.gentrax.R;
import dalletra.DalleTraFragment;
import fueleconomy.FuelEconomyOverviewFragment;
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
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.reports.dalletra.DalleTraDetailActivity;
import welratec.trakzee.reports.efficiency.ObjectEfficiencyDetailActivity;
import welratec.trakzee.reports.fueleconomy.FuelEconomyDetailActivity;
import welratec.trakzee.reports.fueltripcostsummary.FuelTripDetailActivity;
import welratec.trakzee.reports.geofanceaddress.addresswise.AddressWiseDetailActivity;
import welratec.trakzee.reports.geofanceaddress.baselocationtrip.BaseLocationDetailActivity;
import welratec.trakzee.reports.todaysjobsummary.RaldeViaDetailActivity;
import welratec.trakzee.reports.todaysjobsummary.RaldeViaDetailMapActivity;

/**
 * The report tabs of part reportsA2, each opened by its drawer entry's screen id: the server's rows
 * fill the table, a column title sorts it, and a tapped row opens its detail screen, which asks for
 * that row's details and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsA2TabsTest {
    /**
     * A new rule is made for each test, so answers and recorded requests stay within one test.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * column("distance", 1) gives
     * {"name":"distance","caption":"distance","showable":true,"index":1}.
     */
    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    /**
     * Wraps data in the success envelope; for example, ok("[]") gives
     * {"RESULT":"SUCCESS","DATA":[]}.
     */
    private static String ok(String data) {
        return "{\"RESULT\":\"SUCCESS\",\"DATA\":" + data + "}";
    }

    /**
     * Answers are registered before openTab because the tab requests them while it opens.
     */
    private <F extends Fragment> F open(String screenId, Class<F> type, String columns, String method, String data) throws Exception {
        report.answer("getReportCustomization", ok("{\"header\":[" + columns + "]}")).answer(method, ok(data));
        F tab = ReportScreenRule.openTab(screenId, type);
        report.awaitRequest(method);
        return tab;
    }

    /** Taps the column title with the caption (the first tap sorts ascending). */
    static void sortBy(Fragment tab, String caption) {
        // The caption is the string the tab shows for the column, taken from resources by the
        // callers.
        View title = withText(tab.requireView().findViewById(R.id.titleView), caption);
        assertNotNull(caption, title);
        while (!title.hasOnClickListeners()) title = (View) title.getParent();
        title.performClick();
        // Gives the sort's posted work up to 200 ms of looper time before the rows are read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** Touches the row's left cell as a user does, and returns the activity it started. */
    static Intent tapRow(Fragment tab, int index) throws Exception {
        // getChildAt counts laid-out rows only, so index must point at a row on screen.
        View cell = ((RecyclerView) tab.requireView().findViewById(R.id.leftViews)).getChildAt(index);
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        // Aims at the cell's centre; a 200 by 60 cell at (0, 120) is touched at (100.0, 150.0).
        float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = cell.getRootView();
        // Down and up share one down time and are 50 ms apart, which is a short tap dispatched
        // through the whole hierarchy.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The click's work may be posted, so the looper is drained before the started intent is
        // read.
        ReportScreenRule.idle();
        // The shadow's queue hands each started intent out once, so a later read does not return
        // this one.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the row opened nothing", started);
        return started;
    }

    private static View withText(View view, String text) {
        // contentEquals compares with any CharSequence the view holds. The search is depth first
        // and returns the first match.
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
     * Starts the detail screen the row opened (of the expected class), answering its method with
     * the rows, and returns what it sent.
     */
    private String detail(Intent opened, Class<? extends Activity> type, String method, String rows, List<String> leftColumn) throws Exception {
        // The class is checked before the activity is built from the intent.
        assertEquals(type.getName(), opened.getComponent().getClassName());
        // The detail's answer is registered before setup(), since the activity asks for it while
        // it starts.
        report.answer(method, ok(rows));
        // Building from the row's own intent hands the activity the extras the summary put in it.
        Activity screen = Robolectric.buildActivity(type, opened).setup().get();
        String sent = report.awaitRequest(method);
        // The detail's left column shows that the answer was parsed and displayed.
        assertEquals(leftColumn, ReportScreenRule.leftColumn(screen.getWindow().getDecorView()));
        return sent;
    }

    /**
     * Each %s is filled with the rest of one vehicle's fields. For example,
     * vehicles("\"efficiency\":\"85\"", "\"efficiency\":\"60\"") gives two rows, ids 1 and 2,
     * holding those values.
     */
    private static final String TWO_VEHICLES = "{\"vehicle_id\":1,\"vehicle_no\":\"GJ-1\",%s},{\"vehicle_id\":2,\"vehicle_no\":\"GJ-2\",%s}";

    private static String vehicles(String first, String second) {
        return "[" + String.format(TWO_VEHICLES, first, second) + "]";
    }

    @Test
    public void addressWiseSummaryOpensTheVisitsOfTheAddress() throws Exception {
        AddressWiseSummaryFragment tab = open("1230", AddressWiseSummaryFragment.class, column("poi_name", 0) + "," + column("total_visit", 1), "getReportData",
                "[{\"poi_id\":41,\"poi_name\":\"Depot\",\"total_visit\":6},{\"poi_id\":42,\"poi_name\":\"Yard\",\"total_visit\":2}]");
        // Before the sort, rows keep the server's order.
        assertEquals(List.of("Depot", "Yard"), ReportScreenRule.leftColumn(tab));
        assertEquals(tab.getString(R.string.location), ReportScreenRule.cornerTitle(tab.requireView()));
        sortBy(tab, tab.getString(R.string.master_no_of_visits));
        // Visits 6 and 2 sort ascending to Yard (2), then Depot (6).
        assertEquals(List.of("Yard", "Depot"), ReportScreenRule.leftColumn(tab));
        // Row 1 after the sort is Depot, so the detail must ask for its poi_id 41 and not for the
        // first row's.
        String sent = detail(tapRow(tab, 1), AddressWiseDetailActivity.class, "getAddressWiseDetail",
                "[{\"vehicle_no\":\"GJ-1\",\"duration\":\"01:10\"},{\"vehicle_no\":\"GJ-2\"}]", List.of("GJ-1", "GJ-2"));
        assertTrue(sent, sent.contains("\"poi_id\":41"));
    }

    /**
     * The first load with no filter sends the empty vehicle filter; the detail asks for the tapped
     * row's vehicle, and the column sort (kept per report id) orders its trips too.
     */
    @Test
    public void baseLocationTripSummaryOpensTheVehiclesTrips() throws Exception {
        BaseLocationTripFragment tab = open("3009", BaseLocationTripFragment.class, column("vehicle_info", 0) + "," + column("distance", 1),
                "getBaseLocationTripSummary", vehicles("\"distance\":\"42.5\"", "\"distance\":\"12.0\""));
        // Before any filter is applied, the summary request carries selected_vehicle_id as an
        // empty string.
        assertTrue(report.sent.get("getBaseLocationTripSummary").contains("\"selected_vehicle_id\":\"\""));
        sortBy(tab, tab.getString(R.string.distance));
        // Distances 42.5 and 12.0 put GJ-2 first.
        assertEquals(List.of("GJ-2", "GJ-1"), ReportScreenRule.leftColumn(tab));
        // The trips come back in order 30.5 then 12.0. The distance sort carried over from the
        // summary shows 12.0 first, which is why the later trip leads the expected column.
        String sent = detail(tapRow(tab, 0), BaseLocationDetailActivity.class, "getBaseLocationTripDetail",
                "[{\"start_time\":\"13-12-2026 07:00\",\"distance\":\"30.5\"},{\"start_time\":\"13-12-2026 08:40\",\"distance\":\"12.0\"}]",
                List.of("13-12-2026 08:40", "13-12-2026 07:00"));
        // Row 0 after the sort is GJ-2, so vehicle_id 2 is asked for.
        assertTrue(sent, sent.contains("\"vehicle_id\":2"));
    }

    /** An empty answer under an applied filter (one object) is shown; the report is not asked for again. */
    @Test
    public void baseLocationTripSummaryShowsAnEmptyAnswerOnce() throws Exception {
        open("3009", BaseLocationTripFragment.class, column("vehicle_info", 0), "getBaseLocationTripSummary", "[]");
        // The first request's record is removed; any new record after idling would mean the empty
        // answer started another load.
        report.sent.remove("getBaseLocationTripSummary");
        ReportScreenRule.idle();
        assertFalse(report.sent.containsKey("getBaseLocationTripSummary"));
    }

    /** Today's job summary (drawer 3236): a job's check points, and a check point opens its map. */
    @Test
    public void todaysJobSummaryOpensTheJobsCheckPoints() throws Exception {
        RaldeViaSummaryFragment tab = open("3236", RaldeViaSummaryFragment.class, column("job", 0) + "," + column("check_point", 1) + "," + column("status", 2),
                "getLocationStatus", "[{\"pid\":\"801\",\"job\":\"Ward 4\",\"total\":3},{\"pid\":\"802\",\"job\":\"Ward 9\",\"total\":5}]");
        assertEquals(List.of("Ward 4", "Ward 9"), ReportScreenRule.leftColumn(tab));
        Intent opened = tapRow(tab, 1);
        // The tap only starts the detail; the activity is built below once its answer is
        // registered.
        assertEquals(RaldeViaDetailActivity.class.getName(), opened.getComponent().getClassName());
        report.answer("getCheckPointStatus", ok("[{\"check_point\":\"Gate\",\"status\":\"Early Visited\",\"lat\":23.03,\"lon\":72.58,\"point_type\":\"poi\"}]"));
        RaldeViaDetailActivity screen = Robolectric.buildActivity(RaldeViaDetailActivity.class, opened).setup().get();
        // Row 1 is the job with pid 802, which goes out as entity_id.
        assertTrue(report.awaitRequest("getCheckPointStatus").contains("\"entity_id\":\"802\""));
        assertEquals(List.of("Gate"), ReportScreenRule.leftColumn(screen.getWindow().getDecorView()));
        // Opens the first check point through the activity's own method, not by a touch.
        screen.openDetail(screen.getTableAdapter().getItems().get(0));
        assertEquals(RaldeViaDetailMapActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** A job card whose completion has a decimal part shows that completion as sent. */
    @Test
    public void todaysJobSummaryCardShowsADecimalCompletion() throws Exception {
        // The preference is set before the tab opens. The test then reads the job from the card
        // list, not from the table.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(1);
        RaldeViaSummaryFragment tab = open("3236", RaldeViaSummaryFragment.class, column("job", 0),
                "getLocationStatus", "[{\"pid\":\"801\",\"job\":\"Ward 4\",\"checkpoints_complete_status\":\"40.5\"}]");
        // Gives the card list up to 500 ms of looper time to bind before a card is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View card = ((RecyclerView) tab.requireView().findViewById(R.id.cardRecyclerView)).getChildAt(0);
        // The value 40.5 is shown with its decimal part and a percent sign added.
        assertEquals("40.5%", ((TextView) card.findViewById(R.id.tvCheckpointsComplete)).getText().toString());
    }

    @Test
    public void efficiencySummaryOpensTheObjectsDays() throws Exception {
        EfficiencySummaryFragment tab = open("2891", EfficiencySummaryFragment.class, column("vehicle_info", 0) + "," + column("efficiency", 1),
                "getEfficiencySummary", vehicles("\"efficiency\":\"85\"", "\"efficiency\":\"60\""));
        // Efficiencies 85 and 60 sort ascending to GJ-2, then GJ-1.
        sortBy(tab, tab.getString(R.string.efficiency));
        assertEquals(List.of("GJ-2", "GJ-1"), ReportScreenRule.leftColumn(tab));
        // Row 1 after the sort is GJ-1, so the detail asks for vehicle_id 1.
        String sent = detail(tapRow(tab, 1), ObjectEfficiencyDetailActivity.class, "getEfficiencyDetail",
                "[{\"date\":\"12-12-2026\",\"efficiency\":\"86\"}]", List.of("12-12-2026"));
        assertTrue(sent, sent.contains("\"vehicle_id\":1"));
    }

    /** A fuel trip row opens its trips; the row's map button opens the vehicle's playback. */
    @Test
    public void fuelTripCostSummaryOpensTripsAndPlayback() throws Exception {
        FuelTripCostSummaryFragment tab = open("3287", FuelTripCostSummaryFragment.class, column("vehicle_info", 0) + "," + column("fuel_usage", 1) + "," + column("preview", 2),
                "getFuelTripCostSummary", vehicles("\"fuel_usage\":\"30.5\",\"vehicle_type\":\"Truck\"", "\"fuel_usage\":\"8.2\""));
        // Fuel usage values 30.5 and 8.2 sort ascending to GJ-2, then GJ-1.
        sortBy(tab, tab.getString(R.string.fuel_usage));
        assertEquals(List.of("GJ-2", "GJ-1"), ReportScreenRule.leftColumn(tab));
        // Takes the first shown clickable image in the table's view tree, so it presses the button
        // of the first row that has one.
        ImageView map = findMapButton(tab.requireView().findViewById(R.id.recyclerView));
        assertNotNull("no map button", map);
        map.performClick();
        Intent playback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        // The playback is started with fromTripDetail set to true.
        assertTrue(playback.getBooleanExtra("fromTripDetail", false));
        String sent = detail(tapRow(tab, 1), FuelTripDetailActivity.class, "getFuelTripCostDetail",
                "[{\"trip_no\":1,\"fuel_cost\":\"1350\"},{\"trip_no\":2}]", List.of("1", "2"));
        // Row 1 after the sort is GJ-1, so vehicle_id 1 is sent.
        assertTrue(sent, sent.contains("\"vehicle_id\":1"));
    }

    private static ImageView findMapButton(View view) {
        // An image counts only if it is shown and has a listener, so hidden or decorative images
        // are passed over.
        if (view instanceof ImageView && view.hasOnClickListeners() && view.isShown()) return (ImageView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = findMapButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tollDistanceSummaryOpensTheVehiclesTolls() throws Exception {
        DalleTraFragment tab = open("3465", DalleTraFragment.class, column("vehicle_info", 0) + "," + column("toll_cost", 1),
                "getDalleTraSummary", vehicles("\"toll_cost\":\"450\"", "\"toll_cost\":\"95\""));
        // Tolls 450 and 95 sort ascending to GJ-2, then GJ-1.
        sortBy(tab, tab.getString(R.string.toll_cost));
        assertEquals(List.of("GJ-2", "GJ-1"), ReportScreenRule.leftColumn(tab));
        // Row 0 after the sort is GJ-2, so the detail asks for vehicle_id 2.
        String sent = detail(tapRow(tab, 0), DalleTraDetailActivity.class, "getDalleTraDetail",
                "[{\"toll_plaza\":\"Sanand\",\"toll_cost\":\"150\"}]", List.of("Sanand"));
        assertTrue(sent, sent.contains("\"vehicle_id\":2"));
    }

    /** A detail row without a value shows "--" in that column. */
    @Test
    public void fuelEconomySummaryOpensTheVehiclesDays() throws Exception {
        FuelEconomyOverviewFragment tab = open("3036", FuelEconomyOverviewFragment.class, column("vehicle_info", 0) + "," + column("fuel_usage", 1),
                "getFuelEconomySummary", vehicles("\"fuel_usage\":\"30.5\"", "\"fuel_usage\":\"8.2\""));
        sortBy(tab, tab.getString(R.string.fuel_usage));
        // Fuel usage values 30.5 and 8.2 put GJ-2 first.
        assertEquals(List.of("GJ-2", "GJ-1"), ReportScreenRule.leftColumn(tab));
        // The detail row has no value for the first column, so that cell shows "--".
        String sent = detail(tapRow(tab, 1), FuelEconomyDetailActivity.class, "getFuelEconomyDetail",
                "[{\"distance\":\"58.0\"}]", List.of("--"));
        assertTrue(sent, sent.contains("\"vehicle_id\":1"));
    }

    /** The acknowledgement history (drawer 3025): an empty answer is shown once, not asked for again and again. */
    @Test
    public void anEmptyAcknowledgementHistoryIsAskedForOnce() throws Exception {
        open("3025", AcknowledgementHistoryFragment.class, column("vehicle_info", 0), "getAcknowledgementHistory", "[]");
        // The first request's record is removed so that any repeat caused by the empty answer
        // would show up after idling.
        report.sent.remove("getAcknowledgementHistory");
        ReportScreenRule.idle();
        assertFalse(report.sent.containsKey("getAcknowledgementHistory"));
    }

    /** Fuel Usage (1971): the vehicles the filter picked go with the summary request. */
    @Test
    public void fuelUsageFilterSendsItsVehicles() throws Exception {
        reports.fuelusage.FuelUsageSummaryFragment tab = open("1971", reports.fuelusage.FuelUsageSummaryFragment.class, column("vehicle_no", 0), "getFuelUsageSummary", "[]");
        // Every recorded request is cleared, so the request read below must come from the applied
        // filter.
        report.sent.clear();
        tab.onFilterApplied("1", "5", "11,12");
        String sent = report.awaitRequest("getFuelUsageSummary");
        // The third filter argument, "11,12", goes out as sent, in the same comma-joined form.
        assertTrue(sent, sent.contains("11,12"));
    }
}
