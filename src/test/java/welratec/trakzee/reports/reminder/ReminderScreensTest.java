/*
 * Covers the reminder form, its checks and its save, the acknowledge screen and the reminder
 * status report, all under Robolectric with answers served by ReportScreenRule. The rule is built
 * with answers for the lookups the form loads, the save, the reminder readings and the
 * acknowledgement; single tests add the report answers they need. open() starts ReminderActivity
 * with a reminder item and an edit flag, and form() finds the ReminderFragment that its navigation
 * host shows. The tests check the order of the form's validation messages, what each save request
 * carries, that a refused date is not sent, that due dates sort as dates, and that the vehicle
 * list is filled from the application's filter items.
 */
package welratec.trakzee.reports.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import report.ReportScreenRule;
import welratec.trakzee.models.ReminderOverviewItem;
import welratec.trakzee.models.ReminderStatusReportItem;

/** The reminder screens: the reminder form with its checks and its save, the status report and its acknowledge. */
@RunWith(RobolectricTestRunner.class)
public class ReminderScreensTest {
    /**
     * The answers are set where the rule is built, so every test has them; tests can still add
     * more through answer.
     */
    @Rule
    public final ReportScreenRule server = new ReportScreenRule()
            .answer("getReminderConsiderationType", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"id\":\"1\",\"name\":\"Service\"}]}")
            .answer("getReminderAdminData", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"id\":\"101\",\"name\":\"demo\"}]}")
            .answer("saveReminder", "{\"RESULT\":\"SUCCESS\",\"MSG\":\"Saved\",\"DATA\":{}}")
            .answer("getReminderData", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"odometer\":10450.5,\"engine_hour\":312.0,\"days\":42}}")
            .answer("setAcknowledgeReminder", "{\"RESULT\":\"SUCCESS\",\"MSG\":\"Done\",\"DATA\":{}}");

    private static ReminderFragment form(ReminderActivity activity) throws InterruptedException {
        // Runs pending work first so the navigation host has attached its start fragment.
        ReportScreenRule.idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.reminderNavHost);
        // The form lives in the navigation host's child fragment manager, not in the activity's
        // own.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof ReminderFragment) return (ReminderFragment) f;
        }
        throw new AssertionError("no reminder form");
    }

    private static ReminderActivity open(ReminderOverviewItem item, boolean edit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReminderActivity.class)
                .putExtra("reminderData", item).putExtra("isEditMode", edit);
        return Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
    }

    @Test
    public void saveChecksTheEmptyFieldsFirst() throws Exception {
        // An empty item opens the form in add mode.
        ReminderFragment form = form(open(new ReminderOverviewItem(), false));
        // Saving a blank form stops at the first check, the reminder type.
        form.getBinding().btnSave.performClick();
        assertEquals(form.getString(R.string.reminder_type_validation_message), ShadowToast.getTextOfLatestToast());

        ReminderOverviewItem item = new ReminderOverviewItem();
        item.setReminderTypeId(1);
        // validationMessage is called directly to walk the later checks one by one: repeat, then
        // email, then objects.
        assertEquals(form.getString(R.string.reminder_repeat_validation_message), form.validationMessage(item));
        item.setRepeatEveryMonth(6);
        item.setEmailNotification(true);
        // The email is asked for only because email notification is now on.
        assertEquals(form.getString(R.string.reminder_email_validation_message), form.validationMessage(item));
        item.setEmail("fleet@demo.test");
        assertEquals(form.getString(R.string.reminder_object_validation_message), form.validationMessage(item));
        item.getAllocatedVehicles().add(new ReminderOverviewItem.AllocatedVehicle());
        // null once every check passes.
        assertEquals(null, form.validationMessage(item));
        // The failed click above sent no save request.
        assertTrue(server.sent.toString(), !server.sent.containsKey("saveReminder"));
    }

    @Test
    public void aCompleteReminderIsSentAndTheScreenCloses() throws Exception {
        // Gson fills the item from the server's field names, the same shape the report delivers.
        ReminderOverviewItem item = new Gson().fromJson("{\"reminder_id\":51,\"reminder_type\":\"Service\",\"reminder_type_id\":1,"
                + "\"repeat_every_month\":6,\"allocated_vehicle\":[{\"vehicle_id\":5001,\"vehicle_no\":\"GJ-1\",\"vehicle_type\":\"truck\"}],"
                + "\"delete_vehicle\":[]}", ReminderOverviewItem.class);
        ReminderActivity activity = open(item, true);
        ReminderFragment form = form(activity);
        // In edit mode the form is filled from the item, so the repeat field shows its 6.
        assertEquals("6", form.getBinding().etRepeatMonth.getText().toString());
        form.getBinding().btnSave.performClick();
        String sent = server.awaitRequest("saveReminder");
        // The body carries the type id, the allocated vehicle's id and the repeat months.
        assertTrue(sent, sent.contains("\"reminder_type_id\":1") && sent.contains("\"vehicle_id\":5001") && sent.contains("\"repeat_every_month\":6"));
        assertTrue(activity.isFinishing());
        // The screen finishes with RESULT_OK after the save succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void acknowledgeShowsTheReadingsAndSendsTheAcknowledgement() throws Exception {
        ReminderStatusReportItem item = new Gson().fromJson("{\"reminder_id\":51,\"vehicle_id\":5001,\"object\":\"GJ-1\",\"status\":\"Due\","
                + "\"last_acknowledge_date\":\"01-11-2026\",\"is_distance\":true,\"is_hour\":false,\"is_date\":true}", ReminderStatusReportItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReminderStatusAcknowledgeActivity.class).putExtra("reminderData", item);
        ReminderStatusAcknowledgeActivity activity = Robolectric.buildActivity(ReminderStatusAcknowledgeActivity.class, intent).setup().get();
        // The readings are asked for by the item's reminder_id.
        assertTrue(server.awaitRequest("getReminderData").contains("\"reminder_id\":51"));
        // The odometer shows the value from the getReminderData answer.
        assertEquals("10450.5", activity.getBinding().tvOdometer.getValueText());
        // is_hour is false, so the engine-hour field is hidden.
        assertEquals(android.view.View.GONE, activity.getBinding().tvEngineHour.getVisibility());

        // The save runs from the options menu item, not from a button.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        String sent = server.awaitRequest("setAcknowledgeReminder");
        // The acknowledgement sends the shown odometer reading back with the vehicle id.
        assertTrue(sent, sent.contains("\"odometer\":10450.5") && sent.contains("\"vehicle_id\":5001"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** A date before the last acknowledgement is refused with a toast, and the save then sends the date shown, not the refused one. */
    @Test
    public void aRefusedDateIsNotSentOnSave() throws Exception {
        ReminderStatusReportItem item = new Gson().fromJson("{\"reminder_id\":51,\"vehicle_id\":5001,\"object\":\"GJ-1\","
                + "\"last_acknowledge_date\":\"01-11-2026\",\"is_distance\":true}", ReminderStatusReportItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReminderStatusAcknowledgeActivity.class).putExtra("reminderData", item);
        ReminderStatusAcknowledgeActivity activity = Robolectric.buildActivity(ReminderStatusAcknowledgeActivity.class, intent).setup().get();
        server.awaitRequest("getReminderData");
        // The date shown before the refused pick is kept to compare with the sent body.
        String shown = activity.getBinding().tvAcknowledgeDate.getValueText();
        // Calendar months start at zero; the picked date is earlier than last_acknowledge_date, so
        // it is refused.
        activity.onDateSet(null, 2026, java.util.Calendar.OCTOBER, 1);
        // The toast ends with the last acknowledge date it was compared against.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("01-11-2026"));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        String sent = server.awaitRequest("setAcknowledgeReminder");
        // The refused pick leaves the shown date unchanged, and that is what is sent.
        assertTrue(sent, sent.contains("\"acknowledge_date\":\"" + shown + "\""));
    }

    /** The status report's rows, sorted by their due date. */
    @Test
    public void statusReportSortsDueOnAsDates() throws Exception {
        // The server lists GJ-2027 before GJ-2026.
        server.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"object\",\"showable\":true,\"index\":0},"
                        + "{\"name\":\"due_on\",\"showable\":true,\"index\":1}]}}")
                .answer("getReport", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"reminder_id\":1,\"object\":\"GJ-2027\",\"status\":\"Due\",\"due_on\":\"01-01-2027\"},"
                        + "{\"reminder_id\":2,\"object\":\"GJ-2026\",\"status\":\"Due\",\"due_on\":\"15-12-2026\"}]}");
        Fragment tab = ReportScreenRule.openTab("3026", app.reminder.ReminderStatusFragment.class);
        server.awaitRequest("getReport");
        // Before any sort the rows keep the server's order.
        assertEquals(List.of("GJ-2027", "GJ-2026"), ReportScreenRule.leftColumn(tab));
        // Compared as text, GJ-2027's due_on starts with "01" and would come before GJ-2026's
        // "15"; compared as dates, GJ-2026's is earlier, so it comes first.
        ReportScreenRule.tapTitle(tab.requireView(), tab.getString(R.string.due_on));
        assertEquals(List.of("GJ-2026", "GJ-2027"), ReportScreenRule.leftColumn(tab));
    }

    /** The vehicle list offers the user's objects from the main screen's filter items, as the server sends them (none picked). */
    @Test
    public void vehicleListOffersTheUsersObjects() throws Exception {
        // The filter items live on the application instance, which outlives one test, so they are
        // cleared in finally.
        welratec.trakzee.extra.VTSApplication app = welratec.trakzee.extra.VTSApplication.Companion.getInstance();
        // One company with one vehicle whose first argument is false, which the test's comment
        // calls not picked.
        app.setFilterItems(new ArrayList<>(List.of(new welratec.trakzee.models.FilterItems("North Co", 1, true,
                new ArrayList<>(List.of(new welratec.trakzee.models.VehicleData(false, 7, "GJ-7", "running")))))));
        try {
            ReminderActivity activity = open(new ReminderOverviewItem(), false);
            ReminderFragment form = form(activity);
            // Clicking the value text of the vehicles field opens the vehicle list.
            form.getBinding().tvVehicles.getValueTextView().performClick();
            ReportScreenRule.idle();
            // A ViewModelProvider on the same activity returns the activity-scoped instance the
            // fragments use, so the list they show can be read here.
            app.dashboard.ReminderViewModel model = new androidx.lifecycle.ViewModelProvider(activity).get(app.dashboard.ReminderViewModel.class);
            assertEquals("GJ-7", model.getVehicleDataList().getValue().get(0).getVehicleNo());
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.reminderNavHost);
            // Navigation has moved to the vehicle list destination.
            assertEquals(R.id.reminderVehicleListFragment, host.getNavController().getCurrentDestination().getId());
        } finally {
            app.setFilterItems(new ArrayList<>());
        }
    }
}
