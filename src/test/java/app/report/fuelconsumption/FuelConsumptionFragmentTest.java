/*
 * Opens the tab for screen 3455, applies a filter for vehicle 8 and waits for
 * getFuelConsumptionSummary. The id must be sent as selected_vehicle_ids, and the row's vehicle
 * number must fill the left column.
 */
package app.report.fuelconsumption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** Fuel consumption: after the filter, the chosen vehicles' rows load and show in the table. */
@RunWith(RobolectricTestRunner.class)
public class FuelConsumptionFragmentTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    @Test
    public void filterLoadsChosenVehicles() throws Exception {
        // The row sends distance 40, fuel_consumption 4 and mileage 10, but only its vehicle_no is
        // checked.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":0}]}}")
                .answer("getFuelConsumptionSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":8,\"vehicle_no\":\"GJ-8\",\"distance\":\"40\",\"fuel_consumption\":\"4\",\"mileage\":\"10\"}]}");
        FuelConsumptionFragment tab = ReportScreenRule.openTab("3455", FuelConsumptionFragment.class);
        // "8" is the vehicle id the request must carry.
        tab.onFilterApplied("0", "0", "8");
        String sent = report.awaitRequest("getFuelConsumptionSummary");
        assertTrue(sent, sent.contains("\"selected_vehicle_ids\":\"8\""));
        // GJ-8 comes from vehicle_no in the single reply row.
        assertEquals(List.of("GJ-8"), ReportScreenRule.leftColumn(tab));
    }
}
