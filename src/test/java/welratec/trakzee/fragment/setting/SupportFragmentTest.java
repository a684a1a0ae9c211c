/*
 * Saves a login whose data holds a support contact, then opens the main bottom-navigation screen,
 * switches to the settings tab and taps the support entry. It checks that the contact's name and
 * mail appear in their text views. It then checks that tapping the mobile row starts a dial intent
 * for the stored number. The login is saved before the activity is built, so the screen finds the
 * contact already in preferences.
 */
package welratec.trakzee.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.gentrax.gentrax.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;

/** Support: a user above level 2 sees the support contact stored at login and can call it. */
@RunWith(RobolectricTestRunner.class)
public class SupportFragmentTest {

    @Test
    public void theStoredSupportContactIsShownAndCalled() {
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The name, mail and first mobile value saved here are the strings the assertions below
        // read back.
        prefs.saveLoginData(101, "demo", "secret", "UTC", "24", 3, true, "Ravi", "help@example.com", "9876543210", "919876543210", 0, false, 0, "");

        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_settings);
        // Robolectric's main looper is paused, so the tab switch's queued work has to run here or
        // the support view would not yet exist to click.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.view_support).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Ravi", ((TextView) activity.findViewById(R.id.tvSupportPersonName)).getText().toString());
        assertEquals("help@example.com", ((TextView) activity.findViewById(R.id.tvSupportMailValue)).getText().toString());
        activity.findViewById(R.id.viewMobileClick).performClick();
        // The dial intent carries the plain mobile value, not the longer number saved after it in
        // the login data.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876543210", dial.getData().toString());
    }
}
