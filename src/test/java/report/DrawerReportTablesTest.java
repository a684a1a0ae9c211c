/*
 * Opens the fuel status, utilization, overspeed and POI summary tabs by screen id with canned
 * column and row replies, then sorts by a title and taps rows that start detail activities. The
 * sort helpers and row taps come from ReportsA2TabsTest and the tab opening from ReportScreenRule.
 * Detail screens are started with the intent the tap produced, after their own replies are
 * registered, and their requests and shown values are checked.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.map.MapProvider;
import app.report.fuelstatus.FuelStatusFragment;
import com.gentrax.gentrax.R;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.reports.overspeed.OverSpeedDetailActivity;
import welratec.trakzee.reports.overspeed.OverSpeedSummaryFragment;
import welratec.trakzee.reports.poi.PoiDetailActivity;
import welratec.trakzee.reports.poi.PoiSummaryFragment;
import welratec.trakzee.reports.utilization.UtilizationSummaryFragment;
import welratec.trakzee.reports.utilization.UtilizationSummaryMapActivity;

/**
 * The drawer's fuel status (1443), utilization summary (2883), overspeed (2655) and POI (2316)
 * entries open their tabs: the server's rows fill the first commit's table, a column title sorts
 * them, and a row opens its detail screen (the overspeed and POI visits, the utilization map).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1000dp")
public class DrawerReportTablesTest {
    /**
     * Shared rule; each test registers its replies before opening a tab or starting a detail.
     */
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
     * Wraps any JSON value as a SUCCESS reply's DATA, so open and the detail replies use one
     * format.
     */
    private static String ok(String data) {
        return "{\"RESULT\":\"SUCCESS\",\"DATA\":" + data + "}";
    }

    /**
     * Reads the arguments as name, caption pairs and gives each pair index i/2, e.g.
     * ("a","A","b","B") gives index 0 and 1; an odd count throws ArrayIndexOutOfBoundsException on
     * the missing caption.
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
     * Rows are wrapped by ok here while columns arrive already wrapped by the columns helper.
     */
    private <F extends androidx.fragment.app.Fragment> F open(String screenId, Class<F> type, String columns, String method, String rows) throws Exception {
        report.answer("getReportCustomization", columns).answer(method, ok(rows));
        F tab = ReportScreenRule.openTab(screenId, type);
        report.awaitRequest(method);
        return tab;
    }

    /**
     * Fails unless the tapped row targets the expected class, then builds that activity with the
     * same intent and its extras.
     */
    private static <A extends Activity> A start(Intent opened, Class<A> type) {
        assertEquals(type.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(type, opened).setup().get();
    }

    /** Fuel status: the vehicles' rows in the fuel status table, sorted by a title tap. */
    @Test
    public void fuelStatusShowsTheVehiclesTanks() throws Exception {
        FuelStatusFragment tab = open("1443", FuelStatusFragment.class, columns("vehicle_number", "Object"), "getFuelStatus",
                "[{\"vehicle_number\":\"FS-1\",\"location\":\"Yard\",\"fuel_level\":80.5,\"tank_capacity\":300},"
                        + "{\"vehicle_number\":\"FS-2\",\"location\":\"Depot\",\"fuel_level\":12.0,\"tank_capacity\":60}]");
        assertEquals(List.of("FS-1", "FS-2"), ReportScreenRule.leftColumn(tab));
        // Sorting by location puts Depot before Yard, so FS-2 moves ahead of FS-1.
        ReportsA2TabsTest.sortBy(tab, tab.getString(R.string.master_location));
        assertEquals(List.of("FS-2", "FS-1"), ReportScreenRule.leftColumn(tab));
    }

    /** Utilization: the user's columns of the devices; a row opens the map at the device's place. */
    @Test
    public void utilizationRowOpensItsPlaceOnTheMap() throws Exception {
        UtilizationSummaryFragment tab = open("2883", UtilizationSummaryFragment.class,
                columns("tracking_device_name", "Device", "total_km", "Distance", "location", "Location", "maplocation", "Map"), "getUtilizationSummary",
                "[{\"tracking_device_name\":\"UT-1\",\"total_km\":90.5,\"location\":\"Yard\",\"lat\":21.1,\"lng\":72.8},"
                        + "{\"tracking_device_name\":\"UT-2\",\"total_km\":12,\"location\":\"Depot\",\"lat\":22.3,\"lng\":73.1}]");
        // Sorting by distance puts 12 before 90.5, so row 1 below is UT-1, whose location is Yard.
        ReportsA2TabsTest.sortBy(tab, tab.getString(R.string.current_gps_distance));
        assertEquals(List.of("UT-2", "UT-1"), ReportScreenRule.leftColumn(tab));
        UtilizationSummaryMapActivity map = start(ReportsA2TabsTest.tapRow(tab, 1), UtilizationSummaryMapActivity.class);
        ReportScreenRule.idle();
        assertEquals("Yard", ((TextView) map.findViewById(R.id.layDetail).findViewById(R.id.tvLocation)).getText().toString());
    }

    /** Overspeed: the server's columns; a row opens the object's overspeed events, asked for by its id. */
    @Test
    public void overspeedRowOpensTheObjectsEvents() throws Exception {
        OverSpeedSummaryFragment tab = open("2655", OverSpeedSummaryFragment.class,
                columns("vehicle_number", "Object", "overspeed_count", "Count"), "getOverSpeedSummary",
                "[{\"vehicle_id\":9,\"vehicle_number\":\"OS-9\",\"overspeed_count\":3},{\"vehicle_id\":4,\"vehicle_number\":\"OS-4\",\"overspeed_count\":1}]");
        ReportsA2TabsTest.sortBy(tab, "Count");
        assertEquals(List.of("OS-4", "OS-9"), ReportScreenRule.leftColumn(tab));

        // Registered before the tap so the detail's first request gets this reply.
        report.answer("getOverSpeedDetail", ok("[{\"vehicle\":\"OS-9\",\"start_time\":\"14-12-2026 08:10:00\",\"max_speed\":\"92.0\"}]"));
        // After the sort, row 1 is OS-9, whose vehicle id 9 must go out as the string "9".
        OverSpeedDetailActivity detail = start(ReportsA2TabsTest.tapRow(tab, 1), OverSpeedDetailActivity.class);
        assertTrue(report.awaitRequest("getOverSpeedDetail").contains("\"vehicle_id\":\"9\""));
        // The detail is an activity, so its left column is read from the window's decor view.
        assertEquals(List.of("OS-9"), ReportScreenRule.leftColumn(detail.getWindow().getDecorView()));
    }

    /** POI: a row opens the object's visits to the POI, as the POI visit cards. */
    @Test
    public void poiRowOpensTheVisitCards() throws Exception {
        PoiSummaryFragment tab = open("2316", PoiSummaryFragment.class,
                columns("vehicle_number", "Object", "poi_name", "POI", "total_visit", "Visits"), "getPoiSummary",
                "[{\"vehicle_id\":9,\"vehicle_number\":\"PO-9\",\"poi_id\":11,\"poi_name\":\"Depot\",\"total_visit\":2},"
                        + "{\"vehicle_id\":4,\"vehicle_number\":\"PO-4\",\"poi_id\":12,\"poi_name\":\"Yard\",\"total_visit\":1}]");
        // Visits 1 before 2 gives PO-4 then PO-9, so row 1 is vehicle 9 at POI 11.
        ReportsA2TabsTest.sortBy(tab, "Visits");
        assertEquals(List.of("PO-4", "PO-9"), ReportScreenRule.leftColumn(tab));

        // View mode 1 is set before the tap so the detail opens with its visit cards.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(1);
        report.answer("getPOIDetail", ok("[{\"driver_name\":\"Ravi\",\"duration\":\"00:45\",\"start_date\":\"14-12-2026 08:05:00\",\"location\":\"Depot gate\",\"lat\":21.1,\"lon\":72.8}]"));
        PoiDetailActivity detail = start(ReportsA2TabsTest.tapRow(tab, 1), PoiDetailActivity.class);
        String sent = report.awaitRequest("getPOIDetail");
        assertTrue(sent, sent.contains("\"vehicle_id\":\"9\"") && sent.contains("\"poi_id\":\"11\""));
        RecyclerView cards = detail.findViewById(R.id.cardRecyclerView);
        View card = cards.getChildAt(0);
        // The card title is the visit string, a space, the visit number starting at 1, a dash and
        // the driver name.
        assertEquals(detail.getString(R.string.master_visit) + " 1-Ravi", ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Depot gate", ((TextView) card.findViewById(R.id.tvLocation)).getText().toString());
    }

    /** POI summary has no cards: with the login's view mode in cards it shows its table. */
    @Test
    public void poiSummaryInCardModeShowsItsTable() throws Exception {
        // Set before the tab opens, so the summary starts in card mode yet must still show its
        // table.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(1);
        PoiSummaryFragment tab = open("2316", PoiSummaryFragment.class,
                columns("vehicle_number", "Object", "poi_name", "POI", "total_visit", "Visits"), "getPoiSummary",
                "[{\"vehicle_id\":9,\"vehicle_number\":\"PO-9\",\"poi_id\":11,\"poi_name\":\"Depot\",\"total_visit\":2}]");
        assertTrue(tab.requireView().findViewById(R.id.leftViews).isShown());
        assertEquals(List.of("PO-9"), ReportScreenRule.leftColumn(tab));
    }
}
