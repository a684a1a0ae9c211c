/*
 * Robolectric tests that open report tabs by screen id through ReportScreenRule and check what
 * they show and start. Each test queues canned JSON answers keyed by request method:
 * getReportCustomization for the column headers, then the tab's own data method. It then opens the
 * tab, waits for that request, and checks the left column and the activity a tap starts. Detail
 * screens get a second round of answers, queued after the tap and before the activity is built.
 * The filter test writes filter data into the VTSApplication singleton and empties it again in a
 * finally block.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.filter.FilterItem;
import app.report.maintenance.MaintenanceDetailFragment;
import app.report.temperature.TemperatureFragment;
import app.report.tireevent.TireEventSummaryFragment;
import app.report.tirepressure.ObjectTirePressureSummaryFragment;
import app.report.tirestatus.TireStatusFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import loadunload.LoadingUnloadingSummaryFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.VehicleData;
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity;
import welratec.trakzee.reports.temperature.TemperatureDetailActivity;
import welratec.trakzee.reports.tireevent.TireEventDetail;
import welratec.trakzee.reports.tirepressure.ObjectTirePressureDetail;

/**
 * The report tabs of part reportsB, each from the report screen by its screen id: the rows of the
 * server's answer in the table, and a row's tap opening the detail screen the code names.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsBScreensTest {
    /**
     * Holds the queued answers by method name and the request bodies sent so far. The tests call
     * get, clear and remove on report.sent, and read awaitRequest's return value as the sent body.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Builds one header entry with the caption equal to the name. For example,
     * column("vehicle_info", 0) gives
     * {"name":"vehicle_info","caption":"vehicle_info","showable":true,"index":0}. Callers join
     * entries with commas themselves.
     */
    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    /**
     * Wraps the header entries and the rows in SUCCESS envelopes and queues them before the tab
     * opens. The wait ends only once the left column shows text, not merely once the request is
     * sent, so assertions that follow see drawn rows.
     */
    private <F extends Fragment> F open(String screenId, Class<F> type, String columns, String method, String rows) throws Exception {
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + columns + "]}}")
                .answer(method, "{\"RESULT\":\"SUCCESS\",\"DATA\":" + rows + "}");
        F tab = ReportScreenRule.openTab(screenId, type);
        report.awaitRequest(method, () -> !ReportScreenRule.leftColumn(tab).isEmpty());
        return tab;
    }

    /** Touches the first row's left cell as a user does, and returns the activity it started. */
    private static Intent tapFirstRow(Fragment tab) throws Exception {
        // The first attached child of the leftViews list, which is the first row's left cell.
        View cell = ((androidx.recyclerview.widget.RecyclerView) tab.requireView().findViewById(com.gentrax.gentrax.R.id.leftViews)).getChildAt(0);
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        // Centre of the cell in window coordinates. A cell at (0, 120), 200 wide and 80 high,
        // gives x = 100 and y = 160.
        float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Dispatching to the root view sends the touch through the normal view hierarchy, as a
        // real tap would, instead of calling a click listener directly.
        View root = cell.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP at the same point 50 ms apart make a short tap, well under the platform's
        // long-press timeout.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // peekNextStartedActivity only looks at the recorded start. getNextStartedActivity below
        // then takes it off Robolectric's queue, so a later tap reads its own start.
        ReportScreenRule.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void temperatureSummaryOpensItsDetail() throws Exception {
        // Screen 1611 is the temperature tab, and its rows come from getBrareRia. Only
        // vehicle_info and average_temperature are declared as columns, and vehicle_info, listed
        // first, fills the left column.
        TemperatureFragment tab = open("1611", TemperatureFragment.class, column("vehicle_info", 0) + "," + column("average_temperature", 1),
                "getBrareRia", "[{\"temprature_summary_pk\":\"11\",\"object_id\":\"5\",\"object_name\":\"GJ-5\",\"vehicle_info\":\"GJ-5\",\"average_temperature\":\"4.6\"},"
                        + "{\"temprature_summary_pk\":\"12\",\"object_id\":\"6\",\"object_name\":\"GJ-6\",\"vehicle_info\":\"GJ-6\",\"average_temperature\":\"9.8\"}]");
        // Rows appear in the order the server sent them.
        assertEquals(List.of("GJ-5", "GJ-6"), ReportScreenRule.leftColumn(tab));
        Intent detail = tapFirstRow(tab);
        assertEquals(TemperatureDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row travels to the detail screen under the extra "brareRiaData".
        assertTrue(detail.hasExtra("brareRiaData"));
    }

    /** The temperature detail's fixed column (each reading's date) is titled with the screen's own label. */
    @Test
    public void temperatureDetailTitlesItsFixedColumnStartDateTime() throws Exception {
        TemperatureFragment tab = open("1611", TemperatureFragment.class, column("vehicle_info", 0) + "," + column("average_temperature", 1),
                "getBrareRia", "[{\"temprature_summary_pk\":\"11\",\"object_id\":\"5\",\"object_name\":\"GJ-5\",\"vehicle_info\":\"GJ-5\",\"average_temperature\":\"4.6\"}]");
        Intent detail = tapFirstRow(tab);
        // Queued after the tap and before the detail activity is built, so the detail's own
        // customization and getTemperatureDetail requests find these answers. Here the header
        // names date first.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("date", 0) + "," + column("average_temperature", 1) + "]}}")
                .answer("getTemperatureDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"temprature_detail_summary_pk\":\"21\",\"port_id\":1,\"port_name\":\"Port 1\",\"date\":\"12-12-2026\","
                        + "\"temperature_unit\":\"C\",\"distance_unit\":\"km\",\"distance\":\"60.2\",\"average_temperature\":\"4.4\",\"min_temperature\":\"3.2\",\"max_temperature\":\"5.9\","
                        + "\"average_humidity\":\"--\",\"min_humidity\":\"--\",\"max_humidity\":\"--\",\"start_location\":\"Ring Road\",\"end_location\":\"Naroda\","
                        + "\"start_lat\":23.03,\"start_lng\":72.58,\"end_lat\":23.07,\"end_lng\":72.66}]}");
        // setup() takes the activity through create, start and resume, so it issues its requests
        // here.
        TemperatureDetailActivity screen = org.robolectric.Robolectric.buildActivity(TemperatureDetailActivity.class, detail).setup().get();
        View root = screen.getWindow().getDecorView();
        // The detail is an activity, so its table is searched under the window's decor view
        // instead of a fragment view.
        report.awaitRequest("getTemperatureDetail", () -> !ReportScreenRule.leftColumn(root).isEmpty());
        assertEquals(List.of("12-12-2026"), ReportScreenRule.leftColumn(root));
        // The corner title is the start_date_time string resource, not the caption "date" that the
        // server sent.
        assertEquals(screen.getString(com.gentrax.gentrax.R.string.start_date_time), ReportScreenRule.cornerTitle(root));
    }

    /** With several objects the tab asks for its filter and loads nothing before Apply; Apply's answer fills the rows. */
    @Test
    public void temperatureFilterApplyShowsTheNewAnswerOnly() throws Exception {
        // Seeds one company holding vehicles 5 and 6, plus grouped entries under keys 1, 2 and 3.
        // The tab reads these as its selectable objects.
        VTSApplication app = VTSApplication.Companion.getInstance();
        app.setFilterItems(new ArrayList<>(List.of(new FilterItems("North Co", 1, true,
                new ArrayList<>(List.of(new VehicleData(true, 5, "GJ-5", "running"), new VehicleData(true, 6, "GJ-6", "stop")))))));
        app.getGroupedItems().put(1, new ArrayList<>(List.of(new FilterItem("North Co", 1, 0, 2, null, true))));
        app.getGroupedItems().put(2, new ArrayList<>(List.of(new FilterItem("North branch", 3, 1, 0, null, true))));
        app.getGroupedItems().put(3, new ArrayList<>(List.of(new FilterItem("GJ-5", 5, 1, 0, null, true), new FilterItem("GJ-6", 6, 1, 0, null, true))));
        // The singleton outlives the test, so the finally block empties both collections for later
        // tests.
        try {
            report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("vehicle_info", 0) + "]}}")
                    .answer("getBrareRia", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_info\":\"GJ-7\"}]}");
            // Opened directly rather than through open(), because open() waits for rows that must
            // not arrive before Apply.
            TemperatureFragment tab = ReportScreenRule.openTab("1611", TemperatureFragment.class);
            // Only the header request is awaited here; the data request is not expected yet.
            report.awaitRequest("getReportCustomization");
            assertTrue(tab.getFilterDialog().isShowing());
            // No body was recorded for getBrareRia, so the tab asked for no rows while its filter
            // dialog was open.
            assertEquals(null, report.sent.get("getBrareRia"));
            ((Toolbar) tab.getFilterDialog().findViewById(com.gentrax.gentrax.R.id.panelToolbar)).getMenu()
                    .performIdentifierAction(com.gentrax.gentrax.R.id.menu_apply, 0);
            // Apply is fired through the dialog toolbar's menu item. The request body must contain
            // "5,6", the ids of both seeded vehicles. The answer's GJ-7 matches neither seeded
            // vehicle, which shows the rows come from this answer.
            assertTrue(report.awaitRequest("getBrareRia", () -> ReportScreenRule.leftColumn(tab).equals(List.of("GJ-7"))).contains("5,6"));
            assertEquals(List.of("GJ-7"), ReportScreenRule.leftColumn(tab));
        } finally {
            app.setFilterItems(new ArrayList<>());
            app.getGroupedItems().clear();
        }
    }

    @Test
    public void tireEventSummaryOpensItsDetail() throws Exception {
        // Screen 2671 is the tire event summary, keyed by serial_no.
        TireEventSummaryFragment tab = open("2671", TireEventSummaryFragment.class, column("serial_no", 0) + "," + column("total_events", 1),
                "getTireEventSummary", "[{\"tire_id\":301,\"serial_no\":\"TS-1\",\"tire_brand\":\"Apollo\",\"total_events\":3,\"last_event_date\":\"10-12-2026\"}]");
        assertEquals(List.of("TS-1"), ReportScreenRule.leftColumn(tab));
        assertEquals(TireEventDetail.class.getName(), tapFirstRow(tab).getComponent().getClassName());
    }

    /** A tire's card shows the date of its last event, not the time. */
    @Test
    public void tireEventCardShowsTheLastEventsDate() throws Exception {
        // Default report view 1 makes the tab draw cards in cardRecyclerView instead of the table.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(1);
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("serial_no", 0) + "]}}")
                .answer("getTireEventSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"tire_id\":301,\"serial_no\":\"TS-1\",\"last_event_date\":\"10-12-2026 11:00:00\"}]}");
        TireEventSummaryFragment tab = ReportScreenRule.openTab("2671", TireEventSummaryFragment.class);
        report.awaitRequest("getTireEventSummary");
        // Lets posted main-thread work run for up to 500 ms so the card list has laid out its
        // first card.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View card = ((RecyclerView) tab.requireView().findViewById(com.gentrax.gentrax.R.id.cardRecyclerView)).getChildAt(0);
        assertEquals("10-12-2026", ((TextView) card.findViewById(com.gentrax.gentrax.R.id.tvLastEventDate)).getText().toString());
    }

    @Test
    public void objectTirePressureSummaryOpensItsDetail() throws Exception {
        // Screen 2998 is the object tire pressure summary. The row's vehicle fills the left
        // column.
        ObjectTirePressureSummaryFragment tab = open("2998", ObjectTirePressureSummaryFragment.class, column("vehicle", 0) + "," + column("total_tires", 1),
                "getObjectTirePressureSummary", "[{\"pid\":\"5\",\"vehicle\":\"GJ-5\",\"total_axles\":2,\"total_tires\":6,\"total_tire_event\":4}]");
        assertEquals(List.of("GJ-5"), ReportScreenRule.leftColumn(tab));
        Intent detail = tapFirstRow(tab);
        assertEquals(ObjectTirePressureDetail.class.getName(), detail.getComponent().getClassName());
        // The row is handed on under the extra "objectTirePressureSummary".
        assertTrue(detail.hasExtra("objectTirePressureSummary"));
    }

    /** The maintenance rows open nothing in the code; its add action opens the maintenance entry screen. */
    @Test
    public void maintenanceRowsAndItsAddAction() throws Exception {
        // The screen id keeps its leading zeros because it is passed as a string.
        MaintenanceDetailFragment tab = open("001110", MaintenanceDetailFragment.class, column("vehicle", 0) + "," + column("maintenance_type", 1),
                "getMaintenanceData", "[{\"maintenance_id\":41,\"vehicle_id\":5,\"vehicle\":\"GJ-5\",\"maintenance_type\":\"Service\",\"in_maintenance\":true}]");
        assertEquals(List.of("GJ-5"), ReportScreenRule.leftColumn(tab));
        // Calls the fragment's menu handler directly with a Robolectric menu item carrying the
        // menu_add id, with no toolbar involved.
        tab.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.gentrax.gentrax.R.id.menu_add));
        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MaintenanceDetailActivity.class.getName(), entry.getComponent().getClassName());
        // The default of true means this passes only if the extra is present and explicitly false.
        assertEquals(false, entry.getBooleanExtra("addMaintenance", true));
    }

    @Test
    public void tireStatusAndLoadingUnloadingShowTheServersRows() throws Exception {
        // Two tabs in one test. Each open() call queues its own answers before its tab opens.
        TireStatusFragment tires = open("1760", TireStatusFragment.class, column("serial_no", 0) + "," + column("vehicle", 1),
                "getTireStatus", "[{\"serial_no\":\"TS-1\",\"vehicle\":\"GJ-5\"},{\"serial_no\":\"TS-2\",\"vehicle\":\"GJ-6\"}]");
        assertEquals(List.of("TS-1", "TS-2"), ReportScreenRule.leftColumn(tires));
        // Screen 3539 is the loading and unloading summary, with vehicle_info as its left column.
        LoadingUnloadingSummaryFragment loads = open("3539", LoadingUnloadingSummaryFragment.class, column("vehicle_info", 0) + "," + column("loading_count", 1),
                "getLoadingUnloadingSummary", "[{\"pid\":\"5\",\"vehicle_info\":\"GJ-5\",\"loading_count\":4,\"unloading_count\":3,\"total_load\":\"12 t\"}]");
        assertEquals(List.of("GJ-5"), ReportScreenRule.leftColumn(loads));
    }
}
