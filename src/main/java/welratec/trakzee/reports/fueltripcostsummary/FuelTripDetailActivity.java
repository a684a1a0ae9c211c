package welratec.trakzee.reports.fueltripcostsummary;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.reports.BaseReportDetailActivity;
import app.reports.DetailRow;
import kotlin.Pair;
import report.overview.model.ColumnType;
import report.overview.model.TitleItem;
import welratec.trakzee.models.FuelTripSummaryItem;
import welratec.trakzee.models.Header;

/**
 * The trips of one vehicle with their fuel use and cost, opened by a row of the fuel trip cost summary with
 * the row and its date range; the server's detail rows fill the table.
 */
public final class FuelTripDetailActivity extends BaseReportDetailActivity<DetailRow> {

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.fuel_trip_cost_summary);
    }

    @Override
    public String getReportId() {
        return "3288";
    }

    @Override
    public String getSummaryReportId() {
        return "3287";
    }

    @Override
    public String getScreenKey() {
        return "fuel_trip_cost_detail";
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.trip);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return DetailRow.titles(this,
                R.string.trip, "trip_no", ColumnType.INT,
                R.string.master_start_time, "start_time", ColumnType.DATE_TIME,
                R.string.master_start_location, "start_location", ColumnType.STRING,
                R.string.end_time, "end_time", ColumnType.DATE_TIME,
                R.string.master_end_location, "end_location", ColumnType.STRING,
                R.string.distance, "distance", ColumnType.DOUBLE,
                R.string.fuel_usage, "fuel_usage", ColumnType.DOUBLE,
                R.string.fuel_cost, "fuel_cost", ColumnType.DOUBLE);
    }

    @Override
    public void readIntentExtras() {
        FuelTripSummaryItem item = (FuelTripSummaryItem) getIntent().getSerializableExtra("fuelTripSummaryData");
        if (item != null) {
            setColumnCount(item.getVehicleId());
            setEndText(item.getVehicleNo());
        }
        getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
        getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
        setDatePosition(getIntent().getIntExtra("datePosition", 1));
    }

    @Override
    public void reloadData() {
        super.reloadData();
        getBaseReportViewModel().loadRows("getFuelTripCostDetail", new Pair<>("vehicle_id", getColumnCount()),
                new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()));
    }
}
