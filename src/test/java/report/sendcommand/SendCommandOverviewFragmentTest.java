/*
 * Checks the send command overview for screen 3544, using the server, answers map, ok wrapper and
 * tap and apply helpers inherited from FilterDialogTestBase. openReport stores a user and project,
 * registers the header and summary answers, builds ReportActivity and settles twice.
 * summaryRequests drains the server's queue, keeping only getSendCommandSummary requests in
 * summaries. Counts taken from it are therefore totals since the test began. The filter test
 * checks that choosing one device type in the DeviceFilterDialog sends a second request with that
 * type and the fleet's vehicle ids.
 */
package report.sendcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.filter.DeviceFilterDialog;
import app.filter.FilterDialogTestBase;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.List;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import report.ReportScreenRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.reports.ReportActivity;

/** The send command overview in the report screen, and its device filter. */
@RunWith(RobolectricTestRunner.class)
public class SendCommandOverviewFragmentTest extends FilterDialogTestBase {
    /**
     * Requests taken off the server's queue are gone from it, so they are kept here for later
     * counts and body reads.
     */
    private final List<RecordedRequest> summaries = new ArrayList<>();

    private ReportActivity openReport() throws Exception {
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        prefs.setSelectedProjectId(1);
        // Answers are registered before the activity is built, so its first requests find them.
        answers.put("getReportCustomization", ok("{\"header\":["
                + "{\"name\":\"vehicle\",\"caption\":\"Object\",\"showable\":true,\"index\":0},"
                + "{\"name\":\"command\",\"caption\":\"Command\",\"showable\":true,\"index\":1},"
                + "{\"name\":\"command_status\",\"caption\":\"Status\",\"showable\":true,\"index\":2}]}"));
        answers.put("getSendCommandSummary", ok("[{\"vehicle\":\"GJ-01\",\"command\":\"Immobilize\",\"command_status\":\"success\"},"
                + "{\"vehicle\":\"GJ-02\",\"command\":\"Buzzer on\",\"command_status\":\"pending\"}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "3544");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        settle();
        settle();
        return report;
    }

    private List<RecordedRequest> summaryRequests() throws InterruptedException {
        RecordedRequest request;
        while ((request = server.takeRequest(1, java.util.concurrent.TimeUnit.MILLISECONDS)) != null) {
            // Compares the parsed method query parameter exactly, not a substring of the path.
            if ("getSendCommandSummary".equals(request.getRequestUrl().queryParameter("method"))) summaries.add(request);
        }
        return summaries;
    }

    private static SendCommandOverviewFragment tab(ReportActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SendCommandOverviewFragment) return (SendCommandOverviewFragment) fragment;
        }
        throw new AssertionError("the send command overview tab is not shown");
    }

    @Test
    public void commandsSentAreShownFromTheServer() throws Exception {
        ReportActivity report = openReport();
        // Exactly one summary request is expected after the report opens.
        assertEquals(1, summaryRequests().size());
        assertEquals(List.of("GJ-01", "GJ-02"), ReportScreenRule.leftColumn(tab(report)));
    }

    @Test
    public void theChosenDeviceTypeFromTheFilterReloadsTheReport() throws Exception {
        // keepFleet is inherited, and the later body check expects the vehicle ids 11,12,13.
        keepFleet();
        // Two device models. TK103's id 9 is the type expected after filtering.
        answers.put("getGpsDeviceModel", ok("[{\"device_model_id\":7,\"device_model\":\"GT06\"},{\"device_model_id\":9,\"device_model\":\"TK103\"}]"));
        ReportActivity report = openReport();
        // Before any filtering, the first request sends -1 as device_type_ids.
        assertTrue(summaryRequests().get(0).getBody().readUtf8().contains("\"device_type_ids\":\"-1\""));

        shadowOf(report).clickMenuItem(R.id.menu_filter);
        settle();
        Dialog dialog = tab(report).getFilterDialog();
        assertTrue(dialog instanceof DeviceFilterDialog && dialog.isShowing());
        // After tapping All and then TK103, the expected request carries device type 9 alone.
        tap(dialog, "All");
        tap(dialog, "TK103");
        apply(dialog);

        // Two in total since opening: the first load and one reload after apply.
        assertEquals(2, summaryRequests().size());
        // readUtf8 consumes the recorded body's buffer, so each body is read once and kept in a
        // local.
        String body = summaries.get(1).getBody().readUtf8();
        assertTrue(body, body.contains("\"device_type_ids\":\"9\"") && body.contains("\"vehicle_ids\":\"11,12,13\""));
    }
}
