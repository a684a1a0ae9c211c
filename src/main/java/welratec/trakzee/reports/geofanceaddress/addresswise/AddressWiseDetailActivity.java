package welratec.trakzee.reports.geofanceaddress.addresswise;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.reports.BaseReportDetailActivity;
import app.reports.DetailRow;
import kotlin.Pair;
import report.overview.model.ColumnType;
import report.overview.model.TitleItem;
import welratec.trakzee.models.AddressWiseItem;
import welratec.trakzee.models.Header;

/**
 * The visits at one address (POI), opened by a row of the address-wise summary with the row and its date
 * range; the server's detail rows fill the table.
 */
public final class AddressWiseDetailActivity extends BaseReportDetailActivity<DetailRow> {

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
        return getString(R.string.address_wise_summery);
    }

    @Override
    public String getReportId() {
        return "1249";
    }

    @Override
    public String getSummaryReportId() {
        return "1230";
    }

    @Override
    public String getScreenKey() {
        return "address_wise_detail";
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.master_object);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return DetailRow.titles(this,
                R.string.master_object, "vehicle_no", ColumnType.STRING,
                R.string.arrival_time, "arrival_time", ColumnType.DATE_TIME,
                R.string.departure_time, "departure_time", ColumnType.DATE_TIME,
                R.string.duration, "duration", ColumnType.DURATION);
    }

    @Override
    public void readIntentExtras() {
        AddressWiseItem item = (AddressWiseItem) getIntent().getSerializableExtra("addresswisesummeryData");
        if (item != null) {
            setColumnCount(item.getPoiId());
            setEndText(item.getPoiName());
        }
        getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
        getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
        setDatePosition(getIntent().getIntExtra("datePosition", 1));
    }

    @Override
    public void reloadData() {
        super.reloadData();
        getBaseReportViewModel().loadRows("getAddressWiseDetail", new Pair<>("poi_id", getColumnCount()),
                new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()));
    }
}
