/*
 * Opens the vehicle utilization detail for one summary row and a one-day range, then checks the
 * request and the two trips it shows. It then taps the first row with real touch events and checks
 * the PlaybackActivity intent. The playback range and type come from the tapped trip, not from the
 * range the screen was opened with.
 */
package welratec.trakzee.vor.reports.vehicleutilization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ReportScreenRule;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.VehicleUtilizationItem;

/** The vehicle utilization detail: the vehicle's trips from the server; a tapped trip opens its playback. */
@RunWith(RobolectricTestRunner.class)
public class VehicleUtilizationDetailActivityTest {
    @Rule
    public final ReportScreenRule server = new ReportScreenRule();

    @Test
    public void theTripsAreShownAndATripOpensItsPlayback() throws Exception {
        // Two trips are served: GJ-6 from 1000 to 5000 with vehicle_type "1", and GJ-7 from 6000
        // to 9000 with no type.
        server.answer("getVehicleUtilizationDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"items\":["
                + "{\"vehicle_no\":\"GJ-6\",\"count\":2,\"vehicle_id\":6,\"vehicle_type\":\"1\",\"speed_unit\":\"km/h\",\"from\":1000,\"to\":5000},"
                + "{\"vehicle_no\":\"GJ-7\",\"count\":1,\"vehicle_id\":7,\"from\":6000,\"to\":9000}]}}");
        // Location and the GPS provider are reported as on in the shadow before the screen is
        // built.
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The request is expected to carry group_id 3 and vehicle_id 6 from this row.
        VehicleUtilizationItem summaryRow = new Gson().fromJson(
                "{\"group_id\":3,\"vehicle_id\":6,\"vehicle_type\":1,\"vehicle_name\":\"Crane 6\",\"vehicle_no\":\"GJ-6\"}", VehicleUtilizationItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleUtilizationDetailActivity.class)
                .putExtra("vehicleUtilizationData", summaryRow).putExtra("from", 0L).putExtra("to", 86_400_000L);
        VehicleUtilizationDetailActivity detail = Robolectric.buildActivity(VehicleUtilizationDetailActivity.class, intent).setup().get();
        String sent = server.awaitRequest("getVehicleUtilizationDetail");
        assertTrue(sent, sent.contains("group_id=3") && sent.contains("vehicle_id=6"));
        View root = detail.findViewById(android.R.id.content);
        // The left column holds the vehicle numbers of both served trips, in served order.
        assertEquals(List.of("GJ-6", "GJ-7"), ReportScreenRule.leftColumn(root));

        RecyclerView left = detail.findViewById(R.id.leftViews);
        View row = left.getChildAt(0);
        // The touch point is five pixels inside the first row's top-left corner, in the
        // RecyclerView's own coordinates.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point are sent through the RecyclerView,
        // so its own touch handling turns them into a tap on row 0.
        left.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        left.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent playback = shadowOf(detail).getNextStartedActivity();
        assertNotNull(playback);
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        // 1000 and 5000 are the first trip's from and to, not the 0 and 86,400,000 the screen was
        // opened with.
        assertEquals(1000L, playback.getLongExtra("from", 0));
        assertEquals(5000L, playback.getLongExtra("to", 0));
        // vehicleType is a string extra, taken from the trip's vehicle_type "1".
        assertEquals("1", playback.getStringExtra("vehicleType"));
    }
}
