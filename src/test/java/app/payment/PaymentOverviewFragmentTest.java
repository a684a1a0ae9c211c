/*
 * Checks that the report screen, started with screen id 2818, fetches a company user's payments
 * from a local MockWebServer and lays out the returned rows and column titles, with the saved
 * account sent as the invoice filter. The dispatcher stores each request body under the value of
 * its method query parameter in a shared map. It answers the customization call only when the body
 * names that screen, answers the overview call with two rows, and sends a failure reply for
 * anything else. Setup must run before the activity is built so that its requests reach this
 * server and find login data. The test then drives the main looper until the overview request
 * appears, and only then reads the fragment's views.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import welratec.trakzee.reports.ReportActivity;

/** The payment overview (billing history) in the report screen: a company user's payments from the server, in the columns kept for its screen (2818). */
@RunWith(RobolectricTestRunner.class)
public class PaymentOverviewFragmentTest {
    /**
     * Customization reply with two showable columns, entity_name at index 0 and billing_amount at
     * index 1; these decide the table's columns.
     */
    private static final String HEADERS = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
            + "{\"name\":\"entity_name\",\"caption\":\"Entity\",\"showable\":true,\"index\":0},"
            + "{\"name\":\"billing_amount\",\"caption\":\"Amount\",\"showable\":true,\"index\":1}]}}";
    /**
     * Two rows in this order; the first has billing_amount 118.0, which the last assertion reads
     * back as text.
     */
    private static final String ROWS = "{\"RESULT\":\"SUCCESS\",\"DATA\":["
            + "{\"entity_name\":\"Fleet Co\",\"recharge_date\":\"2026-12-01\",\"billing_amount\":118.0,\"total_object\":2},"
            + "{\"entity_name\":\"Depot Ltd\",\"recharge_date\":\"2026-11-01\",\"billing_amount\":59.0,\"total_object\":1}]}";
    private MockWebServer server;
    /**
     * Written from the server's dispatch thread and read from the test thread, hence a concurrent
     * map; a repeated method overwrites its earlier body, so each key holds the latest one.
     */
    private final Map<String, String> sent = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // For a path like /api?method=getPaymentOverview&x=1 this yields
                // getPaymentOverview; a path with no method parameter does not match, is left
                // whole and becomes the key.
                String method = path.replaceAll(".*method=([A-Za-z]+).*", "$1");
                // The request body can be read only once, so this one string is both stored and
                // matched below.
                String body = request.getBody().readUtf8();
                sent.put(method, body);
                // the columns are the ones kept for the payment screen, 2818
                if (method.equals("getReportCustomization") && body.contains("\"screen_id\":\"2818\"")) {
                    return new MockResponse().setBody(HEADERS);
                }
                if (method.equals("getPaymentOverview")) return new MockResponse().setBody(ROWS);
                // Any other method, and a customization request for any other screen, gets a FAIL
                // reply.
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        // The 77 passed in the login data is the value the test later expects back as invoice_ids.
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        // user level 4 is a company user: its own account is the invoice filter
        prefs.saveLoginData(101, "demo", "secret", "UTC", "24", 4, false, "", "", "", "", 0, false, 77, "");
        prefs.setSelectedProjectId(1);
    }

    @After
    public void stopServer() throws Exception {
        // Restoring the base URL keeps later tests from calling a server that is already shut
        // down.
        server.shutdown();
        TestBaseUrl.restore();
    }

    @Test
    public void aCompanyUsersPaymentsAreRequestedForItsAccountAndListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "2818");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // Up to 100 rounds of 50 ms, about five seconds, running posted main-thread work until the
        // overview request has been recorded.
        for (int i = 0; i < 100 && !sent.containsKey("getPaymentOverview"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A recorded request says nothing of the reply, so about one more second of looper rounds
        // lets the response be parsed and bound to views.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        // The failure message lists the methods that were called, to show how far loading got.
        assertNotNull(sent.keySet().toString(), sent.get("getPaymentOverview"));
        assertTrue(sent.get("getPaymentOverview"), sent.get("getPaymentOverview").contains("\"invoice_ids\":\"77\""));
        PaymentOverviewFragment tab = null;
        // Keeps the last PaymentOverviewFragment among the activity's fragments.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PaymentOverviewFragment) tab = (PaymentOverviewFragment) fragment;
        }
        assertNotNull(tab);
        // Only laid-out children are read, so both rows must be attached for the list to match.
        RecyclerView left = tab.requireView().findViewById(R.id.leftViews);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < left.getChildCount(); i++) {
            names.add(((TextView) left.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(List.of("Fleet Co", "Depot Ltd"), names);
        // the billing amount column of the screen's customization is shown with its cells
        ViewGroup header = (ViewGroup) ((ViewGroup) tab.requireView().findViewById(R.id.titleView)).getChildAt(0);
        // The expected titles are string resources, not the captions Entity and Amount that the
        // server sent.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < header.getChildCount(); i++) {
            titles.add(((TextView) header.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(List.of(activity.getString(R.string.entity_name), activity.getString(R.string.billing_amount)), titles);
        // Child 1 of the first body row is the billing_amount cell, holding 118.0 from the first
        // entry of ROWS.
        ViewGroup firstRow = (ViewGroup) ((RecyclerView) tab.requireView().findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("118.0", ((TextView) firstRow.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
    }
}
