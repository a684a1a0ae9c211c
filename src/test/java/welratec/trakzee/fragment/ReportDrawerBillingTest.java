/*
 * Checks under Robolectric that the Reports tab's drawer titles each report by its screen's title.
 * With user 101 and four screen rights stored, it builds the activity, selects the tab, runs
 * pending fragment transactions and idles the looper, then lays out the RecyclerView and reads
 * every row's title and one row's section.
 */
package welratec.trakzee.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;

/**
 * The drawer names its reports by their screens' titles, not their ids: the Billing section's object expiry report (0000,
 * added at login) and credit report, the geofence visit summary (1432) and the acknowledgement history (3025).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDrawerBillingTest {

    @Test
    public void reportsShowTheirScreensTitlesNotTheirIds() {
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        prefs.setScreenRights(new ArrayList<>(Arrays.asList("2459", "0000", "3025", "1432")));
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottom_navigation)
                .setSelectedItemId(R.id.nav_reports);
        // The tab's fragment is committed at once and the looper run, so the list is in place
        // without waiting.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // measure(0, 0) passes UNSPECIFIED specs; the 1600 px layout then gives every row a view.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        // Sorting makes the title check independent of drawer order, but the section check below
        // still depends on it: the third row in adapter order must carry the Billing section
        // label.
        titles.sort(null);
        assertEquals(List.of("Acknowledgement History", "Credit Report", "Geofence Visit Summary", "Object Expiry Summary"), titles);
        assertEquals(activity.getString(R.string.drawer_billing),
                ((TextView) list.getChildAt(2).findViewById(R.id.tvSection)).getText().toString());
    }
}
