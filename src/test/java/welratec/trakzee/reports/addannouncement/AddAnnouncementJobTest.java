/*
 * Drives the add-announcement screen end to end against canned server answers from the rule. The
 * screen loads its drop-down data on start. The test then picks one row in each of four pickers
 * through the dialog each one shows, fills the message and presses save twice. The first save has
 * no subject, so it must only raise a toast and post nothing. The second must post the form with
 * the picked ids and finish the screen with RESULT_OK. The pick helper uses findList and clickText
 * to walk the dialog's view tree to its list and its Save button.
 */
package welratec.trakzee.reports.addannouncement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.AddAnnouncementBinding;
import com.gentrax.gentrax.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import report.ReportScreenRule;

/**
 * Add announcement: the receivers of the picked kind, priority and channel from their pickers, the
 * subject checked, then sent as the announcement form (mode 1) and the screen finishes with OK.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAnnouncementJobTest {
    /**
     * Every success answer starts with this text; each answer below appends its DATA value and the
     * closing brace, so OK + "null}" gives a DATA of null.
     */
    private static final String OK = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"Announcement added\",\"DATA\":";

    /**
     * Answers are keyed by request name: the kind row's id 2 is what the save must later send as
     * "receiver", and the two drop-down rows carry ids 41 and 42, so picking row 1 must send
     * "ids":"42".
     */
    @Rule
    public final ReportScreenRule server = new ReportScreenRule()
            .answer("getAnnouncementsFor", OK + "[{\"id\":2,\"name\":\"Driver\"}]}")
            .answer("getAnnouncementDropdownData", OK + "[{\"id\":41,\"name\":\"Ravi\"},{\"id\":42,\"name\":\"Meera\"}]}")
            .answer("setAnnouncementData", OK + "null}");

    /** Shows the drop-down of the field and taps its row (the first one of the shown dialog's list). */
    private static void pick(com.welratec.report.detail.componentes.ReportDetailTextView field, int row) throws Exception {
        // The picker is opened through the field's click callback rather than a view click, and
        // the dialog is then taken as the latest one shown, so no other dialog may open between
        // these two steps.
        field.getOnValueTextViewClick().invoke();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = findList(dialog.getWindow().getDecorView());
        // Robolectric does not lay out the dialog's list on its own, so measuring and laying it
        // out at a fixed 480 by 800 is what creates its view holders; without it the holder lookup
        // below returns null and the call on it throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Row taps within half a second of each other count as one: let the clock run first.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The row is an adapter position, so 1 is the second row, and it must fall inside the
        // laid-out 800 pixels or no holder exists for it.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        View check = item.findViewById(R.id.checkBox);
        // A row with a checkbox belongs to a multi-select picker whose choice only takes effect on
        // Save; a row without one takes effect on the tap itself.
        if (check != null) {
            check.performClick();
            // The receiver picker applies its checks with its Save button.
            clickText(dialog.getWindow().getDecorView(), field.getContext().getString(R.string.save));
        } else {
            item.performClick();
        }
        // Runs the main-thread work the pick queued, so the field shows its new value before the
        // next pick or assertion.
        ReportScreenRule.idle();
    }

    /**
     * Depth-first search of the view tree that returns the first RecyclerView, or null when there
     * is none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search that clicks the first Button whose text equals the given text and returns
     * whether a click happened, so the recursion stops at the first match; it returns false
     * without clicking when no button matches.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void anAnnouncementIsCheckedThenSentAsTheForm() throws Exception {
        AddAnnouncementActivity screen = Robolectric.buildActivity(AddAnnouncementActivity.class).setup().get();
        // Waiting for the drop-down request makes sure the receiver rows exist before that picker
        // is opened.
        server.awaitRequest("getAnnouncementDropdownData");
        AddAnnouncementBinding binding = screen.getBinding();
        pick(binding.tvAnnouncementFor, 0);
        pick(binding.tvReceiver, 1);
        pick(binding.tvPriority, 0);
        pick(binding.tvAnnouncementVia, 0);
        // Row 1 of the two receivers is the second name in the answer, so the save below must send
        // its id, 42.
        assertEquals("Meera", binding.tvReceiver.getValueText());
        binding.etMessage.setValueText("Depot closed on Sunday");

        // The first save has a message but no subject, so only the subject toast may follow and
        // the sent map must not hold the save request.
        binding.btnSave.performClick();
        assertEquals(screen.getString(R.string.please_enter_subject), ShadowToast.getTextOfLatestToast());
        assertTrue(!server.sent.containsKey("setAnnouncementData"));

        binding.etSubject.setValueText("Depot");
        binding.btnSave.performClick();
        String sent = server.awaitRequest("setAnnouncementData");
        // Each fragment is matched as a substring, so the order of fields in the request does not
        // matter; "priority":"high" comes from row 0 of the priority picker.
        assertTrue(sent, sent.contains("\"mode\":1") && sent.contains("\"subject\":\"Depot\"")
                && sent.contains("\"priority\":\"high\"") && sent.contains("\"receiver\":\"2\"") && sent.contains("\"ids\":\"42\""));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
