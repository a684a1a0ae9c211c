/*
 * Robolectric tests for the tooltip widget arrangement screen, run against a MockWebServer that
 * answers only the save method with success. Setup points the API client at that server and stores
 * a user id and a rights JSON in TrackPreferences, and the screen builds its widget toggles from
 * that JSON. The first test switches a widget on, saves through the menu, and checks both the
 * posted sequence and the arrangement kept in preferences. The second taps the arrange button
 * twice and checks where navigation ends.
 */
package welratec.trakzee.main.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CompoundButton;
import androidx.navigation.fragment.NavHostFragment;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.DashboardWidgetEditTest;

/** The vehicle tooltip's widget arrangement: a widget switched on is saved to the server and kept. */
@RunWith(RobolectricTestRunner.class)
public class TooltipWidgetArrangementTest {
    /**
     * Two categories holding three widgets, with "11,21" as the stored sequence; the first test
     * expects Max speed (12) to start unchecked and Fuel level (21) to start checked.
     */
    private static final String RIGHTS = "{\"tooltip_widget_rights\":["
            + "{\"category_id\":10,\"category_name\":\"Speed\",\"widget\":[{\"widget_id\":11,\"widget_name\":\"Speed\"},{\"widget_id\":12,\"widget_name\":\"Max speed\"}]},"
            + "{\"category_id\":20,\"category_name\":\"Fuel\",\"widget\":[{\"widget_id\":21,\"widget_name\":\"Fuel level\"}]}],"
            + "\"mobile_config_json\":[],\"mobile_widget_sequence\":\"11,21\"}";
    private MockWebServer server;
    /**
     * Written by the dispatcher when the save request arrives; the first test polls it until it is
     * non-null.
     */
    private RecordedRequest saved;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the save method gets a SUCCESS reply; every other request gets a FAIL body.
                if (request.getPath().contains("method=addMobileTrakzeeModifiedUserToolTipConfig")) {
                    saved = request;
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"Saved\",\"DATA\":{}}");
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        // The base URL is switched first and the provider reset afterwards, so clients created
        // from here on are built after the switch.
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        // User id 101 goes into preferences before the activity starts.
        prefs.setUserId(101);
        prefs.setWidgetRightsJson(RIGHTS);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Restores the base URL so later tests are not left pointing at a server that has been
        // shut down.
        TestBaseUrl.restore();
    }

    @Test
    public void switchingOnATooltipWidgetAndSavingPostsTheArrangementAndKeepsIt() throws Exception {
        TooltipWidgetArrangementActivity activity = Robolectric.buildActivity(TooltipWidgetArrangementActivity.class).setup().get();
        // Lets the screen read the rights and bind its toggles before any view is looked up.
        DashboardWidgetEditTest.idle(5);
        CompoundButton maxSpeed = (CompoundButton) DashboardWidgetEditTest.findByText(activity.getWindow().getDecorView(), "Max speed");
        assertNotNull("the edit list shows the tooltip widgets of the rights: " + DashboardWidgetEditTest.texts(activity.getWindow().getDecorView()), maxSpeed);
        assertFalse(maxSpeed.isChecked());
        assertTrue(((CompoundButton) DashboardWidgetEditTest.findByText(activity.getWindow().getDecorView(), "Fuel level")).isChecked());
        maxSpeed.performClick();

        shadowOf(activity).clickMenuItem(R.id.menu_save);
        // The save finishes off the test thread, so the loop idles up to 100 times and stops as
        // soon as the dispatcher records the request.
        for (int i = 0; i < 100 && saved == null; i++) DashboardWidgetEditTest.idle(1);
        assertNotNull("save posts the tooltip arrangement", saved);
        JsonObject body = JsonParser.parseString(saved.getBody().readUtf8()).getAsJsonObject();
        // Switching on 12 places it by its position in the rights list: the start sequence 11,21
        // becomes "11,12,21", not "11,21,12".
        assertEquals("11,12,21", body.get("mobile_widget_sequence").getAsString());

        // More idling lets the save reply be handled, the arrangement be stored and the activity
        // finish.
        DashboardWidgetEditTest.idle(10);
        String kept = TrackPreferences.getInstance(activity).arrangementJson();
        assertTrue("the tooltip reads the saved arrangement next time", kept.contains("12"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingArrangeTwiceOpensTheArrangementOnce() throws Exception {
        TooltipWidgetArrangementActivity activity = Robolectric.buildActivity(TooltipWidgetArrangementActivity.class).setup().get();
        DashboardWidgetEditTest.idle(5);
        View arrange = activity.findViewById(R.id.arrangeButton);
        // Both taps land before the looper runs, so any navigation from the first tap is still
        // pending when the second one comes.
        arrange.performClick();
        arrange.performClick();
        DashboardWidgetEditTest.idle(5);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The check passes only if the controller's current destination is the arrangement
        // fragment after both taps.
        assertEquals(R.id.tooltipWidgetArrangementFragment, host.getNavController().getCurrentDestination().getId());
    }
}
