package report;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.reports.ReportActivity;

/**
 * What the report tab tests share: a logged-in, online user, a server answering each API method with
 * the JSON the test sets (recording the last path and body sent per method), and the report screen
 * opened by screen id.
 */
public class ReportScreenRule extends ExternalResource {
    public final Map<String, String> sent = new ConcurrentHashMap<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final MockWebServer server = new MockWebServer();

    public ReportScreenRule answer(String method, String json) {
        answers.put(method, json);
        return this;
    }

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String method = request.getPath().replaceAll(".*method=([A-Za-z]+).*", "$1");
                sent.put(method, request.getPath() + " " + request.getBody().readUtf8());
                return new MockResponse().setBody(answers.getOrDefault(method, "{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}"));
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveLoginData(101, "demo", "secret", "UTC", "24", 4, false, "", "", "", "", 0, false, 77, "");
        prefs.setSelectedProjectId(1);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (java.io.IOException ignored) {
        }
        TestBaseUrl.restore();
    }

    public static void idle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Idles the main looper until the condition holds (at most about a minute). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Idles until the method has been asked and the app has read every answer (each at most about a minute), lets it show, and returns what was sent. */
    public String awaitRequest(String method) throws InterruptedException {
        idleUntil(() -> sent.containsKey(method));
        idleUntil(() -> ApiClientProvider.getRetrofit() == null
                || ((okhttp3.OkHttpClient) ApiClientProvider.getRetrofit().callFactory()).dispatcher().runningCallsCount() == 0);
        idle();
        return String.valueOf(sent.get(method));
    }

    /** Idles until the method has been asked and then until its answer is shown (each at most about a minute), and returns what was sent. */
    public String awaitRequest(String method, BooleanSupplier shown) throws InterruptedException {
        idleUntil(() -> sent.containsKey(method));
        idleUntil(shown);
        return String.valueOf(sent.get(method));
    }

    /** Opens the report screen for the screen id, lets it load, and returns its tab of the given class. */
    public static <F extends Fragment> F openTab(String screenId, Class<F> type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", screenId);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on screen " + screenId);
    }

    /** The texts of the table's fixed left column, one per row. */
    public static List<String> leftColumn(Fragment tab) {
        return leftColumn(tab.requireView());
    }

    /** The texts of the fixed left column of the table under root (a screen's view), one per row. */
    public static List<String> leftColumn(android.view.View root) {
        RecyclerView left = root.findViewById(R.id.leftViews);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < left.getChildCount(); i++) {
            names.add(((TextView) left.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return names;
    }

    /** Taps the column title of the table under root (a screen's view), as a user sorts by it. */
    public static void tapTitle(android.view.View root, String caption) {
        android.view.ViewGroup titles = (android.view.ViewGroup) ((android.view.ViewGroup) root.findViewById(R.id.titleView)).getChildAt(0);
        for (int i = 0; i < titles.getChildCount(); i++) {
            TextView text = titles.getChildAt(i).findViewById(android.R.id.text1);
            if (caption.contentEquals(text.getText())) {
                titles.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
                return;
            }
        }
        throw new AssertionError("no column " + caption);
    }

    /** The title over the fixed left column of the table under root (a screen's view). */
    public static String cornerTitle(android.view.View root) {
        return ((TextView) root.findViewById(R.id.left_top_view).findViewById(android.R.id.text1)).getText().toString();
    }
}
