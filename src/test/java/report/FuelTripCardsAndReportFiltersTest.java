/*
 * Robolectric tests that drive the fuel trip cost detail cards, card exports, report filters and
 * search empty states through ReportScreenRule, which serves canned JSON per API method and
 * records the last request per method. Each test registers answers with report.answer, opens a
 * detail activity or a report tab by screen id, waits with awaitRequest, then checks views, an
 * exported sheet or the recorded request text. Before each test the application's grouped filter
 * levels get one company, one branch and two objects, and after it they are cleared. Filter tests
 * drop the method's recorded request before applying, so the wait sees the request that apply
 * triggers.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.filter.FilterItem;
import app.reminder.ReminderStatusFragment;
import app.report.rpm.RpmSummaryFragment;
import app.ui.map.CardMapFragment;
import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.FuelTripSummaryItem;
import welratec.trakzee.models.LockUnlockSummaryItem;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.alert.AlertSummaryFragment;
import welratec.trakzee.reports.cyvilix.CyviLixSummaryFragment;
import welratec.trakzee.reports.fueltripcostsummary.FuelTripDetailActivity;
import welratec.trakzee.reports.lockunlock.LockUnlockDetailActivity;
import welratec.trakzee.reports.poi.PoiDetailActivity;

/**
 * The fuel trip cost detail as the first commit's trip cards, the reminder status filter's status list
 * and the CyviLix tab's lock/unlock filter, the alert report's type filter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1000dp")
public class FuelTripCardsAndReportFiltersTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Wraps already-serialised JSON in the success envelope; data goes in verbatim, so ok("[]")
     * gives {"RESULT":"SUCCESS","DATA":[]}.
     */
    private static String ok(String data) {
        return "{\"RESULT\":\"SUCCESS\",\"DATA\":" + data + "}";
    }

    @Before
    public void oneCompanyBranchAndTwoObjects() {
        // The table is keyed by level: 1 holds companies, 2 branches, 3 objects; the filter
        // dialogs read their rows from it, so it must be filled before a tab opens its filter.
        java.util.Hashtable<Integer, ArrayList<FilterItem>> levels = VTSApplication.Companion.getInstance().getGroupedItems();
        levels.put(1, new ArrayList<>(List.of(new FilterItem("North Co", 1, 0, 0, null, true))));
        levels.put(2, new ArrayList<>(List.of(new FilterItem("North branch", 5, 1, 0, null, true))));
        // Two objects, GJ-1 with id 11 and GJ-2 with id 12.
        levels.put(3, new ArrayList<>(List.of(new FilterItem("GJ-1", 11, 1, 0, null, true), new FilterItem("GJ-2", 12, 1, 0, null, true))));
    }

    @After
    public void forgetFleet() {
        // The table lives on the application singleton, so entries left here would carry into the
        // next test's filters.
        VTSApplication.Companion.getInstance().getGroupedItems().clear();
    }

    /**
     * Depth-first search that checks the view itself before its children in child order, so the
     * first match in layout order wins; contentEquals compares the CharSequence without needing a
     * String, and null means no match, which callers turn into an assertion failure.
     */
    private static View withText(View view, String text) {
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
     * Same depth-first walk as withText, returning the first Toolbar; filter dialogs keep their
     * Apply action on that toolbar's menu.
     */
    private static Toolbar toolbar(View view) {
        if (view instanceof Toolbar) return (Toolbar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = toolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text's row in the open filter (its tab or list row), then applies the filter. */
    private static void pickAndApply(Dialog filter, String tab, String row) throws InterruptedException {
        // Searching from the decor view covers the whole dialog window, including its toolbar and
        // tab strip.
        View root = filter.getWindow().getDecorView();
        View tabView = withText(root, tab);
        assertNotNull("no " + tab + " tab", tabView);
        tabView.performClick();
        // Lets the picked tab build its list before the row is looked up; without it the row's
        // text may not exist yet.
        ReportScreenRule.idle();
        tapRow(root, row);
        // Fires the Apply item's handler as a menu tap would, which sends the filtered request the
        // tests then wait for.
        toolbar(root).getMenu().performIdentifierAction(R.id.menu_apply, 0);
    }

    /** Taps the row holding the text in the open filter. */
    private static void tapRow(View root, String row) throws InterruptedException {
        // The match is usually the row's label, not the clickable row, so the loop below climbs to
        // the nearest ancestor with a click listener.
        View rowView = withText(root, row);
        assertNotNull("no " + row + " row", rowView);
        while (!rowView.hasOnClickListeners()) rowView = (View) rowView.getParent();
        // Moving the main looper clock two seconds, beyond the one-second guard, makes sure this
        // tap is not dropped as a repeat of the previous one.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // a row takes one click a second
        rowView.performClick();
        ReportScreenRule.idle();
    }

    /** In card mode a fuel trip cost row's detail shows its trips as cards; a card's map opens inside it. */
    @Test
    public void fuelTripDetailShowsTripCardsWithTheirRoute() throws Exception {
        // Set before the activity is built so it opens in the card layout this test reads.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(1);
        // An empty header list leaves the layout with no configured columns; trip 1 carries a
        // driver, cost, currency and a two-point path, trip 2 only a number and cost.
        report.answer("getReportCustomization", ok("{\"header\":[]}"))
                .answer("getFuelTripCostDetail", ok("[{\"trip_no\":1,\"driver_name\":\"Ravi\",\"fuel_cost\":\"1350\",\"currency_unit\":\"INR\","
                + "\"path\":[{\"lat\":23.02,\"lon\":72.57},{\"lat\":23.07,\"lon\":72.62}]},{\"trip_no\":2,\"fuel_cost\":\"1395\"}]"));
        // The summary row as the summary screen would pass it, with only the vehicle id and number
        // filled.
        FuelTripSummaryItem row = new Gson().fromJson("{\"vehicle_id\":1,\"vehicle_no\":\"GJ-1\"}", FuelTripSummaryItem.class);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), FuelTripDetailActivity.class).putExtra("fuelTripSummaryData", row);
        FuelTripDetailActivity detail = Robolectric.buildActivity(FuelTripDetailActivity.class, opened).setup().get();
        // The detail request must carry the vehicle id taken from the intent extra.
        assertTrue(report.awaitRequest("getFuelTripCostDetail").contains("\"vehicle_id\":1"));

        RecyclerView cards = detail.findViewById(R.id.cardRecyclerView);
        View first = cards.getChildAt(0);
        // Card text is assembled from the fields: "Trip " plus trip_no gives "Trip 1", and
        // fuel_cost joined with currency_unit without a space gives "1350INR".
        assertEquals("Trip 1", ((TextView) first.findViewById(R.id.tvTripNo)).getText().toString());
        assertEquals("Ravi", ((TextView) first.findViewById(R.id.tvDriverName)).getText().toString());
        assertEquals("1350INR", ((TextView) first.findViewById(R.id.tvFuelCost)).getText().toString());
        // Tapping the map area of the first card opens its map; the idle lets the fragment
        // transaction commit before the search below.
        first.findViewById(R.id.mapBackground).performClick();
        ReportScreenRule.idle();
        View map = null;
        // Finds the map fragment's view by class; if several were added the last one found is
        // checked.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CardMapFragment) map = fragment.requireView();
        }
        assertNotNull("no card map", map);
        // The first card's map slot, which the map must sit inside.
        ViewGroup container = cards.getChildAt(0).findViewById(R.id.mapContainer);
        while (map != null && map != container) map = map.getParent() instanceof View ? (View) map.getParent() : null;
        // The walk stops either at the container or at the top of the tree (null), so equality
        // proves the map is nested in the first card.
        assertEquals("the map is not in the expanded card", container, map);
    }

    /** A trip card's exported row reads as the card: each label before its value, the odometer as its number, no Map button word. */
    @Test
    public void tripCardExportsAsTheCardReads() throws Exception {
        // Card mode again, so the export follows the card layout rather than a table.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(1);
        report.answer("getReportCustomization", ok("{\"header\":[]}"))
                .answer("getFuelTripCostDetail", ok("[{\"trip_no\":1,\"start_odometer\":1234567,\"fuel_cost\":\"1350\"}]"));
        FuelTripSummaryItem row = new Gson().fromJson("{\"vehicle_id\":1,\"vehicle_no\":\"GJ-1\"}", FuelTripSummaryItem.class);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), FuelTripDetailActivity.class).putExtra("fuelTripSummaryData", row);
        FuelTripDetailActivity detail = Robolectric.buildActivity(FuelTripDetailActivity.class, opened).setup().get();
        report.awaitRequest("getFuelTripCostDetail");
        // Triggers the Excel export, which writes a file under the activity's external files
        // directory.
        shadowOf(detail).clickMenuItem(R.id.menu_excel);
        // Takes the first file in Reports, so the check relies on it holding only this export.
        File sheet = new File(detail.getExternalFilesDir(null), "Reports").listFiles()[0];
        String text = new String(Files.readAllBytes(sheet.toPath()), StandardCharsets.UTF_8);
        // Labels and values are joined with " | ", so each pair reads label then value, as the
        // card lays them out.
        assertTrue(text, text.contains("Trip 1 | ") && text.contains(" | Start Odometer | 1234567 | ") && text.contains(" | Fuel Cost | 1350"));
        // The card's Map button caption must not appear among the exported texts.
        assertFalse(text, text.contains("Map"));
    }

    /** A POI visit card exports each value right after the label above it; a Lock Unlock card keeps the duration beside its Map icon. */
    @Test
    public void cardExportsReadValuesUnderTheirLabelsAndBesideIcons() throws Exception {
        // Card mode for both detail screens below.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(1);
        report.answer("getReportCustomization", ok("{\"header\":[]}"))
                .answer("getPOIDetail", ok("[{\"driver_name\":\"Ravi\",\"start_date\":\"14-12-2026 08:05:00\",\"end_date\":\"14-12-2026 09:50:00\",\"duration\":\"01:45\",\"location\":\"Depot gate\"}]"))
                .answer("getLockUnlockDetail", ok("[{\"date_time\":\"01-12-2026 10:00\",\"status\":\"Lock\",\"duration\":\"00:16\",\"location\":\"Gate 2\"}]"));
        // The POI detail reads its vehicle and POI ids from string extras.
        Intent visits = new Intent(RuntimeEnvironment.getApplication(), PoiDetailActivity.class).putExtra("vehicle_id", "9").putExtra("poi_id", "11");
        PoiDetailActivity poi = Robolectric.buildActivity(PoiDetailActivity.class, visits).setup().get();
        report.awaitRequest("getPOIDetail");
        shadowOf(poi).clickMenuItem(R.id.menu_excel);
        File sheet = new File(poi.getExternalFilesDir(null), "Reports").listFiles()[0];
        String text = new String(Files.readAllBytes(sheet.toPath()), StandardCharsets.UTF_8);
        // Expected order: the location first, then each label followed by the value shown under
        // it.
        assertTrue(text, text.contains("Depot gate | Arrival | 14-12-2026 08:05:00 | Departure | 14-12-2026 09:50:00 | Duration | 01:45"));
        // Both activities share the application's external files directory, so this sheet must go
        // before the lock/unlock export, or listFiles()[0] could pick the old file.
        assertTrue(sheet.delete());

        // Built with setters rather than JSON; only the entity id and vehicle name are set.
        LockUnlockSummaryItem vehicle = new LockUnlockSummaryItem();
        vehicle.setEntityId("5");
        vehicle.setVehicle("TRK-5");
        Intent events = new Intent(RuntimeEnvironment.getApplication(), LockUnlockDetailActivity.class).putExtra("lockUnlockData", vehicle);
        LockUnlockDetailActivity lock = Robolectric.buildActivity(LockUnlockDetailActivity.class, events).setup().get();
        report.awaitRequest("getLockUnlockDetail");
        shadowOf(lock).clickMenuItem(R.id.menu_excel);
        sheet = new File(lock.getExternalFilesDir(null), "Reports").listFiles()[0];
        text = new String(Files.readAllBytes(sheet.toPath()), StandardCharsets.UTF_8);
        // The duration is exported with " hrs" appended, so "00:16" becomes "00:16 hrs", placed
        // after the location.
        assertTrue(text, text.contains("01-12-2026 10:00 | Gate 2 | 00:16 hrs"));
        // The Map icon beside the duration adds no text to the row.
        assertFalse(text, text.contains("Map"));
    }

    /** The reminder status filter's Status tab lists the statuses; the picked one is sent. */
    @Test
    public void reminderStatusFilterSendsThePickedStatus() throws Exception {
        // One overdue reminder, so the Status tab has a status to list.
        report.answer("getReportCustomization", ok("{\"header\":[]}"))
                .answer("getReport", ok("[{\"reminder_id\":52,\"object\":\"GJ-2\",\"reminder_type\":\"Insurance\",\"status\":\"Overdue\"}]"));
        // Screen id "3026" opens the report holding the reminder status tab; the filter is shown
        // directly, without the toolbar.
        ReportScreenRule.openTab("3026", ReminderStatusFragment.class).getFilterDialog().show();
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        // The load already recorded getReport; removing it makes the wait below return only the
        // request sent by Apply.
        report.sent.remove("getReport");
        // The tab label comes from the app's string resource, so the lookup matches whatever text
        // the dialog shows.
        pickAndApply(filter, RuntimeEnvironment.getApplication().getString(R.string.status), "Overdue");
        String sent = report.awaitRequest("getReport");
        // The picked row's label is sent as the status_filter value.
        assertTrue(sent, sent.contains("\"status_filter\":\"Overdue\""));
    }

    /** The CyviLix tab's filter is the lock/unlock filter: Unlock sends its status id. */
    @Test
    public void cyviLixFilterSendsTheLockStatus() throws Exception {
        // One event with lock_status 1, so the tab loads before its filter opens.
        report.answer("getReportCustomization", ok("{\"header\":[]}"))
                .answer("getCyviLix", ok("[{\"vehicle_name\":\"EL-2\",\"date\":\"12-12-2026\",\"time\":\"11:15:00\",\"lock_status\":1,\"location\":\"Depot\"}]"));
        ReportScreenRule.openTab("3229", CyviLixSummaryFragment.class).getFilterDialog().show();
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        // Cleared so the wait below sees the request made after Apply, not the load.
        report.sent.remove("getCyviLix");
        pickAndApply(filter, RuntimeEnvironment.getApplication().getString(R.string.status), "Unlock");
        String sent = report.awaitRequest("getCyviLix");
        // The request carries the numeric lock_status id the app uses for the Unlock row, not the
        // row's label.
        assertTrue(sent, sent.contains("\"lock_status\":4471"));
    }

    /** The alert report's filter lists its alert types as rows: one type picked and applied leaves only its cards. */
    @Test
    public void alertTypePickedInTheFilterLeavesOnlyItsCards() throws Exception {
        // Two alert types and one card of each, so the filter lists two type rows and the tab
        // starts with two cards.
        report.answer("getReportCustomization", ok("{\"header\":[]}"))
                .answer("getAlertTypes", ok("[{\"alert_id\":1,\"type_name\":\"Over Speed\"},{\"alert_id\":2,\"type_name\":\"Idle\"}]"))
                .answer("getAlertSummaryCard", ok("[{\"vehicle_id\":7,\"vehicle_no\":\"GJ-7\",\"alert_type_id\":1,\"alert_type\":\"Over Speed\"},"
                        + "{\"vehicle_id\":8,\"vehicle_no\":\"GJ-8\",\"alert_type_id\":2,\"alert_type\":\"Idle\"}]"));
        // Screen id "2326" opens the report holding the alert summary tab.
        AlertSummaryFragment tab = ReportScreenRule.openTab("2326", AlertSummaryFragment.class);
        // Waiting for the cards first keeps the load's request and answer from mixing with the
        // filtered one.
        report.awaitRequest("getAlertSummaryCard");
        tab.showFilter();
        Dialog filter = ShadowDialog.getLatestDialog();
        View root = filter.getWindow().getDecorView();
        // The tab title shows the count of loaded types, "Type ( 2 )" for the two answered types.
        withText(root, "Type ( 2 )").performClick();
        ReportScreenRule.idle();
        // All unchecks every type; then Idle is checked.
        for (String row : List.of("All", "Idle")) tapRow(root, row);
        // Cleared so the next wait returns the request Apply sends.
        report.sent.remove("getAlertSummaryCard");
        // The server returns whatever answer is registered and never filters by itself, so the
        // filtered reply is swapped in before Apply.
        report.answer("getAlertSummaryCard", ok("[{\"vehicle_id\":8,\"vehicle_no\":\"GJ-8\",\"alert_type_id\":2,\"alert_type\":\"Idle\"}]"));
        toolbar(root).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        String sent = report.awaitRequest("getAlertSummaryCard");
        // The picked type ids go out as a string: only Idle's id, "2".
        assertTrue(sent, sent.contains("\"alert_type_ids\":\"2\""));
        RecyclerView cards = tab.requireView().findViewById(R.id.cardRecyclerView);
        // One card remains after the filtered answer, and it is the Idle one.
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals("Idle", ((TextView) cards.getChildAt(0).findViewById(R.id.alertTypeText)).getText().toString());
    }

    /** A search that matches no card shows the No data of an empty answer. */
    @Test
    public void cardSearchMatchingNothingShowsNoData() throws Exception {
        // A single card whose texts contain nothing like the search string.
        report.answer("getReportCustomization", ok("{\"header\":[]}"))
                .answer("getAlertSummaryCard", ok("[{\"vehicle_id\":7,\"vehicle_no\":\"GJ-7\",\"alert_type_id\":1,\"alert_type\":\"Over Speed\"}]"));
        AlertSummaryFragment tab = ReportScreenRule.openTab("2326", AlertSummaryFragment.class);
        report.awaitRequest("getAlertSummaryCard");
        ((ReportActivity) tab.requireActivity()).setSearchText("zzqx");
        // Lets the search filter run and the empty state update before the check.
        ReportScreenRule.idle();
        // With no card matching, the tab shows its No data view.
        assertTrue(tab.requireView().findViewById(R.id.noDataView).isShown());
    }

    /** A table search that matches no row shows the same No data; a matching one hides it again. */
    @Test
    public void tableSearchMatchingNothingShowsNoData() throws Exception {
        // One shown column, the vehicle name at index 0, so the table has a row text to search.
        String column = "{\"name\":\"vehicle\",\"caption\":\"Object\",\"showable\":true,\"index\":0}";
        report.answer("getReportCustomization", ok("{\"header\":[" + column + "]}"))
                .answer("getRpmSummary", ok("[{\"vehicle_id\":7,\"vehicle\":\"GJ-7\",\"max_rpm\":\"2900\"}]"));
        // Screen id "1865" opens the report holding the RPM summary tab.
        RpmSummaryFragment tab = ReportScreenRule.openTab("1865", RpmSummaryFragment.class);
        // The table must be filled before searching, or No data would show for the empty load
        // instead.
        report.awaitRequest("getRpmSummary");
        ((ReportActivity) tab.requireActivity()).setSearchText("zzqx");
        // Idle so the table filter and the No data update run.
        ReportScreenRule.idle();
        // Nothing in the row contains "zzqx", so No data shows.
        assertTrue(tab.requireView().findViewById(R.id.noDataView).isShown());
        ((ReportActivity) tab.requireActivity()).setSearchText("GJ");
        // "GJ" matches GJ-7, so the row comes back.
        ReportScreenRule.idle();
        // The same view is hidden again once a row matches.
        assertTrue(!tab.requireView().findViewById(R.id.noDataView).isShown());
    }
}
