/*
 * Saves rights JSON for three widgets, with Fleet Usage unchecked, then opens the dashboard edit
 * screen, switches Fleet Usage on and saves from the menu. A MockWebServer keeps the
 * addModifiedUserDashboardConfig request, and the test checks that its config_json has widget 2
 * checked. It then checks that the screen finishes with an isReloadWidget result and that the
 * arrangement stored in preferences also has widget 2 checked. The helpers idle, texts, findByText
 * and checkedIds are static and use no test state.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;

/** Editing the dashboard: a widget switched on is saved to the server and becomes the user's arrangement. */
@RunWith(RobolectricTestRunner.class)
public class DashboardWidgetEditTest {
    /**
     * Each config_json item carries a widget's id, name, category, index, a rights flag and a
     * checked flag; widget_id 2 sits at index 2 and starts unchecked, which is the one the test
     * switches on.
     */
    public static final String RIGHTS = "{\"config_json\":["
            + "{\"widget_id\":1,\"widget_name\":\"Fleet Status\",\"category_id\":1,\"index\":0,\"is_rights\":true,\"is_check\":true},"
            + "{\"widget_id\":3,\"widget_name\":\"Fleet Idle\",\"category_id\":1,\"index\":1,\"is_rights\":true,\"is_check\":true},"
            + "{\"widget_id\":2,\"widget_name\":\"Fleet Usage\",\"category_id\":1,\"index\":2,\"is_rights\":true,\"is_check\":false}],"
            + "\"date_filter\":[{\"widget_id\":3,\"date_filter\":[1,2],\"default_date_filter\":1}]}";
    private MockWebServer server;
    /**
     * Stays null until the save request reaches the dispatcher; the test polls it to know the save
     * was sent.
     */
    private RecordedRequest saved;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("method=addModifiedUserDashboardConfig")) {
                    saved = request;
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"Saved\",\"DATA\":{}}");
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        // The rights are in preferences before the activity is built, since the edit list is made
        // from them.
        prefs.setWidgetRightsJson(RIGHTS);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    /**
     * Each round runs queued main-looper work, then sleeps 30 ms for background threads; 5 rounds
     * wait about 150 ms.
     */
    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
    }

    /** The texts on screen, for failure messages. */
    public static String texts(View view) {
        // A TextView yields its text followed by "|", a ViewGroup joins its children's results
        // depth first, and any other view gives an empty string; CompoundButton is a TextView, so
        // switch labels are included.
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly,
     * or null when none matches; a CompoundButton carrying the text is itself returned, since it
     * extends TextView.
     */
    public static View findByText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void switchingOnAWidgetAndSavingPostsTheArrangementAndKeepsIt() throws Exception {
        DashboardWidgetEditActivity activity = Robolectric.buildActivity(DashboardWidgetEditActivity.class).setup().get();
        idle(5);
        View root = activity.getWindow().getDecorView();
        // The cast holds only while the label is the switch's own text rather than a separate
        // TextView beside it.
        CompoundButton usage = (CompoundButton) findByText(root, "Fleet Usage");
        assertNotNull("the edit list shows the widgets the user has rights to", usage);
        // Unchecked at start because its is_check is false in the rights.
        assertTrue(!usage.isChecked());
        usage.performClick();

        shadowOf(activity).clickMenuItem(R.id.menu_save);
        // Waits up to 100 rounds, about three seconds, for the save request.
        for (int i = 0; i < 100 && saved == null; i++) idle(1);
        assertNotNull("save posts the arrangement", saved);
        JsonObject body = JsonParser.parseString(saved.getBody().readUtf8()).getAsJsonObject();
        // checkedIds frames the ids in commas, so ",2," cannot match inside 12 or 21.
        assertTrue(checkedIds(body.getAsJsonArray("config_json")).contains(",2,"));

        // More rounds let the screen handle the save answer, store the arrangement and finish.
        idle(10);
        assertTrue(activity.isFinishing());
        // The stored arrangement is a bare JSON array, while the posted body keeps the array under
        // config_json.
        String kept = TrackPreferences.getInstance(activity).getWidgetArrangementJson();
        assertTrue("the next dashboard load reads the saved arrangement", checkedIds(JsonParser.parseString(kept).getAsJsonArray()).contains(",2,"));
        assertEquals(true, shadowOf(activity).getResultIntent().getBooleanExtra("isReloadWidget", false));
    }

    /**
     * Lists the ids whose is_check is true, framed by commas: items 1, 3 and 2 all checked give
     * ",1,3,2,", and an empty array gives ",". Each item needs is_check and widget_id or reading
     * them fails.
     */
    static String checkedIds(JsonArray items) {
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("is_check").getAsBoolean()) ids.append(e.getAsJsonObject().get("widget_id").getAsInt()).append(',');
        }
        return "," + ids;
    }
}
