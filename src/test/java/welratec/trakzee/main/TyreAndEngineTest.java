/*
 * Tests the TPMS and OBD screens against a MockWebServer that answers every request with the same
 * body, held in answer, and records requests in arrival order. startServer saves login data with
 * user id 101, and the OBD request is expected to carry that id. Each test sets answer and builds
 * the activity with a vehicle extra. settle waits for the first request and then lets the main
 * looper process the response. The assertions read the first recorded request and the rendered
 * RecyclerViews.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.healthissue.ErrorCodeListActivity;
import welratec.trakzee.models.TooltipBean;

/** Tyre pressure (TPMS) and OBD parameters with their DTC errors, each against a server the test answers. */
@RunWith(RobolectricTestRunner.class)
public class TyreAndEngineTest {
    /**
     * Template for one wheel: id, position name, position in axle, pressure string and
     * low-pressure flag; the units and the 40 C temperature are fixed.
     */
    private static final String WHEEL = "{\"wheel_tire_id\":\"%s\",\"wheel_position_name\":\"%s\",\"wheel_position_in_axle\":%d,"
            + "\"pressure\":\"%s\",\"pressure_unit\":\"psi\",\"temperature\":\"40\",\"temperature_unit\":\"C\",\"is_low_pressure\":%s}";
    private MockWebServer server;
    /**
     * Appended on the server thread under a lock on the list itself; index 0 is the first call the
     * activity makes.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();
    /**
     * One body serves every request whatever its path, so each test must set it before building
     * its activity.
     */
    private String answer;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) { requests.add(request); }
                return new MockResponse().setBody(answer);
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The first argument, 101, is the user id the OBD test expects in its request body.
        prefs.saveLoginData(101, "demo", "secret", "Asia/Kolkata", "24", 4, false, "", "", "", "", 0, false, 0, "");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    /**
     * Waits up to 100 × 50 ms = 5 s for any request, then idles 15 more times at 30 ms (450 ms) so
     * the response is bound to the views.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 100 && requests.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
    }

    /**
     * e.g. wheel("2", "FR", 3, "18", true) yields a wheel with "pressure":"18" and
     * "is_low_pressure":true.
     */
    private static String wheel(String id, String name, int pos, String psi, boolean low) {
        return String.format(WHEEL, id, name, pos, psi, low);
    }

    @Test
    public void tpmsShowsTheAxlesWithoutTheSpareAndEveryWheelsReading() throws Exception {
        // Three axles, the last flagged is_spare_wheel; the Front axle carries the low 18 psi
        // wheel at index 1.
        answer = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"vid\":7,\"tpms_wheels\":["
                + "{\"axle_name\":\"Front\",\"support_tires\":2,\"is_spare_wheel\":false,\"wheels\":[" + wheel("1", "FL", 2, "32", false) + "," + wheel("2", "FR", 3, "18", true) + "]},"
                + "{\"axle_name\":\"Rear\",\"support_tires\":4,\"is_spare_wheel\":false,\"wheels\":[" + wheel("3", "RL", 1, "33", false) + "]},"
                + "{\"axle_name\":\"Spare\",\"support_tires\":1,\"is_spare_wheel\":true,\"wheels\":[" + wheel("4", "SP", 1, "30", false) + "]}]}}";
        TPMSActivity activity = Robolectric.buildActivity(TPMSActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TPMSActivity.class).putExtra("vehicleId", 7)).setup().get();
        settle();

        assertTrue(requests.get(0).getPath().contains("method=getTpmsTabData"));
        // The vehicleId extra of 7 must appear as vehicle_id in the JSON body.
        assertTrue(requests.get(0).getBody().readUtf8().contains("\"vehicle_id\":7"));
        RecyclerView axles = activity.findViewById(R.id.wheelRecycler);
        RecyclerView cards = activity.findViewById(R.id.bsCardRecycler);
        // Only Front and Rear reach the axle list, since the spare is left out, while the card
        // list holds all three axles.
        assertEquals(2, axles.getAdapter().getItemCount());
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyLayout).getVisibility());

        RecyclerView.ViewHolder front = cards.findViewHolderForAdapterPosition(0);
        assertNotNull(front);
        RecyclerView wheels = front.itemView.findViewById(R.id.recyclerView);
        assertEquals(2, wheels.getAdapter().getItemCount());
        // Position 1 of the Front card is FR, whose "18" is shown with its unit as "18 psi".
        TextView psi = wheels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvValuePsi);
        assertEquals("18 psi", psi.getText().toString());
    }

    @Test
    public void tpmsWithoutWheelsShowsTheEmptyView() throws Exception {
        // An empty tpms_wheels array must show the empty layout.
        answer = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"vid\":7,\"tpms_wheels\":[]}}";
        TPMSActivity activity = Robolectric.buildActivity(TPMSActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TPMSActivity.class).putExtra("vehicleId", 7)).setup().get();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void obdShowsTheParametersAndTheErrorCountOpensTheDtcList() throws Exception {
        // health_issue.total is 2; the Coolant entry has no percentage and an empty range, so the
        // list must cope with a bare parameter.
        answer = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"health_issue\":{\"total\":2,\"errors\":[{},{}]},"
                + "\"obd_data\":[{\"code\":\"rpm\",\"name\":\"Engine RPM\",\"value\":\"1800\",\"percentage\":45,\"range\":[{\"percentage\":60,\"type\":\"good\"},{\"percentage\":40,\"type\":\"critical\"}]},"
                + "{\"code\":\"cool\",\"name\":\"Coolant\",\"value\":\"90\",\"range\":[]}],"
                + "\"obd_parameters_icon\":[]}}";
        // Only vehicle_info.vehicle_id is set on the bean handed over as the ObdParameterItem
        // extra.
        TooltipBean bean = new Gson().fromJson("{\"vehicle_info\":{\"vehicle_id\":7}}", TooltipBean.class);
        OBDParameterActivity activity = Robolectric.buildActivity(OBDParameterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OBDParameterActivity.class).putExtra("ObdParameterItem", bean)).setup().get();
        settle();

        RecordedRequest request = requests.get(0);
        assertTrue(request.getPath().contains("method=getEngineParameter"));
        // Read once into a variable, since readUtf8 drains the recorded body.
        String body = request.getBody().readUtf8();
        // The body itself is the failure message, so a mismatch shows what was sent.
        assertTrue(body, body.contains("\"vehicle_id\":7") && body.contains("\"user_id\":101"));
        RecyclerView parameters = activity.findViewById(R.id.rvObdParameter);
        assertEquals(2, parameters.getAdapter().getItemCount());
        // A RecyclerView does not create view holders until it is measured and laid out; with a
        // 1000 × 2000 box both rows get holders, so findViewHolderForAdapterPosition does not
        // return null.
        parameters.measure(0, 0);
        parameters.layout(0, 0, 1000, 2000);
        assertEquals("Engine RPM", ((TextView) parameters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());
        assertEquals("90", ((TextView) parameters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvValue)).getText().toString());
        // The count shown is health_issue.total, not the number of error entries.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvHealthIssueCount)).getText().toString());

        // Clicking the health-issue row must open ErrorCodeListActivity with the issue passed as
        // the serializable extra healthIssue.
        activity.findViewById(R.id.layHealthIssue).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ErrorCodeListActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("healthIssue"));
    }
}
