/*
 * Robolectric tests for the Options control of SingleVehicleActivity, which shows
 * VehicleOptionsDialog under the tag "vehicleOptions". A MockWebServer answers getTrackingWidgets
 * with one running vehicle and sends FAIL for any other method. The pick helper opens the dialog,
 * taps one entry and returns the dialog's root view, so callers can still check entry visibility
 * after the dialog closes. The first test reads started activities from the shadow's queue, and
 * the second recreates the activity while the dialog is open.
 */
package welratec.trakzee.main.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import app.vehicleoptions.VehicleOptionsDialog;
import com.gentrax.gentrax.R;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.reports.schedulecommand.SendCommandHistoryActivity;
import welratec.trakzee.models.LiveTrackingModel;

/** The single vehicle screen's Options control opens VehicleOptionsDialog; each option acts on the vehicle. */
@RunWith(RobolectricTestRunner.class)
public class VehicleOptionsTest {
    /**
     * The vehicle id 11 matches the LiveTrackingModel the tests pass in, and the options and
     * widget_data arrays are empty.
     */
    private static final String TOOLTIP = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":{"
            + "\"vehicle_info\":{\"vehicle_id\":11,\"imei_no\":356000000000011,\"vehicle_status\":\"RUNNING\"},"
            + "\"options\":[],\"widget_data\":[]}}";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The match uses the decoded "method" query parameter, so only an exact method
                // name gets the tooltip body.
                if ("getTrackingWidgets".equals(request.getRequestUrl().queryParameter("method"))) {
                    return new MockResponse().setBody(TOOLTIP);
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    /** Taps Options, then the dialog's entry with [label]; returns the dialog's view as it was. */
    private static View pick(SingleVehicleActivity activity, int label) {
        activity.findViewById(R.id.btnVehicleOptions).performClick();
        // Showing a DialogFragment commits its transaction asynchronously, so the looper must run
        // before the tag lookup can find the dialog.
        ShadowLooper.idleMainLooper();
        VehicleOptionsDialog dialog = (VehicleOptionsDialog) activity.getSupportFragmentManager().findFragmentByTag("vehicleOptions");
        // requireView throws if the dialog has no view yet, which fails the test at this point and
        // not at a later null.
        View root = dialog.requireView();
        root.findViewById(label).performClick();
        ShadowLooper.idleMainLooper();
        // The root is captured before the click, so callers can still inspect its entries after
        // the choice dismisses the dialog.
        return root;
    }

    @Test
    public void optionsOpenWidgetSettingsAndTheVehiclesCommandHistory() throws Exception {
        LiveTrackingModel vehicle = new LiveTrackingModel(11, "GJ05 AB 1234", false, "", false, "RUNNING");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity.class)
                .putExtra("openTooltipModel", vehicle);
        SingleVehicleActivity activity = Robolectric.buildActivity(SingleVehicleActivity.class, intent).setup().get();
        // The tooltip request leaves the main thread, so the test waits up to 100 × 20 ms = 2 s of
        // real time for the server to see it. It then idles the main looper and sleeps once more
        // so the reply's callback is posted and run.
        for (int i = 0; i < 100 && server.getRequestCount() == 0; i++) Thread.sleep(20);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        // Choosing settings also lets the test check which entries the dialog offers for this
        // vehicle.
        View root = pick(activity, R.id.tvSetting);
        // Follow and send command show; this screen offers no maintenance entry.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvFollow).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvSendCommand).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tvMaintenance).getVisibility());
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // activities started after this one.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(TooltipWidgetArrangementActivity.class.getName(), settings.getComponent().getClassName());
        // Passes either when no fragment exists under the tag or when the one found is no longer
        // added, which means the choice closed the dialog.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("vehicleOptions") == null
                || !activity.getSupportFragmentManager().findFragmentByTag("vehicleOptions").isAdded());

        pick(activity, R.id.tvSendCommand);
        Intent command = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendCommandHistoryActivity.class.getName(), command.getComponent().getClassName());
        // The extra carries the vehicle id as the string "11", not as an int.
        assertEquals("11", command.getStringExtra("vehicleId"));

        pick(activity, R.id.tvFollow);
        // Follow starts no activity: the queue was emptied by the previous read, so it must still
        // be empty here.
        assertFalse(shadowOf(activity).getNextStartedActivity() != null);
    }

    /** A rotation with the options open closes them without a crash; Options opens them again. */
    @Test
    public void theOpenOptionsSurviveARotation() throws Exception {
        LiveTrackingModel vehicle = new LiveTrackingModel(11, "GJ05 AB 1234", false, "", false, "RUNNING");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity.class)
                .putExtra("openTooltipModel", vehicle);
        ActivityController<SingleVehicleActivity> controller = Robolectric.buildActivity(SingleVehicleActivity.class, intent).setup();
        controller.get().findViewById(R.id.btnVehicleOptions).performClick();
        ShadowLooper.idleMainLooper();
        // Recreating with the dialog shown exercises the saved-state path. The next check requires
        // that the new instance restores no dialog.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("vehicleOptions") == null);
        // controller.get() returns the new instance after recreate, because the old activity has
        // been destroyed.
        View root = pick(controller.get(), R.id.tvFollow);
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvFollow).getVisibility());
    }
}
