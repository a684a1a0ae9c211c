/*
 * Tests the schedule screens under Robolectric with answers served and requests recorded by
 * ReportScreenRule. The overview tab of screen 2746 lists the server's schedules even while
 * several objects are selected in the application's filter items, which @After clears after every
 * test. The command detail screen is driven through its binding: conditions are added, one is
 * removed through its confirm dialog, and the save is refused until a command is given, then sends
 * the command, time and remaining condition. The report schedule list is opened with a screenId
 * extra and shows what getScheduleReportDetails returns.
 */
package welratec.trakzee.reports.schedulecommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ScheduleCommandDetailBinding;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import report.ReportScreenRule;
import schedulecommand.ScheduleCommandOverviewFragment;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.AddConditionItem;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.VehicleData;
import welratec.trakzee.reports.schedule.ScheduleReportDetailActivity;

/**
 * Scheduled commands and reports: the overview tab lists the schedules; the command detail adds and
 * removes conditions and saves them with the command; the schedule list of a report shows the server's schedules.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCommandJobTest {
    /**
     * A new rule per test method, as JUnit makes a new instance for each.
     */
    @Rule
    public final ReportScreenRule server = new ReportScreenRule();

    /** The overview shows no filter, so a user with several objects gets the schedules at once too. */
    @Test
    public void overviewListsTheSchedules() throws Exception {
        // Two selected objects in one company, the case the overview must still list schedules
        // for.
        VTSApplication.Companion.getInstance().setFilterItems(new ArrayList<>(List.of(new FilterItems("North Co", 1, true,
                new ArrayList<>(List.of(new VehicleData(true, 7, "GJ-7", "running"), new VehicleData(true, 8, "GJ-8", "stop")))))));
        server.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                        + "{\"name\":\"command\",\"caption\":\"Command\",\"showable\":true,\"index\":0},"
                        + "{\"name\":\"schedule_time\",\"caption\":\"Time\",\"showable\":true,\"index\":1}]}}")
                .answer("getScheduleCommands", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"schedule_id\":3,\"company\":\"Fleet Co\","
                        + "\"command\":\"Engine stop\",\"schedule_time\":\"22:00\"}]}");
        // Opens the overview tab and waits for its schedule request before reading rows.
        ScheduleCommandOverviewFragment tab = ReportScreenRule.openTab("2746", ScheduleCommandOverviewFragment.class);
        server.awaitRequest("getScheduleCommands");
        // The left column holds the company of the single schedule.
        assertEquals(List.of("Fleet Co"), ReportScreenRule.leftColumn(tab));
    }

    @After
    public void forgetFleet() {
        // The application instance is shared across tests, so filter items set by one test are
        // removed before the next.
        VTSApplication.Companion.getInstance().setFilterItems(new ArrayList<>());
    }

    private static List<String> conditions(ScheduleCommandDetailActivity activity) {
        List<String> texts = new ArrayList<>();
        // Reads the conditions from the adapter behind the activity's list, in list order.
        for (AddConditionItem item : ScheduleCommandDetailActivity.getConditionAdapter(activity).getItems()) {
            texts.add(item.getCondition());
        }
        return texts;
    }

    @Test
    public void conditionsAreAddedRemovedAndSaved() throws Exception {
        server.answer("addScheduleCommand", "{\"RESULT\":\"SUCCESS\",\"MSG\":\"saved\"}");
        ScheduleCommandDetailActivity activity = Robolectric.buildActivity(ScheduleCommandDetailActivity.class).setup().get();
        ScheduleCommandDetailBinding binding = activity.getBinding();
        // Adding with an empty field is refused with a toast.
        binding.btnAddCondition.performClick();
        assertEquals(activity.getString(R.string.please_enter_condition), ShadowToast.getTextOfLatestToast());
        binding.etCondition.setValueText("ignition off");
        binding.btnAddCondition.performClick();
        binding.etCondition.setValueText("speed 0");
        binding.btnAddCondition.performClick();
        assertEquals(List.of("ignition off", "speed 0"), conditions(activity));
        // After each add the condition field is cleared.
        assertEquals("", binding.etCondition.getValueText());

        // Remove the first row: its remove button asks, and yes takes it out of the list.
        RecyclerView list = binding.rvConditions;
        // Exact measure specs give the list a real size, so view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnSecondary).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog's yes posted before the list is read again.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("speed 0"), conditions(activity));

        // Without a command the save is refused, and no request goes out.
        binding.btnSave.performClick();
        assertEquals(activity.getString(R.string.please_enter_command), ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey("addScheduleCommand"));
        binding.etCommand.setValueText("Engine stop");
        binding.etScheduleTime.setValueText("22:00");
        // With a command and a time the save sends them along with the one remaining condition.
        binding.btnSave.performClick();
        String sent = server.awaitRequest("addScheduleCommand");
        assertTrue(sent, sent.contains("\"command\":\"Engine stop\"") && sent.contains("\"schedule_time\":\"22:00\"")
                && sent.contains("\"conditions\":\"speed 0\""));
        // The screen closes after the save.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportScheduleListShowsTheSchedules() throws Exception {
        server.answer("getScheduleReportDetails", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"schedule_report_id\":4,\"report_name\":\"Geofence summary\"}]}");
        // screenId chooses which report's schedules are loaded.
        ScheduleReportDetailActivity activity = Robolectric.buildActivity(ScheduleReportDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ScheduleReportDetailActivity.class).putExtra("screenId", "1205")).setup().get();
        String sent = server.awaitRequest("getScheduleReportDetails");
        // This request carries screen_id as a form field, not as JSON like the other bodies here.
        assertTrue(sent, sent.contains("screen_id=1205"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // One schedule in the answer gives one row.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
