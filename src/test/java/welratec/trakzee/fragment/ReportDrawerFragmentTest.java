/*
 * Checks under Robolectric that the Reports tab lists only the reports the stored screen rights
 * allow, grouped into sections, and that a tap starts ReportActivity with that report's screen id.
 * The device is marked online through the shadow connectivity manager before the activity is
 * built. The tab's fragment is committed and the looper idled at once, then the list is laid out
 * by hand so its rows exist to read and click.
 */
package welratec.trakzee.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.reports.ReportActivity;

/** The Reports tab: the user's screen rights decide which reports the drawer lists; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class ReportDrawerFragmentTest {

    @Test
    public void theRightsListTheirReportsGroupedAndATapOpensTheReport() {
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        // 3015 is no report; 3232 (lock/unlock, E-Lock group) and 1427 (ignition, Sensor group) are.
        prefs.setScreenRights(new ArrayList<>(Arrays.asList("3015", "3232", "1427")));
        // Online is set before the activity is built, so it holds from the tab's first load.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottom_navigation)
                .setSelectedItemId(R.id.nav_reports);
        // Commits the tab's fragment at once, and idling the looper runs what it posted, so the
        // drawer list exists without a real-time wait.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertNotNull(list);
        // measure(0, 0) passes UNSPECIFIED specs; the layout bounds give both rows room to be
        // created.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Three rights give two rows, since 3015 adds none.
        assertEquals(2, list.getAdapter().getItemCount());
        // Sections come in the adapter's group order: Sensor (4) before E-Lock (15).
        assertEquals(activity.getString(R.string.ignition_summary),
                ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(activity.getString(R.string.drawer_sensor),
                ((TextView) list.getChildAt(0).findViewById(R.id.tvSection)).getText().toString());
        assertEquals(activity.getString(R.string.drawer_elock),
                ((TextView) list.getChildAt(1).findViewById(R.id.tvSection)).getText().toString());

        // Row 1 is the E-Lock report, so the tap must send 3232 as the screenId string extra.
        list.getChildAt(1).findViewById(R.id.rootView).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ReportActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3232", opened.getStringExtra("screenId"));
    }
}
