/*
 * Runs under Robolectric, with ReportScreenRule returning canned JSON for each API method name.
 * The test clicks the first visible table icon and rebuilds AddAnnouncementActivity from the
 * captured intent for result. It checks the prefilled fields, changes only the subject and saves,
 * then inspects the sent body. Finally it feeds RESULT_OK back to the overview and checks that the
 * swapped answer reaches the table.
 */
package app.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import app.binding.AddAnnouncementBinding;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import report.ReportScreenRule;
import welratec.trakzee.reports.addannouncement.AddAnnouncementActivity;

/**
 * A scheduled announcement's edit icon opens the form with the row's receivers, a save without
 * picking them again sends them (mode 2), and the overview then shows the reloaded list.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementEditTest {
    /**
     * Common prefix of every answer. The caller appends the DATA value and the closing brace, for
     * example OK + "null}".
     */
    private static final String OK = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"Announcement updated\",\"DATA\":";
    /**
     * A format string whose single %s is the subject, so the same row can be answered before and
     * after the edit.
     */
    private static final String ROW = "{\"announcement_id\":57,\"subject\":\"%s\",\"message\":\"Yard gate repaired\","
            + "\"announcement_via\":\"Notification\",\"priority\":\"Medium\",\"receiver_user_level\":\"Driver\","
            + "\"receiver\":\"Anil Kumar,Priya Nair\",\"receiver_names\":[\"Anil Kumar\",\"Priya Nair\"],"
            + "\"start_date\":1797033600000,\"end_date\":1797206400000,\"schedule_type\":1,\"days\":\"1\"}";

    /**
     * The customization shows only the subject and edit-schedule columns, so the left column holds
     * the subject alone.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule()
            .answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                    + "{\"name\":\"message\",\"caption\":\"Subject\",\"showable\":true,\"index\":0},"
                    + "{\"name\":\"edit_schedule\",\"caption\":\"Edit schedule\",\"showable\":true,\"index\":1}]}}")
            .answer("setAnnouncementData", OK + "[" + String.format(ROW, "Yard gate repaired") + "]}")
            .answer("getAnnouncementsFor", OK + "[{\"id\":4,\"name\":\"Company\"},{\"id\":7,\"name\":\"Driver\"}]}")
            .answer("getAnnouncementDropdownData", OK + "[{\"id\":301,\"name\":\"Anil Kumar\"},"
                    + "{\"id\":302,\"name\":\"Priya Nair\"},{\"id\":303,\"name\":\"Joseph Mathew\"}]}");

    /** The shown cell icon of the table (the edit icon, as the receiver column is not shown). */
    private static View shownIcon(View view) {
        // Searches depth first and returns the first visible view with id android.R.id.icon,
        // skipping icons that are not shown.
        if (view.getId() == android.R.id.icon && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownIcon(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anEditKeepsTheReceiversAndReloadsTheList() throws Exception {
        // Screen id "2910" is passed as it stands. leftColumn reads the subjects filled in from
        // the first setAnnouncementData answer.
        AnnouncementOverviewFragment tab = ReportScreenRule.openTab("2910", AnnouncementOverviewFragment.class);
        assertEquals(List.of("Yard gate repaired"), ReportScreenRule.leftColumn(tab));
        View editIcon = shownIcon(tab.requireView());
        assertNotNull(editIcon);
        editIcon.performClick();
        ShadowActivity overview = shadowOf(tab.requireActivity());
        ShadowActivity.IntentForResult started = overview.getNextStartedActivityForResult();
        // A request code of zero or more shows the form was started for a result, which the later
        // receiveResult relies on.
        assertTrue(started != null && started.requestCode >= 0);

        // Built from the captured intent, so the form gets exactly the extras the overview put
        // there. The fields are read only after the dropdown request has arrived.
        AddAnnouncementActivity screen = Robolectric.buildActivity(AddAnnouncementActivity.class, started.intent).setup().get();
        report.awaitRequest("getAnnouncementDropdownData");
        AddAnnouncementBinding binding = screen.getBinding();
        assertEquals("Driver", binding.tvAnnouncementFor.getValueText());
        assertEquals("Anil Kumar,Priya Nair", binding.tvReceiver.getValueText());

        binding.etSubject.setValueText("Yard gate open again");
        // Replaced before the click, so the save gets a null DATA answer instead of the list row.
        report.answer("setAnnouncementData", OK + "null}");
        binding.btnSave.performClick();
        String sent = report.awaitRequest("setAnnouncementData");
        // The body must carry mode 2 and the row's id 57. It must also carry level id 7, which
        // getAnnouncementsFor gives for the row's level name, and ids 301 and 302 for the two
        // receiver names the row listed, but not 303.
        assertTrue(sent, sent.contains("\"mode\":2") && sent.contains("\"announcement_id\":57")
                && sent.contains("\"receiver\":\"7\"") && sent.contains("\"ids\":\"301,302\""));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Clears the recorded requests and swaps in the row with the new subject before the
        // overview gets its result.
        report.sent.clear();
        report.answer("setAnnouncementData", OK + "[" + String.format(ROW, "Yard gate open again") + "]}");
        // Delivers RESULT_OK to the overview as if the form had finished. The test expects this to
        // trigger another setAnnouncementData call.
        overview.receiveResult(started.intent, Activity.RESULT_OK, null);
        report.awaitRequest("setAnnouncementData");
        assertEquals(List.of("Yard gate open again"), ReportScreenRule.leftColumn(tab));
    }
}
