/*
 * Robolectric tests for AddAlertActivity on a fixed 411×891dp xxhdpi screen. open() gives
 * ReportScreenRule canned replies for alert types, companies, branches, vehicles and save, then
 * waits for the company and alert type loads the screen makes at start. filledForm drives the
 * pickers in order, company before branch and branch before vehicle, waiting for the list each
 * pick loads, then applies the vehicle choice. save calls the menu handler directly and returns
 * the latest toast text, which the tests compare with the form's messages. The panel test uses no
 * canned replies and no waits.
 */
package welratec.trakzee.reports.addalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Triple;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import report.ReportScreenRule;

/** Add alert: the type shows its condition panel, the form's checks come in order, and save posts the alert. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AddAlertJobTest {
    @Rule
    public final ReportScreenRule server = new ReportScreenRule();

    private AddAlertActivity open() throws InterruptedException {
        // answer returns the rule itself, so the five replies chain and are in place before the
        // activity starts.
        server.answer("getAlertTypes", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"alert_id\":1,\"type_name\":\"Over Speed\"},"
                        + "{\"alert_id\":2,\"type_name\":\"Ignition On\"}]}")
                .answer("getCompanyData", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"company_id\":\"2\",\"company_name\":\"City Transport\"}]}")
                .answer("getBranches", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"branch_id\":\"6\",\"branch_name\":\"South branch\"}]}")
                .answer("getVehicles", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":101,\"vehicle_no\":\"GJ01AB1234\"},{\"vehicle_id\":102,\"vehicle_no\":\"GJ01CD5678\"}]}")
                .answer("addEditAlert", "{\"RESULT\":\"SUCCESS\",\"MSG\":\"Alert saved\"}");
        AddAlertActivity activity = Robolectric.buildActivity(AddAlertActivity.class).setup().get();
        // The screen must ask for companies and alert types without any user action, so both are
        // awaited before the form is driven.
        server.awaitRequest("getCompanyData");
        server.awaitRequest("getAlertTypes");
        return activity;
    }

    /** Taps the row's value, then the item with the text in the dialog that opens (a second apart, as rows take no quicker taps). */
    private static void pick(ReportDetailTextView row, String text) {
        // A full second of looper time runs after each tap, because rows ignore taps that come
        // quicker.
        row.getValueTextView().performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Measuring and laying out the decor at 1080×1920 px gives list-based dialogs item views
        // the search can find.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        View item = find(decor, text);
        // The failure message lists every text in the dialog, separated by "|".
        if (item == null) throw new AssertionError(text + " not in " + texts(decor));
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static String texts(View view) {
        // A TextView contributes its text and a "|" without descending; groups concatenate their
        // children depth-first.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches; the first
        // match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private AddAlertActivity filledForm() throws InterruptedException {
        AddAlertActivity activity = open();
        activity.getBinding().rdEtAlertName.setValueText("Highway speed");
        pick(activity.getBinding().rdTvAlertType, "Over Speed");
        pick(activity.getBinding().rdTvCompany, "City Transport");
        // Picking a company triggers the branch load, which must finish before the branch dialog
        // has items.
        server.awaitRequest("getBranches");
        pick(activity.getBinding().rdTvBranch, "South branch");
        // Likewise the branch pick loads vehicles before the object dialog opens.
        server.awaitRequest("getVehicles");
        pick(activity.getBinding().rdTvObject, "GJ01AB1234");
        // The object dialog stays open after the vehicle is picked, and the choice takes effect
        // only when Apply is tapped.
        View apply = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Apply");
        apply.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    private static String save(AddAlertActivity activity) {
        // The menu handler is called with a RoboMenuItem carrying the save id; String.valueOf
        // turns a missing toast into "null", not a crash.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overSpeedAlertIsSavedWithItsObjectsAndLimit() throws Exception {
        AddAlertActivity activity = filledForm();
        // Choosing "Over Speed" makes panelOverSpeed the flipper's current view.
        assertEquals(R.id.panelOverSpeed, activity.getBinding().panelAddview.getCurrentView().getId());
        assertEquals("GJ01AB1234", activity.getBinding().rdTvObject.getValueText());

        // With the speed limit empty, the first save shows a message naming that field and posts
        // nothing.
        assertEquals(activity.getString(R.string.please_enter_alert_condition, "Speed limit (km/h)"), save(activity));
        assertFalse(server.sent.containsKey("addEditAlert"));

        activity.getBinding().panelOverSpeed.speedLimit.setValueText("80");
        save(activity);
        // The body arrives URL-encoded, so it is decoded before the JSON fragments are checked.
        String sent = URLDecoder.decode(server.awaitRequest("addEditAlert"), StandardCharsets.UTF_8);
        // The company and branch ids arrive from the server as strings "2" and "6" but are sent as
        // numbers, while vehicle_id is sent as the string "101". The conditions hold the speed
        // limit, and valid_days lists all seven days without any day being chosen.
        assertTrue(sent, sent.contains("\"alert_name\":\"Highway speed\"") && sent.contains("\"alert_type_id\":1")
                && sent.contains("\"company_id\":2") && sent.contains("\"branch_id\":6") && sent.contains("\"vehicle_id\":\"101\"")
                && sent.contains("\"conditions\":{\"speedLimit\":\"80\"}") && sent.contains("\"valid_days\":\"1,2,3,4,5,6,7\""));
        assertEquals("Alert saved", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formChecksComeInOrder() throws Exception {
        AddAlertActivity activity = filledForm();
        // A name of one space counts as empty, and its message comes before any other check.
        activity.getBinding().rdEtAlertName.setValueText(" ");
        assertEquals(activity.getString(R.string.please_enter_alert_name), save(activity));
        activity.getBinding().rdEtAlertName.setValueText("Night moves");
        activity.getBinding().panelOverSpeed.speedLimit.setValueText("80");
        // Checking action entry 1 shows the email row, and with that row empty the email message
        // comes next.
        activity.getBinding().rdChkAction.setValueChecked(1, true);
        assertEquals(View.VISIBLE, activity.getBinding().rdTvEmail.getVisibility());
        assertEquals(activity.getString(R.string.please_enter_email), save(activity));
        // Unchecking both action entries triggers the message asking for an action.
        activity.getBinding().rdChkAction.setValueChecked(0, false);
        activity.getBinding().rdChkAction.setValueChecked(1, false);
        assertEquals(activity.getString(R.string.please_select_action), save(activity));
        // No failed check may post the alert.
        assertFalse(server.sent.containsKey("addEditAlert"));
    }

    @Test
    public void eachTypeShowsItsOwnPanel() {
        // Needs no canned replies, because only panel lookup and condition reading are exercised.
        AddAlertActivity activity = Robolectric.buildActivity(AddAlertActivity.class).setup().get();
        ViewGroup flipper = activity.getBinding().panelAddview;
        // panelFor maps a type name to its child in the flipper.
        assertEquals(R.id.panelBatteryThreshHold, AddAlertActivity.Companion.panelFor(flipper, "Battery Threshold").getId());
        assertEquals(R.id.panelUnauthorisedHalt, AddAlertActivity.Companion.panelFor(flipper, "Unauthorized Halt").getId());
        // "Ignition On" has no panel, so panelFor returns null.
        assertNull(AddAlertActivity.Companion.panelFor(flipper, "Ignition On"));

        activity.showPanel("Ignition On");
        // Showing a type without a panel hides the whole flipper and leaves the condition list
        // empty.
        assertEquals(View.GONE, flipper.getVisibility());
        assertTrue(activity.conditions().isEmpty());

        activity.showPanel("Door");
        // Each condition is a triple. For Door there is exactly one, whose third item is the app's
        // "open" string.
        List<Triple<String, String, String>> door = activity.conditions();
        assertEquals(1, door.size());
        assertEquals(activity.getString(R.string.open), door.get(0).getThird());

        activity.showPanel("Temperature");
        List<Triple<String, String, String>> temperature = activity.conditions();
        // Temperature yields minTemperature before maxTemperature, in that order.
        assertEquals("minTemperature", temperature.get(0).getFirst());
        assertEquals("maxTemperature", temperature.get(1).getFirst());

        activity.showPanel("Idle");
        // "Idle" brings panelIdle to the front and gives exactly one condition.
        assertEquals(R.id.panelIdle, activity.getBinding().panelAddview.getCurrentView().getId());
        assertEquals(1, activity.conditions().size());
    }
}
