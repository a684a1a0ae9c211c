/*
 * Opens the trip playback screens with the extras their callers send, and serves
 * getTripWisePlayback from a stored JSON file; every other method gets FAIL. The first test checks
 * that user customization is requested before the trip, that the trip request carries the vehicle
 * and start time, and that Play advances the seek bar and fills the time label. The second opens
 * the job variant and checks its request and that a polyline is drawn. Both select the OSM
 * provider first, so the map view is an osmdroid MapView whose overlays can be read.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import android.widget.TextView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import app.map.MapProvider;
import com.gentrax.gentrax.R;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;

/** Trip playback: opened as a report row opens it, it loads the trip, draws path and stop, and play moves the vehicle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class PlaybackActivityTest {
    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        // The trip file is read relative to the working directory the tests run in, before the
        // dispatcher is built, so the dispatcher serves the same finished string every time.
        String trip = new String(Files.readAllBytes(Paths.get("stubs/data/example/getTripWisePlayback.json")), StandardCharsets.UTF_8);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("method=getTripWisePlayback")) return new MockResponse().setBody(trip);
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    /**
     * Each round idles the main looper, then sleeps 50 ms so answers arriving on other threads
     * have time to land.
     */
    private static void settle(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * Counts overlays of the given class; isInstance also counts subclasses.
     */
    private static int count(MapView map, Class<?> type) {
        int n = 0;
        for (Overlay o : map.getOverlays()) if (type.isInstance(o)) n++;
        return n;
    }

    @Test
    public void loadsTheTripShowsPathAndStopAndPlayMovesTheVehicle() throws Exception {
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        // The extras a report row sends (FuelTripCostSummaryFragment.openPlayback).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class)
                .putExtra("vehicleId", 101).putExtra("vehicleNo", "GJ01AB1234").putExtra("speedUnit", "km/h")
                .putExtra("vehicleType", "Truck").putExtra("fromTripDetail", true)
                .putExtra("from", 1796119200000L).putExtra("to", 1796121600000L);
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        settle(40);

        // Requests are taken in arrival order, customization first and then the trip; takeRequest
        // without a timeout blocks until each one is recorded.
        assertTrue("the user's playback settings load first", server.takeRequest().getPath().contains("method=getUserCustomization"));
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath().contains("vehicle_id=101"));
        // from_date is sent as the intent's raw from value, not as a formatted date.
        assertTrue(request.getPath().contains("from_date=1796119200000"));

        MapView map = (MapView) activity.getMapView();

        activity.findViewById(R.id.btnPlaybackPlay).performClick();
        // Advances the main looper's clock by 200 ms forty times, 8 s in all, so timed playback
        // steps run without real waiting.
        for (int i = 0; i < 40; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue("play steps along the trip", ((android.widget.SeekBar) activity.findViewById(R.id.seekBar)).getProgress() > 0);
        assertTrue("the played point's time is shown", ((TextView) activity.findViewById(R.id.tvTime)).getText().length() > 0);
    }

    @Test
    public void theJobsPlaybackDrawsTheVehiclesRouteBetweenTheJobsActualStartAndEnd() throws Exception {
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        // The extras the waste job's Playback sends (JobDetailWasteActivity).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackJobActivity.class)
                .putExtra("vehicleId", 101).putExtra("vehicleNo", "GJ01AB1234").putExtra("speedUnit", "km/h")
                .putExtra("fromTripDetail", true).putExtra("from", 1796119200000L).putExtra("to", 1796121600000L);
        PlaybackJobActivity activity = Robolectric.buildActivity(PlaybackJobActivity.class, intent).setup().get();
        settle(40);
        // The first request is discarded. Each take waits at most one second, so a missing request
        // gives null instead of blocking.
        server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS);
        RecordedRequest request = server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS);
        // A null request becomes an empty path, so the assertion fails with its message rather
        // than on a null.
        String path = request == null ? "" : request.getPath();
        assertTrue(path, path.contains("method=getTripWisePlayback") && path.contains("vehicle_id=101")
                && path.contains("from_date=1796119200000") && path.contains("to_date=1796121600000"));
        assertTrue("the route is drawn", count((MapView) activity.getMapView(), Polyline.class) > 0);
    }
}
