/*
 * Opens two report detail activities with scripted rows under Robolectric. Each test taps a column
 * title through ReportScreenRule.tapTitle and reads the fixed left column to check the resulting
 * order. The first test sorts day-first date times and trip numbers, where text order would give a
 * different result. The second sorts durations written with and without seconds. The class-level
 * qualifiers give both tests the same screen size.
 */
package report.details;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import report.ReportScreenRule;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.FuelUsageSummaryItem;
import welratec.trakzee.models.AcMisusedSummaryItem;
import welratec.trakzee.reports.acmisused.AcMisusedDetailActivity;
import welratec.trakzee.reports.fuelusage.FuelUsageDetail;

/**
 * A tapped column title sorts the report table in its values' own order: dates (in the user's
 * dd-MM-yyyy format) as dates and numbers as numbers, where their text order differs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1000dp")
public class ReportColumnSortTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @Test
    public void fuelUsageDetailSortsStartTimesAsDatesAndTripNumbersAsNumbers() throws Exception {
        // The user date format is set before the detail opens, so start times are read day first.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserDateFormat("dd-MM-yyyy");
        // The empty header list leaves the detail's own columns in place. The three trips arrive
        // with numbers 12, 3 and 9, each in a later month than the next.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[]}}")
                .answer("getFuelUsageDetail", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                        + "{\"trip_no\":12,\"start_time\":\"05-12-2026 08:00:00\"},"
                        + "{\"trip_no\":3,\"start_time\":\"20-11-2026 09:30:00\"},"
                        + "{\"trip_no\":9,\"start_time\":\"28-10-2026 07:15:00\"}]}");
        FuelUsageSummaryItem row = new FuelUsageSummaryItem();
        row.setVehicleId("4");
        row.setVehicleNumber("FU-4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FuelUsageDetail.class).putExtra("FuelUsageSummaryData", row);
        FuelUsageDetail detail = Robolectric.buildActivity(FuelUsageDetail.class, intent).setup().get();
        report.awaitRequest("getFuelUsageDetail");
        View screen = detail.getWindow().getDecorView();

        // As text, the start times already sort by their day field, which is the order they
        // arrived in. Sorted as dates, that order reverses.
        ReportScreenRule.tapTitle(screen, "Start Time");
        assertEquals(List.of("28-10-2026 07:15:00", "20-11-2026 09:30:00", "05-12-2026 08:00:00"), ReportScreenRule.leftColumn(screen));

        // Sorting by No. gives trips 3, 9 and 12, while text order would put 12 before 3. The left
        // column therefore reads the second, third and first start time.
        ReportScreenRule.tapTitle(screen, "No.");
        assertEquals(List.of("20-11-2026 09:30:00", "28-10-2026 07:15:00", "05-12-2026 08:00:00"), ReportScreenRule.leftColumn(screen));
    }

    @Test
    public void acMisusedDetailSortsDurationsWithAndWithoutSeconds() throws Exception {
        // No. and Duration are shown. Durations come as hh:mm:ss or as hh:mm.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                        + "{\"name\":\"no\",\"caption\":\"No.\",\"showable\":true,\"index\":0},"
                        + "{\"name\":\"duration\",\"caption\":\"Duration\",\"showable\":true,\"index\":1}]}}")
                .answer("getMisusedDetails", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                        + "{\"no\":1,\"duration\":\"01:30:00\"},"
                        + "{\"no\":2,\"duration\":\"00:45\"},"
                        + "{\"no\":3,\"duration\":\"00:20:00\"},"
                        + "{\"no\":4,\"duration\":\"02:10\"}]}");
        // An empty summary item is enough to open the detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcMisusedDetailActivity.class)
                .putExtra("AcMisusedSummaryData", new AcMisusedSummaryItem());
        AcMisusedDetailActivity detail = Robolectric.buildActivity(AcMisusedDetailActivity.class, intent).setup().get();
        report.awaitRequest("getMisusedDetails");
        View screen = detail.getWindow().getDecorView();

        // The expected order is 00:20:00 (row 3), 00:45 (row 2), 01:30:00 (row 1), 02:10 (row 4).
        // So 00:45 counts as 45 minutes, and 02:10 as two hours ten, more than 01:30:00.
        ReportScreenRule.tapTitle(screen, "Duration");
        assertEquals(List.of("3", "2", "1", "4"), ReportScreenRule.leftColumn(screen));
    }
}
