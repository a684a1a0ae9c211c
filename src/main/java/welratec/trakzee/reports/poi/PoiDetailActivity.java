package welratec.trakzee.reports.poi;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import app.reports.BaseReportDetailActivity;

import welratec.trakzee.adapters.PoiDetailAdapter;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.POIDetailItem;

/**
 * One object's visits to one POI, as a table or as the POI visit cards (PoiDetailAdapter, each
 * opening its place on a map), opened by a POI summary row with the object, the POI and the date
 * range. The server method is named after the row model (getPOIDetail), as no code names it; the
 * code names no detail screen id, so the screen keeps the summary's (2316).
 */
public final class PoiDetailActivity extends BaseReportDetailActivity<POIDetailItem> {

    private String vehicleId = "";
    private String poiId = "";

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
        return getString(R.string.poi_detail);
    }

    @Override
    public String getReportId() {
        return "2316";
    }

    @Override
    public String getScreenKey() {
        return "poi_detail";
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.master_poi_no);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return POIDetailItem.Companion.getTitleItem(this);
    }

    @Override
    public BaseTableAdapter<POIDetailItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public PoiDetailAdapter createCardAdapter() {
        return new PoiDetailAdapter(this);
    }

    @Override
    public void readIntentExtras() {
        vehicleId = String.valueOf(getIntent().getStringExtra("vehicle_id"));
        poiId = String.valueOf(getIntent().getStringExtra("poi_id"));
        setEndText(getIntent().getStringExtra("vehicle_number") + " - " + getIntent().getStringExtra("poi_name"));
        getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
        getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
        setDatePosition(getIntent().getIntExtra("datePosition", 1));
    }

    @Override
    public void reloadData() {
        super.reloadData();
        getBaseReportViewModel().loadRows("getPOIDetail", new Pair<>("vehicle_id", vehicleId), new Pair<>("poi_id", poiId),
                new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()));
    }

    /** The visits are numbered in the server's order (the cards and the table's first column show it). */
    @Override
    public ArrayList<POIDetailItem> castToList(Object data) {
        ArrayList<POIDetailItem> list = super.castToList(data);
        int visitNumber = 1;
        for (POIDetailItem item : list) {
            item.setPoiNo(String.valueOf(visitNumber++));
        }
        return list;
    }
}
