/*
 * Runs the same flow on the waste variant of the screen, where a citizen drop-down takes the place
 * of the receiver list. Four pickers are set through their dialogs. A single save must post the
 * announcement with an empty subject, the picked priority, channel and citizen, and then finish
 * with RESULT_OK. The generic find helper locates both the dialog's list and its Save button,
 * doing the work of the two searches in the other test.
 */
package welratec.trakzee.reports.addannouncement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.AddAnnouncementBinding2;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import report.ReportScreenRule;

/**
 * Add announcement, waste mode: the receivers are the citizens of the citizen drop-down, the form has no
 * subject to check, and the announcement is sent with the picked citizen and no subject.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAnnouncementWasteJobTest {
    /**
     * Every success answer starts with this text, and each answer below appends its DATA value and
     * the closing brace.
     */
    private static final String OK = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"Announcement added\",\"DATA\":";

    @Rule
    public final ReportScreenRule server = new ReportScreenRule()
            .answer("getAnnouncementsFor", OK + "[{\"id\":3,\"name\":\"Citizen\"}]}")
            .answer("getCitizienAnnouncementDropDown", OK + "[{\"id\":51,\"name\":\"Asha\"},{\"id\":52,\"name\":\"Kiran\"}]}")
            .answer("setAnnouncementData", OK + "null}");

    /** Opens the field's drop-down and taps the row (a receiver row is checked, then saved). */
    private static void pick(ReportDetailTextView field, int row) throws Exception {
        field.getOnValueTextViewClick().invoke();
        // The latest dialog is the one the field's click callback has just opened.
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView list = find(window, RecyclerView.class, null);
        // The list is measured and laid out by hand at 480 by 800 so its rows get view holders;
        // without this the holder lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // row taps within half a second count as one
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        View check = item.findViewById(R.id.checkBox);
        // A row without a checkbox takes effect on the tap; a checkbox row only takes effect
        // through the dialog's Save button, which is found by its text.
        if (check == null) item.performClick();
        else {
            check.performClick();
            find(window, Button.class, field.getContext().getString(R.string.save)).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search for the first view of the given type, also requiring an equal text when
     * text is non-null; because of the cast to Button, a non-null text may only be passed with
     * Button or a subclass. Returns null when nothing matches.
     */
    private static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((Button) view).getText()))) return type.cast(view);
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aWasteAnnouncementGoesToThePickedCitizenWithoutASubject() throws Exception {
        AddAnnouncementWasteActivity screen = Robolectric.buildActivity(AddAnnouncementWasteActivity.class).setup().get();
        // Waiting for the citizen list makes sure the receiver picker has rows before it is
        // opened.
        server.awaitRequest("getCitizienAnnouncementDropDown");
        AddAnnouncementBinding2 binding = screen.getBinding();
        pick(binding.tvAnnouncementFor, 0);
        pick(binding.tvReceiver, 1);
        // Row 2 of the priority picker must end up sent as "low", and row 1 of the channel picker
        // as "sms".
        pick(binding.tvPriority, 2);
        pick(binding.tvAnnouncementVia, 1);
        assertEquals("Kiran", binding.tvReceiver.getValueText());
        binding.etMessage.setValueText("Waste pickup moves to Monday");

        // One save is enough here, since no subject is entered and none is checked; the subject
        // goes out as an empty string.
        binding.btnSave.performClick();
        String sent = server.awaitRequest("setAnnouncementData");
        assertTrue(sent, sent.contains("\"mode\":1") && sent.contains("\"subject\":\"\"") && sent.contains("\"priority\":\"low\"")
                && sent.contains("\"announcement_via\":\"sms\"") && sent.contains("\"message\":\"Waste pickup moves to Monday\"")
                && sent.contains("\"receiver\":\"3\"") && sent.contains("\"ids\":\"52\""));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
