/*
 * Configures the shared detail activity for one object's overspeed events and sends their request.
 * readIntentExtras takes the object id, number, dates and date preset from the summary's intent,
 * and reloadData sends that id and those dates to getOverSpeedDetail. createTitleItems fixes six
 * columns, each bound to a key of OverSpeedDetailItem with its display type. createTable hands
 * these columns to OverSpeedTable with this activity as its listener.
 */
package welratec.trakzee.reports.overspeed;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.model.ColumnType;
import report.overview.model.TitleItem;
import report.tables.OverSpeedTable;

import app.reports.BaseReportDetailActivity;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.OverSpeedDetailItem;

/**
 * One object's overspeed events (OverSpeedTable over OverSpeedDetailItem), opened by an overspeed
 * summary row with the object's id and number and the date range. The server method is named after
 * the row model (getOverSpeedDetail), as no code names it; the code names no detail screen id, so
 * the screen keeps the summary's (2655).
 */
public final class OverSpeedDetailActivity extends BaseReportDetailActivity<OverSpeedDetailItem> implements OverSpeedTable.OverSpeedListener {

    /**
     * Empty until readIntentExtras fills it from the intent; reloadData sends it as vehicle_id.
     */
    private String vehicleId = "";

    @Override
    public String getReportTitle() {
        // The title is the object number that readIntentExtras stored as the end text.
        return getEndText();
    }

    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.drawer_2655);
    }

    @Override
    public String getReportId() {
        return "2655";
    }

    @Override
    public String getScreenKey() {
        return "overspeed_detail";
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.master_vehicle);
    }

    /** The cells of OverSpeedDetailItem, in its order. */
    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        // The headers argument is ignored, so the columns stay the same whatever the server names.
        ArrayList<TitleItem> titles = new ArrayList<>();
        // The first column repeats the vehicle, matching getFirstColumnTitle.
        titles.add(new TitleItem(getString(R.string.master_vehicle), OverSpeedDetailItem.VEHICLE, ColumnType.STRING));
        titles.add(new TitleItem(getString(R.string.start_time), OverSpeedDetailItem.START_TIME, ColumnType.DATE_TIME));
        titles.add(new TitleItem(getString(R.string.end_time), OverSpeedDetailItem.END_TIME, ColumnType.DATE_TIME));
        titles.add(new TitleItem(getString(R.string.duration), OverSpeedDetailItem.DURATION, ColumnType.DURATION));
        titles.add(new TitleItem(getString(R.string.max_speed), OverSpeedDetailItem.MAX_SPEED, ColumnType.DOUBLE));
        titles.add(new TitleItem(getString(R.string.location), OverSpeedDetailItem.LOCATION, ColumnType.STRING));
        return titles;
    }

    @Override
    public OverSpeedTable createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Passing this as the listener is why the class implements OverSpeedListener.
        return new OverSpeedTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void readIntentExtras() {
        vehicleId = String.valueOf(getIntent().getStringExtra("vehicle_id"));
        setEndText(String.valueOf(getIntent().getStringExtra("vehicle_number")));
        // A missing time extra defaults to 0, which puts the calendar at the epoch start.
        getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
        getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
        // Preset 1 is used when the summary passes none.
        setDatePosition(getIntent().getIntExtra("datePosition", 1));
    }

    @Override
    public void reloadData() {
        super.reloadData();
        getBaseReportViewModel().loadRows("getOverSpeedDetail", new Pair<>("vehicle_id", vehicleId),
                new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()));
    }
}
