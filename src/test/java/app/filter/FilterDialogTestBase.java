/*
 * Shared setup for the filter dialog tests. Before each test a MockWebServer answers every request
 * by its method query parameter from the answers map, or with FAIL when nothing is set. The app is
 * pointed at that server, a plain host activity is built, and the network is reported online.
 * After each test the server stops, the base URL is restored and the application's grouped filter
 * levels are cleared. keepFleet fills those levels, and the helpers act on a shown dialog like a
 * user: searching, tapping rows, switching tabs and pressing apply, with settle after each step so
 * requests and list filtering can finish.
 */
package app.filter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import welratec.trakzee.extra.VTSApplication;

/**
 * What the filter dialog tests share: a server answering each API method with the JSON the test
 * sets, a host activity, and the user's steps on a dialog (search, tap a row, apply).
 */
public abstract class FilterDialogTestBase {
    /**
     * Method name to JSON body. Tests fill it before showing a dialog, and the server's thread
     * reads it.
     */
    protected final Map<String, String> answers = new HashMap<>();
    protected MockWebServer server;
    protected AppCompatActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched on the method query parameter only, so every request for the same method
                // gets the same answer.
                String answer = answers.get(request.getRequestUrl().queryParameter("method"));
                return new MockResponse().setBody(answer != null ? answer : "{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        // The base URL is switched before the provider is reset, so dialog requests reach this
        // server.
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        // A bare AppCompatActivity hosts the dialogs.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Reports the active network as having internet, so loads are not skipped as offline.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
        // The grouped levels belong to the application singleton and would otherwise carry into
        // the next test.
        VTSApplication.Companion.getInstance().getGroupedItems().clear();
    }

    /**
     * Wraps the data in a SUCCESS envelope; for example, ok("[]") answers with an empty list.
     */
    protected static String ok(String data) {
        return "{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":" + data + "}";
    }

    /** The companies (level 1), branches (2) and objects (3) the app keeps for the filter dialogs. */
    protected static void keepFleet() {
        // The third argument of each branch and object matches a level-1 id: 11 and 12 carry 1,
        // and 13 carries 2.
        java.util.Hashtable<Integer, ArrayList<FilterItem>> levels = VTSApplication.Companion.getInstance().getGroupedItems();
        levels.put(1, new ArrayList<>(List.of(new FilterItem("North Co", 1, 0, 0, null, true), new FilterItem("South Co", 2, 0, 0, null, true))));
        levels.put(2, new ArrayList<>(List.of(new FilterItem("North branch", 5, 1, 0, null, true), new FilterItem("South branch", 6, 2, 0, null, true))));
        levels.put(3, new ArrayList<>(List.of(new FilterItem("GJ01 AB 1001", 11, 1, 0, null, true), new FilterItem("GJ01 AB 1002", 12, 1, 0, null, true),
                new FilterItem("GJ05 CD 2001", 13, 2, 0, null, true))));
    }

    /** Lets the requests, the main looper and the list filters finish. */
    protected void settle() throws InterruptedException {
        // 30 rounds of idling for up to 100 ms plus a 30 ms sleep, roughly 4 s at most.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }

    /**
     * Measures and lays the list out at a fixed 1080 × 4000 px so it creates child views for its
     * rows. Only rows that fit within that height become children.
     */
    protected static RecyclerView list(Dialog dialog) {
        RecyclerView list = find(dialog.getWindow().getDecorView(), RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The names the dialog's list shows now. */
    protected static List<String> shown(Dialog dialog) {
        RecyclerView list = list(dialog);
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so rows beyond the layout height are not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = findText(list.getChildAt(i));
            // A row without any text view appears as an empty string, so positions still line up
            // with rows.
            names.add(label == null ? "" : label.getText().toString());
        }
        return names;
    }

    /** Taps the row showing [name]. */
    protected void tap(Dialog dialog, String name) throws InterruptedException {
        RecyclerView list = list(dialog);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = findText(list.getChildAt(i));
            // The first row whose label equals the name exactly is clicked.
            if (label != null && name.contentEquals(label.getText())) {
                list.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        // The failure message lists what the dialog does show.
        throw new AssertionError("no row " + name + " in " + shown(dialog));
    }

    /**
     * Clicks the view with that id and lets the dialog settle.
     */
    protected void tab(Dialog dialog, int id) throws InterruptedException {
        dialog.findViewById(id).performClick();
        settle();
    }

    protected void search(Dialog dialog, String query) throws InterruptedException {
        ((SearchView) dialog.findViewById(R.id.searchView)).setQuery(query, false);
        settle();
    }

    protected void apply(Dialog dialog) throws InterruptedException {
        // Presses the toolbar's apply item as a user would, then settles.
        find(dialog.getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(R.id.menu_apply, 0);
        settle();
    }

    private static TextView findText(View row) {
        // The known label ids are tried first; otherwise the row's first TextView in depth-first
        // order is used.
        for (int id : new int[] {R.id.tv_name, R.id.name}) {
            View label = row.findViewById(id);
            if (label instanceof TextView) return (TextView) label;
        }
        return find(row, TextView.class);
    }

    /**
     * Depth-first search returning the root itself or the first descendant of the type, or null
     * when there is none.
     */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
