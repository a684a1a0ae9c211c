package welratec.trakzee.reports.geofanceaddress.addresswise;

import com.gentrax.gentrax.R;

import app.reports.DetailRowActivity;
import report.overview.model.ColumnType;
import welratec.trakzee.models.AddressWiseItem;

/**
 * The visits at one address (POI), opened by a row of the address-wise summary with the row and its date
 * range; the server's detail rows fill the table.
 */
public final class AddressWiseDetailActivity extends DetailRowActivity<AddressWiseItem> {

    public AddressWiseDetailActivity() {
        super(R.string.address_wise_summery, "1249", "1230", "address_wise_detail",
                "addresswisesummeryData", AddressWiseItem::getPoiId, AddressWiseItem::getPoiName,
                "getAddressWiseDetail", "poi_id",
                R.string.master_object, "vehicle_no", ColumnType.STRING,
                R.string.arrival_time, "arrival_time", ColumnType.DATE_TIME,
                R.string.departure_time, "departure_time", ColumnType.DATE_TIME,
                R.string.duration, "duration", ColumnType.DURATION);
    }
}
