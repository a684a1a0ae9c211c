/*
 * Runs the expense summary tab of a report activity against a MockWebServer whose dispatcher
 * answers by method name and records every path and body. The summary answer has two vehicles, and
 * CAR-7 carries one fuel cost with a category. The detail answer has two fuel amounts. The tests
 * check the table rows, then follow CAR-7's fuel cell into the detail activity and check the
 * request fields and the total. They also follow the card view into the per-vehicle cost screen
 * and on to its category. Each test waits by idling the main looper and sleeping until the
 * expected method has been requested.
 */
package app.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.gentrax.gentrax.R;
import androidx.fragment.app.Fragment;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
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
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.expense.ExpenseDetailSummaryActivity;
import welratec.trakzee.reports.expense.ExpenseWiseDetail;
import welratec.trakzee.adapters.ExpenseCostAdapter;
import welratec.trakzee.extra.AreaMeasurementCache;
import androidx.recyclerview.widget.RecyclerView;

/** The expense summary (screen 3030) in the report screen: one row per vehicle from getExpenseSummary. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseSummaryFragmentTest {
    /**
     * Started fresh before each test and shut down after it.
     */
    private MockWebServer server;
    /**
     * Every request as "path body", written on the server's thread and read by the test thread
     * under its lock.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = request.getBody().readUtf8();
                // Path and body are stored together so asked() can match the method and the
                // assertions can search the request fields.
                synchronized (seen) { seen.add(path + " " + body); }
                // Screen ids 3030 and 3190 get the same three columns. The fuel column is where
                // the test later finds CAR-7's cell by its text "40.0".
                if (path.contains("method=getReportCustomization") && (body.contains("\"screen_id\":\"3030\"") || body.contains("\"screen_id\":\"3190\""))) {
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                            + "{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":0},"
                            + "{\"name\":\"expense_fuel\",\"caption\":\"Fuel\",\"showable\":true,\"index\":1},"
                            + "{\"name\":\"total_expense\",\"caption\":\"Total\",\"showable\":true,\"index\":2}]}}");
                }
                // Two vehicles in this order. Only CAR-7 has an unavoidable cost: Fuel, value 40,
                // expense_category 4472. That category must reach the detail request and the
                // cache.
                if (path.contains("method=getExpenseSummary")) {
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":["
                            + "{\"vehicle_id\":7,\"vehicle_info\":\"CAR-7\",\"total_expense\":55,"
                            + "\"unavoidable_costs\":[{\"name\":\"Fuel\",\"value\":40,\"expense_category\":4472}]},"
                            + "{\"vehicle_id\":9,\"vehicle_info\":\"BUS-9\",\"total_expense\":5}]}");
                }
                // Two fuel amounts, 120.5 + 79.5 = 200.0, which is the total the detail screen
                // must show.
                if (path.contains("method=getExpenseDetail")) {
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":["
                            + "{\"expense_category\":\"Fuel\",\"amount\":120.5,\"bill_attachment\":\"--\"},"
                            + "{\"expense_category\":\"Fuel\",\"amount\":79.5,\"bill_attachment\":\"--\"}]}");
                }
                // Any other method gets a FAIL answer.
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        // The base URL is switched to this server before the API client provider is reset, so the
        // requests of this test reach the dispatcher above.
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        // A user and a project are stored in preferences before any activity is built.
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        prefs.setSelectedProjectId(1);
        // The summary loads only when the device is online.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Gives the active network the internet capability, so the connectivity check sees the
        // device online.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void stopServer() throws Exception {
        // Restoring the base URL after shutdown leaves the property as the JVM had it for later
        // tests.
        server.shutdown();
        TestBaseUrl.restore();
    }

    /**
     * True once any recorded request names the method as its method query parameter.
     */
    private boolean asked(String method) {
        synchronized (seen) {
            for (String s : seen) if (s.contains("method=" + method)) return true;
        }
        return false;
    }

    /**
     * Each round drains the main looper and then sleeps 50 ms so network threads can answer.
     */
    private static void settle(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly.
     * Returns null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Waits up to 100 rounds for the summary request, then 20 more rounds, about 1 s, for its
     * answer to be shown. Takes the last ExpenseSummaryFragment attached, or null if there is
     * none.
     */
    private ExpenseSummaryFragment openSummary(ReportActivity activity) throws Exception {
        for (int i = 0; i < 100 && !asked("getExpenseSummary"); i++) settle(1);
        settle(20);
        ExpenseSummaryFragment tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof ExpenseSummaryFragment) tab = (ExpenseSummaryFragment) f;
        return tab;
    }

    @Test
    public void theSummaryShowsOneRowPerVehicle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "3030");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        ExpenseSummaryFragment tab = openSummary(activity);
        assertTrue("the expense summary tab is shown", tab != null);
        assertTrue(seen.toString(), asked("getExpenseSummary"));
        // Two rows in the order the answer lists them, so CAR-7 comes first.
        assertEquals(2, tab.getTableAdapter().getItemCount());
        assertEquals("CAR-7", tab.getTableAdapter().getItem(0).getVehicleInfo());
    }

    @Test
    public void anAmountCellOpensTheVehiclesExpensesWithTheirTotal() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "3030");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        ExpenseSummaryFragment tab = openSummary(activity);
        // The fuel cell of CAR-7.
        findText(activity.getWindow().getDecorView(), "40.0").performClick();
        // Robolectric records the started intent instead of launching it, so the next activity is
        // built from it by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpenseDetailSummaryActivity.class.getName(), next.getComponent().getClassName());

        // The detail activity's own requests are then waited for in the same way as the summary's.
        ExpenseDetailSummaryActivity detail = Robolectric.buildActivity(ExpenseDetailSummaryActivity.class, next).setup().get();
        for (int i = 0; i < 100 && !asked("getExpenseDetail"); i++) settle(1);
        settle(20);
        assertTrue(seen.toString(), asked("getExpenseDetail"));
        synchronized (seen) {
            // The detail asks for the tapped column's category (fuel) of the tapped vehicle.
            assertTrue(seen.toString(), seen.toString().contains("\"category_id\":\"4472\""));
            assertTrue(seen.toString(), seen.toString().contains("\"vehicle_id\":7"));
        }
        // One row for each of the two fuel amounts.
        assertEquals(2, detail.getTableAdapter().getItemCount());
        // 120.5 + 79.5 = 200.0, shown in the total view.
        assertEquals("200.0", ((TextView) detail.findViewById(R.id.p)).getText().toString());
    }

    @Test
    public void aCardOpensTheVehiclesCostsAndACostOpensItsCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "3030");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        ExpenseSummaryFragment tab = openSummary(activity);
        // Report mode 1 is the mode in which an item click opens the card screen checked below,
        // rather than a detail.
        tab.getReportState().setReportMode(1);
        tab.onItemClick(tab.getTableAdapter().getItem(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpenseWiseDetail.class.getName(), next.getComponent().getClassName());

        ExpenseWiseDetail card = Robolectric.buildActivity(ExpenseWiseDetail.class, next).setup().get();
        // CAR-7's total_expense of 55 is shown as "55.0".
        assertEquals("55.0", ((TextView) card.findViewById(R.id.tvTotalAmt)).getText().toString());
        ExpenseCostAdapter costs = (ExpenseCostAdapter) ((RecyclerView) card.findViewById(R.id.rvUnavoidable)).getAdapter();
        // One unavoidable cost, the fuel entry of CAR-7.
        assertEquals(1, costs.getItemCount());
        // Calls the adapter's click listener directly with position 0 and its item, as a tap on
        // that row would.
        costs.getItemClickListener().invoke(0, costs.getItems().get(0));
        assertEquals(ExpenseDetailSummaryActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        // The detail loads and lays out the tapped cost's category.
        assertEquals("4472", AreaMeasurementCache.categoryId);
        assertEquals(4472, AreaMeasurementCache.reportType);
    }
}
