/*
 * Checks that every activity, service and receiver the app starts by explicit class has a manifest
 * entry that Robolectric's package manager can resolve. One test walks the activities, then the
 * service, then the receiver, and each lookup uses an explicit Intent built from the application
 * context.
 */
package welratec.trakzee;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.journeyapps.barcodescanner.CaptureActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import welratec.trakzee.main.ShareLocationActivity;
import welratec.trakzee.main.TableFormActivity;
import welratec.trakzee.receiver.ExpiredVehicleNotificationReceiver;
import welratec.trakzee.reports.jobwaste.JobDetailCheckPointActivity;
import welratec.trakzee.reports.jobwaste.JobWasteDetailActivity;
import welratec.trakzee.reports.stoppage.StoppageDetailActivity;
import welratec.trakzee.service.NotificationTextToSpeechService;

/** The components the code starts by class are in the manifest (a phone starts no other). */
@RunWith(RobolectricTestRunner.class)
public class StartedComponentsDeclaredTest {
    @Test
    public void eachStartedComponentIsDeclared() {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // The list includes the barcode capture and Places autocomplete screens, which come from
        // libraries, so the merged manifest must declare them too.
        for (Class<?> activity : new Class<?>[] {ShareLocationActivity.class, TableFormActivity.class, StoppageDetailActivity.class,
                JobWasteDetailActivity.class, JobDetailCheckPointActivity.class, CaptureActivity.class, AutocompleteActivity.class}) {
            // resolveActivity gives null when no declaration matches the explicit intent, and the
            // class name is the failure message, so the report names the missing activity.
            assertNotNull(activity.getName(), pm.resolveActivity(new Intent(app, activity), 0));
        }
        assertNotNull(pm.resolveService(new Intent(app, NotificationTextToSpeechService.class), 0));
        // queryBroadcastReceivers gives an empty list rather than null when nothing matches, so
        // the check is on emptiness.
        assertFalse(pm.queryBroadcastReceivers(new Intent(app, ExpiredVehicleNotificationReceiver.class), 0).isEmpty());
    }
}
