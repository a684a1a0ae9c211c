/*
 * Exercises the fill and drain report end to end under Robolectric, with canned answers served and
 * requests recorded by ReportScreenRule. openSummary() opens the summary tab of screen 2903 and
 * waits for its data; a row then leads to PrivaTorDetailActivityNew in table mode, or to
 * FuelDetailCardActivity once the default report view is set to 1. event() and detail() build
 * getPrivaTorDetail answers whose report_data holds the given events, while graph_data holds the
 * same two entries in every case. openCards() loads the card screen and lays out its list, so that
 * cards() can read the bound cards as "date type type" strings.
 */
package welratec.trakzee.reports.privator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.reports.DetailRow;
import com.gentrax.gentrax.R;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import privator.PrivaTorSummaryFragment;
import report.ReportScreenRule;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.widget.chart.FuelDetailBarChart;

/**
 * The fill drain summary (screen 2903): its rows, a row opening the vehicle's fill and drain events
 * as a table (table mode) or as date cards with a bar chart (card mode), from getPrivaTorDetail.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivaTorReportTest {
    /**
     * A new rule per test method, as JUnit makes a new instance for each.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * One vehicle row; the customization served in openSummary shows only its vehicle_id and fill
     * columns.
     */
    private static final String SUMMARY = "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":5001,\"vehicle_number\":\"GJ-1\","
            + "\"fill\":\"60.0\",\"drain\":\"12.5\",\"running\":\"05:10\",\"idle\":\"00:40\",\"stop\":\"16:30\",\"inactive\":\"01:40\"}]}";

    /**
     * Builds one report_data event: the start time sits nested in event_date_time, the end time is
     * the same for all, and diff carries the amount.
     */
    private static String event(String type, String dateTime, String start, String diff) {
        return "{\"event_type\":\"" + type + "\",\"event_start_date_time\":\"" + dateTime + "\",\"event_date_time\":{\"start_time\":\""
                + start + "\",\"end_time\":\"09:00 am\"},\"diff\":\"" + diff + "\",\"location\":\"Depot\"}";
    }

    /**
     * graph_data is the same for every call (a fill at index 0, a drain of 12.5 at index 1), so
     * the chart shows both series even when only a fill event is passed.
     */
    private static String detail(String... events) {
        return "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"graph_data\":[{\"date\":\"12-12-2026\",\"event_type\":\"Fill\",\"fuel_ltr\":40.0},"
                + "{\"date\":\"13-12-2026\",\"event_type\":\"Drain\",\"fuel_ltr\":12.5}],\"report_data\":[" + String.join(",", events) + "]}}";
    }

    @Before
    public void locationOn() {
        // Runs before each test so every screen starts with location and the GPS provider reported
        // as enabled by Robolectric's shadow.
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private PrivaTorSummaryFragment openSummary() throws Exception {
        // answer returns the rule, so both answers are chained and registered before the tab opens
        // and sends its requests.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"vehicle_id\",\"caption\":\"Object\","
                + "\"showable\":true,\"index\":0},{\"name\":\"fill\",\"caption\":\"Fill\",\"showable\":true,\"index\":1}]}}")
                .answer("getPrivaTorSummary", SUMMARY);
        PrivaTorSummaryFragment tab = ReportScreenRule.openTab("2903", PrivaTorSummaryFragment.class);
        // Waiting for the summary request lets its rows bind before a test reads them.
        report.awaitRequest("getPrivaTorSummary");
        return tab;
    }

    /**
     * Sends a real touch pair to the view's centre through the root view, so the row's own touch
     * handling decides what the tap does, then returns the intent it started.
     */
    private static Intent tap(View view) throws Exception {
        int[] at = new int[2];
        // getLocationInWindow gives the top-left corner in window coordinates; half the width and
        // height are added to reach the centre.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Both events share the down time; the up event comes 50 ms later, well short of a long
        // press.
        long now = android.os.SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // View posts the click from its ACTION_UP handling, so the looper must run before the
        // started activity can be read.
        ReportScreenRule.idle();
        // Robolectric returns null here when the tap started no activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private FuelDetailCardActivity openCards(String answer) throws Exception {
        // The intent carries no vehicle, only a zero range, for tests that only care how the
        // answer is shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FuelDetailCardActivity.class)
                .putExtra("from", 0L).putExtra("to", 0L);
        return openCards(intent, answer);
    }

    private FuelDetailCardActivity openCards(Intent intent, String answer) throws Exception {
        report.answer("getPrivaTorDetail", answer);
        FuelDetailCardActivity screen = Robolectric.buildActivity(FuelDetailCardActivity.class, intent).setup().get();
        report.awaitRequest("getPrivaTorDetail");
        RecyclerView cards = screen.findViewById(R.id.rvFuelList);
        // Without a measure and layout pass the RecyclerView binds no children and cards() would
        // return an empty list; 4000 px of height leaves room for every card.
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 4000);
        return screen;
    }

    /** Each card's date and the event types of its rows. */
    private static List<String> cards(FuelDetailCardActivity screen) {
        // Only children the layout bound are read, so this depends on openCards having laid the
        // list out first.
        RecyclerView list = screen.findViewById(R.id.rvFuelList);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            StringBuilder text = new StringBuilder(((TextView) card.findViewById(R.id.dateText)).getText());
            LinearLayout rows = card.findViewById(R.id.itemsContainer);
            for (int r = 0; r < rows.getChildCount(); r++) {
                // Each row's event type is appended after the card's date, giving strings such as
                // "date Fill Drain".
                text.append(' ').append(((TextView) rows.getChildAt(r).findViewById(R.id.eventType)).getText());
            }
            cards.add(text.toString());
        }
        return cards;
    }

    @Test
    public void summaryRowOpensTheVehiclesEventsTable() throws Exception {
        PrivaTorSummaryFragment tab = openSummary();
        // The summary's left column holds the vehicle number from SUMMARY.
        assertEquals(List.of("GJ-1"), ReportScreenRule.leftColumn(tab));
        // Taps the first left-column row with the touch helper rather than performClick.
        Intent intent = tap(((RecyclerView) tab.requireView().findViewById(R.id.leftViews)).getChildAt(0));
        assertEquals(PrivaTorDetailActivityNew.class.getName(), intent.getComponent().getClassName());

        // The detail answer is registered before the table screen is built, as the screen asks for
        // it during setup().
        report.answer("getPrivaTorDetail", detail(event("Fill", "12-12-2026 08:15:00", "08:15 am", "40.0"),
                event("Drain", "13-12-2026 23:40:00", "11:40 pm", "12.5")));
        PrivaTorDetailActivityNew screen = Robolectric.buildActivity(PrivaTorDetailActivityNew.class, intent).setup().get();
        // The vehicle id of the tapped summary row travels through the intent into the detail
        // request.
        assertTrue(report.awaitRequest("getPrivaTorDetail").contains("\"vehicle_id\":5001"));
        // The table's left column holds each event's event_start_date_time, in the order the
        // answer lists them.
        assertEquals(List.of("12-12-2026 08:15:00", "13-12-2026 23:40:00"), ReportScreenRule.leftColumn(screen.getWindow().getDecorView()));
        // The event's start time, nested in event_date_time, has its own column.
        DetailRow first = screen.getTableAdapter().getItems().get(0);
        assertEquals("08:15 am", first.text("start_time"));
    }

    @Test
    public void cardModeRowOpensTheFuelCardsAndChart() throws Exception {
        // The preference is set before the tab opens, so the summary shows cards instead of a
        // table.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setDefaultReportView(1);
        PrivaTorSummaryFragment tab = openSummary();
        RecyclerView summaryCards = tab.requireView().findViewById(R.id.cardRecyclerView);
        // The card list is laid out so its first child exists to be clicked.
        summaryCards.measure(0, 0);
        summaryCards.layout(0, 0, 1080, 1920);
        // A card takes a click only once the clock has run past its double-click guard.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // performClick is enough here, unlike tap(), as the card reacts to a click and not to raw
        // touches.
        summaryCards.getChildAt(0).performClick();
        ReportScreenRule.idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FuelDetailCardActivity.class.getName(), intent.getComponent().getClassName());

        FuelDetailCardActivity screen = openCards(intent, detail(event("Fill", "12-12-2026 08:15:00", "08:15 am", "40.0"),
                event("Drain", "13-12-2026 23:40:00", "11:40 pm", "12.5")));
        // openCards has already waited for the request, so the recorded body is read directly.
        assertTrue(report.sent.get("getPrivaTorDetail").contains("\"vehicle_id\":5001"));
        assertEquals(List.of("12-12-2026 Fill", "13-12-2026 Drain"), cards(screen));
        // The graph's dates are shortened to "dd MMM" for the chart's labels.
        FuelDetailBarChart chart = screen.findViewById(R.id.barChart);
        // The chart's x-axis uses an IndexAxisValueFormatter, whose labels come from graph_data in
        // order.
        String[] labels = ((IndexAxisValueFormatter) chart.getXAxis().getValueFormatter()).getValues();
        assertEquals(Arrays.asList("12 Dec", "13 Dec"), Arrays.asList(labels));
    }

    /** Events group by the date part of their start, in the order each date first comes, wherever the others stand. */
    @Test
    public void eventsGroupByTheirStartDate() throws Exception {
        FuelDetailCardActivity screen = openCards(detail(event("Fill", "13-12-2026 08:15:00", "08:15 am", "40.0"),
                event("Drain", "12-12-2026 10:00:00", "10:00 am", "5.0"),
                event("Drain", "13-12-2026 23:40:00", "11:40 pm", "12.5")));
        // The third event shares the first event's date, so it joins the first card even though a
        // different date comes between them.
        assertEquals(List.of("13-12-2026 Fill Drain", "12-12-2026 Drain"), cards(screen));
    }

    /** A failed detail answer ends the loading: the spinner goes and the list shows again. */
    @Test
    public void aFailedDetailAnswerEndsTheLoading() throws Exception {
        // A FAILED result with no DATA.
        FuelDetailCardActivity screen = openCards("{\"RESULT\":\"FAILED\",\"MSG\":\"No data\"}");
        // Lets the failure handling run its UI work before the visibilities are read.
        ReportScreenRule.idle();
        assertEquals(View.GONE, screen.findViewById(R.id.loadingView).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rvFuelList).getVisibility());
    }

    /** Fills and drains go to their own bar series at their date's place; with no graph data the chart gives way to its label. */
    @Test
    public void chartSplitsFillsAndDrainsAndShowsItsLabelWhenEmpty() throws Exception {
        // Only one fill event, but graph_data still holds one fill and one drain.
        FuelDetailCardActivity screen = openCards(detail(event("Fill", "12-12-2026 08:15:00", "08:15 am", "40.0")));
        FuelDetailBarChart chart = screen.findViewById(R.id.barChart);
        View label = screen.findViewById(R.id.chartLabel);
        assertEquals(View.GONE, label.getVisibility());
        // Set 0 holds the fills and set 1 the drains.
        assertEquals(1, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(1, chart.getData().getDataSetByIndex(1).getEntryCount());
        // The drain's height is its fuel_ltr, 12.5.
        assertEquals(12.5f, chart.getData().getDataSetByIndex(1).getEntryForIndex(0).getY(), 0f);
        // Its x is 1 because the drain is the second entry of graph_data.
        assertEquals(1f, chart.getData().getDataSetByIndex(1).getEntryForIndex(0).getX(), 0f);

        // Calling setupChart again with an empty list swaps the chart for its label.
        chart.setupChart(31, 1, label, new ArrayList<>());
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(View.GONE, chart.getVisibility());
    }
}
