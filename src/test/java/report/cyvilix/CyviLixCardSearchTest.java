/*
 * Checks the CyviLix Summary tab in card view. The rule answers its customization and three
 * vehicle rows, a toolbar search narrows the cards to one, and that card's expand button is
 * clicked. The test then looks up the toolbar's search item again. It requires the search to still
 * be open with the same text, the list to still be filtered, and the expanded card to show a map
 * fragment built for its own row.
 */
package report.cyvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.map.CardMapFragment;
import app.ui2.BaseRecyclerAdapter;
import com.gentrax.gentrax.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ReportScreenRule;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.CyviLixItem;
import welratec.trakzee.reports.cyvilix.CyviLixSummaryFragment;

/** CyviLix Summary as cards: a search left standing stays when a card's Expand adds its map (and so rebuilds the menu). */
@RunWith(RobolectricTestRunner.class)
public class CyviLixCardSearchTest {
    /**
     * Two shown columns, date_time and location. The cards and the search work on the row fields
     * built below.
     */
    private static final String HEADERS = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
            + "{\"name\":\"date_time\",\"caption\":\"Date Time\",\"showable\":true,\"index\":0},"
            + "{\"name\":\"location\",\"caption\":\"Location\",\"showable\":true,\"index\":1}]}}";
    /**
     * The three vehicle names differ in their last four digits, so a query of 4410 matches only
     * the second row.
     */
    private static final String ROWS = "{\"RESULT\":\"SUCCESS\",\"DATA\":["
            + row("KA05 ZZ 7788", "Whitefield", 12.97, 77.75) + ","
            + row("MH12 XY 4410", "Hinjewadi Phase 2", 18.59, 73.74) + ","
            + row("TN09 QP 2231", "Guindy", 13.01, 80.22) + "]}";

    /**
     * The answers are set when the rule is built, so each test here gets the same customization
     * and rows without scripting them.
     */
    @Rule
    public final ReportScreenRule screen = new ReportScreenRule()
            .answer("getReportCustomization", HEADERS)
            .answer("getCyviLix", ROWS);

    private static String row(String name, String location, double lat, double lon) {
        // Every row shares the same date, time, lock and battery fields. Only name, location and
        // position vary, so the map argument below is told apart by vehicle name.
        return "{\"vehicle_name\":\"" + name + "\",\"date\":\"12-12-2026\",\"time\":\"10:20:00\",\"lock_status\":1,"
                + "\"battery_status\":\"full\",\"battery_status_percentage\":\"55\",\"location\":\"" + location
                + "\",\"lat\":" + lat + ",\"lon\":" + lon + "}";
    }

    @Test
    public void aSearchLeftStandingStaysWhenTheFoundCardExpandsWithItsMap() throws Exception {
        // A stored default view of 1 is set before the tab opens. The tab then shows its rows as
        // cards in cardRecyclerView.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(1);
        CyviLixSummaryFragment tab = ReportScreenRule.openTab("3229", CyviLixSummaryFragment.class);
        // Empty filter arguments start the load, and the test then waits for the getCyviLix
        // request.
        tab.applyFilter("", "", "");
        screen.awaitRequest("getCyviLix");
        RecyclerView cards = tab.requireView().findViewById(R.id.cardRecyclerView);
        assertEquals(3, cards.getAdapter().getItemCount());

        // The search item is looked up on the activity's toolbar, which carries the tab's menu.
        MenuItem search = ((Toolbar) tab.requireActivity().findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("4410", false);
        // Lets the query's filtering run before the count is read. setQuery with false changes the
        // text without submitting it.
        ReportScreenRule.idle();
        assertEquals(1, cards.getAdapter().getItemCount());

        // Expanding the one card left adds its map and rebuilds the toolbar menu, which replaces
        // the search item read above.
        cards.getChildAt(0).findViewById(R.id.ivExpand).performClick();
        ReportScreenRule.idle();

        // the rebuilt menu's search stays open with its text, and only the found card shows
        MenuItem rebuilt = ((Toolbar) tab.requireActivity().findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search);
        assertTrue(rebuilt.isActionViewExpanded());
        assertEquals("4410", ((SearchView) rebuilt.getActionView()).getQuery().toString());
        assertEquals(1, cards.getAdapter().getItemCount());
        // the tapped card expands with the map of its own row
        CyviLixItem shown = (CyviLixItem) ((BaseRecyclerAdapter<?, ?>) cards.getAdapter()).getItem(0);
        assertEquals("MH12 XY 4410", shown.getVehicleName());
        assertTrue(shown.isExpand());
        assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById(R.id.mapContainer).getVisibility());
        // Searches the activity's fragments for the card map and keeps the last CardMapFragment
        // found. If there is none, map stays null and the next line throws.
        CardMapFragment<?> map = null;
        for (Fragment fragment : tab.requireActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CardMapFragment) map = (CardMapFragment<?>) fragment;
        }
        // The map fragment's Item argument is the expanded row itself, recognised by its vehicle
        // name.
        assertEquals("MH12 XY 4410", ((CyviLixItem) map.requireArguments().getSerializable("Item")).getVehicleName());
    }
}
