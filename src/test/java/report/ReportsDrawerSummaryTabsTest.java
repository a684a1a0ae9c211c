/*
 * Robolectric tests for the summary tabs the report drawer opens, run at a 600dp by 1000dp screen
 * size. Before each test, location and GPS are switched on and the OpenStreetMap provider is
 * chosen, so map screens use osmdroid. Each test queues a header answer and a data answer, opens
 * the tab by screen id and waits for the data request. It then sorts, searches or taps rows
 * through helpers in ReportsA2TabsTest or the local helpers. A started intent is checked against
 * the expected activity class before that activity is built and its requests and views are
 * checked.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.TripSummaryBinding;
import app.map.MapProvider;
import app.ui.map.CardMapFragment;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.adapters.TripDetailAdapter;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.AlternatorVoltageSummaryModel;
import welratec.trakzee.models.BatteryBrareRiaItem;
import welratec.trakzee.models.DriverJobSummaryItem;
import welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageDetailActivityNew;
import welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageSummaryFragment;
import welratec.trakzee.reports.batterytemperature.BatteryTemperatureChartActivity;
import welratec.trakzee.reports.batterytemperature.BatteryTemperatureDetailActivity;
import welratec.trakzee.reports.batterytemperature.BatteryTemperatureSummaryFragment;
import welratec.trakzee.reports.cyvilix.CyviLixMapActivity;
import welratec.trakzee.reports.cyvilix.CyviLixSummaryFragment;
import welratec.trakzee.reports.driverjob.DriverJobDetailActivity;
import welratec.trakzee.reports.driverjob.DriverJobSummaryFragment;
import welratec.trakzee.reports.talladex.TallaDexDetailActivity;
import welratec.trakzee.reports.talladex.TallaDexSummaryFragment;
import welratec.trakzee.reports.tripsummary.TripDetailActivity;
import welratec.trakzee.reports.tripsummary.TripDetailMapActivity;
import welratec.trakzee.reports.tripsummary.TripSummaryFragment;

/**
 * The summary tabs the report drawer opens for trips (1374), CyviLix (3229), alternator voltage
 * (2680), engine temperature (2678), driver jobs (2969) and battery temperature (3508): the server's rows fill the table (or the
 * cards), a column title sorts them, and a row opens its detail screen with the row it reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1000dp")
public class ReportsDrawerSummaryTabsTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @Before
    public void locationOnAndOsmMap() {
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
    }

    /**
     * The SUCCESS envelope that every canned answer in this class uses.
     */
    private static String ok(String data) {
        return "{\"RESULT\":\"SUCCESS\",\"DATA\":" + data + "}";
    }

    /**
     * Reads arguments as name, caption pairs and gives each pair the index i / 2. For example,
     * ("a", "A", "b", "B") gives a at index 0 and b at index 1. An odd count makes the read at i +
     * 1 throw ArrayIndexOutOfBoundsException.
     */
    private static String columns(String... nameAndCaption) {
        StringBuilder out = new StringBuilder("{\"header\":[");
        for (int i = 0; i < nameAndCaption.length; i += 2) {
            out.append(i == 0 ? "" : ",").append("{\"name\":\"").append(nameAndCaption[i]).append("\",\"caption\":\"")
                    .append(nameAndCaption[i + 1]).append("\",\"showable\":true,\"index\":").append(i / 2).append('}');
        }
        return ok(out.append("]}").toString());
    }

    /**
     * Waits only for the data request, not for rows.
     */
    private <F extends Fragment> F open(String screenId, Class<F> type, String columns, String method, String rows) throws Exception {
        report.answer("getReportCustomization", columns).answer(method, ok(rows));
        F tab = ReportScreenRule.openTab(screenId, type);
        report.awaitRequest(method);
        return tab;
    }

    private static <A extends Activity> A start(Intent opened, Class<A> type) {
        // Fails early, with the class names shown, if the tap started a different screen than
        // expected.
        assertEquals(type.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(type, opened).setup().get();
    }

    /** Trips: a vehicle's row opens its trip detail, whose days' trips are numbered across the days. */
    @Test
    public void tripSummaryOpensTheVehiclesTrips() throws Exception {
        TripSummaryFragment tab = open("1374", TripSummaryFragment.class, columns("vehicle_info", "Object", "total_running_km", "Distance"),
                "getTripSummary", "[{\"vehicle_id\":7,\"vehicle_no\":\"TR-7\",\"distance\":90.5},{\"vehicle_id\":8,\"vehicle_no\":\"TR-8\",\"distance\":12}]");
        assertEquals(List.of("TR-7", "TR-8"), ReportScreenRule.leftColumn(tab));
        // Sorting on the distance column puts 12 before 90.5, so the order becomes TR-8 then TR-7.
        ReportsA2TabsTest.sortBy(tab, tab.getString(R.string.master_distance));
        assertEquals(List.of("TR-8", "TR-7"), ReportScreenRule.leftColumn(tab));

        // Two days with one and two trips. The left column numbers the trips 1, 2, 3 across the
        // days instead of restarting each day.
        report.answer("getReportCustomization", columns("trip_no", "No", "travel_km", "Distance"))
                .answer("getTripDetail", ok("[{\"date\":\"11-12-2026\",\"trip_data\":[{\"travel_distance\":4.5,\"start_time\":\"08:00\"}]},"
                        + "{\"date\":\"12-12-2026\",\"trip_data\":[{\"travel_distance\":7.5},{\"travel_distance\":78.5,\"start_mtime\":1,\"end_mtime\":2,"
                        + "\"path\":[{\"lat\":23.02,\"lon\":72.57},{\"lat\":22.80,\"lon\":72.20},{\"lat\":22.31,\"lon\":71.90}]}]}]"));
        // After the sort, row 1 is TR-7, so the detail request carries its vehicle_id 7 under
        // "column_count".
        TripDetailActivity detail = start(ReportsA2TabsTest.tapRow(tab, 1), TripDetailActivity.class);
        assertTrue(report.awaitRequest("getTripDetail").contains("\"column_count\":7"));
        assertEquals(List.of("1", "2", "3"), ReportScreenRule.leftColumn(detail.getWindow().getDecorView()));
        // A trip's card has its map square below its end time and place.
        TripDetailAdapter cards = (TripDetailAdapter) detail.getCardAdapter();
        // Builds and binds a card holder by hand through the adapter, without scrolling the card
        // list, to measure one card in isolation.
        TripSummaryBinding card = cards.onCreateViewHolder(detail.findViewById(R.id.cardRecyclerView), 0).getBinding();
        cards.bindItem(card, cards.getItem(0), 0);
        // Exactly 1080 wide with an unspecified height lets the card take its natural height, so
        // vertical positions can be compared.
        card.getRoot().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        card.getRoot().layout(0, 0, card.getRoot().getMeasuredWidth(), card.getRoot().getMeasuredHeight());
        assertTrue(card.mapBackground.getTop() >= card.tvEndLocation.getBottom());
        // A trip's map shows its whole path: both of its ends lie inside the map.
        detail.onDetailClick(detail.getTableAdapter().getItems().get(2));
        TripDetailMapActivity map = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), TripDetailMapActivity.class);
        ReportScreenRule.idle();
        // The map's visible area after the activity has idled must contain both ends of the path.
        BoundingBox shown = ((MapView) map.getMapView()).getBoundingBox();
        assertTrue(shown.toString(), shown.contains(23.02, 72.57) && shown.contains(22.31, 71.90));
    }

    /** CyviLix as cards: a card's map opens inside it, and a tapped card opens the reading's place. */
    @Test
    public void cyviLixCardsShowTheirMapAndOpenThePlace() throws Exception {
        // Default report view 1 shows the tab as cards.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(1);
        CyviLixSummaryFragment tab = open("3229", CyviLixSummaryFragment.class, columns("date_time", "Date Time", "location", "Location"), "getCyviLix",
                "[{\"vehicle_name\":\"EL-1\",\"lock_status\":0,\"battery_status\":\"full\",\"battery_status_percentage\":\"80\",\"location\":\"Yard\",\"lat\":22.99,\"lon\":72.38},"
                        + "{\"vehicle_name\":\"EL-2\",\"lock_status\":1,\"battery_status\":\"empty\",\"battery_status_percentage\":\"9\",\"location\":\"Depot\",\"lat\":23.02,\"lon\":72.57}]");
        RecyclerView cards = tab.requireView().findViewById(R.id.cardRecyclerView);
        // The second card holds EL-2, the second row of the answer.
        View second = cards.getChildAt(1);
        assertEquals("EL-2", ((TextView) second.findViewById(R.id.tvVehicleName)).getText().toString());

        second.findViewById(R.id.ivExpand).performClick();
        ReportScreenRule.idle();
        View map = null;
        // Looks for the card map fragment among the activity's fragments. If several match, the
        // last one found is kept.
        for (Fragment fragment : tab.requireActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CardMapFragment) map = fragment.requireView();
        }
        assertNotNull("no card map", map);
        ViewGroup container = cards.getChildAt(1).findViewById(R.id.mapContainer);
        while (map != null && map != container) map = map.getParent() instanceof View ? (View) map.getParent() : null;
        assertEquals("the map is not in the expanded card", container, map);

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // a card takes one click a second
        // Tapping the card body, not its expand icon, opens the reading's place.
        cards.getChildAt(1).performClick();
        CyviLixMapActivity place = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), CyviLixMapActivity.class);
        ReportScreenRule.idle();
        assertEquals("Depot", ((TextView) place.findViewById(R.id.tvLocation)).getText().toString());
        // The screen shows the battery percentage "9" as "9 % ", trailing space included.
        assertEquals("9 % ", ((TextView) place.findViewById(R.id.tvBattery)).getText().toString());
    }

    /** Alternator voltage: the server's columns; a row opens its object's readings with the row's ids. */
    @Test
    public void alternatorVoltageRowOpensTheObjectsReadings() throws Exception {
        AlternatorVoltageSummaryFragment tab = open("2680", AlternatorVoltageSummaryFragment.class,
                columns("object_number", "Object", "low_voltage_count", "Low"), "getAlternatorVoltageSummary",
                "[{\"vehicle_id\":9,\"object_number\":\"AV-9\",\"redirect_screen_id\":\"2680\",\"low_voltage_count\":3},"
                        + "{\"vehicle_id\":4,\"object_number\":\"AV-4\",\"redirect_screen_id\":\"2680\",\"low_voltage_count\":1}]");
        // Sorting by the "Low" caption orders the counts 1 then 3, so AV-4 comes first.
        ReportsA2TabsTest.sortBy(tab, "Low");
        assertEquals(List.of("AV-4", "AV-9"), ReportScreenRule.leftColumn(tab));
        // After the sort, row 1 is AV-9. The row reaches the detail under the extra key
        // "TallaDexDetailData".
        AlternatorVoltageSummaryModel row = (AlternatorVoltageSummaryModel) start(ReportsA2TabsTest.tapRow(tab, 1), AlternatorVoltageDetailActivityNew.class)
                .getIntent().getSerializableExtra("TallaDexDetailData");
        assertEquals(9, row.getVehicleId());
        assertEquals("AV-9", row.getObjectNumber());
        // The detail request sends the row's vehicle id as the string "9".
        assertTrue(report.awaitRequest("getAlternateVoltageDetail").contains("\"object_vehicle_id\":\"9\""));
    }

    /** Engine temperature: the server's columns; a row opens its object's temperatures with the row's ids. */
    @Test
    public void engineTemperatureRowOpensTheObjectsTemperatures() throws Exception {
        TallaDexSummaryFragment tab = open("2678", TallaDexSummaryFragment.class,
                columns("object_number", "Object", "high_temperature_count", "High"), "getEngineTempretureSummary",
                "[{\"vehicle_id\":9,\"object_number\":\"ET-9\",\"redirect_screen_id\":\"2678\",\"high_temperature_count\":3},"
                        + "{\"vehicle_id\":4,\"object_number\":\"ET-4\",\"redirect_screen_id\":\"2678\",\"high_temperature_count\":1}]");
        // Sorting by "High" puts ET-4 (count 1) before ET-9 (count 3).
        ReportsA2TabsTest.sortBy(tab, "High");
        assertEquals(List.of("ET-4", "ET-9"), ReportScreenRule.leftColumn(tab));

        // Queued before the tap, so the detail activity finds its answers when it is built.
        report.answer("getReportCustomization", columns("time", "Time", "temperature", "Temperature"))
                .answer("getEngineTemperaturesDetail", ok("[{\"time\":\"08:00\",\"temperature\":\"104.5\"}]"));
        TallaDexDetailActivity detail = start(ReportsA2TabsTest.tapRow(tab, 1), TallaDexDetailActivity.class);
        String sent = report.awaitRequest("getEngineTemperaturesDetail");
        // Both the vehicle id and redirect_screen_id "2678" come from the tapped row ET-9.
        assertTrue(sent, sent.contains("\"object_vehicle_id\":\"9\"") && sent.contains("\"redirect_screen_id\":\"2678\""));
        assertEquals(List.of("08:00"), ReportScreenRule.leftColumn(detail.getWindow().getDecorView()));
    }

    /** Driver jobs: a driver's row opens the driver's jobs, asked for by the row's key. */
    @Test
    public void driverJobRowOpensTheDriversJobs() throws Exception {
        DriverJobSummaryFragment tab = open("2969", DriverJobSummaryFragment.class, columns("driver", "Driver", "total_jobs", "Jobs"),
                "getDriverJobSummary", "[{\"pid\":\"71\",\"driver\":\"Ravi\",\"total_jobs\":2},{\"pid\":\"72\",\"driver\":\"Meena\",\"total_jobs\":5}]");
        assertEquals(List.of("Ravi", "Meena"), ReportScreenRule.leftColumn(tab));
        // Without a sort, row 1 is Meena, whose pid is 72.
        DriverJobDetailActivity jobs = start(ReportsA2TabsTest.tapRow(tab, 1), DriverJobDetailActivity.class);
        assertEquals("72", ((DriverJobSummaryItem) jobs.getIntent().getSerializableExtra("driverSummaryData")).getPid());
        // The driver's pid is sent as report_key2.
        assertTrue(report.awaitRequest("getDriverJobDetail").contains("\"report_key2\":\"72\""));
    }

    /** Battery temperature: a row opens the vehicle's readings, its chart icon the temperature chart. */
    @Test
    public void batteryTemperatureRowAndChartIconOpenTheVehiclesScreens() throws Exception {
        BatteryTemperatureSummaryFragment tab = open("3508", BatteryTemperatureSummaryFragment.class,
                columns("vehicle_info", "Object", "max_temprature", "Max", "temperature_graph", "Graph"), "getBatteryBrareRia",
                "[{\"vehicle_id\":5,\"vehicle_info\":\"BT-5\",\"max_temprature\":\"41.8\"},{\"vehicle_id\":6,\"vehicle_info\":\"BT-6\",\"max_temprature\":\"36.0\"}]");
        // Sorting by maximum temperature puts 36.0 before 41.8, so BT-6 comes first.
        ReportsA2TabsTest.sortBy(tab, tab.getString(R.string.master_max_temperature));
        assertEquals(List.of("BT-6", "BT-5"), ReportScreenRule.leftColumn(tab));

        // Row 0 after the sort is BT-6, whose vehicle_id is 6.
        Intent detail = ReportsA2TabsTest.tapRow(tab, 0);
        assertEquals(BatteryTemperatureDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6, ((BatteryBrareRiaItem) detail.getSerializableExtra("BatterySummaryData")).getVehicleId());

        RecyclerView body = tab.requireView().findViewById(R.id.recyclerView);
        View chartIcon = null;
        // Child 1 of the body list is BT-5's row. Its chart icon is the visible view with
        // android.R.id.icon anywhere beneath it.
        for (View cell : cellsOf(body.getChildAt(1))) {
            if (cell.getId() == android.R.id.icon && cell.getVisibility() == View.VISIBLE) chartIcon = cell;
        }
        assertNotNull("no chart icon", chartIcon);
        chartIcon.performClick();
        Intent chart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BatteryTemperatureChartActivity.class.getName(), chart.getComponent().getClassName());
        // The default of 0 means the extra must be present to give 5.
        assertEquals(5, chart.getIntExtra("vehicleId", 0));
        assertEquals("BT-5", chart.getStringExtra("vehicleNo"));
    }

    /** The overflow's Search leaves the matching card (CyviLix as cards) and the matching row of the server's searchable column (alternator voltage). */
    @Test
    public void searchLeavesTheMatchingCardAndRow() throws Exception {
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(1);
        CyviLixSummaryFragment cards = open("3229", CyviLixSummaryFragment.class, columns("date_time", "Date Time"), "getCyviLix",
                "[{\"vehicle_name\":\"MH12 EL 1\",\"location\":\"Yard\"},{\"vehicle_name\":\"KA05 EL 2\",\"location\":\"Depot\"}]");
        // The first word of the plate is enough to match KA05 EL 2.
        search(cards, "KA05");
        RecyclerView list = cards.requireView().findViewById(R.id.cardRecyclerView);
        assertEquals(1, list.getChildCount());
        assertEquals("KA05 EL 2", ((TextView) list.getChildAt(0).findViewById(R.id.tvVehicleName)).getText().toString());

        // Switches back to the table before the second tab opens, so the alternator voltage tab
        // shows rows.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(0);
        // Only object_number is marked searchable, so the search below matches on the object
        // number.
        AlternatorVoltageSummaryFragment rows = open("2680", AlternatorVoltageSummaryFragment.class,
                ok("{\"header\":[{\"name\":\"object_number\",\"caption\":\"Object\",\"showable\":true,\"index\":0,\"searchable\":true},"
                        + "{\"name\":\"low_voltage_count\",\"caption\":\"Low\",\"showable\":true,\"index\":1,\"searchable\":false}]}"),
                "getAlternatorVoltageSummary", "[{\"vehicle_id\":9,\"object_number\":\"MH12 AV 9\",\"low_voltage_count\":3},"
                        + "{\"vehicle_id\":4,\"object_number\":\"KA05 AV 4\",\"low_voltage_count\":1}]");
        search(rows, "KA05");
        assertEquals(List.of("KA05 AV 4"), ReportScreenRule.leftColumn(rows));
    }

    /** Rows reloaded (a filter's Apply) under a search that matches nothing replace the old ones: the cleared search shows each once. */
    @Test
    public void reloadUnderASearchMatchingNothingShowsEachRowOnce() throws Exception {
        AlternatorVoltageSummaryFragment rows = open("2680", AlternatorVoltageSummaryFragment.class,
                ok("{\"header\":[{\"name\":\"object_number\",\"caption\":\"Object\",\"showable\":true,\"index\":0,\"searchable\":true}]}"),
                "getAlternatorVoltageSummary", "[{\"vehicle_id\":9,\"object_number\":\"MH12 AV 9\"},{\"vehicle_id\":4,\"object_number\":\"KA05 AV 4\"}]");
        // A search that matches nothing hides both rows before the reload.
        search(rows, "ZZ99");
        // Dropping the recorded body makes awaitRequest wait for the request that onApply sends.
        report.sent.remove("getAlternatorVoltageSummary");
        // Empty company, branch and third arguments still reload the rows.
        rows.onApply("", "", "");
        report.awaitRequest("getAlternatorVoltageSummary");
        search(rows, "");
        // After the search is cleared, each server row appears once, in server order.
        assertEquals(List.of("MH12 AV 9", "KA05 AV 4"), ReportScreenRule.leftColumn(rows));
    }

    /** Taps Search in the report screen's overflow menu and types the text into its field. */
    private static void search(Fragment tab, String text) throws InterruptedException {
        Menu menu = ((Toolbar) tab.requireActivity().findViewById(R.id.toolbar)).getMenu();
        // Selecting the item opens the search field. setQuery with false types the text without
        // submitting it.
        menu.performIdentifierAction(R.id.menu_search, 0);
        ((SearchView) menu.findItem(R.id.menu_search).getActionView()).setQuery(text, false);
        ReportScreenRule.idle();
    }

    /**
     * Collects the row and all its descendants breadth-first. The growing list serves as its own
     * queue, so children added during the loop are visited too.
     */
    private static List<View> cellsOf(View row) {
        List<View> views = new ArrayList<>();
        views.add(row);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int c = 0; c < group.getChildCount(); c++) views.add(group.getChildAt(c));
            }
        }
        return views;
    }
}
