/*
 * Opens the idle, inactive, AC and analog data summary tabs by screen id through the shared report
 * rule, with a customization reply and a rows reply registered first. Idle and inactive show
 * cards, which are read and tapped directly; AC and analog data show a table, whose left cells are
 * tapped with real touch events. Each tap must start the matching detail activity with the tapped
 * row as a serializable extra and a positive "from" extra. One test also exports the idle cards to
 * PDF and searches the raw file for their text.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.models.AcSummaryItem;
import welratec.trakzee.models.AnalogDataSummaryItem;
import welratec.trakzee.models.IdleSummaryItem;
import welratec.trakzee.models.InactiveSummaryItem;
import welratec.trakzee.reports.ac.AcDetailActivity;
import welratec.trakzee.reports.ac.AcSummaryFragment;
import welratec.trakzee.reports.analogdata.AnalogDataDetailActivity;
import welratec.trakzee.reports.analogdata.AnalogDataSummaryFragment;
import welratec.trakzee.reports.idle.IdleDetail;
import welratec.trakzee.reports.idle.IdleSummaryFragment;
import welratec.trakzee.reports.inactive.InactiveDetail;
import welratec.trakzee.reports.inactive.InactiveSummaryFragment;

/**
 * The idle, inactive, AC and analog data summaries, each opened by its drawer entry's screen id:
 * the server's rows show (idle and inactive as cards, AC and analog data in the table), and a
 * tapped row opens its detail screen with the row and the date range.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAndSensorTabsTest {
    /**
     * Shared by every test here; each test registers its own replies through answer before opening
     * its tab.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Registers the column list and the data reply, opens the tab for the screen id, and waits
     * until the data method was requested, so rows are loading or loaded when it returns.
     */
    private <F extends Fragment> F open(String screenId, Class<F> type, String columns, String method, String data) throws Exception {
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + columns + "]}}")
                .answer(method, "{\"RESULT\":\"SUCCESS\",\"DATA\":" + data + "}");
        F tab = ReportScreenRule.openTab(screenId, type);
        report.awaitRequest(method);
        return tab;
    }

    /**
     * Builds one showable header entry whose caption equals its name, e.g. column("vehicle_no", 0)
     * gives name and caption "vehicle_no" at index 0.
     */
    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    private static Intent started() throws InterruptedException {
        // Lets pending looper work run first, so an activity started from a posted click is
        // recorded before it is read.
        ReportScreenRule.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The cards of a cards-only tab (the table stays hidden); the n-th card is tapped, and the detail it opens returned. */
    private static Intent tapCard(Fragment tab, List<String> vehicles, int index) throws Exception {
        // Fails unless the cards are visible and the table hidden, and unless the card count and
        // each card's vehicle text match the list in order.
        RecyclerView cards = tab.requireView().findViewById(R.id.cardRecyclerView);
        assertTrue(cards.isShown());
        assertFalse(tab.requireView().findViewById(R.id.reportTable).isShown());
        assertEquals(vehicles.size(), cards.getAdapter().getItemCount());
        for (int i = 0; i < vehicles.size(); i++) {
            assertEquals(vehicles.get(i), ((TextView) cards.getChildAt(i).findViewById(R.id.tvVehicleNo)).getText().toString());
        }
        // Advances the main looper by one second before tapping, so any work posted with a delay
        // up to that point has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        cards.getChildAt(index).performClick();
        return started();
    }

    /** Touches the table row's left cell as a user does, and returns the activity it started. */
    private static Intent tapRow(Fragment tab, int index) throws Exception {
        // The index is a child position in leftViews, so it must be a row currently laid out on
        // screen.
        View cell = ((RecyclerView) tab.requireView().findViewById(R.id.leftViews)).getChildAt(index);
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        // Touches the centre of the cell in window coordinates, the system the root view's
        // dispatch uses.
        float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = cell.getRootView();
        // A down and an up 50 ms apart go through the whole touch path from the root, so
        // touch-based row listeners fire as they would for a user, unlike performClick on the
        // cell.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return started();
    }

    private static View withText(View view, String text) {
        // contentEquals compares against the CharSequence, so styled text with the same characters
        // still matches; the first match in depth-first order is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void assertOpens(Class<?> detail, Intent intent) {
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        // A start time of 0 or no "from" extra fails, so the detail must be given the report's
        // range.
        assertTrue(intent.getLongExtra("from", 0) > 0);
    }

    @Test
    public void idleSummaryCardsOpenTheVehiclesIdleDetail() throws Exception {
        IdleSummaryFragment tab = open("1246", IdleSummaryFragment.class, column("vehicle_no", 0), "getIdleSummary",
                "[{\"vehicle_id\":7,\"vehicle_no\":\"GJ-7\",\"total_no_of_idle\":\"2\"},{\"vehicle_id\":8,\"vehicle_no\":\"GJ-8\",\"total_no_of_idle\":\"0\"}]");
        // Tapping card 1 must pass the second row, vehicle 8, to the idle detail.
        Intent detail = tapCard(tab, List.of("GJ-7", "GJ-8"), 1);
        assertOpens(IdleDetail.class, detail);
        assertEquals(8, ((IdleSummaryItem) detail.getSerializableExtra("idleSummaryData")).getVehicleID());
    }

    @Test
    public void inactiveSummaryCardsOpenTheVehiclesInactiveDetail() throws Exception {
        InactiveSummaryFragment tab = open("1328", InactiveSummaryFragment.class, column("vehicle_no", 0), "getInactiveSummary",
                "[{\"vehicle_id\":7,\"vehicle_no\":\"GJ-7\",\"total_no_of_inactive\":1},{\"vehicle_id\":8,\"vehicle_no\":\"GJ-8\",\"total_no_of_inactive\":3}]");
        // Tapping card 0 must pass the first row, vehicle 7.
        Intent detail = tapCard(tab, List.of("GJ-7", "GJ-8"), 0);
        assertOpens(InactiveDetail.class, detail);
        assertEquals(7, ((InactiveSummaryItem) detail.getSerializableExtra("inactiveSummaryData")).getVehicleId());
    }

    /** A cards-only tab's PDF holds its cards, each a row of the texts the card shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void idleSummaryPdfHoldsTheCards() throws Exception {
        IdleSummaryFragment tab = open("1246", IdleSummaryFragment.class, column("vehicle_no", 0), "getIdleSummary",
                "[{\"vehicle_id\":7,\"vehicle_no\":\"GJ-7\",\"total_no_of_idle\":\"0\",\"total_idle_time\":\"00:00\"},"
                        + "{\"vehicle_id\":8,\"vehicle_no\":\"GJ-8\",\"total_no_of_idle\":\"0\",\"total_idle_time\":\"00:00\"}]");
        shadowOf(tab.requireActivity()).clickMenuItem(R.id.menu_pdf);
        // Takes the first file listed in the app's Reports folder as the export.
        File pdf = new File(tab.requireActivity().getExternalFilesDir(null), "Reports").listFiles()[0];
        // ISO-8859-1 maps every byte to one character, so the raw PDF can be searched as text;
        // "Tj" is the PDF operator that shows the preceding string, so each card's line must be
        // written uncompressed.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text, text.contains("(GJ-7 | 0 Idles | 00:00 hrs) Tj") && text.contains("(GJ-8 | 0 Idles | 00:00 hrs) Tj"));
    }

    /** AC summary: the filter's objects go with the request; a title tap sorts; a row opens its AC detail. */
    @Test
    public void acSummarySortsAndOpensTheVehiclesAcDetail() throws Exception {
        // The first load returns no rows; the real rows are only served for the filtered request
        // below.
        AcSummaryFragment tab = open("1429", AcSummaryFragment.class, column("vehicle_info", 0) + "," + column("no_of_times_on", 1), "getAcSummary", "[]");
        report.answer("getAcSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":7,\"object\":\"GJ-7\",\"on_times\":4},{\"vehicle_id\":8,\"object\":\"GJ-8\",\"on_times\":1}]}");
        // Clearing the recorded requests makes the next awaitRequest wait for a request sent after
        // the filter, not the initial one.
        report.sent.clear();
        tab.onFilterApplied("0", "0", "7,8");
        // The filter's objects, the third argument, are sent in the JSON body as the string "7,8".
        assertTrue(report.awaitRequest("getAcSummary").contains("\"vehicle_ids\":\"7,8\""));
        assertEquals(List.of("GJ-7", "GJ-8"), ReportScreenRule.leftColumn(tab));
        View title = withText(tab.requireView().findViewById(R.id.titleView), tab.getString(R.string.no_of_times_on));
        while (!title.hasOnClickListeners()) title = (View) title.getParent();
        title.performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Sorting by times on puts GJ-8 (1) before GJ-7 (4), so row 0 below is vehicle 8.
        assertEquals(List.of("GJ-8", "GJ-7"), ReportScreenRule.leftColumn(tab));
        Intent detail = tapRow(tab, 0);
        assertOpens(AcDetailActivity.class, detail);
        assertEquals(8, ((AcSummaryItem) detail.getSerializableExtra("acSummaryData")).getVehicleId());
    }

    @Test
    public void analogDataSummaryRowOpensThePortsDetail() throws Exception {
        // One row only, whose port id 3 must reach the detail.
        AnalogDataSummaryFragment tab = open("1397", AnalogDataSummaryFragment.class, column("vehicle_no", 0) + "," + column("ai_port_no", 1), "getAnalogDataSummary",
                "[{\"vehicle_id\":7,\"object\":\"GJ-7\",\"ai_port_id\":3,\"ai_port_no\":\"AI 3\"}]");
        assertEquals(List.of("GJ-7"), ReportScreenRule.leftColumn(tab));
        Intent detail = tapRow(tab, 0);
        assertOpens(AnalogDataDetailActivity.class, detail);
        assertEquals(3, ((AnalogDataSummaryItem) detail.getSerializableExtra("AnalogDataSummaryData")).getAiPortId());
    }
}
