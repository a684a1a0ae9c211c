package credit.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import androidx.recyclerview.widget.RecyclerView;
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

/** The credit report: the credits of today from the server, one table row each. */
@RunWith(RobolectricTestRunner.class)
public class CreditReportFragmentTest {
    private MockWebServer server;
    private final List<String> reads = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("method=getCredit")) {
                    synchronized (reads) { reads.add(request.getPath()); }
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":["
                            + "{\"credit_date\":\"01-12-2026\",\"credited_amount\":100.0,\"wallet_amount\":250.0,\"name\":\"demo\"},"
                            + "{\"credit_date\":\"02-12-2026\",\"credited_amount\":40.0,\"wallet_amount\":290.0,\"name\":\"demo\"}]}");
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

    @Test
    public void todaysCreditsFillTheTable() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        CreditReportFragment fragment = new CreditReportFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host, fragment).commitNow();
        for (int i = 0; i < 150 && reads.isEmpty(); i++) settle(20);
        settle(500);

        String path = reads.get(0);
        assertTrue(path, path.contains("user_id=101") && path.contains("action=Open") && path.contains("00%3A00%3A00"));
        java.lang.reflect.Field table = CreditReportFragment.class.getDeclaredField("adapter");
        table.setAccessible(true);
        assertEquals(2, ((RecyclerView.Adapter<?>) table.get(fragment)).getItemCount());
    }
}
