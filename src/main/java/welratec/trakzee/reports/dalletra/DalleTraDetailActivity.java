package welratec.trakzee.reports.dalletra;

import com.gentrax.gentrax.R;

import app.reports.DetailRowActivity;
import report.overview.model.ColumnType;
import welratec.trakzee.models.DalleTraItem;

/**
 * The tolls one vehicle passed, opened by a row of the toll distance summary with the row and its date
 * range; the server's detail rows fill the table.
 */
public final class DalleTraDetailActivity extends DetailRowActivity<DalleTraItem> {

    public DalleTraDetailActivity() {
        super(R.string.toll_distance_summary, "3466", "3465", "toll_distance_detail",
                "tollSummaryData", DalleTraItem::getVehicleId, DalleTraItem::getVehicleNo,
                "getDalleTraDetail", "vehicle_id",
                R.string.toll_plaza, "toll_plaza", ColumnType.STRING,
                R.string.time, "time", ColumnType.DATE_TIME,
                R.string.toll_distance, "toll_distance", ColumnType.DOUBLE,
                R.string.toll_cost, "toll_cost", ColumnType.DOUBLE);
    }
}
