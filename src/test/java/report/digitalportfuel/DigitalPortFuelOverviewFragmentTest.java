/*
 * Checks the digital port fuel report with a ReportScreenRule that answers named server methods
 * with fixed JSON. The first test opens the summary tab and checks that it lists the vehicles from
 * the server in the server's order. The other two tests build DigitalPortFuelDetailActivity
 * directly from a hand-made summary row. One checks that the row leads to location settings or to
 * playback, depending on the location state. The other checks that the activity asks for the
 * vehicle's port events and lists them.
 */
package report.digitalportfuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.DigitalPortFuelDetailsItem;
import welratec.trakzee.models.DigitalPortTalveBexItem;
import welratec.trakzee.reports.digitalportfuel.DigitalPortFuelDetailActivity;

/** The digital port fuel summary tab of the report screen (screen 3412) shows one row per vehicle the server gives. */
@RunWith(RobolectricTestRunner.class)
public class DigitalPortFuelOverviewFragmentTest {
    /**
     * Two columns and two rows come back. The vehicle_no values DPF-7 and DPF-8 are what the
     * summary test expects in the left column, in that order.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule()
            .answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                    + "{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":0},"
                    + "{\"name\":\"fuel_consumption\",\"caption\":\"Fuel\",\"showable\":true,\"index\":1}]}}")
            .answer("getDigitalPortTalveBex", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                    + "{\"vehicle_id\":\"7\",\"vehicle_no\":\"DPF-7\",\"port\":\"1\",\"on_duration\":\"02:00\",\"fuel_consumption\":\"4.5\"},"
                    + "{\"vehicle_id\":\"8\",\"vehicle_no\":\"DPF-8\",\"port\":\"2\",\"on_duration\":\"01:00\",\"fuel_consumption\":\"2.0\"}]}");

    @Test
    public void theServersRowsAreShown() throws Exception {
        DigitalPortFuelOverviewFragment tab = ReportScreenRule.openTab("3412", DigitalPortFuelOverviewFragment.class);
        // Waits through the rule for the summary method's request, ending once the left column has
        // rows, because the rows arrive after the tab opens.
        report.awaitRequest("getDigitalPortTalveBex", () -> !ReportScreenRule.leftColumn(tab).isEmpty());
        // The sent method names are the failure message, so a missing request shows what was sent
        // instead.
        assertTrue(report.sent.keySet().toString(), report.sent.containsKey("getDigitalPortTalveBex"));
        assertEquals(List.of("DPF-7", "DPF-8"), ReportScreenRule.leftColumn(tab));
    }

    @Test
    public void aDetailRowOpensItsVehiclesPlaybackOnlyWithLocationOn() {
        // The row carries only a vehicle id and a number, and the playback intent's extras are
        // checked against these two values.
        DigitalPortTalveBexItem row = new DigitalPortTalveBexItem();
        row.setVehicleId("7");
        row.setVehicleNo("DPF-7");
        // The row is passed under the digitalPortTalveBexData extra key, which the activity reads
        // its row from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitalPortFuelDetailActivity.class)
                .putExtra("digitalPortTalveBexData", row);
        DigitalPortFuelDetailActivity detail = Robolectric.buildActivity(DigitalPortFuelDetailActivity.class, intent).setup().get();
        LocationManager locations = detail.getSystemService(LocationManager.class);

        // With location off, openPlayback is expected to start the system location settings screen
        // instead of playback.
        shadowOf(locations).setLocationEnabled(false);
        detail.openPlayback(new DigitalPortFuelDetailsItem());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(detail).getNextStartedActivity().getAction());

        // Both location and the GPS provider are switched on, since the test expects playback only
        // in that state.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        detail.openPlayback(new DigitalPortFuelDetailsItem());
        Intent playback = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("DPF-7", playback.getStringExtra("vehicleNo"));
        // The id goes in as the string "7" and is expected back as the int 7. The default 0 would
        // fail the check if the extra were missing or not an int.
        assertEquals(7, playback.getIntExtra("vehicleId", 0));
    }

    /** A summary row's detail asks the server for that vehicle's port events and shows them. */
    @Test
    public void theDetailShowsTheVehiclesEvents() throws Exception {
        // Registered before the activity is built, so the detail request made after setup finds an
        // answer. The two events are expected back in this order.
        report.answer("getDigitalPortFuelDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"event_name\":\"Port On\",\"duration_show\":\"02:00\"},{\"event_name\":\"Port Off\",\"duration_show\":\"01:00\"}]}");
        DigitalPortTalveBexItem row = new DigitalPortTalveBexItem();
        row.setVehicleId("7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitalPortFuelDetailActivity.class)
                .putExtra("digitalPortTalveBexData", row);
        DigitalPortFuelDetailActivity detail = Robolectric.buildActivity(DigitalPortFuelDetailActivity.class, intent).setup().get();
        RecyclerView left = detail.findViewById(R.id.leftViews);
        // The detail request's body must contain report_key2. The wait ends once the left list has
        // children.
        assertTrue(report.awaitRequest("getDigitalPortFuelDetail", () -> left.getChildCount() > 0).contains("report_key2"));
        List<String> events = new ArrayList<>();
        // Collects the text1 label of each row the RecyclerView has attached.
        for (int i = 0; i < left.getChildCount(); i++) {
            events.add(((TextView) left.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(List.of("Port On", "Port Off"), events);
    }
}
