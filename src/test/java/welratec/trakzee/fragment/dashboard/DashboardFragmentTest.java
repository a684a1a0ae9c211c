/*
 * Tests the dashboard tab under Robolectric against a MockWebServer whose dispatcher answers
 * getDashboardData calls by the widget_id in the request body. setUp stores user 101 and the
 * widget rights from DashboardWidgetEditTest, marks the device online and points the API client at
 * the server. Tests that need another arrangement store it with setDashboardWidgetData before
 * openDashboard or openOnlyWidget builds the activity. The dispatcher records each requested id in
 * widgetIds, which the helpers poll until the expected ids have been asked for; the fields
 * idleFails, idle and alertsAnswer change what the dispatcher returns, or when.
 */
package welratec.trakzee.fragment.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import app.dashboard.widgets.SubWidgetListView;
import com.gentrax.gentrax.R;
import com.google.gson.JsonParser;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.main.DashboardWidgetEditTest;

/** The dashboard tab: the arranged widgets load their data from the server and a value opens its table. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    /**
     * Widget 1's answer; the running count 6 is why the running text must start with "6 (".
     */
    private static final String STATUS = "{\"widget_header\":\"Fleet Status\",\"chart_data\":{\"running_vehicle_count\":6,"
            + "\"running_vehicle_percentage\":50,\"running_label\":\"Running\",\"stop_vehicle_count\":3,\"stop_label\":\"Stop\"}}";
    /**
     * Widget 3's answer: two entries whose value and unit show as "4 h" and "3 Objects"; only the
     * second carries a table, Idle Objects, which a tap opens.
     */
    private static final String IDLE = "{\"widget_id\":3,\"widget_header\":\"Fleet Idle\",\"widget_data\":["
            + "{\"value\":\"4\",\"unit\":\"h\",\"labels\":[\"Idle\",\"Time\"]},"
            + "{\"value\":\"3\",\"unit\":\"Objects\",\"labels\":[\"Idle\",\"Objects\"],\"table\":{\"main_header\":\"Idle Objects\","
            + "\"column_header\":[\"Object\",\"Idle Time\"],\"table_data\":[[{\"value\":\"TRK-101\"},{\"value\":\"01:20\"}]]}}]}";
    /**
     * Widget 2's answer; the tests only check whether widget 2 is requested.
     */
    private static final String USAGE = "{\"widget_header\":\"Fleet Usage\",\"total_distance\":{\"value\":\"1520\",\"unit\":\"km\",\"label\":\"Total Distance\"}}";
    /**
     * Widget 103's answer with two states; the second state's diesel price 89.3 with unit Rs must
     * show as "Rs 89.3".
     */
    private static final String FUEL = "{\"widget_header\":\"Fuel Price\",\"widget_data\":["
            + "{\"state\":\"Kerala\",\"unit\":\"Rs\",\"today_price\":{\"petrol\":106.4,\"diesel\":95.2}},"
            + "{\"state\":\"Assam\",\"unit\":\"Rs\",\"today_price\":{\"petrol\":97.1,\"diesel\":89.3}}]}";
    /**
     * Widget 18: a table of only two rows, which the tests expect to show without a View more
     * link.
     */
    private static final String ALERTS = "{\"widget_header\":\"Objects With More Alerts\",\"table\":{\"column_header\":[\"Object\",\"Alerts\"],"
            + "\"table_data\":[[{\"value\":\"TRK-1\"},{\"value\":\"4\"}],[{\"value\":\"TRK-2\"},{\"value\":\"2\"}]]}}";
    /**
     * Widget 118: eight chart points, more than the widget lists, so View more shows; its table's
     * header Job Alerts is what the cache must hold after the tap.
     */
    private static final String JOBS = "{\"widget_header\":\"Jobs With Most Alerts\",\"x_label\":\"Job\",\"y1_label\":\"Alerts\",\"chart_data\":["
            + "{\"x\":\"J1\",\"y1\":8},{\"x\":\"J2\",\"y1\":7},{\"x\":\"J3\",\"y1\":6},{\"x\":\"J4\",\"y1\":5},{\"x\":\"J5\",\"y1\":4},"
            + "{\"x\":\"J6\",\"y1\":3},{\"x\":\"J7\",\"y1\":2},{\"x\":\"J8\",\"y1\":1}],\"table\":{\"main_header\":\"Job Alerts\","
            + "\"column_header\":[\"Job\",\"Alerts\"],\"table_data\":[[{\"value\":\"J8\"},{\"value\":\"1\"}]]}}";
    /**
     * Widget 130: the on-job and off-job percentages 60 and 40 are the progress the two bars must
     * show.
     */
    private static final String RUNTIME = "{\"widget_header\":\"Running Status\",\"total\":10,\"on_job_label\":\"On Job\",\"on_job_value\":6,"
            + "\"on_job_percentage\":60,\"off_job_label\":\"Off Job\",\"off_job_value\":4,\"off_job_percentage\":40}";
    private MockWebServer server;
    /**
     * Requested widget ids in arrival order, added under a lock on the list itself because the
     * dispatcher runs on the server's thread.
     */
    private final List<String> widgetIds = new ArrayList<>();
    /**
     * When set, widget 3 gets no data and so the FAIL body.
     */
    private boolean idleFails;
    /**
     * The body sent for widget 3; a test may replace it before opening the dashboard.
     */
    private String idle = IDLE;
    /**
     * The filter_type of the latest widget 3 request; volatile because it is written on the
     * server's thread and read by the test.
     */
    private volatile String idleFilterType;
    /** The alert widgets (7x) are answered once this opens. */
    private final java.util.concurrent.CountDownLatch alertsAnswer = new java.util.concurrent.CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().contains("method=getDashboardData")) {
                    // Each dashboard request posts a JSON body; its widget_id picks the answer,
                    // and filter_type is kept only for widget 3.
                    com.google.gson.JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                    String id = body.get("widget_id").getAsString();
                    if (id.equals("3")) idleFilterType = body.get("filter_type").getAsString();
                    synchronized (widgetIds) {
                        widgetIds.add(id);
                    }
                    // Ids map to the constants above; 163 and 120 get inline one-value bodies, any
                    // id starting with 7 an empty list, and any other id null, which falls through
                    // to FAIL. For example, with idleFails set, id 3 matches no branch and gets
                    // FAIL.
                    String data = id.equals("1") ? STATUS : id.equals("3") && !idleFails ? idle : id.equals("2") ? USAGE : id.equals("103") ? FUEL : id.equals("18") ? ALERTS : id.equals("118") ? JOBS : id.equals("130") ? RUNTIME : id.equals("163") ? "{\"widget_header\":\"Overweight\",\"widget_data\":[{\"value\":\"2\"}]}" : id.equals("120") ? "{\"widget_header\":\"Unwanted Usage\",\"widget_data\":[{\"value\":\"5\",\"unit\":\"h\"}]}" : id.startsWith("7") ? "{\"widget_id\":" + id + ",\"widget_header\":\"Alerts " + id + "\",\"widget_data\":[]}" : null;
                    // Answers for ids starting with 7 hold the dispatcher thread until the latch
                    // opens, so a test can stop the screen while those calls are in flight.
                    if (id.startsWith("7")) alertsAnswer.await();
                    if (data != null) return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":" + data + "}");
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        // The base URL is set and the provider reset before any activity is built, so the widgets
        // reach this server.
        ApiClientProvider.Companion.reset();
        // The fleet status is loaded by the timer only while the network reaches the internet.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        // By the first test's check, these rights give status and idle checked and usage
        // unchecked.
        prefs.setWidgetRightsJson(DashboardWidgetEditTest.RIGHTS);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    private BottomNavigationActivity openDashboard(String... expectedIds) throws Exception {
        // Builds the activity, then idles in steps of DashboardWidgetEditTest.idle(1), up to 150
        // times, until every expected id has been requested, then idle(10) more so the answers get
        // bound; if the ids never come, the loop just ends.
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        for (int i = 0; i < 150; i++) {
            DashboardWidgetEditTest.idle(1);
            synchronized (widgetIds) {
                if (widgetIds.containsAll(List.of(expectedIds))) break;
            }
        }
        DashboardWidgetEditTest.idle(10);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A sub-widget's retry shows the spinner, not the done icon, while the widget loads again. */
    @Test
    public void aRetriedSubWidgetShowsItsSpinner() {
        // Built alone with the app theme, outside any activity, to test the sub-widget list by
        // itself.
        SubWidgetListView widget = new SubWidgetListView(new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        widget.setWidgetIds(new ArrayList<>(List.of(7)));
        androidx.recyclerview.widget.RecyclerView list = widget.getBinding().widgetList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The tap on the status row's click area is the retry; the list is measured and laid out
        // again so the row binds its new state.
        list.getChildAt(0).findViewById(R.id.statusLayout).findViewById(R.id.clickArea).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View status = list.getChildAt(0).findViewById(R.id.statusLayout);
        assertEquals(View.VISIBLE, status.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.doneIcon).getVisibility());
    }

    @Test
    public void theArrangedWidgetsShowTheirServerData() throws Exception {
        BottomNavigationActivity activity = openDashboard("1", "3");
        ViewGroup container = activity.findViewById(R.id.widgetContainer);
        // Two views, one for each checked widget.
        assertEquals("status and idle are checked, usage is not", 2, container.getChildCount());
        assertTrue("requests: " + widgetIds, widgetIds.containsAll(List.of("1", "3")));
        assertEquals("Fleet Status", text(container.getChildAt(0), R.id.headerText));
        assertTrue(text(container.getChildAt(0), R.id.runningCountText).startsWith("6 ("));
        assertEquals("4 h", text(container.getChildAt(1), R.id.firstValue));
        assertEquals("3 Objects", text(container.getChildAt(1), R.id.secondValue));
        assertFalse("usage is not loaded", widgetIds.contains("2"));
    }

    @Test
    public void idleEntriesOfOneLabelEachShowBothRows() throws Exception {
        // Each entry now has one label instead of two; both rows must still show their values.
        idle = IDLE.replace("[\"Idle\",\"Time\"]", "[\"Time\"]").replace("[\"Idle\",\"Objects\"]", "[\"Objects\"]");
        BottomNavigationActivity activity = openDashboard("1", "3");
        View idleView = ((ViewGroup) activity.findViewById(R.id.widgetContainer)).getChildAt(1);
        assertEquals("4 h", text(idleView, R.id.firstValue));
        assertEquals("3 Objects", text(idleView, R.id.secondValue));
    }

    @Test
    public void tappingTheIdleValueOpensItsTable() throws Exception {
        BottomNavigationActivity activity = openDashboard("1", "3");
        ViewGroup container = activity.findViewById(R.id.widgetContainer);
        // The tap starts the table activity; the table's header is then read from
        // AreaMeasurementCache.
        container.getChildAt(1).findViewById(R.id.itemView).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DashboardTableActivity.class.getName(), next.getComponent().getClassName());
        // The started intent builds the table activity, which must show TRK-101, the table's only
        // object.
        DashboardTableActivity table = Robolectric.buildActivity(DashboardTableActivity.class, next).setup().get();
        assertEquals("Idle Objects", AreaMeasurementCache.Companion.getTable().getMainHeader());
        assertNotNull(DashboardWidgetEditTest.findByText(table.getWindow().getDecorView(), "TRK-101"));
    }

    @Test
    public void theOpenTableKeepsItsRowsThroughARotation() throws Exception {
        BottomNavigationActivity activity = openDashboard("1", "3");
        ((ViewGroup) activity.findViewById(R.id.widgetContainer)).getChildAt(1).findViewById(R.id.itemView).performClick();
        org.robolectric.android.controller.ActivityController<DashboardTableActivity> table =
                Robolectric.buildActivity(DashboardTableActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // recreate destroys and rebuilds the activity as a rotation would; rows and header must
        // still be found afterward.
        table.recreate();
        assertNotNull(DashboardWidgetEditTest.findByText(table.get().getWindow().getDecorView(), "TRK-101"));
        assertNotNull(DashboardWidgetEditTest.findByText(table.get().getWindow().getDecorView(), "Idle Objects"));
    }

    @Test
    public void aFailedWidgetLeavesTheOthersShown() throws Exception {
        // Widget 3's call gets FAIL: its value stays empty and the server-error toast shows, while
        // widget 1 still shows its count.
        idleFails = true;
        BottomNavigationActivity activity = openDashboard("1", "3");
        View idle = ((ViewGroup) activity.findViewById(R.id.widgetContainer)).getChildAt(1);
        assertEquals("", text(idle, R.id.firstValue));
        assertEquals(activity.getString(R.string.oops_something_wrong_server), ShadowToast.getTextOfLatestToast());
        assertTrue(text(activity.getWindow().getDecorView(), R.id.runningCountText).startsWith("6 ("));
    }

    @Test
    public void aSavedArrangementIsWhatTheNextLoadShows() throws Exception {
        // A saved arrangement of widgets 1 and 2 replaces the default one; the load then asks for
        // 2 and never for 3.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDashboardWidgetData(
                "[{\"widget_id\":1,\"index\":0,\"is_rights\":true,\"is_check\":true},{\"widget_id\":2,\"index\":1,\"is_rights\":true,\"is_check\":true}]");
        BottomNavigationActivity activity = openDashboard("1", "2");
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.widgetContainer)).getChildCount());
        assertTrue(widgetIds.contains("2"));
        assertFalse(widgetIds.contains("3"));
    }

    @Test
    public void aNewDateRangeReloadsTheWidgetWithIt() throws Exception {
        BottomNavigationActivity activity = openDashboard("1", "3");
        View idle = ((ViewGroup) activity.findViewById(R.id.widgetContainer)).getChildAt(1);
        assertEquals(activity.getString(R.string.today), text(idle, R.id.filterButton));
        idle.findViewById(R.id.filterButton).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter", picker.getComponent().getClassName());
        // Cleared so that only requests made after the date choice are seen.
        widgetIds.clear();
        // The picker's result, position 2 from 1000 to 2000, makes widget 3 load again; that
        // request's filter_type must be "2" and the button must then read the yestrd string.
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra("datePosition", 2).putExtra("from", 1000L).putExtra("to", 2000L));
        // At most 100 idle steps while waiting for the new widget 3 request.
        for (int i = 0; i < 100 && !widgetIds.contains("3"); i++) DashboardWidgetEditTest.idle(1);
        DashboardWidgetEditTest.idle(5);
        assertTrue("the widget is loaded again", widgetIds.contains("3"));
        assertEquals("2", idleFilterType);
        assertEquals(activity.getString(R.string.yestrd), text(idle, R.id.filterButton));
    }

    @Test
    public void theFuelPriceWidgetShowsEachStatesPrices() throws Exception {
        // Only widget 103 is arranged, so its view is the container's first child.
        View fuel = openOnlyWidget("103");
        assertEquals("Kerala", text(fuel, R.id.tvFirstState));
        assertEquals("Rs 89.3", text(fuel, R.id.tvSecondDieselPrice));
        assertFalse(fuel.findViewById(R.id.btnStateFilter).isShown());
    }

    @Test
    public void aTableWidgetOfFewRowsShowsNoViewMore() throws Exception {
        View alerts = openOnlyWidget("18");
        assertEquals("Objects With More Alerts", text(alerts, R.id.tvTitle));
        assertFalse(alerts.findViewById(R.id.tvViewMore).isShown());
    }

    @Test
    public void aTableWidgetShowsItsRows() throws Exception {
        View alerts = openOnlyWidget("18");
        // If the row is missing, the widget's texts become the failure message.
        View row = DashboardWidgetEditTest.findByText(alerts, "TRK-2");
        assertNotNull(DashboardWidgetEditTest.texts(alerts), row);
        assertTrue(row.isShown());
        assertFalse(alerts.findViewById(R.id.layoutProgress).isShown());
    }

    @Test
    public void aChartWidgetOfMoreRowsThanItListsOpensItsTableFromViewMore() throws Exception {
        View jobs = openOnlyWidget("118");
        assertTrue(DashboardWidgetEditTest.texts(jobs), jobs.findViewById(R.id.tvViewMore).isShown());
        jobs.findViewById(R.id.tvViewMore).performClick();
        // The widget's context is the activity, so the started intent is read through that
        // activity's shadow.
        Intent next = shadowOf((android.app.Activity) jobs.getContext()).getNextStartedActivity();
        assertEquals(DashboardTableActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Job Alerts", AreaMeasurementCache.Companion.getTable().getMainHeader());
    }

    @Test
    public void theRunningStatusBarsShowTheirShares() throws Exception {
        View runtime = openOnlyWidget("130");
        assertEquals(60, ((android.widget.ProgressBar) runtime.findViewById(R.id.onJobProgress)).getProgress());
        assertEquals(40, ((android.widget.ProgressBar) runtime.findViewById(R.id.offJobProgress)).getProgress());
    }

    @Test
    public void aWorkEfficiencyCardWhoseUnitIsOnlyThePercentSignFillsItsBarFromTheValue() {
        // A card built alone and bound as widget 114; the value 75 with unit "%" must set its
        // progress bar to 75.
        app.ui2.WidgetCardView card = new app.ui2.WidgetCardView(new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        card.bindWidget(new com.google.gson.Gson().fromJson("{\"widget_header\":\"Work Efficiency\",\"widget_data\":["
                + "{\"value\":\"75\",\"unit\":\"%\"}]}", welratec.trakzee.models.WidgetBean.class), 114);
        assertEquals(75, card.getBinding().progressBar.getProgress());
    }

    @Test
    public void everyAlertOfTheListLoadedWhileTheScreenIsStoppedIsShownOnReturn() throws Exception {
        // A group widget 50 with sub-widgets 71 and 72, whose requests hold on the alertsAnswer
        // latch.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDashboardWidgetData("[{\"widget_id\":50,\"index\":0,\"is_rights\":true,"
                + "\"is_check\":true,\"is_sub_category\":true,\"sub_widget\":[{\"widget_id\":71,\"is_rights\":true,\"is_check\":true},"
                + "{\"widget_id\":72,\"is_rights\":true,\"is_check\":true}]}]");
        org.robolectric.android.controller.ActivityController<BottomNavigationActivity> screen = Robolectric.buildActivity(BottomNavigationActivity.class).setup();
        // Paused and stopped before the alert answers are released, so they arrive while the
        // screen is stopped.
        screen.pause().stop();
        for (int i = 0; i < 150 && !widgetIds.containsAll(List.of("71", "72")); i++) DashboardWidgetEditTest.idle(1);
        // Releases both held answers; idle(20) lets them be delivered while the screen is still
        // stopped.
        alertsAnswer.countDown();
        DashboardWidgetEditTest.idle(20);
        screen.start().resume();
        DashboardWidgetEditTest.idle(5);
        app.dashboard.widgets.WidgetListView alerts = (app.dashboard.widgets.WidgetListView) ((ViewGroup) screen.get().findViewById(R.id.widgetContainer)).getChildAt(0);
        // On return, both sub-widget ids must be keys of the list view's data.
        assertEquals(java.util.Set.of(71, 72), alerts.getHtWidgetData().keySet());
    }

    @Test
    public void theOverweightCardsFilterButtonOpensTheDatePicker() throws Exception {
        // The rights entry holding widget 3's date filter is given to widget 163, so that card has
        // a filter button to tap.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setWidgetRightsJson(DashboardWidgetEditTest.RIGHTS.replace("\"widget_id\":3,\"date_filter\"", "\"widget_id\":163,\"date_filter\""));
        View card = openOnlyWidget("163");
        assertEquals("Overweight", text(card, R.id.headerText));
        card.findViewById(R.id.filterButton).performClick();
        Intent picker = shadowOf((android.app.Activity) card.getContext()).getNextStartedActivity();
        assertNotNull("the date picker opens", picker);
        assertEquals("welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter", picker.getComponent().getClassName());
    }

    @Test
    public void theUnwantedUsageFilterOpensTheDatePickerOnItsOwnOption() throws Exception {
        // Widget 3's rights entry becomes widget 120 with date filters 2 and 5 and default 5; the
        // picker must open on position 5.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setWidgetRightsJson(DashboardWidgetEditTest.RIGHTS.replace("\"widget_id\":3,\"date_filter\":[1,2],\"default_date_filter\":1", "\"widget_id\":120,\"date_filter\":[2,5],\"default_date_filter\":5"));
        View card = openOnlyWidget("120");
        // The value 5 and unit h show together as "5 h".
        assertEquals("5 h", text(card, R.id.txtNumber));
        card.findViewById(R.id.tvFilter).performClick();
        Intent picker = shadowOf((android.app.Activity) card.getContext()).getNextStartedActivity();
        assertEquals(5, picker.getIntExtra("datePosition", -1));
    }

    /** The dashboard of a user who has only the given widget, and that widget's view. */
    private View openOnlyWidget(String widgetId) throws Exception {
        // A one-widget arrangement stored before the activity is built, so the first load shows
        // only that widget, at index 0.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDashboardWidgetData(
                "[{\"widget_id\":" + widgetId + ",\"index\":0,\"is_rights\":true,\"is_check\":true}]");
        BottomNavigationActivity activity = openDashboard(widgetId);
        return ((ViewGroup) activity.findViewById(R.id.widgetContainer)).getChildAt(0);
    }
}
