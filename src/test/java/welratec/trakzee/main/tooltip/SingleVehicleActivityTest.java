/*
 * Opens the single-vehicle screen for vehicle 11 against a mock server that answers only the
 * tooltip request. Each test then checks a part of the tooltip panel or the screen a tap starts.
 * setUp installs the dispatcher, saves a widget arrangement and reports the active network as
 * online. openVehicle waits until the location text is bound, which marks the tooltip answer as
 * shown. Tests that need other server data replace tooltip before calling openVehicle, because the
 * dispatcher reads the field when the request arrives. tearDown stops the server and restores the
 * base URL.
 */
package welratec.trakzee.main.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BatteryUsageActivity;
import welratec.trakzee.main.BuzzerActivity;
import welratec.trakzee.main.JobShareHistoryActivity;
import welratec.trakzee.main.OBDParameterActivity;
import welratec.trakzee.main.TPMSActivity;
import welratec.trakzee.main.TooltipWidgetDetailActivity;
import welratec.trakzee.main.findnearby.FindNearByActivity;
import welratec.trakzee.models.TooltipBean;
import welratec.trakzee.models.LiveTrackingModel;

/** Selecting a vehicle opens its screen: the tooltip panel shows what the server sends for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class SingleVehicleActivityTest {
    /**
     * Tooltip answer for vehicle 11. It has one option, OBD entry 130, TPMS entry 131, and widget
     * categories 60, 76, 69, 105 and 80; category 80 (E-lock) has no widgets. Several tests edit
     * this text with String.replace, so its exact wording matters.
     */
    private static final String TOOLTIP = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":{"
            + "\"vehicle_info\":{\"vehicle_id\":11,\"imei_no\":356000000000011,\"vehicle_status\":\"RUNNING\"},"
            + "\"options\":[{\"id\":7,\"name\":\"Find nearby\",\"image\":\"find_near_by\",\"is_showable\":\"true\"}],"
            + "\"obd_data\":{\"id\":130,\"label\":\"OBD\"},\"tpms_data\":{\"id\":131,\"label\":\"Tyres\"},\"widget_data\":[{\"category_id\":60,\"label\":\"Vehicle\",\"widgets\":["
            + "{\"widget_id\":1,\"key_item\":\"location\",\"label\":\"Location\",\"value\":\"Ring Road, Surat\"},"
            + "{\"widget_id\":2,\"key_item\":\"driver_name\",\"label\":\"Driver\",\"value\":\"Ravi Kumar\"}]},"
            + "{\"category_id\":76,\"label\":\"Ports\",\"widgets\":[{\"widget_id\":5,\"key_item\":\"buzzer\",\"label\":\"Buzzer\",\"value\":\"OFF\"}]},"
            + "{\"category_id\":69,\"label\":\"Job\",\"widgets\":[{\"key_item\":\"job_id\",\"value\":\"77\"}]},"
            + "{\"category_id\":105,\"label\":\"Battery usage\",\"widgets\":[{\"key_item\":\"running\",\"label\":\"Running\",\"value\":\"5\"}]},"
            + "{\"category_id\":80,\"label\":\"E-lock\",\"widgets\":[]}]}}";
    private MockWebServer server;
    /**
     * Set by the dispatcher on its server thread, and read only after openVehicle has waited for
     * the bound tooltip.
     */
    private RecordedRequest tooltipRequest;
    /**
     * Starts as TOOLTIP for each test; a test may swap in an edited copy before opening the
     * vehicle.
     */
    private String tooltip = TOOLTIP;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Answers getTrackingWidgets with the current tooltip text and records that request. Every
        // other method gets a FAIL result, so other calls the screen makes find no data.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("getTrackingWidgets".equals(request.getRequestUrl().queryParameter("method"))) {
                    tooltipRequest = request;
                    return new MockResponse().setBody(tooltip);
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        // The base URL has to be in place and the client rebuilt before the activity is created,
        // or its first calls miss the mock server.
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        // The arrangement is saved before each test and names the same category ids as the
        // tooltip, with widget ids 1, 2 and 5 under the first two. The work-efficiency test
        // overwrites it with its own list.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication())
                .saveArrangementConfig("[{\"category_id\":60,\"category_name\":\"Vehicle\",\"widget\":[1,2]},"
                        + "{\"category_id\":76,\"category_name\":\"Ports\",\"widget\":[5]},{\"category_id\":69,\"widget\":[]},"
                        + "{\"category_id\":105,\"widget\":[]},{\"category_id\":80,\"widget\":[]}]");
        // The active network is given internet capability, so connectivity checks made through
        // ConnectivityManager report the device as online.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    /**
     * Builds the screen for vehicle 11 at a fixed position. It then polls up to 100 times, 50 ms
     * apart (about five seconds), until the location text equals the tooltip's location. On
     * timeout it still returns, and the calling test's assertions fail instead.
     */
    private SingleVehicleActivity openVehicle() throws Exception {
        LiveTrackingModel vehicle = new LiveTrackingModel(11, "GJ05 AB 1234", false, "", false, "RUNNING");
        vehicle.setLat(21.17);
        vehicle.setLon(72.83);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity.class)
                .putExtra("openTooltipModel", vehicle);
        SingleVehicleActivity activity = Robolectric.buildActivity(SingleVehicleActivity.class, intent).setup().get();
        TextView location = activity.findViewById(R.id.tvLocation);
        for (int i = 0; i < 100 && !"Ring Road, Surat".contentEquals(location.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return activity;
    }

    /** Taps the view that shows [text] (the nearest clickable view holding it). */
    private static Intent tapText(SingleVehicleActivity activity, String text) {
        // Idling 100 ms first runs posted layout work. findViewsWithText with FIND_VIEWS_WITH_TEXT
        // matches text that contains the query, ignoring case, and only the first match is used.
        // The walk then climbs to the nearest view with a click listener. Returns the next started
        // activity's intent, or null if the click started none.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theTpmsAndObdRowsOpenTheirScreensForThisVehicle() throws Exception {
        SingleVehicleActivity activity = openVehicle();
        // Tyres is the TPMS entry's label. The intent carries the vehicle id 11 as an int extra.
        Intent tpms = tapText(activity, "Tyres");
        assertEquals(TPMSActivity.class.getName(), tpms.getComponent().getClassName());
        assertEquals(11, tpms.getIntExtra("vehicleId", 0));
        Intent obd = tapText(activity, "OBD");
        assertEquals(OBDParameterActivity.class.getName(), obd.getComponent().getClassName());
        // The OBD row passes the whole TooltipBean. Reading back TPMS id 131 from it shows the
        // parsed tooltip is sent along, not just the OBD entry.
        assertEquals(131, ((TooltipBean) obd.getSerializableExtra("ObdParameterItem")).getTpmsData().getId());
    }

    @Test
    public void theBatteryUsageCardOpensTheBatteryScreen() throws Exception {
        SingleVehicleActivity activity = openVehicle();
        // The battery card passes the vehicle id as an int and the IMEI from vehicle_info as a
        // long.
        activity.findViewById(R.id.cardBatteryUsage).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BatteryUsageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("vehicle_id", 0));
        assertEquals(356000000000011L, next.getLongExtra("imeiNo", 0));
    }

    @Test
    public void theJobScheduleOpensTheJobsShareHistory() throws Exception {
        SingleVehicleActivity activity = openVehicle();
        // Idles once more so the job widget's click handler is in place before the direct click.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.tvSchedule).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobShareHistoryActivity.class.getName(), next.getComponent().getClassName());
        // Both extras are strings here: the vehicle id as "11" and the job widget's value "77"
        // from category 69.
        assertEquals("11", next.getStringExtra("vehicleId"));
        assertEquals("77", next.getStringExtra("job_id"));
    }

    @Test
    public void theFindNearbyOptionOpensFindNearbyWithTheTooltip() throws Exception {
        // Find nearby is the tooltip's only option. The started screen gets the tooltip bean,
        // whose vehicle id is 11.
        Intent next = tapText(openVehicle(), "Find nearby");
        assertEquals(FindNearByActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, ((TooltipBean) next.getSerializableExtra("toolTipModel")).getVehicleInfo().getVehicleId());
    }

    @Test
    public void theBuzzerCardOpensTheBuzzerCommandForThisVehicle() throws Exception {
        SingleVehicleActivity activity = openVehicle();
        // The buzzer card passes the IMEI as a string and the vehicle number from the intent's
        // LiveTrackingModel; the tooltip has no vehicle number.
        activity.findViewById(R.id.cardFourPort).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuzzerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("356000000000011", next.getStringExtra("imeiNo"));
        assertEquals("GJ05 AB 1234", next.getStringExtra("vehicleNumber"));
    }

    @Test
    public void anEmptyElockListShowsNoDataWithoutTheBatteryOrTheUnlockButton() throws Exception {
        // Category 80 is sent with an empty widget list, so the panel is expected to show its
        // no-data text and hide the battery label and the unlock button.
        SingleVehicleActivity activity = openVehicle();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(activity.findViewById(R.id.tvElockNoData).isShown());
        assertFalse(activity.findViewById(R.id.batteryLabel).isShown());
        assertFalse(activity.findViewById(R.id.btnUnlock).isShown());
    }

    @Test
    public void aWorkEfficiencyWhoseUnitIsOnlyThePercentSignFillsItsBarFromTheValue() throws Exception {
        // Appends a category 93 after the E-lock entry, holding a work_efficiency widget with
        // value 75 and the unit "%". The arrangement below lists only categories 60 and 93, and
        // the bar must read 75.
        tooltip = TOOLTIP.replace("\"E-lock\",\"widgets\":[]}", "\"E-lock\",\"widgets\":[]},{\"category_id\":93,\"label\":\"Work efficiency\","
                + "\"widgets\":[{\"key_item\":\"work_efficiency\",\"label\":\"Efficiency\",\"value\":\"75\",\"unit\":\"%\"}]}");
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).saveArrangementConfig("[{\"category_id\":60,\"widget\":[1,2]},{\"category_id\":93,\"widget\":[]}]");
        SingleVehicleActivity activity = openVehicle();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(75, ((android.widget.ProgressBar) activity.findViewById(R.id.progressEfficiency)).getProgress());
    }

    @Test
    public void tappingTheElockViolationsOpensThem() throws Exception {
        // Gives the E-lock category a violations count of 2 and one violation item. The tap text
        // "2 Violations" is that widget's value followed by its label.
        tooltip = TOOLTIP.replace("\"E-lock\",\"widgets\":[]", "\"E-lock\",\"widgets\":["
                + "{\"key_item\":\"elock_violations\",\"label\":\"Violations\",\"value\":\"2\"},"
                + "{\"key_item\":\"elock_violations_item\",\"label\":\"Tamper\",\"value\":\"14 Dec 19:02\"}]");
        Intent next = tapText(openVehicle(), "2 Violations");
        assertEquals(TooltipWidgetDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theSelectedVehiclesTooltipShowsItsServerData() throws Exception {
        // The tooltip request body must name vehicle 11, and the panel shows the location and
        // driver values. The initials expected are the first letters of the driver value's two
        // words.
        SingleVehicleActivity activity = openVehicle();
        TextView location = activity.findViewById(R.id.tvLocation);
        assertTrue(tooltipRequest.getBody().readUtf8().contains("\"vehicle_id\":11"));
        assertEquals("Ring Road, Surat", location.getText().toString());
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.tvDriverName)).getText().toString());
        assertEquals("RK", ((TextView) activity.findViewById(R.id.tvDriverInitials)).getText().toString());
    }
}
