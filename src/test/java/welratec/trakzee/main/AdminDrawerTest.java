/*
 * Grants user 101 four screen rights, opens the main screen, opens the Admin drawer through its
 * menu item and checks which rights became drawer rows. Only two of the four rights become rows,
 * and they appear in a set order. Tapping a row starts the report screen, with that right's id as
 * the screenId extra. The rights are saved before the activity is built because the drawer is
 * filled from them.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.reports.ReportActivity;

/** The main screen's Admin drawer lists the reminder tags the user's rights hold; an entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class AdminDrawerTest {

    @Test
    public void theRightsListTheirEntriesAndATapOpensTheScreen() {
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        // 3015 is no drawer entry and Recharge (2436) has no screen; geofences (3194) and reminders (3021) are listed.
        prefs.setScreenRights(new ArrayList<>(Arrays.asList("3015", "2436", "3021", "3194")));
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();

        shadowOf(activity).clickMenuItem(R.id.menu_drawer);
        // Runs the drawer's queued work on the paused main looper before its open state is read.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.<DrawerLayout>findViewById(R.id.drawerLayout).isDrawerOpen(GravityCompat.START));
        RecyclerView list = activity.findViewById(R.id.rvDrawer);
        // The adapter's count, not the list's child count, is checked, so this counts the rows the
        // drawer built rather than only the views laid out.
        assertEquals(2, list.getAdapter().getItemCount());
        // In the tags' order: geofences before reminders.
        assertEquals(activity.getString(R.string.geofence), ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(activity.getString(R.string.drawer_3021), ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());

        list.getChildAt(1).findViewById(R.id.itemLayout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), opened.getComponent().getClassName());
        // The right travels as a String extra, in the same form it was granted in.
        assertEquals("3021", opened.getStringExtra("screenId"));
    }
}
