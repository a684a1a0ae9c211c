/*
 * Hosts a CardMapFragment in the nav_host of BottomNavigationActivity with a POI visit as its
 * argument, then checks that the osmdroid map carries a marker at the visit's coordinates. The map
 * provider is set in preferences before the activity is built. The item goes in as the
 * serializable Item argument. The main looper is idled so posted work finishes before the overlays
 * are read.
 */
package app.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import app.map.MapProvider;
import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.models.POIDetailItem;

/** The card map of a report row marks the row's place (a POI visit here). */
@RunWith(RobolectricTestRunner.class)
public class CardMapFragmentTest {
    @Test
    public void thePoiVisitIsMarked() {
        // With this provider the map object is an osmdroid MapView, which the cast below depends
        // on.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        BottomNavigationActivity host = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        // Gson fills the item from lat 23.0301, lon 72.5802 and a location name; these coordinates
        // are what the marker must match.
        POIDetailItem visit = new Gson().fromJson("{\"lat\":23.0301,\"lon\":72.5802,\"location\":\"Depot\"}", POIDetailItem.class);
        CardMapFragment<POIDetailItem> card = new CardMapFragment<>();
        Bundle args = new Bundle();
        // The item travels under the key Item as a Serializable.
        args.putSerializable("Item", visit);
        card.setArguments(args);
        // commitNow attaches the fragment at once, so its view exists before the looper is idled
        // below.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host, card).commitNow();
        // Five idle rounds run work the fragment has posted to the main thread before the map is
        // inspected.
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper();

        // The cast holds only because the OSM provider was chosen above.
        MapView map = (MapView) card.getMapObject();
        Marker marker = null;
        // The last Marker overlay is kept; overlays of other types are skipped.
        for (Overlay o : map.getOverlays()) if (o instanceof Marker) marker = (Marker) o;
        assertNotNull(marker);
        // Compared within 1e-6 degrees to allow for double rounding.
        assertEquals(23.0301, marker.getPosition().getLatitude(), 1e-6);
        assertEquals(72.5802, marker.getPosition().getLongitude(), 1e-6);
    }
}
