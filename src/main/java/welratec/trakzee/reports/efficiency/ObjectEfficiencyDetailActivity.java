package welratec.trakzee.reports.efficiency;

import com.gentrax.gentrax.R;

import app.reports.DetailRowActivity;
import report.overview.model.ColumnType;
import welratec.trakzee.models.EfficiencySummaryItem;

/**
 * The day-by-day efficiency of one object, opened by a row of the efficiency summary with the row and its
 * date range; the server's detail rows fill the table.
 */
public final class ObjectEfficiencyDetailActivity extends DetailRowActivity<EfficiencySummaryItem> {

    public ObjectEfficiencyDetailActivity() {
        super(R.string.efficiency_summary, "2891", "3339", "Efficiency_detail",
                "objectEfficiencySummaryData", EfficiencySummaryItem::getVehicleId, EfficiencySummaryItem::getVehicleNo,
                "getEfficiencyDetail", "vehicle_id",
                R.string.master_date, "date", ColumnType.DATE,
                R.string.distance, "distance", ColumnType.DOUBLE,
                R.string.running, "running_duration", ColumnType.DURATION,
                R.string.idle, "idle_duration", ColumnType.DURATION,
                R.string.efficiency, "efficiency", ColumnType.DOUBLE);
    }
}
