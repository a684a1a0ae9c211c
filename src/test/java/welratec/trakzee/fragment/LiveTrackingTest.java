/*
 * Drives the main activity under Robolectric into its Live tracking tab against a local
 * MockWebServer, then checks the vehicles, the status counts and filter, polling, a marker tap and
 * the map-settings dialog. Before each test, startServer points the API client at the server,
 * stores user 101 and the OSM map provider, marks the device online and fills the application's
 * grouped filter tree; only then is a fresh BottomNavigationActivity built. The dispatcher records
 * each live-tracking request path in liveRequests, which openLiveTab and the polling test watch to
 * know the fragment has asked the server. Waiting goes through settle, which alternates
 * main-looper idling with real sleeps so that answers arriving on the server's threads get
 * delivered.
 */
package welratec.trakzee.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import app.filter.FilterItem;
import app.map.MapProvider;
import com.gentrax.gentrax.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.models.LiveTrackingModel;

/** The main screen's Live tracking tab: vehicles from the server, their status counts, the status filter (and back to all), selection. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // a phone's pixel density: the map frames its vehicles with 200 px of padding
public class LiveTrackingTest {
    /**
     * The fixed answer to every live-tracking request: four vehicles, two RUNNING, one STOP and
     * one IDLE, which give the counts 4, 2, 1 and 1 the first test expects. The ids 11 to 14 are
     * the same ids startServer puts in the filter tree.
     */
    private static final String VEHICLES = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":{\"vehicle_list\":["
            + "{\"vehicle_id\":11,\"vehicle_number\":\"CAR-11\",\"lat\":23.0225,\"lon\":72.5714,\"angle\":90,\"vehicle_status\":\"RUNNING\",\"vehicle_type\":\"car\"},"
            + "{\"vehicle_id\":12,\"vehicle_number\":\"TRUCK-12\",\"lat\":23.03,\"lon\":72.58,\"angle\":0,\"vehicle_status\":\"STOP\",\"vehicle_type\":\"truck\"},"
            + "{\"vehicle_id\":13,\"vehicle_number\":\"CAR-13\",\"lat\":23.04,\"lon\":72.56,\"angle\":180,\"vehicle_status\":\"RUNNING\",\"vehicle_type\":\"car\"},"
            + "{\"vehicle_id\":14,\"vehicle_number\":\"BUS-14\",\"lat\":23.01,\"lon\":72.55,\"angle\":270,\"vehicle_status\":\"IDLE\",\"vehicle_type\":\"bus\"}]}}";
    /**
     * Created before each test and shut down after it; its base URL reaches the API client through
     * TestBaseUrl.
     */
    private MockWebServer server;
    /**
     * Paths of live-tracking requests in arrival order, added from the server's dispatcher; its
     * size is how the tests count polls.
     */
    private final List<String> liveRequests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        // Only paths containing method=getLiveTrackingData get the vehicle list and are recorded;
        // every other call gets a FAIL body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("method=getLiveTrackingData")) {
                    liveRequests.add(request.getPath());
                    return new MockResponse().setBody(VEHICLES);
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        // The base URL is set and the client provider reset before any activity is built, so the
        // fragment's requests reach this server; stopServer restores the URL afterward.
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The first test finds this id as user_id=101 in the first live request.
        prefs.setUserId(101);
        // The tests read markers from the OSM cluster manager and cast the map to osmdroid's
        // MapView, so the OSM provider must be the stored choice.
        prefs.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        // Marked online before the activity exists, since the screens poll only then.
        online();
        // The user's filter tree as the app holds it once loaded: a company, its branch and the four vehicles.
        java.util.Hashtable<Integer, ArrayList<FilterItem>> tree = VTSApplication.getInstance().getGroupedItems();
        // The third argument of each item equals the id of the item one key up (0, then 1, then
        // 10), so the three keys nest.
        tree.put(1, new ArrayList<>(List.of(new FilterItem("Fleet Co", 1, 0, 4, null, true))));
        tree.put(2, new ArrayList<>(List.of(new FilterItem("Main branch", 10, 1, 4, null, true))));
        ArrayList<FilterItem> vehicles = new ArrayList<>();
        for (int id = 11; id <= 14; id++) vehicles.add(new FilterItem("V" + id, id, 10, 0, null, true));
        tree.put(3, vehicles);
    }

    /** The device is online (the screens poll only then). */
    public static void online() {
        // Gives the active network capabilities with NET_CAPABILITY_INTERNET through Robolectric's
        // shadows; it is static and uses no test state.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void stopServer() throws Exception {
        // Shutting the server and restoring the URL keep one test's server from leaking into the
        // next.
        server.shutdown();
        TestBaseUrl.restore();
    }

    /**
     * Runs in real time, not looper time: every 20 ms it runs what is queued on the main looper,
     * so replies posted by network threads during the wait are handled; settle(500) makes about 25
     * passes.
     */
    static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Switches the bottom navigation to Live tracking, waits for the first live request, then 800
     * ms more for its answer to reach the map, and returns the fragment in nav_host; the cast
     * fails if another fragment is shown there.
     */
    private LiveTracking openLiveTab(BottomNavigationActivity activity) throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_live_tracking);
        // At most 150 rounds of settle(20), about 3 s plus sleep overhead; if no request comes,
        // the loop just ends and the test's own asserts fail.
        for (int i = 0; i < 150 && liveRequests.isEmpty(); i++) settle(20);
        settle(800);
        return (LiveTracking) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    }

    /**
     * Reads what the map shows: the vehicle model attached to each marker the OSM cluster manager
     * holds, in the manager's order.
     */
    private static List<LiveTrackingModel> shownVehicles(LiveTracking fragment) {
        List<LiveTrackingModel> shown = new ArrayList<>();
        for (Marker m : fragment.getOsmClusterManager().getMarkers()) shown.add((LiveTrackingModel) m.getRelatedObject());
        return shown;
    }

    @Test
    public void theTabListsTheServersVehiclesWithStatusCountsAndFiltersByStatus() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        LiveTracking fragment = openLiveTab(activity);

        assertTrue(liveRequests.get(0).contains("user_id=101"));
        View root = fragment.requireView();
        // Before any filter, the count and the markers cover all four vehicles.
        assertEquals("4", ((TextView) root.findViewById(R.id.tvVehicleCount)).getText().toString());
        assertEquals(4, shownVehicles(fragment).size());
        // Not of project 37, without the share right or a map type: those buttons and their words are hidden; Locate me shows its picture above its word.
        for (int id : new int[] {R.id.area_measurementLabel, R.id.shareLabel, R.id.map_typeLabel}) assertFalse(root.findViewById(id).isShown());
        assertTrue(root.findViewById(R.id.locate_meLabel).isShown());
        assertNotNull(((android.widget.ImageView) root.findViewById(R.id.btnLocateMe)).getDrawable());

        // The status list: every status but the current one (ALL), each with its count.
        root.findViewById(R.id.layoutStatusFilter).performClick();
        // Robolectric lays nothing out by itself, so the list gets an explicit 480x1200 measure
        // and layout; without them the RecyclerView has no child rows to read.
        RecyclerView statuses = root.findViewById(R.id.rvStatusFilter);
        statuses.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        statuses.layout(0, 0, 480, 1200);
        // Rows are matched by their localized label; runningRow is kept so the RUNNING filter can
        // be tapped next.
        View runningRow = null;
        for (int i = 0; i < statuses.getChildCount(); i++) {
            View row = statuses.getChildAt(i);
            String label = ((TextView) row.findViewById(R.id.statusText)).getText().toString();
            String count = ((TextView) row.findViewById(R.id.countText)).getText().toString();
            if (label.equals(activity.getString(R.string.running))) { runningRow = row; assertEquals("2", count); }
            if (label.equals(activity.getString(R.string.idle))) assertEquals("1", count);
            if (label.equals(activity.getString(R.string.stop))) assertEquals("1", count);
        }
        assertNotNull(runningRow);
        runningRow.performClick();
        // Gives the filter 500 ms to redraw the markers before they are read.
        settle(500);

        // The header, the count and the markers all narrow to the two RUNNING vehicles, 11 and 13.
        assertEquals(activity.getString(R.string.running), ((TextView) root.findViewById(R.id.tvStatusName)).getText().toString());
        assertEquals("2", ((TextView) root.findViewById(R.id.tvVehicleCount)).getText().toString());
        List<LiveTrackingModel> shown = shownVehicles(fragment);
        assertEquals(2, shown.size());
        for (LiveTrackingModel v : shown) assertEquals("RUNNING", v.getVehicleStatus());

        // All again: every vehicle is back on the map.
        root.findViewById(R.id.layoutStatusFilter).performClick();
        // Laid out again so the rows, which now include ALL, exist before one is tapped.
        statuses.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        statuses.layout(0, 0, 480, 1200);
        for (int i = 0; i < statuses.getChildCount(); i++) {
            View row = statuses.getChildAt(i);
            if (((TextView) row.findViewById(R.id.statusText)).getText().toString().equals(activity.getString(R.string.all))) row.performClick();
        }
        settle(500);
        assertEquals(activity.getString(R.string.all), ((TextView) root.findViewById(R.id.tvStatusName)).getText().toString());
        assertEquals(4, shownVehicles(fragment).size());
    }

    @Test
    public void theTabAsksTheServerAgainAtTheNextTick() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        openLiveTab(activity);
        // The requests made while opening; the wait below looks for exactly one more.
        int first = liveRequests.size();
        // The live vehicles are polled every 30 s.
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        // Advancing the looper clock by 30 s fires the poll timer, but the request itself goes out
        // on a network thread, so real time is waited until the list grows, up to 150 rounds.
        for (int i = 0; i < 150 && liveRequests.size() == first; i++) settle(20);
        // Exactly one more request: two would mean the timer fired twice within the 30 s.
        assertEquals(first + 1, liveRequests.size());
    }

    @Test
    public void tappingAVehicleOpensItsTooltipScreenWithItsData() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        LiveTracking fragment = openLiveTab(activity);
        // The map is drawn once into a bitmap of its own size so its projection can turn the
        // marker's position into pixels.
        MapView map = (MapView) fragment.getMapObject();
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        // The first marker the cluster manager holds is the one tapped; its model is what the
        // started activity must carry.
        Marker marker = fragment.getOsmClusterManager().getMarkers().get(0);
        Point p = map.getProjection().toPixels(marker.getPosition(), null);
        // The event's down time and event time are both this uptime.
        long t = SystemClock.uptimeMillis();
        // What the map view does with a confirmed single tap at the vehicle's place.
        assertTrue(map.getOverlayManager().onSingleTapConfirmed(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y, 0), map));
        settle(200);

        // The tap starts SingleVehicleActivity, named by class, with the vehicle as the
        // serializable extra openTooltipModel; id and number are compared.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("welratec.trakzee.main.tooltip.SingleVehicleActivity", next.getComponent().getClassName());
        LiveTrackingModel selected = (LiveTrackingModel) next.getSerializableExtra("openTooltipModel");
        assertEquals(((LiveTrackingModel) marker.getRelatedObject()).getVehicleId(), selected.getVehicleId());
        assertEquals(((LiveTrackingModel) marker.getRelatedObject()).getVehicleNumber(), selected.getVehicleNumber());
    }

    @Test
    public void theMapSettingsDialogChangesTheMapTypeAndKeepsIt() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        openLiveTab(activity);
        TrackPreferences prefs = TrackPreferences.getInstance(activity);
        // Before any choice the stored map type position is 1.
        assertEquals(1, prefs.getMapTypePosition());

        // The overflow item menu_more opens the map-settings dialog, and ShadowDialog gives the
        // latest dialog shown.
        shadowOf(activity).clickMenuItem(R.id.menu_more);
        settle(500);
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        settings.findViewById(R.id.rbSatellite).performClick();
        settle(200);
        // Picking Satellite stores position 2 at once, while the dialog is still open.
        assertEquals(2, prefs.getMapTypePosition());

        // Shown again, the dialog marks the chosen type.
        settings.dismiss();
        // The dialog is opened anew, so its checked button comes from the stored position.
        shadowOf(activity).clickMenuItem(R.id.menu_more);
        settle(500);
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rbSatellite)).isChecked());
    }

    @Test
    public void withoutTheGeofenceRightTheMapSettingsDialogHasNoGeofenceRow() throws Exception {
        // A rights entry for screen 3194 with neither view nor modify is stored before the
        // activity is built; by the test's name, this denies the geofence right.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication())
                .setRestrictScreenRights("[{\"screenId\":3194,\"isModify\":false,\"isView\":false}]");
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        openLiveTab(activity);

        shadowOf(activity).clickMenuItem(R.id.menu_more);
        settle(500);
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.layoutGeofence).isShown());
    }
}
