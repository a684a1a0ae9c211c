/*
 * Robolectric tests that open report tabs and detail screens through ReportScreenRule, answer each
 * API method with canned JSON, and check table rows, sheets, filter requests, started intents and
 * charts. columns builds the getReportCustomization answer that decides which table columns exist,
 * and ok wraps other answers in a success envelope. The view helpers walk only shown views
 * depth-first, so hidden dialogs and tabs are skipped. The alert status tests follow one chain: a
 * row's icon tap asks for reasons, opens the comment sheet, and submit sends addAlertComment and
 * shows a toast. Grouped filter items filled by the AC misused test are cleared after every test.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import app.alertstatus.AlertStatusFragment;
import app.filter.FilterItem;
import app.filter.FilterLoader;
import app.report.acmisused.AcMisusedSummaryFragment;
import app.report.battery.BatteryGraphView;
import app.report.fuel.FuelAbnormalSummaryFragment;
import com.gentrax.gentrax.R;
import com.github.mikephil.charting.charts.CombinedChart;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.reports.acmisused.AcMisusedDetailActivity;
import welratec.trakzee.reports.batterytemperature.BatteryTemperatureChartActivity;
import welratec.trakzee.reports.fuelabnormal.FuelAbnormalDetailActivity;

/**
 * The report tabs of part reportsA1 brought in last, each opened by its drawer id: alert status
 * (its reason and comment sheet), AC misused (its filter's limit type and duration), fuel abnormal
 * (its detail screen) and the battery temperature chart.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsA1MoreTabsTest {
    /**
     * A new rule per test, so each test's answers and recorded requests start empty.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Only the AC misused test fills the grouped items, but clearing after every test keeps the
     * application singleton from carrying them into other tests.
     */
    @After
    public void clearFleet() {
        VTSApplication.Companion.getInstance().getGroupedItems().clear();
    }

    /**
     * Builds the column setup answer; columns("a", "b") gives
     * {"RESULT":"SUCCESS","DATA":{"header":[{"name":"a","caption":"a","showable":true,"index":0},{"name":"b",...,"index":1}]}},
     * so titles show the raw names in argument order.
     */
    private static String columns(String... names) {
        StringBuilder out = new StringBuilder("{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[");
        for (int i = 0; i < names.length; i++) {
            // A comma goes before every entry but the first; each caption repeats its name and the
            // index is the argument position.
            out.append(i == 0 ? "" : ",").append("{\"name\":\"").append(names[i]).append("\",\"caption\":\"").append(names[i])
                    .append("\",\"showable\":true,\"index\":").append(i).append("}");
        }
        // Closes the header array, the DATA object and the envelope.
        return out.append("]}}").toString();
    }

    /**
     * Like the other test file's helper, but with a "Saved" MSG added to every success answer.
     */
    private static String ok(String data) {
        return "{\"RESULT\":\"SUCCESS\",\"MSG\":\"Saved\",\"DATA\":" + data + "}";
    }

    /**
     * Pre-order walk that adds the root before its children into the caller's list and returns
     * that list; views that are not shown are left out but still searched through.
     */
    private static <V extends View> List<V> all(View root, Class<V> type, List<V> out) {
        // isShown is false when the view or any ancestor is not visible, so views of hidden
        // dialogs and tabs are not collected.
        if (type.isInstance(root) && root.isShown()) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), type, out);
        }
        return out;
    }

    private static View withText(View root, String text) {
        // Checks shown TextViews in layout order and returns the first exact text match, or null.
        for (TextView view : all(root, TextView.class, new ArrayList<>())) {
            if (text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    /** Clicks the clickable view around a label, a second after the last click (the app's clicks ignore quick repeats). */
    private static void click(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        // The clock moves before the click, so the gap since the previous click is already past
        // the repeat guard when this one lands.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        view.performClick();
    }

    /** The icons the table's rows show in their icon columns (the comment, map and chart buttons), top row first. */
    private static List<ImageView> rowIcons(View root) {
        // Only ImageViews with the android.R.id.icon id and a click listener inside hs_main count,
        // which leaves out decorative images; with one icon column, index i is row i's icon.
        List<ImageView> icons = new ArrayList<>();
        for (ImageView icon : all(root.findViewById(R.id.hs_main), ImageView.class, new ArrayList<>())) {
            if (icon.getId() == android.R.id.icon && icon.hasOnClickListeners()) icons.add(icon);
        }
        return icons;
    }

    @Test
    public void alertStatusCommentIconOpensTheReasonSheetAndSavesTheComment() throws Exception {
        // Columns: vehicle, alert type, comment, so each row has a single comment icon.
        report.answer("getReportCustomization", columns("vehicle_info", "alert_type", "comment"))
                .answer("getAlertTypes", ok("[{\"alert_id\":1,\"type_name\":\"Over Speed\"}]"))
                .answer("getAlertStatus", ok("[{\"alert_id\":\"9001\",\"alert_type_id\":1,\"alert_type\":\"Over Speed\",\"vehicle_id\":\"5001\",\"vehicle_no\":\"GJ-1\",\"reason_id\":0},"
                        + "{\"alert_id\":\"9002\",\"alert_type_id\":2,\"alert_type\":\"Idle\",\"vehicle_id\":\"5002\",\"vehicle_no\":\"GJ-2\",\"reason_id\":4,\"reason\":\"Traffic\",\"comment\":\"Jam\"}]"))
                .answer("getAlertStatusReasons", ok("[{\"id\":\"1\",\"name\":\"Driver break\",\"consider_comment\":true},{\"id\":\"4\",\"name\":\"Traffic\",\"consider_comment\":true}]"))
                .answer("addAlertComment", ok("null"));
        // Screen id "2670" opens the report holding the alert status tab.
        AlertStatusFragment tab = ReportScreenRule.openTab("2670", AlertStatusFragment.class);
        report.awaitRequest("getAlertStatus");
        // Before sorting, rows follow the answer's order.
        assertEquals(List.of("GJ-1", "GJ-2"), ReportScreenRule.leftColumn(tab));
        // Tapping the Alert type title sorts the table by that column.
        click(withText(tab.requireView().findViewById(R.id.titleView), tab.getString(R.string.alert_type)));
        // Lets the sorted table lay out again before its rows are read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // After the sort GJ-2 (Idle) is above GJ-1 (Over Speed).
        assertEquals(List.of("GJ-2", "GJ-1"), ReportScreenRule.leftColumn(tab));

        // After the sort, icon 1 belongs to GJ-1, alert 9001 of type 1.
        rowIcons(tab.requireView()).get(1).performClick();
        // The reasons request carries the tapped row's type id, 1.
        assertTrue(report.awaitRequest("getAlertStatusReasons").contains("\"alert_type_id\":1"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View content = sheet.findViewById(R.id.etComment).getRootView();
        // reason_id 0 matches no listed reason, so the sheet shows the first one.
        assertNotNull("reason 0 shows the first reason", withText(content, "Driver break"));
        ((EditText) sheet.findViewById(R.id.etComment)).setText("Waited");
        // Submits with the shown reason and the typed comment.
        sheet.findViewById(R.id.btnSubmit).performClick();

        String sent = report.awaitRequest("addAlertComment");
        // The first reason's id, 1, is sent along with the row's alert id and the new comment.
        assertTrue(sent, sent.contains("\"alert_id\":\"9001\"") && sent.contains("\"reason_id\":1") && sent.contains("\"comment\":\"Waited\""));
        // A successful save shows the comment-added toast.
        assertEquals(tab.getString(R.string.comment_added_successfully), ShadowToast.getTextOfLatestToast());
    }

    /** The sheet's reasons load while the report shows its loading state; back on the sheet shows the report again. */
    @Test
    public void alertStatusSheetClosedWithBackLeavesTheReportShowing() throws Exception {
        // One row and one reason; no addAlertComment answer is needed since nothing is submitted.
        report.answer("getReportCustomization", columns("vehicle_info", "comment"))
                .answer("getAlertStatus", ok("[{\"alert_id\":\"9001\",\"alert_type_id\":1,\"vehicle_no\":\"GJ-1\",\"reason_id\":0}]"))
                .answer("getAlertStatusReasons", ok("[{\"id\":\"1\",\"name\":\"Driver break\",\"consider_comment\":true}]"));
        AlertStatusFragment tab = ReportScreenRule.openTab("2670", AlertStatusFragment.class);
        report.awaitRequest("getAlertStatus");
        // The only row's comment icon.
        rowIcons(tab.requireView()).get(0).performClick();
        report.awaitRequest("getAlertStatusReasons");
        // Back closes the sheet without submitting.
        ShadowDialog.getLatestDialog().onBackPressed();
        ReportScreenRule.idle();
        View root = tab.requireView();
        // Either display mode counts, so the check holds whichever layout the tab uses.
        assertTrue(root.findViewById(R.id.reportTable).isShown() || root.findViewById(R.id.cardLayout).isShown());
    }

    /** Editing the reason on one sheet leaves the next sheet's comment an ordinary one. */
    @Test
    public void alertStatusNextSheetSendsAnOrdinaryComment() throws Exception {
        // One row, one reason and a save answer for the second sheet's submit.
        report.answer("getReportCustomization", columns("vehicle_info", "comment"))
                .answer("getAlertStatus", ok("[{\"alert_id\":\"9001\",\"alert_type_id\":1,\"vehicle_no\":\"GJ-1\",\"reason_id\":0}]"))
                .answer("getAlertStatusReasons", ok("[{\"id\":\"1\",\"name\":\"Driver break\",\"consider_comment\":true}]"))
                .answer("addAlertComment", ok("null"));
        AlertStatusFragment tab = ReportScreenRule.openTab("2670", AlertStatusFragment.class);
        report.awaitRequest("getAlertStatus");
        rowIcons(tab.requireView()).get(0).performClick();
        report.awaitRequest("getAlertStatusReasons");
        // Starts a reason edit on the first sheet, then backs out of it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEditReason).performClick();
        ShadowDialog.getLatestDialog().onBackPressed();
        ReportScreenRule.idle();
        // Cleared so the second opening's reasons request is awaited, not the first one.
        report.sent.remove("getAlertStatusReasons");

        rowIcons(tab.requireView()).get(0).performClick();
        report.awaitRequest("getAlertStatusReasons");
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etComment)).setText("Waited");
        sheet.findViewById(R.id.btnSubmit).performClick();
        String sent = report.awaitRequest("addAlertComment");
        // The edit left on the first sheet must not mark this comment as a reason addition.
        assertTrue(sent, sent.contains("\"is_adding_comment\":false"));
    }

    @Test
    public void alertStatusNewReasonMustBeNamedBeforeItIsSaved() throws Exception {
        // No addAlertComment answer, since submit must be refused before any request.
        report.answer("getReportCustomization", columns("vehicle_info", "comment"))
                .answer("getAlertStatus", ok("[{\"alert_id\":\"9001\",\"alert_type_id\":1,\"vehicle_no\":\"GJ-1\",\"reason_id\":0}]"))
                .answer("getAlertStatusReasons", ok("[{\"id\":\"1\",\"name\":\"Driver break\",\"consider_comment\":true}]"));
        AlertStatusFragment tab = ReportScreenRule.openTab("2670", AlertStatusFragment.class);
        report.awaitRequest("getAlertStatus");
        rowIcons(tab.requireView()).get(0).performClick();
        report.awaitRequest("getAlertStatusReasons");
        Dialog sheet = ShadowDialog.getLatestDialog();

        // Tapping the shown reason opens a second dialog listing the reasons.
        click(withText(sheet.findViewById(R.id.tvReason), "Driver break"));
        ReportScreenRule.idle();
        // The latest dialog is now that list, on top of the sheet.
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Picks the Add new row, which switches the sheet to naming a new reason.
        click(withText(reasons.getWindow().getDecorView(), tab.getString(R.string.add_new)));
        ReportScreenRule.idle();

        // The new-reason input appears on the original sheet.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.layNewReason).getVisibility());
        EditText comment = sheet.findViewById(R.id.etComment);
        // While a new reason is unnamed the comment shows "--" and cannot be edited.
        assertEquals("--", comment.getText().toString());
        assertTrue(!comment.isEnabled());
        // Submit with no reason name shows the add-reason toast.
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals(tab.getString(R.string.add_reason), ShadowToast.getTextOfLatestToast());
        // No save request reached the server.
        assertTrue(!report.sent.containsKey("addAlertComment"));
    }

    @Test
    public void acMisusedFilterSendsItsLimitTypeAndDurationAndTheRowOpensItsDetail() throws Exception {
        // Same fleet as the other test file: one company, one branch, objects 11 and 12.
        java.util.Hashtable<Integer, ArrayList<FilterItem>> levels = VTSApplication.Companion.getInstance().getGroupedItems();
        levels.put(1, new ArrayList<>(List.of(new FilterItem("North Co", 1, 0, 0, null, true))));
        levels.put(2, new ArrayList<>(List.of(new FilterItem("North branch", 5, 1, 0, null, true))));
        levels.put(3, new ArrayList<>(List.of(new FilterItem("GJ-1", 11, 1, 0, null, true), new FilterItem("GJ-2", 12, 1, 0, null, true))));
        // The summary answer's vehicle ids match the objects in the fleet above.
        report.answer("getReportCustomization", columns("vehicle_information", "no_of_times"))
                .answer("getAcMisusedSummary", ok("[{\"vehicle_id\":11,\"object\":\"GJ-1\",\"no_of_times\":\"3\"},{\"vehicle_id\":12,\"object\":\"GJ-2\",\"no_of_times\":\"1\"}]"));
        // Screen id "1361" opens the report holding the AC misused tab.
        AcMisusedSummaryFragment tab = ReportScreenRule.openTab("1361", AcMisusedSummaryFragment.class);
        // The cast reaches the filter's own views by id.
        FilterLoader filter = (FilterLoader) tab.getFilterDialog();
        filter.show();
        ReportScreenRule.idle();
        // Picks the rbSpeedLimit option, which the request below expects as limit_type "1".
        filter.findViewById(R.id.rbSpeedLimit).performClick();
        ReportScreenRule.idle();
        // Picks Custom via click, so the repeat guard does not drop it after the previous tap.
        click(withText(filter.getWindow().getDecorView(), tab.getString(R.string.custom)));
        // Selects the custom value option before typing 30 into its field.
        filter.findViewById(R.id.rbSpeedLimitValue).performClick();
        ((EditText) filter.findViewById(R.id.etSpeedLimitValue)).setText("30");
        // Cleared so the wait below returns the request Apply sends.
        report.sent.remove("getAcMisusedSummary");
        // The dialog's first shown toolbar holds the Apply item.
        all(filter.getWindow().getDecorView(), Toolbar.class, new ArrayList<>()).get(0).getMenu().performIdentifierAction(R.id.menu_apply, 0);

        String sent = report.awaitRequest("getAcMisusedSummary");
        // The filter's limit type and duration go out with report_status "Filter".
        assertTrue(sent, sent.contains("\"limit_type\":\"1\"") && sent.contains("\"duration\":\"30\"") && sent.contains("\"report_status\":\"Filter\""));
        assertEquals(List.of("GJ-1", "GJ-2"), ReportScreenRule.leftColumn(tab));
        // The second left-column row, GJ-2.
        View row = ((androidx.recyclerview.widget.RecyclerView) tab.requireView().findViewById(R.id.leftViews)).getChildAt(1);
        // A real down/up touch at the cell's centre, not performClick, so the row's touch handling
        // sees the tap.
        tapCentre(row);
        // The row opens its detail screen; the intent is read from the application's record of
        // started activities.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AcMisusedDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the filter's limit type and duration as string extras.
        assertEquals("1", detail.getStringExtra("AcMisusedBasedOn"));
        assertEquals("30", detail.getStringExtra("AcMisusedDuration"));
    }

    /**
     * Sends a down/up pair through the root view at the cell's centre, so hit testing reaches the
     * cell as for a finger; a 200×60 cell at (0, 120) is tapped at (100, 150).
     */
    private static void tapCentre(View cell) throws InterruptedException {
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
        // Both events share the down time; the up is stamped 50 ms later.
        long now = android.os.SystemClock.uptimeMillis();
        View root = cell.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Lets the tap's handler start the activity or show its result before callers check.
        ReportScreenRule.idle();
    }

    @Test
    public void fuelAbnormalRowOpensItsDetailWhoseMapButtonPlaysTheEventBack() throws Exception {
        // The same column answer serves the summary and the detail table, so both have these
        // columns.
        report.answer("getReportCustomization", columns("vehicle_info", "total_abnormal", "date_time", "event", "preview", "fuel_chart_button"))
                .answer("getFuelAbnormalSummary", ok("[{\"vehicle_id\":5002,\"vehicle_no\":\"GJ-2\",\"total_abnormal\":1,\"total_quantity\":\"6.0\"}]"))
                .answer("getFuelAbnormalDetail", ok("[{\"date_time\":\"12-12-2026 16:05\",\"event\":\"Sudden drop\",\"start_millis\":1797091500000,\"end_millis\":1797092400000}]"));
        // Screen id "3459" opens the report holding the fuel abnormal tab.
        FuelAbnormalSummaryFragment tab = ReportScreenRule.openTab("3459", FuelAbnormalSummaryFragment.class);
        report.awaitRequest("getFuelAbnormalSummary");
        assertEquals(List.of("GJ-2"), ReportScreenRule.leftColumn(tab));
        // Taps the only row to open its detail.
        tapCentre(((androidx.recyclerview.widget.RecyclerView) tab.requireView().findViewById(R.id.leftViews)).getChildAt(0));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FuelAbnormalDetailActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the captured intent, so the detail gets exactly the extras the summary
        // passed.
        FuelAbnormalDetailActivity detail = Robolectric.buildActivity(FuelAbnormalDetailActivity.class, intent).setup().get();
        // The summary row's vehicle id, 5002, reaches the detail request.
        assertTrue(report.awaitRequest("getFuelAbnormalDetail").contains("\"vehicle_id\":5002"));
        // The detail table's left column shows each event's date_time.
        assertEquals(List.of("12-12-2026 16:05"), ReportScreenRule.leftColumn(detail.getWindow().getDecorView()));
        // The first clickable icon of the only detail row.
        rowIcons(detail.getWindow().getDecorView()).get(0).performClick();
        Intent playback = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        // Playback gets the event's start_millis and end_millis unchanged as from and to.
        assertEquals(1797091500000L, playback.getLongExtra("from", 0));
        assertEquals(1797092400000L, playback.getLongExtra("to", 0));
    }

    @Test
    public void batteryTemperatureChartDrawsTheVehiclesReadings() throws Exception {
        // Columns for the reading time and temperature.
        report.answer("getReportCustomization", columns("time", "temperature"))
                .answer("getBatteryGraphDetail", ok("[{\"no\":1,\"militime\":1797033600000,\"time\":\"00:00\",\"temperature\":\"28.5\"},"
                        + "{\"no\":2,\"militime\":1797037200000,\"time\":\"01:00\",\"temperature\":\"31.0\"}]"));
        // The chart screen takes the vehicle, its number and the from/to range as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatteryTemperatureChartActivity.class)
                .putExtra("vehicleId", 5001).putExtra("vehicleNo", "GJ-1").putExtra("from", 1797033600000L).putExtra("to", 1797119999000L);
        BatteryTemperatureChartActivity chart = Robolectric.buildActivity(BatteryTemperatureChartActivity.class, intent).setup().get();
        // The request carries the vehicle id, 5001, under column_count.
        assertTrue(report.awaitRequest("getBatteryGraphDetail").contains("\"column_count\":5001"));
        CombinedChart line = chart.findViewById(R.id.lineChartBattery);
        // The chart's header view is the battery graph view whose axis formatter is tested below.
        assertTrue(chart.getHeaderView() instanceof BatteryGraphView);
        // Two readings give two line entries.
        assertEquals(2, line.getData().getLineData().getEntryCount());
        // The highest reading, 31.0, is the line's y maximum, within 0.01.
        assertEquals(31.0f, line.getData().getLineData().getYMax(), 0.01f);
    }

    /** The x labels show a reading's date where the day changes and its time otherwise. */
    @Test
    public void batteryAxisShowsTheDateOnlyWhereTheDayChanges() {
        welratec.trakzee.extra.TrackPreferences prefs = welratec.trakzee.extra.TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The default zone is saved so it can be restored after forcing UTC, which makes the
        // labels the same on any machine.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        // The finally block restores the zone even if an assertion fails, so later tests keep the
        // machine's default.
        try {
        // 12 Dec 00:00, 01:00, 02:00, then 13 Dec 01:00 (UTC)
        ArrayList<String> millis = new ArrayList<>(List.of("1797033600000", "1797037200000", "1797040800000", "1797123600000"));
        // The formatter takes the readings' times as millisecond strings plus the preferences.
        BatteryGraphView.BatteryAxisFormatter axis = new BatteryGraphView.BatteryAxisFormatter(millis, prefs);
        assertEquals("12-Dec", axis.getAxisLabel(1f, null));
        // Only the start is checked, so any text the label adds after the time does not matter.
        assertTrue(axis.getAxisLabel(2f, null).startsWith("02:00"));
        assertEquals("13-Dec", axis.getAxisLabel(3f, null));
        // There are four readings (indices 0 to 3), so x = 4 is past the end and the label is
        // empty.
        assertEquals("", axis.getAxisLabel(4f, null));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
