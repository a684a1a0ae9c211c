package welratec.trakzee.reports.efficiency;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.reports.BaseReportDetailActivity;
import app.reports.DetailRow;
import kotlin.Pair;
import report.overview.model.ColumnType;
import report.overview.model.TitleItem;
import welratec.trakzee.models.EfficiencySummaryItem;
import welratec.trakzee.models.Header;

/**
 * The day-by-day efficiency of one object, opened by a row of the efficiency summary with the row and its
 * date range; the server's detail rows fill the table.
 */
public final class ObjectEfficiencyDetailActivity extends BaseReportDetailActivity<DetailRow> {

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
        return getString(R.string.efficiency_summary);
    }

    @Override
    public String getReportId() {
        return "2891";
    }

    @Override
    public String getSummaryReportId() {
        return "3339";
    }

    @Override
    public String getScreenKey() {
        return "Efficiency_detail";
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
                R.string.running, "running_duration", ColumnType.DURATION,
                R.string.idle, "idle_duration", ColumnType.DURATION,
                R.string.efficiency, "efficiency", ColumnType.DOUBLE);
    }

    @Override
    public void readIntentExtras() {
        EfficiencySummaryItem item = (EfficiencySummaryItem) getIntent().getSerializableExtra("objectEfficiencySummaryData");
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
        getBaseReportViewModel().loadRows("getEfficiencyDetail", new Pair<>("vehicle_id", getColumnCount()),
                new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()));
    }
}
