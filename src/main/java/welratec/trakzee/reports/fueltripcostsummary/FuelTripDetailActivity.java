package welratec.trakzee.reports.fueltripcostsummary;

import com.gentrax.gentrax.R;

import app.reports.DetailRowActivity;
import report.overview.model.ColumnType;
import welratec.trakzee.models.FuelTripSummaryItem;

/**
 * The trips of one vehicle with their fuel use and cost, opened by a row of the fuel trip cost summary with
 * the row and its date range; the server's detail rows fill the table.
 */
public final class FuelTripDetailActivity extends DetailRowActivity<FuelTripSummaryItem> {

    public FuelTripDetailActivity() {
        super(R.string.fuel_trip_cost_summary, "3288", "3287", "fuel_trip_cost_detail",
                "fuelTripSummaryData", FuelTripSummaryItem::getVehicleId, FuelTripSummaryItem::getVehicleNo,
                "getFuelTripCostDetail", "vehicle_id",
                R.string.trip, "trip_no", ColumnType.INT,
                R.string.master_start_time, "start_time", ColumnType.DATE_TIME,
                R.string.master_start_location, "start_location", ColumnType.STRING,
                R.string.end_time, "end_time", ColumnType.DATE_TIME,
                R.string.master_end_location, "end_location", ColumnType.STRING,
                R.string.distance, "distance", ColumnType.DOUBLE,
                R.string.fuel_usage, "fuel_usage", ColumnType.DOUBLE,
                R.string.fuel_cost, "fuel_cost", ColumnType.DOUBLE);
    }
}
