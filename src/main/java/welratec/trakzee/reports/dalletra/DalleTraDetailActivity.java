package welratec.trakzee.reports.dalletra;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.reports.BaseReportDetailActivity;
import app.reports.DetailRow;
import kotlin.Pair;
import report.overview.model.ColumnType;
import report.overview.model.TitleItem;
import welratec.trakzee.models.DalleTraItem;
import welratec.trakzee.models.Header;

/**
 * The tolls one vehicle passed, opened by a row of the toll distance summary with the row and its date
 * range; the server's detail rows fill the table.
 */
public final class DalleTraDetailActivity extends BaseReportDetailActivity<DetailRow> {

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
        return getString(R.string.toll_distance_summary);
    }

    @Override
    public String getReportId() {
        return "3466";
    }

    @Override
    public String getSummaryReportId() {
        return "3465";
    }

    @Override
    public String getScreenKey() {
        return "toll_distance_detail";
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.toll_plaza);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return DetailRow.titles(this,
                R.string.toll_plaza, "toll_plaza", ColumnType.STRING,
                R.string.time, "time", ColumnType.DATE_TIME,
                R.string.toll_distance, "toll_distance", ColumnType.DOUBLE,
                R.string.toll_cost, "toll_cost", ColumnType.DOUBLE);
    }

    @Override
    public void readIntentExtras() {
        DalleTraItem item = (DalleTraItem) getIntent().getSerializableExtra("tollSummaryData");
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
        getBaseReportViewModel().loadRows("getDalleTraDetail", new Pair<>("vehicle_id", getColumnCount()),
                new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()));
    }
}
