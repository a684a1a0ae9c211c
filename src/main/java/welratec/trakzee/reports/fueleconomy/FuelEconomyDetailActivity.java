package welratec.trakzee.reports.fueleconomy;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.reports.BaseReportDetailActivity;
import app.reports.DetailRow;
import kotlin.Pair;
import report.overview.model.ColumnType;
import report.overview.model.TitleItem;
import welratec.trakzee.models.FuelEconomySummaryItem;
import welratec.trakzee.models.Header;

/**
 * The day-by-day fuel economy of one vehicle, opened by a row of the fuel economy summary with the row and
 * its date range; the server's detail rows fill the table.
 */
public final class FuelEconomyDetailActivity extends BaseReportDetailActivity<DetailRow> {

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
        return getString(R.string.fuel_economy_summary);
    }

    @Override
    public String getReportId() {
        return "3037";
    }

    @Override
    public String getSummaryReportId() {
        return "3036";
    }

    @Override
    public String getScreenKey() {
        return "fuel_economy_detail";
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.master_date);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return DetailRow.titles(this,
                R.string.master_date, "date", ColumnType.DATE,
                R.string.distance, "distance", ColumnType.DOUBLE,
                R.string.fuel_usage, "fuel_usage", ColumnType.DOUBLE,
                R.string.fuel_economy, "fuel_economy", ColumnType.DOUBLE);
    }

    @Override
    public void readIntentExtras() {
        FuelEconomySummaryItem item = (FuelEconomySummaryItem) getIntent().getSerializableExtra("fuelTripSummaryData");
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
        getBaseReportViewModel().loadRows("getFuelEconomyDetail", new Pair<>("vehicle_id", getColumnCount()),
                new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()));
    }
}
