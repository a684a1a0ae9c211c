/*
 * Opens the report detail activities and their map screens under Robolectric, each with the row
 * extras a report passes and with server answers scripted on the ReportScreenRule. The @Before
 * step turns location on and picks the OSM provider, so map screens build an osmdroid MapView
 * whose overlays can be searched by type. One test instead drives the Google map fragment through
 * a reflective proxy. start builds and sets up an activity from a type and its extras, overlays
 * idles before reading the map's overlays, and has tests for an overlay of a class. Table screens
 * are checked through the left column, the corner title and the adapter items, and their handlers
 * are called directly to check the started intent.
 */
package report.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.LayGeofenceSummaryCardLevel2ItemBinding;
import app.map.MapProvider;
import com.gentrax.gentrax.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import report.ReportScreenRule;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.adapters.GeofenceDetailAdapter;
import welratec.trakzee.models.AcDetailItem;
import welratec.trakzee.models.AcSummaryItem;
import welratec.trakzee.models.FuelAbnormalSummaryItem;
import welratec.trakzee.models.DebitSummaryItem;
import welratec.trakzee.models.FuelEventDetailItem;
import welratec.trakzee.models.FuelEventSummaryItem;
import welratec.trakzee.models.FuelUsageDetailItem;
import welratec.trakzee.models.FuelUsageSummaryItem;
import welratec.trakzee.models.GeofenceReportDetailItem;
import welratec.trakzee.models.IdleDetailItem;
import welratec.trakzee.models.IdleSummaryItem;
import welratec.trakzee.models.IgnitionDetailItem;
import welratec.trakzee.reports.ac.AcDetailActivity;
import welratec.trakzee.reports.ac.AcDetailMapActivity;
import welratec.trakzee.reports.debit.DebitDetail;
import welratec.trakzee.reports.fuelabnormal.FuelAbnormalDetailActivity;
import welratec.trakzee.reports.fuelevent.FuelEventDetail;
import welratec.trakzee.reports.fuelevent.FuelEventMapActivity;
import welratec.trakzee.reports.fuelusage.FuelUsageDetail;
import welratec.trakzee.reports.fuelusage.FuelUsageDetailMapActivity;
import welratec.trakzee.reports.geofence.GeoFenceMapActivity;
import welratec.trakzee.reports.idle.IdleDetail;
import welratec.trakzee.reports.idle.IdleMapActivity;
import welratec.trakzee.reports.ignition.IgnitionDetailMapActivity;

/**
 * The detail, map and chart screens the report rows open: each asks the server for its row's data
 * and shows it as table rows or as markers, fences and paths on the (osmdroid) map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1000dp")
public class ReportDetailScreensTest {
    /**
     * A customization with two shown columns. The first column's name is filled in by each test
     * through String.format and captioned First; the second column is start_time.
     */
    private static final String HEADERS = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
            + "{\"name\":\"%s\",\"caption\":\"First\",\"showable\":true,\"index\":0},"
            + "{\"name\":\"start_time\",\"caption\":\"Start\",\"showable\":true,\"index\":1}]}}";

    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @Before
    public void locationOnAndOsmMap() {
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Location and the GPS provider are on for every test; the one test that needs them off
        // switches them off itself.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // OSM is chosen so map screens build the osmdroid MapView that overlays casts to.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
    }

    private static <A extends Activity> A start(Class<A> type, Intent extras) {
        // The caller's extras are copied onto a fresh intent aimed at type, and setup takes the
        // activity through create, start and resume until it is visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<Overlay> overlays(Activity screen) throws InterruptedException {
        // Idles first so overlays added by posted work or by a delivered answer are present.
        ReportScreenRule.idle();
        // The screen must be a BaseMapActivity whose map view is an osmdroid MapView, or this cast
        // throws.
        return ((MapView) ((app.base.BaseMapActivity<?>) screen).getMapView()).getOverlays();
    }

    private static boolean has(List<Overlay> overlays, Class<?> type) {
        // isInstance also matches subclasses of type.
        for (Overlay overlay : overlays) if (type.isInstance(overlay)) return true;
        return false;
    }

    @Test
    public void acDetailAsksForTheSummaryRowsVehicleAndShowsItsRecords() throws Exception {
        // status fills the first column, so the left column lists each record's status.
        report.answer("getReportCustomization", String.format(HEADERS, "status"))
                .answer("getAcDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"status\":\"ON\",\"start_time\":\"08:00\"},{\"status\":\"OFF\",\"start_time\":\"09:00\"}]}");
        AcSummaryItem row = new AcSummaryItem();
        row.setVehicleId(7);
        row.setVehicleNo("AC-7");
        AcDetailActivity detail = start(AcDetailActivity.class, new Intent().putExtra("acSummaryData", row));
        // The request carries column_count 7, and the left column then shows the records in the
        // server's order.
        assertTrue(report.awaitRequest("getAcDetail").contains("\"column_count\":7"));
        assertEquals(List.of("ON", "OFF"), ReportScreenRule.leftColumn(detail.getWindow().getDecorView()));
    }

    /** Idle rows are numbered in order, and a row opens its stop on the map. */
    @Test
    public void idleRowsAreNumberedAndOpenTheirMap() throws Exception {
        // idle_no is the first column, yet the data holds no idle_no field. The 1 and 2 asserted
        // below therefore come from the detail numbering its rows in order.
        report.answer("getReportCustomization", String.format(HEADERS, "idle_no"))
                .answer("getIdleDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"start_time\":\"08:00\",\"location\":\"Depot\"},{\"start_time\":\"09:00\",\"location\":\"Gate\"}]}");
        IdleSummaryItem row = new IdleSummaryItem();
        row.setVehicleID(9);
        row.setVehicleNo("ID-9");
        IdleDetail detail = start(IdleDetail.class, new Intent().putExtra("idleSummaryData", row));
        report.awaitRequest("getIdleDetail");
        assertEquals(List.of("1", "2"), ReportScreenRule.leftColumn(detail.getWindow().getDecorView()));

        // The second row is opened, and its location travels to the map inside the idleDetailItem
        // extra.
        detail.openDetail(detail.getTableAdapter().getItems().get(1));
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(IdleMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Gate", ((IdleDetailItem) map.getSerializableExtra("idleDetailItem")).getLocation());
    }

    /** With Google's map chosen, the map shows the type the map settings stored: 3 terrain, 4 hybrid. */
    @Test
    public void aGoogleMapShowsTheStoredTerrainAndHybridTypes() {
        // Positions 3 and 4 are tried in turn, each with a fresh activity and fragment.
        for (int position = 3; position <= 4; position++) {
            TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setMapTypePosition(position);
            // A one-element array lets the proxy's handler record the value passed to setMapType.
            int[] mapType = {0};
            app.ui2.MapFragment fragment = new app.ui2.MapFragment();
            Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get()
                    .getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // onMapReady is called by hand with a GoogleMap that wraps the proxy delegate, so no
            // map service is reached.
            fragment.onMapReady(new com.google.android.gms.maps.GoogleMap((com.google.android.gms.maps.internal.IGoogleMapDelegate)
                    fakeMap(com.google.android.gms.maps.internal.IGoogleMapDelegate.class, mapType)));
            // Position 3 must give MAP_TYPE_TERRAIN and position 4 MAP_TYPE_HYBRID.
            assertEquals(position == 3 ? com.google.android.gms.maps.GoogleMap.MAP_TYPE_TERRAIN : com.google.android.gms.maps.GoogleMap.MAP_TYPE_HYBRID, mapType[0]);
        }
    }

    /** A stand-in for Google's map service: it notes the map type set and answers every other call with nothing. */
    private static Object fakeMap(Class<?> type, int[] mapType) {
        // The handler records setMapType's int argument. It returns a further proxy for interface
        // return types, false or zero for primitive returns, and null otherwise.
        return java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("setMapType")) mapType[0] = (Integer) args[0];
            Class<?> r = method.getReturnType();
            // Each nested proxy shares the same mapType array, so calls on returned delegates also
            // answer, and a setMapType on them is recorded too.
            return r.isInterface() ? fakeMap(r, mapType) : r == boolean.class ? Boolean.FALSE : r == int.class ? (Object) 0
                    : r == float.class ? (Object) 0f : r == long.class ? (Object) 0L : r == double.class ? (Object) 0d : null;
        });
    }

    @Test
    public void idleMapMarksTheStopAndDescribesIt() throws Exception {
        // The stop's position gives the marker, and its location and duration are checked in the
        // top panel below.
        IdleDetailItem stop = new IdleDetailItem();
        stop.setIdleNo("2");
        stop.setLat(23.02);
        stop.setLon(72.57);
        stop.setLocation("Gate");
        stop.setDuration("00:15");
        IdleMapActivity map = start(IdleMapActivity.class, new Intent().putExtra("idleDetailItem", stop));
        // The marker placed once the map is ready is present because overlays idles first.
        assertTrue(has(overlays(map), Marker.class));
        // the one place opens at the street zoom asked for, not the OSM fragment's minimum
        assertEquals(app.base.BaseMapActivity.DEFAULT_ZOOM, ((MapView) map.getMapView()).getZoomLevelDouble(), 0.01);
        // The top panel, layTop, holds the stop's location and duration texts.
        assertEquals("Gate", ((TextView) map.findViewById(R.id.layTop).findViewById(R.id.tvLocation)).getText().toString());
        assertEquals("00:15", ((TextView) map.findViewById(R.id.layTop).findViewById(R.id.tvDuration)).getText().toString());
        // the panel and its shadow line stand on their own strip: the map begins below them
        int[] mapAt = new int[2], shadowAt = new int[2];
        // Compares screen positions: the map's top must be at or below the shadow's bottom edge.
        // When it is not, the message shows both numbers.
        map.findViewById(R.id.mapContainer).getLocationOnScreen(mapAt);
        View shadow = map.findViewById(R.id.bottomShadow);
        shadow.getLocationOnScreen(shadowAt);
        assertTrue(mapAt[1] + " < " + (shadowAt[1] + shadow.getHeight()), mapAt[1] >= shadowAt[1] + shadow.getHeight());
    }

    @Test
    public void fuelUsageMapDrawsTheTripsPath() throws Exception {
        // A three-point path is answered for the trip.
        report.answer("getTripPath", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"PATH\":[{\"lat\":23.02,\"lon\":72.57},{\"lat\":23.05,\"lon\":72.60},{\"lat\":23.08,\"lon\":72.62}]}]}");
        FuelUsageDetailItem trip = new FuelUsageDetailItem();
        trip.setStartTime("08:00");
        trip.setStartLocation("Depot");
        trip.setReachTime("09:00");
        trip.setReachLocation("Gate");
        FuelUsageDetailMapActivity map = start(FuelUsageDetailMapActivity.class,
                new Intent().putExtra("tripDetailData", trip).putExtra("vehicleId", 5).putExtra("vehicleNo", "FU-5"));
        // The vehicleId extra, 5, is sent as the form field vehicle_id=5, not in the JSON form the
        // table requests use.
        assertTrue(report.awaitRequest("getTripPath").contains("vehicle_id=5"));
        List<Overlay> overlays = overlays(map);
        // The trip's path must appear as a Polyline, with at least one Marker beside it.
        assertTrue(has(overlays, Polyline.class));
        assertTrue(has(overlays, Marker.class));
    }

    /** The fuel usage, ignition and AC maps draw their stored paths with the device's location switched off. */
    @Test
    public void detailMapsDrawTheirStoredPathsWithLocationOff() throws Exception {
        // Both switches are turned off after the @Before step turned them on.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(false);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        report.answer("getTripPath", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"PATH\":[{\"lat\":23.02,\"lon\":72.57},{\"lat\":23.05,\"lon\":72.60}]}]}");
        // The ignition and AC maps get an encoded path with its start info from getPathData, while
        // getTripPath answers the fuel usage map.
        report.answer("getPathData", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"path_data\":\"_p~iF~ps|U_ulLnnqC\",\"start_info\":{\"depart_time\":\"08:00\",\"location\":\"Depot\"}}}");
        // Empty detail items are passed; each map still asks for its path by the vehicleId extra.
        FuelUsageDetailMapActivity fuelMap = start(FuelUsageDetailMapActivity.class,
                new Intent().putExtra("tripDetailData", new FuelUsageDetailItem()).putExtra("vehicleId", 6).putExtra("vehicleNo", "FU-6"));
        assertTrue(report.awaitRequest("getTripPath").contains("vehicle_id=6"));
        // The fuel usage map draws its path as a Polyline even with location off.
        assertTrue(has(overlays(fuelMap), Polyline.class));
        IgnitionDetailMapActivity ignitionMap = start(IgnitionDetailMapActivity.class,
                new Intent().putExtra("ignitionDetailData", new IgnitionDetailItem()).putExtra("vehicleId", 8).putExtra("vehicleNo", "IG-8"));
        // The ignition map's request is for vehicle 8, from its vehicleId extra.
        assertTrue(report.awaitRequest("getPathData").contains("vehicle_id=8"));
        assertTrue(has(overlays(ignitionMap), Polyline.class));
        // The ignition map's request is forgotten so the wait below sees the AC map's own
        // getPathData request for vehicle 9.
        report.sent.remove("getPathData");
        AcDetailMapActivity acMap = start(AcDetailMapActivity.class,
                new Intent().putExtra("acDetailData", new AcDetailItem()).putExtra("vehicleId", 9).putExtra("vehicleNo", "AC-9"));
        assertTrue(report.awaitRequest("getPathData").contains("vehicle_id=9"));
        assertTrue(has(overlays(acMap), Polyline.class));
    }

    /** The fuel usage map is titled with the vehicle in its own toolbar, with the back arrow, above the map. */
    @Test
    public void fuelUsageMapShowsTheVehicleAndTheBackArrowInItsToolbar() throws Exception {
        // An empty path answer is enough, since only the toolbar is checked.
        report.answer("getTripPath", "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
        FuelUsageDetailMapActivity map = start(FuelUsageDetailMapActivity.class,
                new Intent().putExtra("tripDetailData", new FuelUsageDetailItem()).putExtra("vehicleId", 5).putExtra("vehicleNo", "FU-5"));
        androidx.appcompat.widget.Toolbar toolbar = map.findViewById(R.id.toolbar);
        // The screen's toolbar accessor returns the layout's own toolbar view, which carries the
        // vehicleNo extra as its title.
        assertEquals(toolbar, map.getToolbar());
        assertEquals("FU-5", toolbar.getTitle());
        assertTrue(toolbar.isShown());
        // A navigation icon and the action bar's home-as-up flag are both required.
        assertTrue(toolbar.getNavigationIcon() != null
                && (map.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    /** The fuel usage detail pins the start times under its Start Time corner; the trip numbers have a column of their own. */
    @Test
    public void fuelUsageDetailPinsTheStartTimesUnderItsStartTimeTitle() throws Exception {
        // The empty header list leaves the detail's own columns, whose corner title and column
        // titles are checked below.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[]}}")
                .answer("getFuelUsageDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"trip_no\":3,\"start_time\":\"12-12-2026 08:40:00\"},"
                        + "{\"trip_no\":9,\"start_time\":\"12-12-2026 14:05:00\"}]}");
        FuelUsageSummaryItem row = new FuelUsageSummaryItem();
        row.setVehicleId("4");
        row.setVehicleNumber("FU-4");
        FuelUsageDetail detail = start(FuelUsageDetail.class, new Intent().putExtra("FuelUsageSummaryData", row));
        report.awaitRequest("getFuelUsageDetail");
        View screen = detail.getWindow().getDecorView();
        // The corner above the fixed column is titled with the master start time string.
        assertEquals(detail.getString(R.string.master_start_time), ReportScreenRule.cornerTitle(screen));
        assertEquals(List.of("12-12-2026 08:40:00", "12-12-2026 14:05:00"), ReportScreenRule.leftColumn(screen));

        // The titles beside it: the fixed column's own first (under the corner), then No. once.
        ViewGroup titles = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.titleView)).getChildAt(0);
        // Each title cell keeps its text in an android.R.id.text1 view, and captions collects them
        // in screen order.
        List<String> captions = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            captions.add(((TextView) titles.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(detail.getString(R.string.master_start_time), captions.get(0));
        assertEquals(1, java.util.Collections.frequency(captions, detail.getString(R.string.master_start_time)));
        // The position of the No. title among the captions is used as the column index inside each
        // body row.
        int tripColumn = captions.indexOf(detail.getString(R.string.master_no));
        RecyclerView body = screen.findViewById(R.id.recyclerView);
        List<String> trips = new ArrayList<>();
        for (int i = 0; i < body.getChildCount(); i++) {
            // Each laid-out body row is a ViewGroup of cells in title order, so the cell at
            // tripColumn holds that trip's number.
            trips.add(((TextView) ((ViewGroup) body.getChildAt(i)).getChildAt(tripColumn).findViewById(android.R.id.text1)).getText().toString());
        }
        // The trip numbers follow the rows' start-time order, 3 and then 9.
        assertEquals(List.of("3", "9"), trips);
    }

    @Test
    public void geofenceMapDrawsTheFenceAndThePathInside() throws Exception {
        // The fence answer gives three corner points with fill and stroke colours, and a two-point
        // path inside them.
        report.answer("getGeofenceMapDetails", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"geofence_data\":{\"geofence_type_id\":2,\"region\":\"0\","
                + "\"geofence_point\":[{\"latitude\":23.0,\"longitude\":72.5},{\"latitude\":23.1,\"longitude\":72.5},{\"latitude\":23.1,\"longitude\":72.6}],"
                + "\"fill_color\":\"#00ff00\",\"stroke_color\":\"#008800\",\"path\":[{\"lat\":23.02,\"lon\":72.52},{\"lat\":23.08,\"lon\":72.55}]}}}");
        GeofenceReportDetailItem visit = new GeofenceReportDetailItem();
        visit.setGeofenceNo("Visit 1");
        visit.setArrivalLocation("North gate");
        GeoFenceMapActivity map = start(GeoFenceMapActivity.class, new Intent().putExtra("geofenceDetailData", visit)
                .putExtra("geofenceName", "Yard").putExtra("vehicle_id", 3).putExtra("geofence_id", 11));
        // The geofence_id extra, 11, is sent in the JSON request.
        assertTrue(report.awaitRequest("getGeofenceMapDetails").contains("\"geofence_id\":11"));
        List<Overlay> overlays = overlays(map);
        // The fence appears as a Polygon and the path as a Polyline.
        assertTrue(has(overlays, Polygon.class));
        assertTrue(has(overlays, Polyline.class));
        // The visit's arrival location, from the geofenceDetailData extra, is shown in
        // tvArrivalLocation.
        assertEquals("North gate", ((TextView) map.findViewById(R.id.tvArrivalLocation)).getText().toString());
    }

    @Test
    public void geofenceDetailCardNamesTheDriverOnce() {
        // The visit number already ends with the driver's name, which the card must not add again.
        GeofenceReportDetailItem visit = new GeofenceReportDetailItem();
        visit.setGeofenceNo("Visit 1 Ravi");
        visit.setDriver_name("Ravi");
        // The card binding is inflated and bound through the adapter directly, with no activity or
        // list.
        LayGeofenceSummaryCardLevel2ItemBinding card = LayGeofenceSummaryCardLevel2ItemBinding.inflate(android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()));
        new GeofenceDetailAdapter(RuntimeEnvironment.getApplication()).bindItem(card, visit, 0);
        // The shown text equals the number exactly as given, so the driver's name is not appended
        // a second time.
        assertEquals("Visit 1 Ravi", card.tvGeofenceNo.getText().toString());
    }

    /** The fuel event table's map pin opens the event's map. */
    @Test
    public void fuelEventRowsShowAndTheirPinOpensTheMap() throws Exception {
        report.answer("getFuelEventDetails", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"action\":\"fill\",\"location\":\"Pump\",\"lat\":23.0,\"lng\":72.5}]}");
        FuelEventSummaryItem row = new FuelEventSummaryItem();
        row.setVehicleId(4);
        row.setVehicleNo("FE-4");
        // The customization is answered after the data; both answers are in place before start.
        report.answer("getReportCustomization", String.format(HEADERS, "action"));
        FuelEventDetail detail = start(FuelEventDetail.class, new Intent().putExtra("fuelEventSummaryData", row));
        // The summary row's vehicle id, 4, is sent as text under vehicle_id_text.
        assertTrue(report.awaitRequest("getFuelEventDetails").contains("\"vehicle_id_text\":\"4\""));
        // action fills the first column, so the left column shows the event's action.
        assertEquals(List.of("fill"), ReportScreenRule.leftColumn(detail.getWindow().getDecorView()));

        FuelEventDetailItem event = detail.getTableAdapter().getItems().get(0);
        // openMap is called directly with the adapter's first item.
        detail.openMap(event);
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(FuelEventMapActivity.class.getName(), map.getComponent().getClassName());
        // The summary row's vehicle number reaches the map as the vehicleNo extra.
        assertEquals("FE-4", map.getStringExtra("vehicleNo"));
    }

    /** In card mode a detail that has no cards (Fuel Abnormal's) shows its table rows and exports them. */
    @Test
    public void detailWithoutCardsShowsAndExportsItsTableInCardMode() throws Exception {
        // The same stored default view of 1 that selects cards elsewhere is set before this detail
        // starts.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(1);
        report.answer("getReportCustomization", String.format(HEADERS, "event"))
                .answer("getFuelAbnormalDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"date_time\":\"12-12-2026 08:00:00\",\"event\":\"Drain\"}]}");
        FuelAbnormalSummaryItem row = new FuelAbnormalSummaryItem();
        row.setVehicleId(6);
        row.setVehicleNo("FA-6");
        FuelAbnormalDetailActivity detail = start(FuelAbnormalDetailActivity.class, new Intent().putExtra("fuelTripSummaryData", row));
        report.awaitRequest("getFuelAbnormalDetail");
        // The left column shows the row's date_time, although the customization lists event first.
        assertEquals(List.of("12-12-2026 08:00:00"), ReportScreenRule.leftColumn(detail.getWindow().getDecorView()));
        // The table's left column is visible, so the detail falls back to its table in this mode.
        assertTrue(detail.findViewById(R.id.leftViews).isShown());

        // The Excel menu item writes a sheet into a Reports folder under the app's external files.
        // The first file listed there is read back, and an empty folder makes this throw.
        shadowOf(detail).clickMenuItem(R.id.menu_excel);
        File sheet = new File(detail.getExternalFilesDir(null), "Reports").listFiles()[0];
        String text = new String(Files.readAllBytes(sheet.toPath()), StandardCharsets.UTF_8);
        // Cell values sit between markup tags, so each value is searched for between a > and a <.
        // The sheet text is the failure message.
        assertTrue(text, text.contains(">12-12-2026 08:00:00<") && text.contains(">Drain<"));
    }

    @Test
    public void debitDetailListsTheApplicationsCharged() throws Exception {
        // No customization is answered for the debit detail, yet its left column still lists each
        // application name in the server's order.
        report.answer("getDebitDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"application_name\":\"Tracking\",\"cost\":2.5},{\"application_name\":\"Camera\",\"cost\":4}]}");
        // An empty summary item is enough to start the detail and send its request.
        DebitDetail detail = start(DebitDetail.class, new Intent().putExtra("DebitSummaryData", new DebitSummaryItem()));
        report.awaitRequest("getDebitDetail");
        assertEquals(List.of("Tracking", "Camera"), ReportScreenRule.leftColumn(detail.getWindow().getDecorView()));
    }
}
