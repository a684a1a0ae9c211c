package welratec.trakzee.reports.fueleconomy;

import com.gentrax.gentrax.R;

import app.reports.DetailRowActivity;
import report.overview.model.ColumnType;
import welratec.trakzee.models.FuelEconomySummaryItem;

/**
 * The day-by-day fuel economy of one vehicle, opened by a row of the fuel economy summary with the row and
 * its date range; the server's detail rows fill the table.
 */
public final class FuelEconomyDetailActivity extends DetailRowActivity<FuelEconomySummaryItem> {

    public FuelEconomyDetailActivity() {
        super(R.string.fuel_economy_summary, "3037", "3036", "fuel_economy_detail",
                "fuelTripSummaryData", FuelEconomySummaryItem::getVehicleId, FuelEconomySummaryItem::getVehicleNo,
                "getFuelEconomyDetail", "vehicle_id",
                R.string.master_date, "date", ColumnType.DATE,
                R.string.distance, "distance", ColumnType.DOUBLE,
                R.string.fuel_usage, "fuel_usage", ColumnType.DOUBLE,
                R.string.fuel_economy, "fuel_economy", ColumnType.DOUBLE);
    }
}
