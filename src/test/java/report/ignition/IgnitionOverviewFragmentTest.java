/*
 * Checks the ignition summary tab under a ReportScreenRule with fixed answers. Without a fleet
 * stored, opening the tab is expected to send the summary request at once and list both vehicles.
 * With a two-vehicle fleet stored in the VTSApplication singleton, the tab is expected to open its
 * filter, and applying it sends ids 7 and 8 and shows the rows. The fleet lives in shared
 * application state, so forgetFleet empties it after each test.
 */
package report.ignition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import androidx.appcompat.widget.Toolbar;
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
import report.ReportScreenRule;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.VehicleData;

/** The ignition summary tab of the report screen (screen 1427) shows one row per vehicle the server gives. */
@RunWith(RobolectricTestRunner.class)
public class IgnitionOverviewFragmentTest {
    /**
     * The summary answer always returns both vehicles, whatever ids are asked for. The filter test
     * therefore checks the request body for the ids, not only the rows.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule()
            .answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                    + "{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":0},"
                    + "{\"name\":\"on_duration\",\"caption\":\"On\",\"showable\":true,\"index\":1}]}}")
            .answer("getIgnitionSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                    + "{\"vehicle_id\":7,\"vehicle_no\":\"IGN-7\",\"on_duration\":\"02:00\",\"off_duration\":\"22:00\",\"on_times\":3},"
                    + "{\"vehicle_id\":8,\"vehicle_no\":\"IGN-8\",\"on_duration\":\"01:00\",\"off_duration\":\"23:00\",\"on_times\":1}]}");

    @Test
    public void theServersRowsAreShown() throws Exception {
        IgnitionOverviewFragment tab = ReportScreenRule.openTab("1427", IgnitionOverviewFragment.class);
        // There is no wait before this check, because openTab is expected to leave the summary
        // request already sent.
        assertTrue(report.sent.keySet().toString(), report.sent.containsKey("getIgnitionSummary"));
        assertEquals(List.of("IGN-7", "IGN-8"), ReportScreenRule.leftColumn(tab));
    }

    /** From the start the user has several objects, so the tab opens its filter; its object tab lists them. */
    @Test
    public void theFilterListsTheUsersObjectsAndApplyLoadsThem() throws Exception {
        VTSApplication app = VTSApplication.Companion.getInstance();
        // One group, North Co with id 1, holds vehicles 7 and 8. The filter's object tab is
        // expected to read "Object ( 2 )" for them.
        app.setFilterItems(new ArrayList<>(List.of(new FilterItems("North Co", 1, true,
                new ArrayList<>(List.of(new VehicleData(true, 7, "IGN-7", "running"), new VehicleData(true, 8, "IGN-8", "stop")))))));
        // Keys 1, 2 and 3 hold the group, a branch and the two vehicles IGN-7 and IGN-8.
        app.getGroupedItems().put(1, new ArrayList<>(List.of(new FilterItem("North Co", 1, 0, 2, null, true))));
        app.getGroupedItems().put(2, new ArrayList<>(List.of(new FilterItem("North branch", 5, 1, 0, null, true))));
        app.getGroupedItems().put(3, new ArrayList<>(List.of(new FilterItem("IGN-7", 7, 1, 0, null, true), new FilterItem("IGN-8", 8, 1, 0, null, true))));
        IgnitionOverviewFragment tab = ReportScreenRule.openTab("1427", IgnitionOverviewFragment.class);
        // The dialog is expected to be showing right after openTab, with no user action, because a
        // fleet is present.
        FilterDialog filter = tab.getFilterDialog();
        assertTrue(filter.isShowing());
        assertEquals("Object ( 2 )", ((RadioButton) filter.findViewById(R.id.rbVehicle)).getText().toString());
        ((Toolbar) filter.findViewById(R.id.panelToolbar)).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        // Apply is expected to send ids 7 and 8 joined as "7,8". The awaited request's text serves
        // as the failure message.
        assertTrue(report.awaitRequest("getIgnitionSummary"), report.sent.get("getIgnitionSummary").contains("7,8"));
        assertEquals(List.of("IGN-7", "IGN-8"), ReportScreenRule.leftColumn(tab));
    }

    @After
    public void forgetFleet() {
        // Without this, later tests in the same process would start with this fleet and its
        // grouped items.
        VTSApplication.Companion.getInstance().setFilterItems(new ArrayList<>());
        VTSApplication.Companion.getInstance().getGroupedItems().clear();
    }
}
