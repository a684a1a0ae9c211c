/*
 * Drives the announcement overview tabs inside the report screen, with the rule answering each API
 * method by name. The customization answer gives a two-column table and the announcement answer
 * gives one row, whose subject every list assertion expects in the left column. One test opens the
 * tab directly and reads back the mode sent with the list request. Another first puts several
 * vehicles into the application's filter items, so the filter dialog must be applied before
 * anything loads. The third builds a report activity for the waste variant and checks its toolbar.
 * Filter items live on the application singleton, so the test that sets them also clears them.
 */
package app.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.appcompat.widget.Toolbar;
import app.dialog2.FilterDialog;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ReportScreenRule;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.VehicleData;
import welratec.trakzee.reports.ReportActivity;

/** The announcement overview in the report screen: the list is the announcement call in mode 3. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementOverviewFragmentTest {
    /**
     * Answers are keyed by API method name. The header decides which columns the table lays out,
     * and the single announcement row (subject "Road closed") is what the left-column assertions
     * compare against.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule()
            .answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                    + "{\"name\":\"message\",\"caption\":\"Subject\",\"showable\":true,\"index\":0},"
                    + "{\"name\":\"announcement_datetime\",\"caption\":\"Time\",\"showable\":true,\"index\":1}]}}")
            .answer("setAnnouncementData", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                    + "{\"announcement_id\":9,\"subject\":\"Road closed\",\"message\":\"Use gate 2\",\"announcement_time\":\"2026-12-01 10:00:00\"}]}");

    @Test
    public void openingTheOverviewListsTheAnnouncements() throws Exception {
        // No filter items are set in this test, so the list request is expected to go out on
        // opening, and the next line reads it from the rule's record of sent bodies.
        AnnouncementOverviewFragment tab = ReportScreenRule.openTab("2910", AnnouncementOverviewFragment.class);
        String body = String.valueOf(report.sent.get("setAnnouncementData"));
        // Mode 3 is accepted as a JSON string or as a number, so the check does not depend on how
        // the request body is serialized. On failure the message shows which methods were sent,
        // followed by the body.
        assertTrue(report.sent.keySet() + " " + body, body.contains("\"mode\":\"3\"") || body.contains("\"mode\":3"));
        // The one row from the answer gives exactly one entry in the first column.
        assertEquals(List.of("Road closed"), ReportScreenRule.leftColumn(tab));
    }

    /** A user with several objects gets the priority filter first; its Apply loads the list. */
    @Test
    public void theAppliedFilterLoadsTheAnnouncements() throws Exception {
        // One company holding two vehicles counts as several objects, which makes the tab show its
        // filter before it loads anything.
        VTSApplication.Companion.getInstance().setFilterItems(new ArrayList<>(List.of(new FilterItems("North Co", 1, true,
                new ArrayList<>(List.of(new VehicleData(true, 7, "GJ-7", "running"), new VehicleData(true, 8, "GJ-8", "stop")))))));
        // Filter items are shared application state, so the finally block resets them even when an
        // assertion fails and keeps them from leaking into later tests.
        try {
            AnnouncementOverviewFragment tab = ReportScreenRule.openTab("2910", AnnouncementOverviewFragment.class);
            FilterDialog filter = tab.getFilterDialog();
            // The dialog is up and no announcement request has gone out yet, so loading waits on
            // the filter.
            assertTrue(filter.isShowing() && !report.sent.containsKey("setAnnouncementData"));
            ((Toolbar) filter.findViewById(R.id.toolbarLayout)).getMenu().performIdentifierAction(R.id.menu_apply, 0);
            // Apply starts the request; this waits for it before the table is read.
            report.awaitRequest("setAnnouncementData");
            assertEquals(List.of("Road closed"), ReportScreenRule.leftColumn(tab));
        } finally {
            VTSApplication.Companion.getInstance().setFilterItems(new ArrayList<>());
        }
    }

    /** The waste variant, alone on a report screen, offers the add action in the toolbar too. */
    @Test
    public void theWasteOverviewShowsTheAddAction() throws Exception {
        // The "waste" screen id goes in as an extra, and the same extras are handed to the
        // fragment below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "waste");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        AnnouncementOverviewWasteFragment waste = new AnnouncementOverviewWasteFragment();
        waste.setArguments(intent.getExtras());
        // commitNow attaches the fragment synchronously, and idle then drains pending main-thread
        // work, so the menu is complete before it is checked.
        activity.getSupportFragmentManager().beginTransaction().add(waste, "waste").commitNow();
        ReportScreenRule.idle();
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_add));
    }
}
