package welratec.trakzee.reports.geofanceaddress.baselocationtrip;

import com.gentrax.gentrax.R;

import app.reports.DetailRowActivity;
import report.overview.model.ColumnType;
import welratec.trakzee.models.BaseLocationTripItem;

/**
 * The trips of one vehicle from and to its base location, opened by a row of the base location
 * trip summary with the row and its date range; the server's detail rows fill the table.
 */
public final class BaseLocationDetailActivity extends DetailRowActivity<BaseLocationTripItem> {

    public BaseLocationDetailActivity() {
        super(R.string.base_location_trip_summery, "3008", "3009", "base_location_trip_detail",
                "baseLocationSummeryData", BaseLocationTripItem::getVehicleId, BaseLocationTripItem::getVehicleNo,
                "getBaseLocationTripDetail", "vehicle_id",
                R.string.master_start_time, "start_time", ColumnType.DATE_TIME,
                R.string.master_start_location, "start_location", ColumnType.STRING,
                R.string.end_time, "end_time", ColumnType.DATE_TIME,
                R.string.master_end_location, "end_location", ColumnType.STRING,
                R.string.distance, "distance", ColumnType.DOUBLE,
                R.string.duration, "duration", ColumnType.DURATION);
    }
}
