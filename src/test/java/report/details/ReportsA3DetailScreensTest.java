/*
 * Checks report detail and map screens under Robolectric, with server replies scripted through
 * ReportScreenRule by request name. Each test registers replies with report.answer and starts a
 * screen whose intent carries a summary row built by Gson from inline JSON. It then waits for the
 * outgoing request with awaitRequest, checks that request's JSON for the row's keys, and reads
 * back the table's left column, a view's text, or the map's overlays. Before each test, setup
 * turns location on and selects the OSM provider, because marked() reads the map as an osmdroid
 * MapView.
 */
package report.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;
import app.map.MapProvider;
import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import report.ReportScreenRule;
import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.AlternatorVoltageSummaryModel;
import welratec.trakzee.models.AnalogDataSummaryItem;
import welratec.trakzee.models.BatteryBrareRiaItem;
import welratec.trakzee.models.BatteryFaultDetailItem;
import welratec.trakzee.models.BatteryFaultSummaryItem;
import welratec.trakzee.models.CyviLixItem;
import welratec.trakzee.models.DriverJobSummaryItem;
import welratec.trakzee.models.ExpenseSubtypeSummaryItem;
import welratec.trakzee.models.InactiveDetailItem;
import welratec.trakzee.models.InactiveSummaryItem;
import welratec.trakzee.models.TireGraphModel;
import welratec.trakzee.models.ValmeDorSummaryItem;
import welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageDetailActivityNew;
import welratec.trakzee.reports.analogdata.AnalogDataDetailActivity;
import welratec.trakzee.reports.batterytemperature.BatteryTemperatureDetailActivity;
import welratec.trakzee.reports.batterytemperature.BatteryTemperatureMapActivity;
import welratec.trakzee.reports.batteryfault.BatteryFaultDetailActivity;
import welratec.trakzee.reports.batteryfault.BatteryFaultMapActivity;
import welratec.trakzee.reports.chart.tirepressure.TirePressureDetailActivity;
import welratec.trakzee.reports.cyvilix.CyviLixMapActivity;
import welratec.trakzee.reports.driverjob.DriverJobDetailActivity;
import welratec.trakzee.reports.inactive.InactiveDetail;
import welratec.trakzee.reports.inactive.InactiveMapActivity;
import welratec.trakzee.reports.subtype.CategoryWiseExpenseDetailActivity;
import welratec.trakzee.reports.todaysjobstatus.EvvaDexDetailActivity;
import welratec.trakzee.reports.valmedor.ValmeDorDetailActivity;
import welratec.trakzee.reports.valmedor.ValmeDorViolationActivityNew;
import zalvadex.ZalvaDexFragment;

/**
 * The detail and map screens of part reportsA that the earlier tests don't open: each loads its
 * row's records (or takes them from the row) and shows them in its table, or marks the place on the
 * (osmdroid) map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1000dp")
public class ReportsA3DetailScreensTest {
    /**
     * Must be public for JUnit. answer returns the rule, so replies chain, and awaitRequest hands
     * back a sent request's body as a string, which the tests search with contains.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * JUnit runs this inside the rule's statement, so the scripted server is already in place when
     * the preferences are written.
     */
    @Before
    public void locationOnAndOsmMap() {
        // The shadow LocationManager reports location as enabled and the GPS provider as on for
        // every test.
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The OSM provider must be chosen before any map screen is built, or the cast to osmdroid
        // MapView in marked() fails.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
    }

    /**
     * Builds a getReportCustomization reply whose header lists each name as showable at its
     * position. For example, columns("a","b") gives header entries
     * {"name":"a","showable":true,"index":0} and {"name":"b","showable":true,"index":1}. With no
     * names the header is an empty array. Names are inserted unescaped, so they must not contain
     * quotes or backslashes.
     */
    private static String columns(String... names) {
        StringBuilder json = new StringBuilder("{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[");
        for (int i = 0; i < names.length; i++) {
            // The separating comma is written before every entry except the first, so the array
            // never gets a leading or trailing comma.
            json.append(i == 0 ? "" : ",").append("{\"name\":\"").append(names[i]).append("\",\"showable\":true,\"index\":").append(i).append('}');
        }
        return json.append("]}}").toString();
    }

    /**
     * data is raw JSON (an array or an object) placed unquoted after DATA. For example, rows("[]")
     * gives {"RESULT":"SUCCESS","DATA":[]}.
     */
    private static String rows(String data) {
        return "{\"RESULT\":\"SUCCESS\",\"DATA\":" + data + "}";
    }

    /**
     * A fresh default Gson fills only the fields named in the JSON, so each test's row carries
     * just the keys it spells out.
     */
    private static <T> T row(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its first request
     * has already been sent when this returns. key must be the extra name that the screen reads
     * its row from.
     */
    private static <A extends Activity> A start(Class<A> type, String key, Serializable row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, row);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The first-column texts of the screen's table, in display order, as collected by the rule
     * from the whole decor view.
     */
    private static List<String> left(Activity screen) {
        return ReportScreenRule.leftColumn(screen.getWindow().getDecorView());
    }

    /**
     * The shadow removes the intent it returns, so a second call yields the next started screen,
     * or null if there is none.
     */
    private static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Idles first so posted work, such as placing markers, runs before the overlays are read. It
     * returns true at the first Marker and false if the map has no markers.
     */
    private static boolean marked(Activity screen) throws InterruptedException {
        ReportScreenRule.idle();
        // Throws ClassCastException if the screen is not a BaseMapActivity or its map is not an
        // osmdroid MapView.
        for (Overlay overlay : ((MapView) ((app.base.BaseMapActivity<?>) screen).getMapView()).getOverlays()) {
            if (overlay instanceof Marker) return true;
        }
        return false;
    }

    /**
     * Searches only inside the layTop view, so a view with the same id elsewhere in the screen is
     * not matched.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(R.id.layTop).findViewById(id)).getText().toString();
    }

    /** Analog data: the summary row's vehicle and port are asked for; the port card shows the port; values sort as numbers. */
    @Test
    public void analogDetailAsksForTheRowsPortAndShowsItsReadings() throws Exception {
        // The header puts data_time first, yet the left column shows the port (checked below), so
        // the table's first column does not follow the header order.
        report.answer("getReportCustomization", columns("data_time", "current_val"))
                .answer("getAnalogDataDetail", rows("[{\"data_time\":\"08:00\",\"ai_port_no\":\"AI 2\",\"current_val\":\"42\"},{\"data_time\":\"09:00\",\"ai_port_no\":\"AI 2\",\"current_val\":\"9.5\"}]"));
        AnalogDataDetailActivity detail = start(AnalogDataDetailActivity.class, "AnalogDataSummaryData",
                row("{\"vehicle_id\":12,\"object\":\"AN-12\",\"ai_port_no\":\"AI 2\",\"ai_port_id\":2,\"current_val\":\"38\"}", AnalogDataSummaryItem.class));
        // The key column_count carries the row's vehicle_id (12 here), as the battery tests show
        // with 7 and 8.
        String sent = report.awaitRequest("getAnalogDataDetail");
        // The sent request is the failure message, so a failing check prints the whole request.
        assertTrue(sent, sent.contains("\"column_count\":12") && sent.contains("\"ai_port_id\":2"));
        assertEquals(List.of("AI 2", "AI 2"), left(detail));
        assertEquals("AI 2", ((TextView) detail.findViewById(R.id.portNo)).getText().toString());
        // Tapping the current value title sorts by value as numbers: 9.5 comes before 42, putting
        // 09:00 first. A text sort would put "42" before "9.5" and keep 08:00 first.
        ReportScreenRule.tapTitle(detail.getWindow().getDecorView(), detail.getString(R.string.current_value));
        assertEquals(List.of("09:00", "08:00"), List.of(detail.getTableAdapter().getItem(0).getDataTime(), detail.getTableAdapter().getItem(1).getDataTime()));
    }

    /** Inactive periods are numbered; a row opens its place on the map with its number and duration. */
    @Test
    public void inactiveRowsAreNumberedAndOpenTheirMap() throws Exception {
        // The rows carry no inactive_no, yet the left column reads 1 and 2, so the number comes
        // from the row's position.
        report.answer("getReportCustomization", columns("inactive_no", "location"))
                .answer("getInactiveDetail", rows("[{\"location\":\"Yard\",\"inactive_duration\":\"11:30\",\"lat\":22.99,\"lng\":72.38},"
                        + "{\"location\":\"Depot\",\"inactive_duration\":\"10:55\",\"lat\":22.99,\"lng\":72.50}]"));
        InactiveDetail detail = start(InactiveDetail.class, "inactiveSummaryData",
                row("{\"vehicle_id\":12,\"vehicle_no\":\"IN-12\"}", InactiveSummaryItem.class));
        assertTrue(report.awaitRequest("getInactiveDetail").contains("\"column_count\":12"));
        assertEquals(List.of("1", "2"), left(detail));

        // Opens the second period, so the map should show its number 2 and its duration 10:55
        // rather than the first row's values.
        detail.openDetail(detail.getTableAdapter().getItems().get(1));
        Intent map = next(detail);
        // The vehicle number comes from the summary row, not from the detail record.
        assertEquals("IN-12", map.getStringExtra("vehicleNo"));
        InactiveMapActivity shown = Robolectric.buildActivity(InactiveMapActivity.class, map).setup().get();
        assertTrue(marked(shown));
        assertEquals("10:55", text(shown, R.id.tvDuration));
        // The period's number travels inside the serialized item in the intent, not as a separate
        // extra.
        assertEquals("2", ((InactiveDetailItem) map.getSerializableExtra("inactiveDetailItem")).getInactiveNo());
    }

    /** Battery faults: the vehicle's faults show, and a fault's pin opens its place on the map. */
    @Test
    public void batteryFaultPinOpensTheFaultsPlace() throws Exception {
        report.answer("getReportCustomization", columns("date", "fault", "show_map"))
                .answer("getBatteryFaultDetail", rows("[{\"date\":\"09:12\",\"fault\":\"Low voltage\",\"location\":\"Yard\",\"lat\":22.99,\"lng\":72.38}]"));
        BatteryFaultDetailActivity detail = start(BatteryFaultDetailActivity.class, "batteryFaultSummaryData",
                row("{\"vehicle_id\":7,\"vehicle_no\":\"BF-7\"}", BatteryFaultSummaryItem.class));
        // column_count matches the summary row's vehicle_id of 7.
        assertTrue(report.awaitRequest("getBatteryFaultDetail").contains("\"column_count\":7"));
        assertEquals(List.of("09:12"), left(detail));

        BatteryFaultDetailItem fault = detail.getTableAdapter().getItems().get(0);
        // Tapping the fault row starts the map screen, which is picked up through next(detail).
        detail.onItemClick(fault);
        BatteryFaultMapActivity map = Robolectric.buildActivity(BatteryFaultMapActivity.class, next(detail)).setup().get();
        assertTrue(marked(map));
        assertEquals("Yard", text(map, R.id.tvLocation));
    }

    /** Driver jobs (the screen now declares its row type): the jobs show, and a job opens its check points. */
    @Test
    public void driverJobsShowAndAJobOpensItsCheckPoints() throws Exception {
        // All three replies are registered up front, and the rule answers each request by its name
        // when it is sent.
        report.answer("getReportCustomization", columns("job_name", "status", "check_point"))
                .answer("getDriverJobDetail", rows("[{\"pid\":\"901\",\"job_name\":\"Ward 4\",\"status\":\"Running\"}]"))
                .answer("getEvvaDexDetail", rows("[{\"check_point\":\"Gate\",\"status\":\"Visited\"},{\"check_point\":\"Market\",\"status\":\"Missed\"}]"));
        DriverJobDetailActivity jobs = start(DriverJobDetailActivity.class, "driverSummaryData",
                row("{\"pid\":\"71\",\"driver\":\"Ravi\"}", DriverJobSummaryItem.class));
        // report_key2 carries the driver's pid (71) from the summary row.
        assertTrue(report.awaitRequest("getDriverJobDetail").contains("\"report_key2\":\"71\""));
        assertEquals(List.of("Ward 4"), left(jobs));

        jobs.openDetail(jobs.getTableAdapter().getItems().get(0));
        Intent opened = next(jobs);
        // Confirms the job opens the check point screen before building it.
        assertEquals(EvvaDexDetailActivity.class.getName(), opened.getComponent().getClassName());
        EvvaDexDetailActivity points = Robolectric.buildActivity(EvvaDexDetailActivity.class, opened).setup().get();
        // The check point request carries the job's own pid (901), not the driver's pid.
        assertTrue(report.awaitRequest("getEvvaDexDetail").contains("\"report_key2\":\"901\""));
        assertEquals(List.of("Gate", "Market"), left(points));
    }

    /** Eco driving: the detail reads the server's report_data object; the violations screen lists the row's violations. */
    @Test
    public void ecoDrivingDetailAndViolationsShowTheDriversRecords() throws Exception {
        // Here DATA is an object wrapping a report_data array rather than a bare array.
        report.answer("getReportCustomization", columns("date_time", "violation"))
                .answer("getValmeDorDetail", rows("{\"report_data\":[{\"date_time\":\"09:15\",\"violation\":\"Overspeed\"}]}"));
        // The same driver row feeds both screens: the detail request is built from its pid, and
        // the violations list comes from its violations array.
        ValmeDorSummaryItem.ValmeDorSummary driver = row("{\"pid\":\"71\",\"driver_name\":\"Ravi\","
                + "\"violations\":[{\"violation\":\"Overspeed\",\"count\":3},{\"violation\":\"Harsh braking\",\"count\":1}]}", ValmeDorSummaryItem.ValmeDorSummary.class);
        ValmeDorDetailActivity detail = start(ValmeDorDetailActivity.class, "valmeDorSummary", driver);
        assertTrue(report.awaitRequest("getValmeDorDetail").contains("\"pid\":\"71\""));
        assertEquals(List.of("09:15"), left(detail));

        // No reply is registered for this screen, and its rows match the driver's violations in
        // their given order.
        ValmeDorViolationActivityNew violations = start(ValmeDorViolationActivityNew.class, "valmeDorSummary", driver);
        // Lets posted work run so the violations list is filled before it is read.
        ReportScreenRule.idle();
        assertEquals(List.of("Overspeed", "Harsh braking"), left(violations));
    }

    /** Category-wise expense: its own columns (screen 3215) and the expenses of the tapped category. */
    @Test
    public void categoryWiseExpenseDetailShowsTheCategorysExpenses() throws Exception {
        report.answer("getReportCustomization", columns("vehicle", "amount"))
                .answer("getExpenseSubTypeDetail", rows("[{\"vehicle\":\"EX-1\",\"amount\":\"60.5\"},{\"vehicle\":\"EX-2\",\"amount\":\"38\"}]"));
        // The expense category comes from the serialized row, while the vehicle ids travel as a
        // separate comma-joined string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryWiseExpenseDetailActivity.class)
                .putExtra("serialObject", row("{\"company_id\":1,\"expense_category_id\":4}", ExpenseSubtypeSummaryItem.class))
                .putExtra("vehicle_id", "11,12");
        CategoryWiseExpenseDetailActivity detail = Robolectric.buildActivity(CategoryWiseExpenseDetailActivity.class, intent).setup().get();
        // This screen asks for its columns under screen_id 3215.
        assertTrue(report.awaitRequest("getReportCustomization").contains("\"screen_id\":\"3215\""));
        // The vehicle id string is sent unchanged as "11,12".
        assertTrue(report.awaitRequest("getExpenseSubTypeDetail").contains("\"vehicle_id\":\"11,12\""));
        assertEquals(List.of("EX-1", "EX-2"), left(detail));
        // The layout's toolbar is this screen's action bar: its title and back arrow show.
        assertEquals("Category Wise Expense", detail.getSupportActionBar().getTitle());
        // isShown holds only because setup() made the activity visible.
        assertTrue(detail.getToolbar().isShown());
    }

    /** Tire pressure: the tapped wheel's readings, handed on through the cache, fill the table. */
    @Test
    public void tirePressureDetailShowsTheWheelsReadings() throws Exception {
        // No detail reply is registered, because the readings come from the cache rather than from
        // the server.
        report.answer("getReportCustomization", columns("no", "pressure"));
        // The cache must be filled before the screen starts, since the table is filled from what
        // is stored there.
        AreaMeasurementCache.store(row("{\"tire_data\":[{\"no\":1,\"pressure\":\"31\"},{\"no\":2,\"pressure\":\"32\"}],\"maxspeed\":80}", TireGraphModel.class));
        // tire_id is passed as the string "302".
        TirePressureDetailActivity detail = start(TirePressureDetailActivity.class, "tire_id", "302");
        // Waits until the columns request has been sent before the table is read.
        report.awaitRequest("getReportCustomization");
        // The left column shows the readings' no values, 1 and 2.
        assertEquals(List.of("1", "2"), left(detail));
    }

    /** CyviLix (e-lock) reading: its place is marked and the panel shows battery and time. */
    @Test
    public void cyviLixMapMarksTheReading() throws Exception {
        // No server reply is scripted: the item carries the place, time and battery itself, and
        // its position is read from lat and lon rather than lng.
        CyviLixMapActivity map = start(CyviLixMapActivity.class, "cyviLixItem", row("{\"date\":\"12-12-2026\",\"time\":\"09:40\","
                + "\"lock_status\":0,\"battery_status\":\"full\",\"battery_status_percentage\":\"78\",\"location\":\"Yard\",\"lat\":22.99,\"lon\":72.38}", CyviLixItem.class));
        assertTrue(marked(map));
        assertEquals("Yard", text(map, R.id.tvLocation));
        // The battery panel shows battery_status_percentage followed by " % " with a trailing
        // space, not battery_status.
        assertEquals("78 % ", text(map, R.id.tvBattery));
        // Date and time are joined with one space.
        assertEquals("12-12-2026 09:40", text(map, R.id.tvStartDateTime));
        // The screen's title, with the back arrow, in its own toolbar.
        assertEquals("Location", map.getSupportActionBar().getTitle());
        // Tests the DISPLAY_HOME_AS_UP bit of the display options, which shows the back arrow.
        assertTrue((map.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    /** Battery temperature: the vehicle's readings show, and a reading's pin opens its place on the map. */
    @Test
    public void batteryTemperaturePinOpensTheReadingsPlace() throws Exception {
        report.answer("getReportCustomization", columns("date_time", "temperature", "show_map"))
                .answer("getBatteryTemperatureDetail", rows("[{\"date_time\":\"08:00\",\"temperature\":\"31.5\",\"location\":\"Depot\",\"lat\":22.99,\"lng\":72.50}]"));
        BatteryTemperatureDetailActivity detail = start(BatteryTemperatureDetailActivity.class, "BatterySummaryData",
                row("{\"vehicle_id\":8,\"vehicle_info\":\"BT-8\"}", BatteryBrareRiaItem.class));
        // column_count matches the summary row's vehicle_id of 8.
        assertTrue(report.awaitRequest("getBatteryTemperatureDetail").contains("\"column_count\":8"));
        assertEquals(List.of("08:00"), left(detail));

        // The pin, not a row tap, opens the map screen for the reading.
        detail.onPinClick(detail.getTableAdapter().getItems().get(0));
        BatteryTemperatureMapActivity map = Robolectric.buildActivity(BatteryTemperatureMapActivity.class, next(detail)).setup().get();
        assertTrue(marked(map));
        assertEquals("Depot", text(map, R.id.tvLocation));
    }

    /** Alternator voltage: the summary row's object is asked for and its voltage readings show. */
    @Test
    public void alternatorVoltageDetailShowsTheObjectsReadings() throws Exception {
        // The answer is keyed as getAlternateVoltageDetail, which is the name this screen's
        // request uses.
        report.answer("getReportCustomization", columns("time", "battery_voltage"))
                .answer("getAlternateVoltageDetail", rows("[{\"time\":\"08:00\",\"battery_voltage\":12.4},{\"time\":\"08:30\",\"battery_voltage\":13.9}]"));
        AlternatorVoltageDetailActivityNew detail = start(AlternatorVoltageDetailActivityNew.class, "TallaDexDetailData",
                row("{\"vehicle_id\":9,\"object_number\":\"AV-9\",\"redirect_screen_id\":\"2680\"}", AlternatorVoltageSummaryModel.class));
        // The summary's vehicle_id of 9 is sent as the string "9" under object_vehicle_id.
        assertTrue(report.awaitRequest("getAlternateVoltageDetail").contains("\"object_vehicle_id\":\"9\""));
        assertEquals(List.of("08:00", "08:30"), left(detail));
    }

    /** The alternator voltage chart's marker shows the highlighted reading's RPM, voltage and time. */
    @Test
    public void alternatorVoltageMarkerShowsTheHighlightedReading() {
        // The marker view is built directly from the application context, with no screen hosting
        // it.
        app.ui2.AlternateVoltageMarkerView marker = new app.ui2.AlternateVoltageMarkerView(RuntimeEnvironment.getApplication(),
                R.layout.marker_rpm_voltage, android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888), 0, 0);
        Object reading = new Gson().fromJson("{\"time\":\"08:30\"}", welratec.trakzee.models.AlternateVoltageDetailModel.ReportGraphData.class);
        // The voltage is read from the entry's y value (13.9), and the time from the reading
        // object attached to the entry as its data.
        marker.refreshContent(new com.github.mikephil.charting.data.Entry(1500f, 13.9f, reading), new com.github.mikephil.charting.highlight.Highlight(1500f, 13.9f, 0));
        assertEquals("08:30", ((TextView) marker.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("13.9", ((TextView) marker.findViewById(R.id.tvVoltage)).getText().toString());
    }

    /** The drawer's debit report (2450) hosts the debit summary; applying its filter shows the server's debits. */
    @Test
    public void debitReportShowsTheDebitsOfTheAppliedFilter() throws Exception {
        // No column reply is registered for this tab; only the debit summary is scripted.
        report.answer("getDebitSummary", rows("[{\"debit_date\":\"12-12-2026\",\"debit_amount\":6.5},{\"debit_date\":\"11-12-2026\",\"debit_amount\":6.5}]"));
        // Opens drawer report 2450 and expects the tab it hosts to be a ZalvaDexFragment.
        ZalvaDexFragment tab = ReportScreenRule.openTab("2450", ZalvaDexFragment.class);
        // Applying the filter sends the debit request; the last argument is the comma-joined
        // vehicle ids.
        tab.onApply("1", "2", "11,12");
        report.awaitRequest("getDebitSummary");
        // The debits show in the order the server returned them, read from the fragment's own
        // view.
        assertEquals(List.of("12-12-2026", "11-12-2026"), ReportScreenRule.leftColumn(tab));
    }
}
