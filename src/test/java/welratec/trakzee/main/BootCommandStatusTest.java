/*
 * Starts the fleet server from stubs/server/FleetServer.java as a separate Java process with a
 * temporary data folder. The folder holds canned getCommandStatus and sendCommand answers. The
 * test reads the process's first output line to learn its URL and points the app's API client
 * there. It opens the boot screen for vehicle 7 and waits for Off. It then taps the boot button
 * and confirms the dialog, waits for On, and checks the last action and command label. Finally it
 * opens vehicle 8 and expects Off, so the change is tied to the vehicle the command was sent for.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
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
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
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

/**
 * The boot command against the fleet server stand-in (stubs/server/FleetServer.java, run as the start
 * command runs it): after the command, the vehicle's status shows the state the command set.
 */
@RunWith(RobolectricTestRunner.class)
public class BootCommandStatusTest {
    private Process server;

    @Before
    public void startServer() throws Exception {
        Path data = Files.createTempDirectory("fleet");
        // Both the boot and buzzer entries of the status answer start with current_status and
        // last_action Off.
        String off = "{\"message\":\"Last command executed\",\"status\":\"success\",\"current_status\":\"Off\",\"last_action\":\"Off\",\"last_device_update_time\":\"12-12-2026 10:00:00\"}";
        Files.writeString(data.resolve("getCommandStatus.json"), "{\"RESULT\":\"SUCCESS\",\"MSG\":\"\",\"DATA\":{\"boot\":" + off + ",\"buzzer\":" + off + "}}");
        Files.writeString(data.resolve("sendCommand.json"), "{\"RESULT\":\"SUCCESS\",\"MSG\":\"Command sent\",\"DATA\":{}}");
        // The child runs on the same JDK as the tests, launching the single source file from the
        // working directory; stderr is merged into stdout, so the first line read below may be an
        // error as well.
        server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/server/FleetServer.java", "--port", "0", "--data", data.toString()).redirectErrorStream(true).start();
        // Blocks until the process prints its first line; the regex keeps the text after
        // "listening on" up to the next whitespace as the base URL.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        TestBaseUrl.use(line.replaceAll(".*listening on (http\\S+).*", "$1"));
        ApiClientProvider.Companion.reset();
        // The login is saved before any boot screen is built.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication())
                .saveLoginData(101, "demo", "secret", "UTC", "24", 4, false, "", "", "", "", 0, false, 0, "");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopServer() {
        server.destroy();
        TestBaseUrl.restore();
    }

    /**
     * Builds and starts a boot screen for the given vehicle id with a fixed IMEI and vehicle
     * number; only the id differs between the two screens in the test.
     */
    private static BootActivity open(int vehicleId) {
        return Robolectric.buildActivity(BootActivity.class, new Intent(RuntimeEnvironment.getApplication(), BootActivity.class)
                .putExtra("imeiNo", "358000111").putExtra("vehicleId", vehicleId).putExtra("vehicleNumber", "GJ01AB1234")).setup().get();
    }

    /** Lets the main looper run until the view shows the text (or five seconds pass); gives what it shows. */
    private static String await(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.contentEquals(view.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Returns the text shown when the loop ends, so a timeout shows up in assertEquals as the
        // last text seen.
        return view.getText().toString();
    }

    @Test
    public void afterTheBootCommandTheStatusShowsTheStateItSet() throws Exception {
        BootActivity boot = open(7);
        TextView current = boot.findViewById(R.id.tvCurrentStatus);
        // The app's own strings are used, so the test follows its wording rather than fixed text.
        String on = boot.getString(R.string.on), off = boot.getString(R.string.off);
        assertEquals(off, await(current, off));

        boot.findViewById(R.id.viewBootButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(on, await(current, on));
        assertEquals(on, ((TextView) boot.findViewById(R.id.tvLastAction)).getText().toString());
        // With the vehicle now On, the command label reads the boot word followed by the Off
        // string.
        assertEquals(boot.getString(R.string.boot) + " " + off, ((TextView) boot.findViewById(R.id.tvBootCommand)).getText().toString());
        // Another vehicle keeps its own state.
        TextView other = open(8).findViewById(R.id.tvCurrentStatus);
        assertEquals(off, await(other, off));
    }
}
