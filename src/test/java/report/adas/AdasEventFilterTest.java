/*
 * Drives the ADAS event summary's filter dialog under Robolectric. openFilter puts two grouped
 * filter levels on the application instance, scripts the server's answers on the ReportScreenRule,
 * opens the summary tab and then its dialog, and forgets the tab's opening summary request. Each
 * test taps labels through tap, which climbs from a label to its clickable row, then presses the
 * toolbar's apply action. It then reads the next summary request for the chosen ids, or checks
 * that no request was sent when no event type is left. tearDown empties the grouped levels after
 * every test.
 */
package report.adas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import app.adas.summary.AdasEventSummaryFragment;
import app.dialog2.FilterDialog;
import app.filter.FilterItem;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import report.ReportScreenRule;
import welratec.trakzee.extra.VTSApplication;

/**
 * The ADAS event summary's filter: its company, branch, driver and ADAS event tabs; what is picked and
 * applied goes with the summary's next request.
 */
@RunWith(RobolectricTestRunner.class)
public class AdasEventFilterTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @After
    public void tearDown() {
        // The levels put by openFilter are removed after each test, so the next test starts from
        // an empty table.
        VTSApplication.Companion.getInstance().getGroupedItems().clear();
    }

    private FilterDialog openFilter() throws Exception {
        java.util.Hashtable<Integer, ArrayList<FilterItem>> levels = VTSApplication.Companion.getInstance().getGroupedItems();
        // The numbers 1 and 5 given to these two items match the company_id and branch_id that the
        // scripted drivers carry, so those drivers belong under them.
        levels.put(1, new ArrayList<>(List.of(new FilterItem("North Co", 1, 0, 0, null, true))));
        levels.put(2, new ArrayList<>(List.of(new FilterItem("North branch", 5, 1, 0, null, true))));
        // The driver list holds two drivers (ids 71 and 72) and the event list holds two types
        // (ids 3 and 5). A test can pick one of each and see which id is sent.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"driver_name\",\"caption\":\"Driver\",\"showable\":true,\"index\":0}]}}")
                .answer("getAdasEventSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"pid\":\"p-9\",\"driver\":\"Ravi\",\"vehicle_no\":\"GJ-5\",\"total_events\":2}]}")
                .answer("getDriverList", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"driver_data\":[{\"driver_id\":71,\"driver_name\":\"Ravi\",\"branch_id\":5,\"company_id\":1},"
                        + "{\"driver_id\":72,\"driver_name\":\"Amit\",\"branch_id\":5,\"company_id\":1}]}}")
                .answer("getAdasEventList", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"adas_event_id\":3,\"adas_event\":\"Lane departure\"},{\"adas_event_id\":5,\"adas_event\":\"Forward collision\"}]}");
        AdasEventSummaryFragment tab = ReportScreenRule.openTab("2831", AdasEventSummaryFragment.class);
        // The tab loads its summary as it opens. Waiting for that request here keeps it from being
        // mistaken for the one sent after apply.
        report.awaitRequest("getAdasEventSummary");
        FilterDialog dialog = tab.getFilterDialog();
        dialog.show();
        // Lets the shown dialog lay out and run its posted work before any label is searched for.
        ReportScreenRule.idle();
        // Forgetting the opening request lets a test's awaitRequest wait for the summary that
        // apply sends, and lets the second test check that none was sent.
        report.sent.remove("getAdasEventSummary");
        return dialog;
    }

    private static View withText(View root, String text) {
        // A view matches only if it is a shown TextView whose text equals the label, so hidden
        // views with the same text are skipped. The search is depth-first and returns the first
        // match in child order, or null.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row around a label, a second after the last tap (the app's clicks ignore quick repeats). */
    private static void tap(View root, String text) throws InterruptedException {
        // The label must be shown. Otherwise view is null and the walk up to a clickable parent
        // throws.
        View view = withText(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        // Moves the looper clock a second forward before the click, so the click is not taken as a
        // quick repeat of the previous tap.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        view.performClick();
        // Gives the click's posted work about half a second, idling the main looper between short
        // sleeps so background results can be delivered.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static void apply(FilterDialog dialog) {
        Toolbar toolbar = dialog.findViewById(R.id.toolbarLayout);
        // Fires the apply action straight through the toolbar's menu, not by tapping its view.
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
    }

    @Test
    public void theAppliedDriverAndEventTypeGoWithTheSummarysRequest() throws Exception {
        FilterDialog dialog = openFilter();
        View root = dialog.getWindow().getDecorView();
        // The taps go through the dialog in order: the company, the Driver tab and one driver,
        // then the event tab. There, All clears every type (the second test shows this), so only
        // the type with id 3 stays chosen.
        tap(root, "North Co");
        tap(root, "Driver");
        tap(root, "Amit");
        tap(root, "ADAS Event ( 2 )");
        tap(root, "All");
        tap(root, "Lane departure");
        apply(dialog);

        String sent = report.awaitRequest("getAdasEventSummary");
        // Event id 3 is sent under vehicle_ids, next to driver 72 and company 1. The whole request
        // text is the failure message.
        assertTrue(sent, sent.contains("\"driver_ids\":\"72\"") && sent.contains("\"vehicle_ids\":\"3\"") && sent.contains("\"company_ids\":\"1\""));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void withNoEventTypeChosenTheFilterStaysOpenAndNothingLoads() throws Exception {
        FilterDialog dialog = openFilter();
        View root = dialog.getWindow().getDecorView();
        tap(root, "North Co");
        tap(root, "ADAS Event ( 2 )");
        tap(root, "All");
        apply(dialog);
        // Tapping All leaves no event type chosen, so apply is refused with this toast. The dialog
        // stays open and no summary request is recorded.
        assertEquals("Please select ADAS event", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing() && !report.sent.containsKey("getAdasEventSummary"));
    }
}
