/*
 * Drives the expense overview inside the report activity and the expense form against a local mock
 * server that answers by the "method=" in each request path. Every request is recorded as path
 * plus body in a shared list, and the tests poll that list while pumping the main looper until a
 * given method has been asked for. One test checks the overview's rows, its header titles and that
 * "add" opens the form; another saves a form with an amount only and reads the multipart body that
 * was posted; a third checks the subtype summary row against its titles.
 */
package expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.expense.ExpenseDetailActivity;
import welratec.trakzee.reports.ReportActivity;

/** The expense overview in the report screen: the expenses from the server; "add" opens the expense form. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseOverviewTest {
    /**
     * A new server per test, started in startServer and shut down in stopServer.
     */
    private MockWebServer server;
    /**
     * Written from the server's dispatch thread and read from the test thread, so each access is
     * inside synchronized (seen).
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The body is read once here; the recorded string keeps it for later checks of
                // JSON fields and multipart parts.
                String body = request.getBody().readUtf8();
                synchronized (seen) { seen.add(path + " " + body); }
                // the columns are the ones kept for the expense screen, 3023
                if (path.contains("method=getReportCustomization") && body.contains("\"screen_id\":\"3023\"")) {
                    // Only the customization request for screen 3023 gets these three columns; any
                    // other screen's customization falls through to the FAIL reply at the end.
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                            + "{\"name\":\"vehicle_id\",\"caption\":\"Object\",\"showable\":true,\"index\":0},"
                            + "{\"name\":\"expense_category\",\"caption\":\"Category\",\"showable\":true,\"index\":1},"
                            + "{\"name\":\"total_amount\",\"caption\":\"Amount\",\"showable\":true,\"index\":2}]}}");
                }
                if (path.contains("method=getExpenseOverview")) {
                    // Two expenses, which the overview test expects as two adapter items.
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":{\"date_format\":\"dd-MM-yyyy\",\"expense\":["
                            + "{\"expense_id\":1,\"vehicle_name\":\"CAR-7\",\"category\":\"Fuel\",\"amount\":\"40\",\"attachment\":\"\"},"
                            + "{\"expense_id\":2,\"vehicle_name\":\"BUS-9\",\"category\":\"Toll\",\"amount\":\"5\",\"attachment\":\"\"}]}}");
                }
                // the expense form's lists, and its save
                if (path.contains("method=getCompanies")) return list("{\"id\":4,\"name\":\"Fleet Co\"}");
                // Each lookup list has exactly one entry, so the form's default picks are fixed,
                // e.g. vehicle 11 shown as CAR-7.
                if (path.contains("method=getBranches")) return list("{\"branch_id\":\"5\",\"branch_name\":\"North\"}");
                if (path.contains("method=userVehicle")) return list("{\"vehicle_id\":11,\"vehicle_no\":\"CAR-7\"}");
                // Two expense types, each with one sub type, built into a single DATA array by
                // list.
                if (path.contains("method=getExpenseTypes")) return list("{\"id\":4470,\"name\":\"Day expense\",\"sub_type\":[{\"id\":4473,\"name\":\"Repair\"}]},"
                        + "{\"id\":4471,\"name\":\"Period expense\",\"sub_type\":[{\"id\":4474,\"name\":\"Insurance\"}]}");
                if (path.contains("method=addExpense")) return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"Expense saved\"}");
                // Any method not matched above gets RESULT FAIL, so an unexpected request does not
                // hang but returns no data.
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        // The app's base URL points at this server, and the client provider is reset after the
        // switch so a client it builds next can use the new address.
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        // Logs a user and project in through the shared preferences that the screens read for
        // their requests.
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        prefs.setSelectedProjectId(1);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Restores the base URL changed in startServer so later test classes do not target this
        // closed server.
        TestBaseUrl.restore();
    }

    /**
     * Wraps comma-separated JSON objects in a SUCCESS reply whose DATA is an array, e.g.
     * list("{...},{...}") gives a two-element array.
     */
    private static MockResponse list(String rows) {
        return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"\",\"DATA\":[" + rows + "]}");
    }

    /**
     * Returns the first recorded "path body" string whose text contains the method, or null if it
     * was never asked for.
     */
    private String request(String method) {
        synchronized (seen) {
            for (String s : seen) if (s.contains("method=" + method)) return s;
        }
        return null;
    }

    private boolean asked(String method) {
        synchronized (seen) {
            for (String s : seen) if (s.contains("method=" + method)) return true;
        }
        return false;
    }

    @Test
    public void theOverviewListsTheExpensesAndAddOpensTheForm() throws Exception {
        // Screen id 3023 matches the customization branch of the dispatcher, so the three columns
        // above apply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "3023");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // Polls up to 100 times at 50 ms, about five seconds, until the overview request has
        // reached the server.
        for (int i = 0; i < 100 && !asked("getExpenseOverview"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // After the request is seen, about one more second of looper pumping lets the reply be
        // parsed and bound before the checks.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ExpenseOverviewFragment tab = null;
        // Keeps the last ExpenseOverviewFragment among the activity's fragments, or null if the
        // tab never appeared.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof ExpenseOverviewFragment) tab = (ExpenseOverviewFragment) f;
        assertTrue("the expense overview tab is shown", tab != null);
        assertTrue(seen.toString(), asked("getExpenseOverview"));
        assertEquals(2, tab.getTableAdapter().getItemCount());
        // the columns of the expense screen's customization (3023) are shown
        ViewGroup header = (ViewGroup) ((ViewGroup) tab.requireView().findViewById(R.id.titleView)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < header.getChildCount(); i++) {
            titles.add(((TextView) header.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        // The expected titles are the app's own strings, not the captions "Object", "Category",
        // "Amount" from the reply, so the column names map to local strings.
        assertEquals(List.of(activity.getString(R.string.master_object), activity.getString(R.string.category), activity.getString(R.string.amount)), titles);

        tab.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        // getNextStartedActivity returns the intent the add action started, which is then started
        // below to build the form.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpenseDetailActivity.class.getName(), next.getComponent().getClassName());

        // The form of a new expense asks for the companies to choose from.
        Robolectric.buildActivity(ExpenseDetailActivity.class, next).setup();
        // The new form is expected to ask for companies; the same five-second poll as above.
        for (int i = 0; i < 100 && !asked("getCompanies"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(seen.toString(), asked("getCompanies"));
    }

    @Test
    public void savingWithWorkHourAndOdometerEmptyPostsTheExpense() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpenseDetailActivity.class);
        ExpenseDetailActivity form = Robolectric.buildActivity(ExpenseDetailActivity.class, intent).setup().get();
        // the form picks the first company, branch and vehicle
        for (int i = 0; i < 100 && !"CAR-7".equals(form.getBinding().rdTvObject.getValueText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // an amount; work hour and odometer are left empty
        form.getBinding().rdEtAmount.setValueText("25");
        // Saving with work hour and odometer still empty must still send the request rather than
        // stop on validation.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        for (int i = 0; i < 100 && !asked("addExpense"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        String sent = request("addExpense");
        assertTrue(seen.toString(), sent != null);
        // In the multipart body a part's value follows its headers and a blank line; (?s) lets
        // dots cross lines, the lazy .*? stops at the first blank line after the name, and \r?\n
        // accepts either line ending, so empty work hour must be sent as 0.
        assertTrue(sent, sent.matches("(?s).*name=\"work_hour\".*?\\r?\\n\\r?\\n0\\r?\\n.*"));
        // The empty odometer is expected as 0.0, a decimal value, unlike the integer 0 for work
        // hour.
        assertTrue(sent, sent.matches("(?s).*name=\"odometer\".*?\\r?\\n\\r?\\n0\\.0\\r?\\n.*"));
    }

    @Test
    public void subTypeSummaryRowHasATitleForEveryCell() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Only the vehicle and category are set; the other cells keep their defaults.
        welratec.trakzee.models.SubTypeSummaryItem row = new welratec.trakzee.models.SubTypeSummaryItem();
        row.setVehicle("CAR-7");
        row.setExpenseCategory("Fuel");
        List<report.overview.model.TitleItem> titles = welratec.trakzee.models.SubTypeSummaryItem.Companion.getTitleItems(c);
        // the category "Fuel" is the second cell, so the second title names it
        assertEquals("Fuel", row.getTableRowData().get(1).getValue());
        // Every cell of the row's table data must have a title, so the two lists have equal
        // length.
        assertEquals(row.getTableRowData().size(), titles.size());
        assertEquals(c.getString(R.string.master_expense_category), titles.get(1).getTitle());
    }
}
