/*
 * Drives the boot and buzzer screens against a local MockWebServer whose dispatcher stands in for
 * the command API. The dispatcher records every request, and its shared fields model the device: a
 * sendCommand call sets the current status from the posted body and marks the state pending, and
 * every later getCommandStatus poll reports that. Each test opens a screen, waits with settle for
 * the first poll, presses the command button, answers the confirmation dialog, and then waits for
 * the second poll. After that it checks both the body that was sent and what the screen shows.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;

/** Boot and buzzer commands: status poll, confirmation, the command sent, the status after it. */
@RunWith(RobolectricTestRunner.class)
public class VehicleCommandTest {
    /**
     * Started fresh for each test in startServer and shut down in stopServer.
     */
    private MockWebServer server;
    /**
     * Every request the dispatcher saw, in arrival order. It is filled on the server thread and
     * read on the test thread, so each access locks on the list itself.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();
    /**
     * The device status that getCommandStatus reports. It starts Off and is replaced by the status
     * named in each sendCommand body; the buzzer test sets it to On before the screen opens.
     */
    private volatile String current = "Off";
    /**
     * Command state reported by the poll, both as status and as the message prefix. It stays
     * success until a command is sent, then becomes pending.
     */
    private volatile String state = "success";
    /**
     * Raw body of the last sendCommand request, which the tests read after settle returns.
     */
    private volatile String sentBody;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) { requests.add(request); }
                String path = request.getPath();
                // A sent command flips the modelled device: a body with "status":"On" makes
                // current On, and any other body makes it Off. The next poll then shows the new
                // status as pending.
                if (path.contains("method=sendCommand")) {
                    sentBody = request.getBody().readUtf8();
                    current = sentBody.contains("\"status\":\"On\"") ? "On" : "Off";
                    state = "pending";
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"sent\",\"DATA\":{}}");
                }
                if (path.contains("method=getCommandStatus")) {
                    // The same status object is served under both boot and buzzer, so a single
                    // dispatcher covers both screens.
                    String st = "{\"message\":\"" + state + " msg\",\"status\":\"" + state + "\",\"current_status\":\""
                            + current + "\",\"last_action\":\"Off\",\"last_device_update_time\":\"12-12-2026 10:00\"}";
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"\",\"DATA\":{\"boot\":" + st + ",\"buzzer\":" + st + "}}");
                }
                // Any other method gets a FAIL envelope.
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        // Points the app's API client at this server. The reset on the next line drops any client
        // built for an earlier base URL.
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        // A saved login gives user id 101, which the test expects back in the status poll's query.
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
     * Idles the main looper every 50 ms until count(method) reaches count, giving up after 100
     * rounds (about 5 s). It then always drains 10 more rounds so queued responses reach the UI.
     * With count 0 the first loop is skipped, which makes it a plain short drain.
     */
    private void settle(String method, int count) throws Exception {
        for (int i = 0; i < 100 && count(method) < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
    }

    /**
     * Counts the recorded requests whose path contains method=<method>.
     */
    private int count(String method) {
        synchronized (requests) {
            int n = 0;
            for (RecordedRequest r : requests) if (r.getPath().contains("method=" + method)) n++;
            return n;
        }
    }

    /**
     * Builds the launch intent carrying the IMEI, vehicle id 7 and vehicle number that the screens
     * read.
     */
    private Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("imeiNo", "358000111")
                .putExtra("vehicleId", 7).putExtra("vehicleNumber", "GJ01AB1234");
    }

    /**
     * Presses the positive button of the most recently shown dialog, which is taken to be the
     * command confirmation.
     */
    private void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void bootIsSentAfterConfirmationAndTheStatusPollShowsIt() throws Exception {
        BootActivity activity = Robolectric.buildActivity(BootActivity.class, intent(BootActivity.class)).setup().get();
        settle("getCommandStatus", 1);
        assertTrue(requests.get(0).getPath().contains("user_id=101"));
        assertTrue(requests.get(0).getPath().contains("vehicle_id=7"));
        TextView command = activity.findViewById(R.id.tvBootCommand);
        // The device starts Off, so the offered command is Boot followed by On.
        assertEquals(activity.getString(R.string.boot) + " " + activity.getString(R.string.on), command.getText().toString());
        assertTrue(activity.findViewById(R.id.viewBootButton).isEnabled());

        activity.findViewById(R.id.viewBootButton).performClick();
        // The button press alone sends nothing; only the confirmation does.
        assertEquals(0, count("sendCommand"));
        confirm();
        // Two polls means one at open and one after the command.
        settle("getCommandStatus", 2);

        String sent = sentBody;
        assertTrue(sent, sent.contains("\"type\":\"B\"") && sent.contains("\"status\":\"On\"")
                && sent.contains("\"imei_no\":\"358000111\"") && sent.contains("\"vehicle_id\":7"));
        assertEquals(activity.getString(R.string.on), ((TextView) activity.findViewById(R.id.tvCurrentStatus)).getText().toString());
        assertEquals(activity.getString(R.string.status) + " - pending msg", ((TextView) activity.findViewById(R.id.tvStatus)).getText().toString());
        // While the command is pending, the boot button stays disabled.
        assertFalse(activity.findViewById(R.id.viewBootButton).isEnabled());
    }

    @Test
    public void buzzerIsSentOnlyAfterConfirmation() throws Exception {
        // With the device On, the buzzer screen offers Off, and that is the status the sent body
        // must carry.
        current = "On";
        BuzzerActivity activity = Robolectric.buildActivity(BuzzerActivity.class, intent(BuzzerActivity.class)).setup().get();
        settle("getCommandStatus", 1);
        activity.findViewById(R.id.buzzerButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Only drains, because count 0 is already met; it gives a cancelled dialog time to send
        // anything before the count is checked.
        settle("sendCommand", 0);
        assertEquals(0, count("sendCommand"));

        activity.findViewById(R.id.buzzerButton).performClick();
        confirm();
        settle("getCommandStatus", 2);
        String sent = sentBody;
        assertTrue(sent, sent.contains("\"type\":\"BUZZER\"") && sent.contains("\"status\":\"Off\""));
        assertEquals(activity.getString(R.string.off), ((TextView) activity.findViewById(R.id.currentStatusText)).getText().toString());
        // The screen stays open after the command.
        assertFalse(activity.isFinishing());
    }
}
