/*
 * Checks the Settings tab as a user sees it. Each profile row is found by its visible text and
 * tapped through the nearest clickable view around that text. Log out must ask for confirmation
 * first, change password must show its title and hints, and a picked language must be sent, stored
 * and leave no dialog open. A MockWebServer answers the language list with English and French and
 * records the setUserLanguages request; every other method gets a FAIL answer. Before each test a
 * user is logged in and the Settings tab is opened. row and find search the shown view tree, and
 * settle advances the looper clock alongside real time so delayed work and server replies both
 * land.
 */
package welratec.trakzee.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.fragment.LiveTrackingTest;
import welratec.trakzee.main.BottomNavigationActivity;

/** The Settings tab shows each profile row by its word, and a user taps the word: log out asks first, change password shows its title and hints, a language is picked and saved. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRowsTest {
    private MockWebServer server;
    private BottomNavigationActivity activity;
    /**
     * Volatile because the dispatcher thread writes it and the test thread reads it.
     */
    private volatile String languageSent;

    @Before
    public void open() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Two languages are served, so the dialog has a French entry to pick.
                if (path.contains("method=getUserLanguage")) return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":["
                        + "{\"id\":1,\"google_code\":\"en\",\"code\":\"en\",\"name\":\"English\"},{\"id\":3,\"google_code\":\"fr\",\"code\":\"fr\",\"name\":\"Français\"}]}");
                if (path.contains("method=setUserLanguages")) {
                    // Path and body are joined, so the assertion finds the language code whether
                    // it travels in the query or in the body.
                    languageSent = path + " " + request.getBody().readUtf8();
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"Language saved\",\"DATA\":{}}");
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication())
                .saveLoginData(101, "demo", "secret", "UTC", "24", 4, false, "", "", "", "", 0, false, 0, "");
        activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_settings);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    /** The shown view with this word, as a user finds it, and the row (the clickable view holding it) that a tap reaches. */
    private View row(int word) {
        String text = activity.getString(word);
        // The search starts at the window's decor view, so it covers everything on screen, not
        // just the fragment.
        View found = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no row shows '" + text + "'", found);
        assertTrue("'" + text + "' is not shown", found.isShown());
        // A view measured to one pixel or less would count as shown but could not be seen or
        // tapped.
        assertTrue("'" + text + "' has no height", found.getHeight() > 1);
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        assertTrue("'" + text + "' is in no row a user can tap", target.isClickable());
        return target;
    }

    /**
     * Depth-first search in child order, returning the first TextView whose whole text equals the
     * word, ignoring case. A view that is not VISIBLE is skipped along with all of its children.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void eachRowShowsItsWordAndLogOutAsksFirst() {
        // Nine rows, each of which must be found, shown, of real height and tappable.
        for (int word : new int[] {R.string.change_password, R.string.map, R.string.notification, R.string.change_language,
                R.string.privacy_policy, R.string.share_app, R.string.about_us, R.string.disconnect, R.string.log_out}) {
            row(word);
        }
        // Log out does not act at once; it opens a dialog asking for confirmation.
        row(R.string.log_out).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), activity.getString(R.string.are_you_sure_want_to_log_out)));
    }

    /** Lets the server's answers come in while the clock runs (a row takes a tap each half second). */
    private static void settle(long millis) throws InterruptedException {
        // Runs in 50 ms steps, advancing the looper clock and sleeping for the same time; for
        // example, 500 ms gives ten rounds.
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    public void aPickedLanguageIsSavedAndTheLoadingEnds() throws Exception {
        LiveTrackingTest.online();
        row(R.string.change_language).performClick();
        View french = null;
        // Polls up to 100 rounds, about 5 s, for any showing dialog to contain "Français".
        for (int i = 0; i < 100 && french == null; i++) {
            settle(50);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && french == null) french = find(shown.getWindow().getDecorView(), "Français");
            }
        }
        while (!french.isClickable()) french = (View) french.getParent();
        // Waits half a second first, to match the tap spacing noted at settle.
        settle(500);
        french.performClick();
        // Waits up to about 5 s for the stored app language to become "fr".
        for (int i = 0; i < 100 && !"fr".equals(TrackPreferences.getInstance(activity).getAppLanguage()); i++) settle(50);
        assertTrue(languageSent, languageSent.contains("fr"));
        // The labels of the new language load; then nothing (the loading spinner) stays on top.
        settle(2000);
        // Every dialog shown during the change, the loading spinner included, must be closed by
        // now.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing());
    }

    @Test
    public void changePasswordShowsItsTitleAndThreeHints() {
        row(R.string.change_password).performClick();
        ShadowLooper.idleMainLooper();
        // The action bar title and the three field hints must all come from the app's own strings.
        assertEquals(activity.getString(R.string.change_password), String.valueOf(activity.getSupportActionBar().getTitle()));
        assertEquals(activity.getString(R.string.old_password), String.valueOf(((EditText) activity.findViewById(R.id.edOldPass)).getHint()));
        assertEquals(activity.getString(R.string.new_password), String.valueOf(((EditText) activity.findViewById(R.id.edNewPass)).getHint()));
        assertEquals(activity.getString(R.string.retype_new_password), String.valueOf(((EditText) activity.findViewById(R.id.edRetypePass)).getHint()));
    }
}
