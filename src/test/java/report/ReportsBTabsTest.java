/*
 * Robolectric tests for the RAG score (2205), object summary (3240) and vehicle tire (2927) tabs
 * and the detail screens they open. Each test queues a header answer and a data answer in
 * ReportScreenRule, then opens the tab. It taps a left-column cell and builds the started activity
 * from the recorded intent. Answers for a detail are queued before that detail activity is built.
 * Row texts are read only after the list has been measured and laid out, because only attached
 * children are visited.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.gallario.GallaRioSummaryFragment;
import app.report.ragscore.RagScoreFragment;
import com.gentrax.gentrax.R;
import java.util.List;
import objectsummary.ObjectSummaryFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import welratec.trakzee.reports.objectsummary.ObjectDetailActivity;
import welratec.trakzee.reports.ragscore.RagScoreDetailActivity;
import welratec.trakzee.reports.vehicletireallocation.TireEvent;
import welratec.trakzee.reports.vehicletireallocation.TireEvents;

/**
 * The RAG score, object summary and vehicle tire tabs: the server's rows in the table, and a row's
 * tap opening the detail screen the code names, which shows what the server answers for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsBTabsTest {
    /**
     * Canned answers and recorded request bodies, shared by the helpers and tests of this class.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Returns a whole customization answer, using each name as its caption and its position as its
     * index. For example, columns("a", "b") gives entries a at index 0 and b at index 1. The comma
     * is skipped before the first entry.
     */
    private static String columns(String... names) {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"name\":\"").append(names[i]).append("\",\"caption\":\"")
                    .append(names[i]).append("\",\"showable\":true,\"index\":").append(i).append('}');
        }
        return "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + json + "]}}";
    }

    /**
     * Unlike the open() in ReportsBScreensTest, this waits only for the data request, so a tab
     * answered with an empty array still returns.
     */
    private <F extends Fragment> F open(String screenId, Class<F> type, String method, String rows, String... columns) throws Exception {
        report.answer("getReportCustomization", columns(columns)).answer(method, "{\"RESULT\":\"SUCCESS\",\"DATA\":" + rows + "}");
        F tab = ReportScreenRule.openTab(screenId, type);
        report.awaitRequest(method);
        return tab;
    }

    /** Touches the first row's left cell of the table under root, and returns the activity it started. */
    private static Intent tapFirstRow(View root) throws Exception {
        // Takes a root view so it works both for a fragment's view and for an activity's decor
        // view.
        View cell = ((RecyclerView) root.findViewById(R.id.leftViews)).getChildAt(0);
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = cell.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs pending main-thread work once. If the tap started nothing, getNextStartedActivity
        // returns null and the caller's assertion fails on it.
        ReportScreenRule.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Collects the text of the given view id from each attached child in order. Rows not yet laid
     * out are not counted.
     */
    private static List<String> texts(RecyclerView list, int id) {
        java.util.ArrayList<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void ragScoreRowOpensTheDriversScores() throws Exception {
        // Two drivers. driver_name, listed first, fills the left column.
        RagScoreFragment tab = open("2205", RagScoreFragment.class, "getRagScore",
                "[{\"driver_name\":\"Ravi\",\"total_score\":82.5,\"distance\":412.0},{\"driver_name\":\"Asha\",\"total_score\":64.0,\"distance\":198.5}]",
                "driver_name", "total_score", "distance");
        assertEquals(List.of("Ravi", "Asha"), ReportScreenRule.leftColumn(tab));
        Intent detail = tapFirstRow(tab.requireView());
        assertEquals(RagScoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        RagScoreDetailActivity screen = Robolectric.buildActivity(RagScoreDetailActivity.class, detail).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rvRagDetail);
        // A spec of 0 is UNSPECIFIED. The layout at 1080 by 1920 then makes the list create and
        // attach its row views so texts() can read them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // The detail shows one row per column, with the tapped row's values in header order and
        // numbers as the server sent them.
        assertEquals(List.of("Ravi", "82.5", "412.0"), texts(rows, R.id.tvValue));
    }

    /** A row scrolled in on the first row's view shows the layout's colour and size, not the heading's. */
    @Test
    public void ragDetailRowOnTheFirstRowsViewHasNoHeadingStyle() throws Exception {
        RagScoreFragment tab = open("2205", RagScoreFragment.class, "getRagScore",
                "[{\"driver_name\":\"Ravi\",\"total_score\":82.5,\"distance\":412.0}]", "driver_name", "total_score", "distance");
        RagScoreDetailActivity screen = Robolectric.buildActivity(RagScoreDetailActivity.class, tapFirstRow(tab.requireView())).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rvRagDetail);
        // With no view cache, a view scrolled off goes straight to the recycled pool and is
        // rebound for a new position.
        rows.setItemViewCacheSize(0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        int height = rows.getChildAt(0).getHeight();
        // Remeasures the list to exactly one row high, so a single child is attached at a time.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, height);
        View first = rows.getChildAt(0);
        rows.scrollBy(0, 3 * height);
        // The view that first held position 0 has been recycled and rebound for position 2.
        assertEquals(2, rows.getChildAdapterPosition(first));
        TextView title = first.findViewById(R.id.tvTitle);
        // A freshly inflated item gives the layout's own text colour and size. The reused view
        // must match it after being rebound for a later row.
        TextView plain = app.binding.RagDetailItemBinding.inflate(screen.getLayoutInflater()).tvTitle;
        assertEquals(plain.getCurrentTextColor(), title.getCurrentTextColor());
        assertEquals(plain.getTextSize(), title.getTextSize(), 0.01f);
    }

    /** The RAG filter hands on the companies, branches and the one RAG score picked, and the report asks for them. */
    @Test
    public void ragScoreFilterSendsThePickedScore() throws Exception {
        // An empty row array is enough here, because this open() does not wait for rows.
        RagScoreFragment tab = open("2205", RagScoreFragment.class, "getRagScore", "[]", "driver_name", "total_score");
        // Clearing the recorded bodies makes awaitRequest return the request the filter sends, not
        // the one sent when the tab opened.
        report.sent.clear();
        tab.applyRagFilter("3", "7", "Red");
        String sent = report.awaitRequest("getRagScore");
        // The three arguments reach the request as company_ids "3", branch_ids "7" and
        // rag_score_ids "Red".
        assertTrue(sent, sent.contains("\"rag_score_ids\":\"Red\"") && sent.contains("\"company_ids\":\"3\"") && sent.contains("\"branch_ids\":\"7\""));
    }

    @Test
    public void objectSummaryRowOpensTheObjectsJobs() throws Exception {
        ObjectSummaryFragment tab = open("3240", ObjectSummaryFragment.class, "getObjectSummary",
                "[{\"pid\":\"5001\",\"vehicle\":\"GJ-1\",\"total_distance\":182.4,\"total_alerts\":2}]", "vehicle", "total_distance");
        assertEquals(List.of("GJ-1"), ReportScreenRule.leftColumn(tab));
        // The corner title is the master_object string resource, not the caption "vehicle".
        assertEquals(tab.getString(R.string.master_object), ReportScreenRule.cornerTitle(tab.requireView()));
        Intent detail = tapFirstRow(tab.requireView());
        assertEquals(ObjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Queued after the tap and before the detail activity is built, so its getObjectDetail
        // request finds the answer.
        report.answer("getObjectDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"job_name\":\"Morning\",\"status\":\"Completed\",\"driver\":\"Ravi\"}]}");
        ObjectDetailActivity screen = Robolectric.buildActivity(ObjectDetailActivity.class, detail).setup().get();
        // The detail asks for the tapped row's pid, 5001.
        assertTrue(report.awaitRequest("getObjectDetail").contains("\"pid\":\"5001\""));
        RecyclerView jobs = screen.findViewById(R.id.rvObjectDetail);
        jobs.measure(0, 0);
        jobs.layout(0, 0, 1080, 1920);
        assertEquals(List.of("Ravi"), texts(jobs, R.id.tvJobDriver));
    }

    /** Vehicle tire summary -> the vehicle's tires (TireEvents) -> one tire's events (TireEvent). */
    @Test
    public void vehicleTireRowOpensItsTiresAndATiresEvents() throws Exception {
        // The header names vehicle_no and total_tire differ from the row keys, yet the left column
        // is still expected to show the row's vehicle.
        GallaRioSummaryFragment tab = open("2927", GallaRioSummaryFragment.class, "getSummary",
                "[{\"vehicle_id\":5001,\"vehicle\":\"GJ-1\",\"total_axles\":2,\"total_tires\":6}]", "vehicle_no", "total_tire");
        assertEquals(List.of("GJ-1"), ReportScreenRule.leftColumn(tab));
        Intent tires = tapFirstRow(tab.requireView());
        assertEquals(TireEvents.class.getName(), tires.getComponent().getClassName());

        // Answers for the tires screen, queued before it is built.
        report.answer("getReportCustomization", columns("tire_serial_no", "total_tire_event"))
                .answer("getTireEvents", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"axle_number\":1,\"tire_position\":\"2\",\"tire_serial_no\":\"TS-1\",\"total_tire_event\":2}]}");
        TireEvents tireList = Robolectric.buildActivity(TireEvents.class, tires).setup().get();
        // The summary row's vehicle_id 5001 is sent under the key "column_count".
        assertTrue(report.awaitRequest("getTireEvents").contains("\"column_count\":5001"));
        // The left column shows tire_position "2", not the serial number.
        assertEquals(List.of("2"), ReportScreenRule.leftColumn(tireList.getWindow().getDecorView()));

        // The tire screen is an activity, so its first row is tapped under its decor view.
        Intent events = tapFirstRow(tireList.getWindow().getDecorView());
        assertEquals(TireEvent.class.getName(), events.getComponent().getClassName());
        report.answer("getReportCustomization", columns("event", "event_date"))
                .answer("getTireEventDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"event\":\"Fitted\",\"event_date\":\"01-12-2026\"}]}");
        TireEvent eventList = Robolectric.buildActivity(TireEvent.class, events).setup().get();
        String sent = report.awaitRequest("getTireEventDetail");
        // The event request combines vehicle_id from the summary row with axle_number and
        // tire_position from the tire row, carried through both intents.
        assertTrue(sent, sent.contains("\"vehicle_id\":5001") && sent.contains("\"axle_number\":1") && sent.contains("\"tire_position\":\"2\""));
        assertEquals(List.of("Fitted"), ReportScreenRule.leftColumn(eventList.getWindow().getDecorView()));
    }
}
