/*
 * Holds two tests of the waste job screens. The first runs the job detail activity against a
 * MockWebServer that answers getSwmLiveTrackingJobData with one job, one checkpoint and planned
 * and actual paths, and fails any other method. It waits for the job name, then checks the status,
 * checkpoint count, zone, hidden playback label and that a request carried the job id. The second
 * inflates the checkpoint badge layout alone with native graphics and checks that its circle is
 * wider than a three-digit number. The server, preferences and GPS state from the @Before are set
 * up for both tests.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import app.map.MapProvider;
import com.gentrax.gentrax.R;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;

/** The waste job detail: the job's name, status and checkpoint counts from getSwmLiveTrackingJobData. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailWasteActivityTest {
    private MockWebServer server;
    /**
     * Filled on the server's dispatch thread and read on the test thread, so both sides lock on
     * the list itself.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (seen) { seen.add(request.getPath() + " " + request.getBody().readUtf8()); }
                if (request.getPath().contains("method=getSwmLiveTrackingJobData")) {
                    // The job has status 2, checkpoint 3 and visited 2; the count view is expected
                    // to show the checkpoint value, not the visited one.
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":{"
                            + "\"job_detail\":{\"name\":\"Ward 4 pickup\",\"status_label\":\"In Progress\",\"status\":2,"
                            + "\"checkpoints_label\":\"Checkpoints\",\"checkpoint\":3,\"visited_label\":\"Visited\",\"visited\":2,"
                            + "\"zone_label\":\"Zone\",\"zone\":\"North\",\"ward_label\":\"Ward\",\"ward\":\"W4\"},"
                            + "\"checkpoints\":[{\"id\":1,\"name\":\"Bin 1\",\"status\":1,\"lat\":23.02,\"lon\":72.57}],"
                            + "\"path\":[{\"lat\":23.02,\"lng\":72.57},{\"lat\":23.03,\"lng\":72.58}],"
                            + "\"actual_path\":[{\"lat\":23.02,\"lng\":72.57}]}}");
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        prefs.setSelectedProjectId(1);
        // The OSM provider is chosen before the activity is built.
        prefs.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    @Test
    public void theDetailShowsTheJobFromTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailWasteActivity.class)
                .putExtra("job_id", 55).putExtra("job_schedule_id", 3).putExtra("vehicleId", 7);
        JobDetailWasteActivity activity = Robolectric.buildActivity(JobDetailWasteActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tvJobName);
        // Waits up to 100 rounds of 50 ms until the name view shows any text, so a server answer
        // with an empty name would end the loop only by timing out.
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("Ward 4 pickup", name.getText().toString());
        assertEquals("In Progress", ((TextView) activity.findViewById(R.id.tvStatusLabel)).getText().toString());
        // The integer checkpoint 3 is shown as the text "3".
        assertEquals("3", ((TextView) activity.findViewById(R.id.tvCheckpointsCount)).getText().toString());
        assertEquals("North", ((TextView) activity.findViewById(R.id.tvZone)).getText().toString());
        // Status 2: no Playback button, so no Playback word.
        assertEquals(View.GONE, activity.findViewById(R.id.btnPlaybackLabel).getVisibility());
        synchronized (seen) {
            // The job id must appear unquoted as the number 55 in some logged request.
            assertTrue(seen.toString(), seen.toString().contains("\"job_id\":55"));
        }
    }

    /** A checkpoint's sequence badge: its circle holds its three-digit number. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSequenceBadgeHoldsItsWholeNumber() {
        // Inflated with no parent, the badge is measured on its own, outside any activity.
        View badge = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.lay_point, null);
        TextView number = badge.findViewById(R.id.tvPointNumber);
        number.setText("105");
        // UNSPECIFIED lets the badge take its natural size, so the circle's width is whatever the
        // layout gives it for the text "105".
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        badge.measure(unspecified, unspecified);
        badge.layout(0, 0, badge.getMeasuredWidth(), badge.getMeasuredHeight());
        // The digits' drawn width from the view's own Paint is the bound the circle must exceed.
        float textWidth = number.getPaint().measureText("105");
        // The circle image has a clear edge, so a circle only as wide as the number leaves its outer digits outside.
        assertTrue(badge.findViewById(R.id.ivPoint).getWidth() + " <= " + textWidth,
                badge.findViewById(R.id.ivPoint).getWidth() > textWidth);
    }
}
