package app.vehicle.utilization;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.api.ApiClientProvider;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;

/** The vehicle utilization summary: applying filters loads the rows from the server into the table. */
@RunWith(RobolectricTestRunner.class)
public class VehicleUtilizationFragmentTest {
    private MockWebServer server;
    private final List<String> reads = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("method=getVehicleUtilizationSummary")) {
                    synchronized (reads) { reads.add(request.getPath()); }
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":{\"items\":[{\"company_name\":\"North Co\","
                            + "\"branch_name\":\"North branch\",\"vehicle_model\":\"Tata 407\",\"total_vehicles\":12,\"utilized_vehicles\":9,"
                            + "\"running_duration\":\"41:15\",\"idle_duration\":\"03:20\",\"distance\":1520.5,\"utilization_percent\":75.0}]}}");
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        System.setProperty("fleet.base.url", server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserId(101);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        System.clearProperty("fleet.base.url");
    }

    private static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void appliedFiltersLoadTheSummaryRowsIntoTheTable() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        VehicleUtilizationFragment fragment = new VehicleUtilizationFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host, fragment).commitNow();
        // What the filter dialog's apply passes on: the chosen objects, branches and vehicle models.
        fragment.onFiltersApplied("11,12", "5", "3");
        for (int i = 0; i < 150 && reads.isEmpty(); i++) settle(20);
        settle(500);

        String path = reads.get(0);
        assertTrue(path, path.contains("user_id=101") && path.contains("vehicle_ids=11%2C12") && path.contains("branch_ids=5")
                && path.contains("vehicle_model_ids=3") && path.contains("action=Filter") && path.contains("00%3A00%3A00"));
        View root = fragment.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> shown = new ArrayList<>();
        texts(root, shown);
        for (String value : List.of("North Co", "North branch", "Tata 407", "12", "9", "41:15", "03:20", "1520.5", "75.0")) {
            assertTrue(value + " not in " + shown, shown.contains(value));
        }
    }
}
