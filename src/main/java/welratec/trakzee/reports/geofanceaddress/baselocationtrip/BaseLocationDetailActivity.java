package welratec.trakzee.reports.geofanceaddress.baselocationtrip;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.reports.BaseReportDetailActivity;
import app.reports.DetailRow;
import kotlin.Pair;
import report.overview.model.ColumnType;
import report.overview.model.TitleItem;
import welratec.trakzee.models.BaseLocationTripItem;
import welratec.trakzee.models.Header;

/**
 * The trips of one vehicle from and to its base location, opened by a row of the base location
 * trip summary with the row and its date range; the server's detail rows fill the table.
 */
public final class BaseLocationDetailActivity extends BaseReportDetailActivity<DetailRow> {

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
        return getString(R.string.base_location_trip_summery);
    }

    @Override
    public String getReportId() {
        return "3008";
    }

    @Override
    public String getSummaryReportId() {
        return "3009";
    }

    @Override
    public String getScreenKey() {
        return "base_location_trip_detail";
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.master_start_time);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return DetailRow.titles(this,
                R.string.master_start_time, "start_time", ColumnType.DATE_TIME,
                R.string.master_start_location, "start_location", ColumnType.STRING,
                R.string.end_time, "end_time", ColumnType.DATE_TIME,
                R.string.master_end_location, "end_location", ColumnType.STRING,
                R.string.distance, "distance", ColumnType.DOUBLE,
                R.string.duration, "duration", ColumnType.DURATION);
    }

    @Override
    public void readIntentExtras() {
        BaseLocationTripItem item = (BaseLocationTripItem) getIntent().getSerializableExtra("baseLocationSummeryData");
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
        getBaseReportViewModel().loadRows("getBaseLocationTripDetail", new Pair<>("vehicle_id", getColumnCount()),
                new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()));
    }
}
