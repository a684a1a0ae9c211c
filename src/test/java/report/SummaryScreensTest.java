/*
 * Robolectric tests that open summary report tabs by screen id, answer their requests with canned
 * JSON, and read the texts of the table's left column. The rows helper registers a customization
 * header and one data answer, opens the tab, waits for the data request and returns the left
 * column, which each test compares with the rows it sent. The EV parameter tests go through
 * evParameters, which applies the tab's filter with picked parameters. The object expiry test
 * fills the Room database instead of answering a data call.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import app.overview.TalmeRioFragment;
import app.report.overview.LoadChartFragment;
import com.gentrax.gentrax.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.driveralert.DriverAlertSummaryFragment;
import report.evparameter.EvParameterSummaryFragment;
import report.smsemail.SmsEmailSummaryFragment;
import report.temperature.TemperatureStatusSummaryFragment;
import talmerio.TalmeRioItem;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.roomdatabase.AppDatabase;

/** The summary screens of the report drawer show the rows of their server answer (or of the database). */
@RunWith(RobolectricTestRunner.class)
public class SummaryScreensTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Returns the left column texts in displayed order; in each caller the index 0 header column
     * names the field whose values are expected there.
     */
    private <F extends Fragment> List<String> rows(String screenId, Class<F> type, String columns, String method, String data)
            throws InterruptedException {
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + columns + "]}}")
                .answer(method, "{\"RESULT\":\"SUCCESS\",\"DATA\":" + data + "}");
        F tab = ReportScreenRule.openTab(screenId, type);
        report.awaitRequest(method);
        return ReportScreenRule.leftColumn(tab);
    }

    private static String column(String name, int index) {
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    @Test
    public void smsEmailSummary() throws Exception {
        // Only object_number, the index 0 column, is expected back; total_sms and total_email are
        // extra fields of the answer.
        assertEquals(List.of("GJ-5"), rows("1244", SmsEmailSummaryFragment.class, column("object_number", 0) + "," + column("total_alert", 1),
                "getSmsEmailSummary", "[{\"vehicle_id\":5,\"object_number\":\"GJ-5\",\"total_alert\":3,\"total_sms\":2,\"total_email\":1}]"));
    }

    @Test
    public void driverAlertSummary() throws Exception {
        assertEquals(List.of("Ravi"), rows("2329", DriverAlertSummaryFragment.class, column("driver_name", 0) + "," + column("total_alert", 1),
                "getDriverAlertSummary", "[{\"driver_id\":7,\"driver_name\":\"Ravi\",\"alarm_category\":\"Harsh driving\",\"total_alert\":4}]"));
    }

    @Test
    public void temperatureStatusSummary() throws Exception {
        // Two rows in the answer give two left cells in the same order.
        assertEquals(List.of("GJ-1", "GJ-2"), rows("1613", TemperatureStatusSummaryFragment.class, column("vehicle", 0) + "," + column("temperature", 1),
                "getTemperatureStatus", "[{\"vehicle\":\"GJ-1\",\"temperature\":\"4.5\"},{\"vehicle\":\"GJ-2\",\"temperature\":\"11.2\"}]"));
    }

    @Test
    public void evParameterSummary() throws Exception {
        EvParameterSummaryFragment tab = evParameters("{\"1\":\"Yes\"}", new DefaultItem(1, "Cell voltage low"));
        // The sent request text is the assertion message, so a failure shows what the tab asked
        // for; the left column holds the row's date_time value.
        assertEquals(report.awaitRequest("getEvParameterSummary"), List.of("12-12-2026 09:00:10"), ReportScreenRule.leftColumn(tab));
    }

    /** Excel carries every title the table shows, the parameter columns the tab sets after its table is made too. */
    @Test
    public void evParameterExcelHoldsTheParameterTitles() throws Exception {
        // Two picked parameters with ids 1 and 2, whose values Yes and No are keyed by the id as a
        // string.
        EvParameterSummaryFragment tab = evParameters("{\"1\":\"Yes\",\"2\":\"No\"}", new DefaultItem(1, "Cell voltage low"), new DefaultItem(2, "Door ajar"));
        report.awaitRequest("getEvParameterSummary");
        // Clicking the Excel menu item writes a sheet; the first file under Reports in the app's
        // external files directory is read back.
        shadowOf(tab.requireActivity()).clickMenuItem(R.id.menu_excel);
        File sheet = new File(tab.requireActivity().getExternalFilesDir(null), "Reports").listFiles()[0];
        String text = new String(Files.readAllBytes(sheet.toPath()), StandardCharsets.UTF_8);
        // The sheet is read as UTF-8 text and must hold each parameter name as element content
        // between > and <; the whole text is the failure message.
        assertTrue(text, text.contains(">Cell voltage low<") && text.contains(">Door ajar<"));
    }

    /** Opens EV Parameter Status for object 11 with the parameters picked in its filter; one row carries the values given. */
    private EvParameterSummaryFragment evParameters(String values, DefaultItem... parameters) throws Exception {
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("date_time", 0) + "," + column("vehicle_info", 1) + "]}}")
                .answer("getEvParameterSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":11,\"vehicle_no\":\"GJ-1\","
                        + "\"date_time\":\"12-12-2026 09:00:10\",\"parameters\":" + values + "}]}");
        EvParameterSummaryFragment tab = ReportScreenRule.openTab("3463", EvParameterSummaryFragment.class);
        // Applies the filter for object 11 with the picked parameters; callers then await
        // getEvParameterSummary before reading the table.
        tab.onFilterApplied("0", "0", "11", new ArrayList<>(List.of(parameters)), "1");
        return tab;
    }

    /** The load chart's answer is one object (unit and readings), read as the load chart model. */
    @Test
    public void loadChart() throws Exception {
        // The answer is one object whose load_data has two readings, so the left column has two
        // cells; only the count is checked.
        assertEquals(2, rows("3547", LoadChartFragment.class, column("date_time", 0) + "," + column("load", 1), "getLoadChart",
                "{\"load_unit\":\"kg\",\"load_data\":[{\"date_time\":\"12-12-2026 08:00:00\",\"load\":1200.0},"
                        + "{\"date_time\":\"12-12-2026 09:00:00\",\"load\":800.0}]}").size());
    }

    /** Object expiry (TalmeRio) shows the objects the payment sync stored, without a server call. */
    @Test
    public void objectExpirySummary() throws Exception {
        ArrayList<TalmeRioItem> stored = new ArrayList<>(List.of(new TalmeRioItem(5, "GJ-5", "2026-12-20", 1, "Expiring", false, "", 3)));
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // runBlocking bridges to the suspending insertAll by passing its continuation done, so the
        // row is stored before the tab opens.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> database.getTalmeRioDao().insertAll(stored, done));
        // Only the customization is answered, so the tab's row has to come from the database.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + column("vehicle_info", 0) + "]}}");
        TalmeRioFragment tab = ReportScreenRule.openTab("0000", TalmeRioFragment.class);
        // No request is awaited here, so idling is what lets the database read reach the table
        // before the left column is read.
        ReportScreenRule.idle();
        assertEquals(List.of("GJ-5"), ReportScreenRule.leftColumn(tab));
    }
}
