/*
 * Tests the area measurement screen with the OSM provider chosen in preferences, so the map is an
 * osmdroid MapView. Each test centres the map at zoom 16 and sends taps straight to the map's
 * first overlay. It then recomputes the expected values with SphericalUtil from the same
 * pixel-to-coordinate projection. The first test checks the last point's coordinates, the path
 * length in feet and miles, the area in acres and hectares, and that the area panel and finish
 * button are active after three points. The second checks the degree format for a point with
 * negative latitude and longitude.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.map.MapProvider;
import com.gentrax.gentrax.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;

/** Area measurement on the OSM map: taps add points; the screen shows the point, the distance and the area. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class AreaMeasurementActivityTest {

    /**
     * Returns the first decimal number written directly before the unit word; for "12.5 Feet" with
     * unit Feet it gives 12.5, and it fails with the whole text as message when no match is found.
     */
    private static double number(String text, String unit) {
        Matcher m = Pattern.compile("([0-9.]+) " + unit).matcher(text);
        assertTrue(text, m.find());
        return Double.parseDouble(m.group(1));
    }

    @Test
    public void tappedPointsShowTheirDistanceAndArea() throws Exception {
        // Set before the activity is built so getMapView returns the osmdroid MapView that the
        // cast below needs.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        AreaMeasurementActivity activity = Robolectric.buildActivity(AreaMeasurementActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MapView map = (MapView) activity.getMapView();
        map.getController().setZoom(16.0);
        map.getController().setCenter(new GeoPoint(23.0225, 72.5714));
        ShadowLooper.idleMainLooper();
        // The tap handler is expected to be the first overlay; the cast fails if the screen adds
        // another overlay ahead of it.
        MapEventsOverlay taps = (MapEventsOverlay) map.getOverlays().get(0);

        // Three pixels forming a right-angled triangle 500 px wide and 600 px tall, large enough
        // at zoom 16 to pass the area check below.
        int[][] pixels = {{200, 300}, {700, 300}, {200, 900}};
        List<LatLng> points = new ArrayList<>();
        for (int[] p : pixels) {
            long t = SystemClock.uptimeMillis();
            // A true result means the overlay consumed the tap.
            assertTrue(taps.onSingleTapConfirmed(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p[0], p[1], 0), map));
            // The expected coordinate is the map's own projection of the same pixel, so the check
            // does not depend on tile arithmetic.
            IGeoPoint g = map.getProjection().fromPixels(p[0], p[1]);
            points.add(new LatLng(g.getLatitude(), g.getLongitude()));
            ShadowLooper.idleMainLooper();
        }

        TextView location = activity.findViewById(R.id.tvLocation);
        assertTrue(location.getText().toString().endsWith(
                String.format("%.6f/%.6f", points.get(2).latitude, points.get(2).longitude)));
        // computeLength sums only the open path, first to second and second to third point,
        // without the closing edge; the screen's perimeter is expected to equal that.
        double meters = SphericalUtil.computeLength(points);
        String perimeter = ((TextView) activity.findViewById(R.id.tvPerimeter)).getText().toString();
        // 3.2808 feet and 0.000621371 miles per metre, each checked to within 0.01.
        assertEquals(meters * 3.2808, number(perimeter, "Feet"), 0.01);
        assertEquals(meters * 0.000621371, number(perimeter, "Miles"), 0.01);
        double area = SphericalUtil.computeArea(points);
        assertTrue(area > 1000);
        String areaText = ((TextView) activity.findViewById(R.id.tvArea)).getText().toString();
        // 4046.85642 square metres make an acre and 10,000 make a hectare.
        assertEquals(area / 4046.85642, number(areaText, "Acres"), 0.01);
        assertEquals(area * 0.0001, number(areaText, "Hectares"), 0.01);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.areaContainer).getVisibility());
        assertTrue(activity.findViewById(R.id.tvFinishMeasurement).isEnabled());
    }

    @Test
    public void aPointSouthAndWestShowsItsWholeDegrees() throws Exception {
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        AreaMeasurementActivity activity = Robolectric.buildActivity(AreaMeasurementActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MapView map = (MapView) activity.getMapView();
        map.getController().setZoom(16.0);
        map.getController().setCenter(new GeoPoint(-33.4489, -70.6693));
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        // One tap near the centre is enough for the location text to be shown.
        assertTrue(((MapEventsOverlay) map.getOverlays().get(0)).onSingleTapConfirmed(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 400, 600, 0), map));
        ShadowLooper.idleMainLooper();

        String location = ((TextView) activity.findViewById(R.id.tvLocation)).getText().toString();
        // Degrees, minutes and seconds use hemisphere letters instead of signs: a latitude near
        // -33.4 starts with "33° ", then S follows its seconds, the longitude near -70.7 shows
        // "70° ", and W and a line break follow it.
        assertTrue(location, location.startsWith("33° "));
        assertTrue(location, location.contains("\" S/70° "));
        assertTrue(location, location.contains("\" W\n"));
    }
}
