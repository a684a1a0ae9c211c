/*
 * Opens map settings from the Settings tab with Google selected and marked default, picks the
 * second entry, and checks that the stored provider becomes OpenStreetMap and that the stored list
 * now marks the OSM entry as default. Everything runs on stored preferences; no server is
 * involved.
 */
package welratec.trakzee.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import app.map.MapProvider;
import com.gentrax.gentrax.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;

/** Map settings: settings tab, profile, map; picking a provider while no map shows makes it the map provider. */
@RunWith(RobolectricTestRunner.class)
public class MapSettingFragmentTest {

    @Test
    public void pickingOpenStreetMapStoresItAsTheProvider() {
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveLoginData(101, "demo", "secret", "UTC", "24", 4, false, "", "", "", "", 0, false, 0, "");
        // The starting state is Google selected and map 1 as default, so picking OSM changes both.
        prefs.setSelectedMapProvider(MapProvider.MAP_PROVIDER_GOOGLE);
        prefs.setMapProviderData("[{\"map_id\":1,\"map_name\":\"Google\",\"default_map\":true},"
                + "{\"map_id\":3,\"map_name\":\"OSM\",\"default_map\":false}]");

        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_settings);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.viewMap).performClick();
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.findViewById(R.id.mapTypeList);
        // Gives the list a size so it binds its view holders; without this, the holder lookup
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 1 is the second stored entry, map 3, named "OSM".
        RadioButton osm = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rbMapType);
        assertEquals("OSM", osm.getText().toString());
        // No map is shown on the settings tab, so the pick applies at once, without a confirmation.
        osm.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(MapProvider.MAP_PROVIDER_OSM, prefs.getSelectedMapProvider());
        // The OSM entry keeps its id and name after the change.
        assertTrue(prefs.getMapProviderData().contains("\"map_id\":3,\"map_name\":\"OSM\""));
        // (?s) lets ".*" cross line breaks, and [^}]* keeps the match inside one object, so
        // default_map true must sit in the same object as map_id 3.
        assertTrue(prefs.getMapProviderData().matches("(?s).*\"map_id\":3[^}]*\"default_map\":true.*"));
    }
}
