/*
 * Opens AddPOIActivity in insert mode on the OSM map with canned resellers, companies and POI
 * types, and saves twice. The first save has only a name and must show the points toast and send
 * nothing. The second follows a point delivered through the map's click listener and a type id,
 * and its form body must carry the point, name, type, reseller and action. The listener is read by
 * reflection from BaseMapActivity, so no map rendering is needed to place the point.
 */
package welratec.trakzee.reports.addpoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.base.BaseMapActivity;
import app.map.MapProvider;
import com.gentrax.gentrax.R;
import com.google.android.gms.maps.model.LatLng;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import report.ReportScreenRule;
import welratec.trakzee.extra.TrackPreferences;

/**
 * A POI placed by a tap on the map, named and typed, is saved with its point and the reseller its row shows; without a
 * point nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AddPoiJobTest {
    @Rule
    public final ReportScreenRule server = new ReportScreenRule();

    @Test
    public void placedPoiIsSavedWithItsPoint() throws Exception {
        // The provider is written before the activity is built, so whatever the activity reads of
        // it at start-up already sees OSM.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        // The reseller id "5" and POI type id 2 answered here are the values the final form body
        // is checked for.
        server.answer("getResellers", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"reseller_id\":\"5\",\"reseller_name\":\"Main reseller\"}]}")
                .answer("companyRights", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"company_id\":\"7\",\"company_name\":\"Fleet Co\"}]}")
                .answer("getSyroNixFilterData", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"poi_type_id\":2,\"poi_type\":\"Fuel station\"}]}")
                .answer("addPoiData", "{\"RESULT\":\"SUCCESS\",\"MSG\":\"saved\"}");
        AddPOIActivity activity = Robolectric.buildActivity(AddPOIActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddPOIActivity.class).putExtra("poiDataIU", "insert")).setup().get();
        // Waits until the type list has been requested before the reseller row is read.
        server.awaitRequest("getSyroNixFilterData");
        // the reseller row names the reseller whose id the save sends
        assertEquals("Main reseller", activity.getBinding().rdTvReseller.getValueText());

        activity.getBinding().rdEtPlaceName.setValueText("Pump 4");
        // A RoboMenuItem carrying the save id is handed straight to onOptionsItemSelected, with no
        // real menu involved.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertEquals(activity.getString(R.string.add_poi_points), ShadowToast.getTextOfLatestToast());
        // sent is keyed by method name, so a missing key means no save request went out.
        assertFalse(server.sent.containsKey("addPoiData"));

        // getDeclaredField is called on BaseMapActivity, because that class declares the field.
        // setAccessible lets the test read it whatever its visibility.
        Field field = BaseMapActivity.class.getDeclaredField("mapClickListener");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Function1<LatLng, ?> tap = (Function1<LatLng, ?>) field.get(activity);
        // Invoking the listener does what a tap at 23.04, 72.56 would do.
        tap.invoke(new LatLng(23.04, 72.56));
        activity.mViewModel.setPoiTypeId("2");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        // The decoded body is matched by substrings, so the order of its fields does not matter.
        String sent = URLDecoder.decode(server.awaitRequest("addPoiData"), StandardCharsets.UTF_8);
        // The body is the failure message, so a failed check shows what was actually sent.
        assertTrue(sent, sent.contains("latitude=23.04") && sent.contains("longitude=72.56") && sent.contains("poi_name=Pump 4")
                && sent.contains("poi_type_id=2") && sent.contains("reseller_id=5") && sent.contains("action=insert"));
    }
}
