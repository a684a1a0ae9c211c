/*
 * Drives the find-nearby flow end to end against canned server answers. It opens the single
 * vehicle screen for vehicle 11 and clicks option 7 from the widgets answer. It then opens the
 * captured FindNearByActivity intent and checks the request, the list rows, the map markers and
 * the empty-list message. The same intent is reopened after the near-by answer is swapped, so the
 * second screen sees an empty list.
 */
package welratec.trakzee.findnearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import app.map.MapProvider;
import com.gentrax.gentrax.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import report.ReportScreenRule;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.findnearby.FindNearByActivity;
import welratec.trakzee.main.tooltip.SingleVehicleActivity;
import welratec.trakzee.models.LiveTrackingModel;

/** Find nearby, opened from the single vehicle screen's option: the vehicles near it on the map with their distance, or "no record found". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class FindNearByFragmentTest {
    /**
     * getTrackingWidgets supplies option id 7, which the test clicks. getFindNearByVehicle
     * supplies two vehicles, so two rows and two markers are expected.
     */
    @Rule
    public final ReportScreenRule server = new ReportScreenRule()
            .answer("getTrackingWidgets", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"vehicle_info\":{\"vehicle_id\":11},"
                    + "\"options\":[{\"id\":7,\"name\":\"Find nearby\",\"image\":\"find_near_by\"}]}}")
            .answer("getFindNearByVehicle", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                    + "{\"vehicle_id\":12,\"vehicle_number\":\"GJ01 AB 1002\",\"vehicle_type\":\"truck\",\"vehicle_status\":\"STOP\",\"lat\":23.03,\"lon\":72.58,\"distance\":1200,\"distance_target\":\"1.2 km\"},"
                    + "{\"vehicle_id\":14,\"vehicle_number\":\"GJ01 AB 1004\",\"vehicle_type\":\"bus\",\"vehicle_status\":\"IDLE\",\"lat\":23.01,\"lon\":72.55,\"distance\":2500,\"distance_target\":\"2.5 km\"}]}");

    /**
     * Builds and sets up the activity from the given intent. It idles the rule's pending work
     * before reading the fragment in R.id.container, so the near-by answer has already been
     * applied.
     */
    private FindNearByFragment open(Intent intent) throws Exception {
        FindNearByActivity activity = Robolectric.buildActivity(FindNearByActivity.class, intent).setup().get();
        ReportScreenRule.idle();
        return (FindNearByFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void theVehiclesNearTheTooltipsVehicleShowWithTheirDistanceOrNoRecord() throws Exception {
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        // OSM is selected because the markers are counted through the fragment's OSM cluster
        // manager.
        prefs.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        prefs.setRestrictScreenRights("[]");
        LiveTrackingModel vehicle = new LiveTrackingModel();
        vehicle.setVehicleId(11);
        SingleVehicleActivity single = Robolectric.buildActivity(SingleVehicleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity.class).putExtra("openTooltipModel", vehicle)).setup().get();
        // Waits for the widgets answer before clicking; option 7 only exists once that answer has
        // arrived.
        server.awaitRequest("getTrackingWidgets");
        single.onOptionClick(7);
        // Robolectric records the started intent instead of launching it, so the test opens it
        // itself.
        Intent nearBy = shadowOf(single).getNextStartedActivity();
        assertEquals(FindNearByActivity.class.getName(), nearBy.getComponent().getClassName());

        FindNearByFragment fragment = open(nearBy);
        // The tooltip vehicle's id, 11, must reach the near-by request through the intent; the
        // failure message shows the whole request.
        assertTrue(server.sent.get("getFindNearByVehicle"), server.sent.get("getFindNearByVehicle").contains("\"vehicle_id\":11"));
        ListView rows = fragment.requireView().findViewById(R.id.lvNearBy);
        assertEquals(2, rows.getAdapter().getCount());
        // A row joins vehicle_number and distance_target with two spaces, for example "GJ01 AB
        // 1002" and "1.2 km".
        assertEquals("GJ01 AB 1002  1.2 km", rows.getAdapter().getItem(0));
        assertEquals("each vehicle is a marker on the map", 2, fragment.getOsmClusterManager().getMarkers().size());
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.tvNoData).getVisibility());

        // Only the answer changes; reopening the same intent shows that an empty DATA array makes
        // tvNoData visible with its text.
        server.answer("getFindNearByVehicle", "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}");
        TextView none = open(nearBy).requireView().findViewById(R.id.tvNoData);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals("No record found", none.getText().toString());
    }
}
