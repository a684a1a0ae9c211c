/*
 * Covers the geofence screens against canned server answers: the summary tab's rows, and the add
 * screen. On the add screen, map taps reach the code through BaseMapActivity's private click
 * listener, which is read by reflection. The setUp answers feed the company, category and group
 * lists, so saves carry company_id=7, category_id=1 and group_id=11. Every add-screen test waits
 * for the group request before it acts. Saves are checked in the URL-decoded form body, and the
 * polygon test also reads the Room geofence table through LiveData to see the refreshed list.
 */
package welratec.trakzee.reports.addgeofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.base.BaseMapActivity;
import app.map.MapProvider;
import com.gentrax.gentrax.R;
import com.google.android.gms.maps.model.LatLng;
import geofence.GeofenceSummaryFragment;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import report.ReportScreenRule;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.GeofenceSummaryItem;
import welratec.trakzee.roomdatabase.AppDatabase;

/**
 * Geofences: the summary tab lists them; on the add screen (osmdroid map) a shape drawn by taps is
 * saved as the points the server gets; a form without a shape or a name sends nothing; an edited
 * geofence is deleted by its id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class GeofenceJobTest {
    @Rule
    public final ReportScreenRule server = new ReportScreenRule();

    @Before
    public void setUp() {
        // Selects the osmdroid map provider in preferences before any screen opens, so the add
        // screen runs with that map.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        // These answers are the defaults for every test; a test may register the same request name
        // again to replace one, as the group test does with an empty list.
        server.answer("getCompanyList", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"company_id\":\"7\",\"company_name\":\"Fleet Co\"}]}")
                .answer("getGeofenceCategories", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"value\":1,\"name\":\"Depot\",\"fill_color\":\"#8033aa33\",\"stroke_color\":\"#33aa33\"}]}")
                .answer("getGeofenceGroup", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"id\":11,\"name\":\"Depots\"}]}")
                .answer("insertUpdateGeofence", "{\"RESULT\":\"SUCCESS\",\"MSG\":\"saved\"}")
                .answer("getGeofenceData", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"geofence_id\":502,\"geoname\":\"Depot A\",\"geotype\":3}]}")
                .answer("deleteGeofenceRecord", "{\"RESULT\":\"SUCCESS\",\"MSG\":\"deleted\"}");
    }

    /**
     * Kept so that the polygon test can destroy the screen after its save.
     */
    private ActivityController<AddGeofenceActivity> controller;

    /**
     * Builds and fully starts the screen with the given intent, then blocks until the group list
     * has been requested, so the form's group is filled before any save.
     */
    private AddGeofenceActivity open(Intent intent) throws InterruptedException {
        controller = Robolectric.buildActivity(AddGeofenceActivity.class, intent).setup();
        AddGeofenceActivity activity = controller.get();
        // The group list fills the first group (sent as group_id=11 by the saves below).
        server.awaitRequest("getGeofenceGroup");
        return activity;
    }

    /** A tap on the map, as the map's tap overlay hands it to the screen. */
    @SuppressWarnings("unchecked")
    private static void tap(AddGeofenceActivity activity, double lat, double lng) throws Exception {
        // The listener is a private field declared on BaseMapActivity, so it must be looked up on
        // that class rather than on AddGeofenceActivity; it takes a LatLng and its return value is
        // ignored.
        Field field = BaseMapActivity.class.getDeclaredField("mapClickListener");
        field.setAccessible(true);
        ((Function1<LatLng, ?>) field.get(activity)).invoke(new LatLng(lat, lng));
    }

    /**
     * Saves through the menu item and returns the posted body URL-decoded, so assertions can match
     * text such as "coordinates=(..)" and names that contain spaces.
     */
    private String save(AddGeofenceActivity activity) throws Exception {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        return URLDecoder.decode(server.awaitRequest("insertUpdateGeofence"), StandardCharsets.UTF_8);
    }

    @Test
    public void summaryListsTheGeofences() throws Exception {
        server.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                        + "{\"name\":\"name\",\"caption\":\"Name\",\"showable\":true,\"index\":0},"
                        + "{\"name\":\"description\",\"caption\":\"Description\",\"showable\":true,\"index\":1}]}}")
                .answer("getGeofenceSummaryData", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"geofence_id\":501,\"name\":\"North Depot\","
                        + "\"description\":\"Gate 2\",\"group_name\":\"Depots\",\"group_id\":\"11\"}]}");
        // Opens the summary tab and waits for its data; the left column then holds one name per
        // geofence row, here the single answered row.
        GeofenceSummaryFragment tab = ReportScreenRule.openTab("3194", GeofenceSummaryFragment.class);
        server.awaitRequest("getGeofenceSummaryData");
        assertEquals(List.of("North Depot"), ReportScreenRule.leftColumn(tab));
    }

    /** Three taps make a polygon; the save posts its points in tap order as "(lat,lng)@..." and refreshes the stored geofences. */
    @Test
    public void polygonIsPostedAsItsPoints() throws Exception {
        AddGeofenceActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AddGeofenceActivity.class));
        // Type 3 is sent as geo_type=3, and with it each of the three taps below adds one vertex
        // in the order tapped.
        activity.mViewModel.setGeofenceType(3);
        tap(activity, 23.0, 72.5);
        tap(activity, 23.1, 72.6);
        tap(activity, 23.0, 72.7);
        activity.getBinding().rdTvGeofenceName.setValueText("Depot A");
        // The save helper is not used, because a successful save finishes the screen; the loop
        // below idles the main looper in 20 ms steps, at most 150 times, until the refresh request
        // has been sent.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        // The saved screen finishes and goes at once; the stored geofences (the live map's) are still replaced by the server's.
        for (int i = 0; i < 150 && !server.sent.containsKey("getGeofenceData"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The screen has finished, so it is destroyed before the checks, and the save body is read
        // straight from the sent map because that request has already gone.
        controller.destroy();
        String sent = URLDecoder.decode(server.sent.get("insertUpdateGeofence"), StandardCharsets.UTF_8);
        // Points are written as "(lat,lng)" joined by "@" in tap order; 23.0 keeps its ".0"
        // because that is how a Java double prints.
        assertTrue(sent, sent.contains("coordinates=(23.0,72.5)@(23.1,72.6)@(23.0,72.7)"));
        assertTrue(sent, sent.contains("geo_name=Depot A") && sent.contains("geo_type=3") && sent.contains("action=insert"));
        assertTrue(sent, sent.contains("company_id=7") && sent.contains("group_id=11") && sent.contains("category_id=1"));
        // observeForever needs no lifecycle owner; each emission replaces the list with the stored
        // names, and the loop idles in 50 ms steps, at most 100 times, until a non-empty emission
        // arrives.
        List<String> stored = new java.util.ArrayList<>();
        AppDatabase.companion.getDatabase(RuntimeEnvironment.getApplication()).getGeofenceDetailDao().observeAll()
                .observeForever(list -> { stored.clear(); list.forEach(g -> stored.add(g.getGeoName())); });
        for (int i = 0; i < 100 && stored.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(List.of("Depot A"), stored);
    }

    /**
     * A circle goes as its centre, its radius in km and the tolerance its row shows (the list's first); without a
     * shape or without a name nothing is sent.
     */
    @Test
    public void circleAndTheFormChecks() throws Exception {
        AddGeofenceActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AddGeofenceActivity.class));
        // Type 1 is sent as geo_type=1, and the single tap below gives its centre.
        activity.mViewModel.setGeofenceType(1);
        activity.getBinding().rdTvGeofenceName.setValueText("Office");
        // The first save has a name but no tap, so the draw-geofence toast must follow.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertEquals(activity.getString(R.string.please_draw_geofence), ShadowToast.getTextOfLatestToast());

        tap(activity, 23.05, 72.55);
        // With the shape drawn, clearing the name makes the name check fail instead; neither of
        // the two saves may post.
        activity.getBinding().rdTvGeofenceName.setValueText("");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertEquals(activity.getString(R.string.error_geofence_name), ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey("insertUpdateGeofence"));

        activity.getBinding().rdTvGeofenceName.setValueText("Office");
        // The tolerance field starts at "10", the first row of its list, and is posted unchanged
        // as tolerance=10.
        assertEquals("10", activity.getBinding().rdTvTolerance.getValueText());
        String sent = save(activity);
        // The radius is posted as 10.0 although no radius is entered in this test, and the
        // coordinates hold only the one tapped centre.
        assertTrue(sent, sent.contains("coordinates=(23.05,72.55)") && sent.contains("geo_type=1") && sent.contains("radius=10.0")
                && sent.contains("tolerance=10"));
    }

    /** A company without groups leaves the group empty: the save asks for one and sends nothing. */
    @Test
    public void companyWithoutGroupsIsNotSaved() throws Exception {
        // Replaces the default group answer with an empty list before the screen opens, so no
        // group gets filled.
        server.answer("getGeofenceGroup", "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
        AddGeofenceActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AddGeofenceActivity.class));
        activity.mViewModel.setGeofenceType(1);
        tap(activity, 23.05, 72.55);
        activity.getBinding().rdTvGeofenceName.setValueText("Office");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        // The shape and the name are both present, so the missing group is the check that fails
        // and its toast is shown.
        assertEquals(activity.getString(R.string.geofence_group_label_value), ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey("insertUpdateGeofence"));
    }

    /** An edited geofence loads its detail and is deleted by its id. */
    @Test
    public void editedGeofenceIsDeletedById() throws Exception {
        server.answer("getGeofenceDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"company_id\":7,\"geofence_name\":\"North Depot\","
                + "\"geofence_type\":3,\"geofence_category_id\":1,\"tolerance\":\"10\",\"region\":\"100\",\"fill_color\":\"#803388ff\","
                + "\"stroke_color\":\"#3388ff\",\"group_id\":11,\"group_name\":\"Depots\",\"geofence_point\":[{\"lat\":23.0,\"lng\":72.5},"
                + "{\"lat\":23.1,\"lng\":72.6},{\"lat\":23.0,\"lng\":72.7}]}}");
        // Gson builds the summary item from JSON so its geofence_id travels in the intent; that
        // id, 501, is what the delete must send.
        GeofenceSummaryItem item = new com.google.gson.Gson().fromJson("{\"geofence_id\":501,\"name\":\"North Depot\"}", GeofenceSummaryItem.class);
        // The intent carries the item and the edit flag, and the name field must show the detail
        // answer's name once open has returned.
        AddGeofenceActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AddGeofenceActivity.class)
                .putExtra("geofenceItem", item).putExtra("isEditMode", true));
        assertEquals("North Depot", activity.getBinding().rdTvGeofenceName.getValueText());
        // The delete is started by calling deleteGeofence directly; it must post action=delete
        // with the item's id and then finish the screen.
        activity.deleteGeofence();
        String sent = server.awaitRequest("deleteGeofenceRecord");
        assertTrue(sent, sent.contains("geofence_id=501") && sent.contains("action=delete"));
        assertTrue(activity.isFinishing());
    }
}
