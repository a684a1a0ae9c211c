/*
 * Shows one vehicle's fuel trips on BaseReportDetailActivity, either as a fixed eight-column table
 * or as FuelTripDetailAdapter cards. readIntentExtras copies the summary row's vehicle id and
 * number, plus the date range, from the intent into the base class's fields. reloadData then
 * requests getFuelTripCostDetail with that id and range. The server's headers are not used for
 * columns; the columns are built here in a fixed order, each tied to a row key.
 */
package welratec.trakzee.reports.fueltripcostsummary;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.reports.BaseReportDetailActivity;
import report.overview.model.ColumnType;
import report.overview.model.TitleItem;
import welratec.trakzee.adapters.FuelTripDetailAdapter;
import welratec.trakzee.models.FuelTripListItem;
import welratec.trakzee.models.FuelTripSummaryItem;
import welratec.trakzee.models.Header;

/**
 * The trips of one vehicle with their fuel use and cost, opened by a row of the fuel trip cost summary with
 * the row and its date range; the server's trips fill the table, or in card mode the first commit's trip
 * cards, each opening to its route.
 */
public final class FuelTripDetailActivity extends BaseReportDetailActivity<FuelTripListItem.TripData> {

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
        // The headers argument is ignored. Every call returns a new list of the same eight
        // columns, in this order, each naming the row key its cells show.
        ArrayList<TitleItem> titles = new ArrayList<>();
        titles.add(new TitleItem(getString(R.string.trip), "trip_no", ColumnType.INT));
        titles.add(new TitleItem(getString(R.string.master_start_time), "start_time", ColumnType.DATE_TIME));
        titles.add(new TitleItem(getString(R.string.master_start_location), "start_location", ColumnType.STRING));
        titles.add(new TitleItem(getString(R.string.end_time), "end_time", ColumnType.DATE_TIME));
        titles.add(new TitleItem(getString(R.string.master_end_location), "end_location", ColumnType.STRING));
        titles.add(new TitleItem(getString(R.string.distance), "travel_distance", ColumnType.DOUBLE));
        titles.add(new TitleItem(getString(R.string.fuel_usage), "fuel_usage", ColumnType.DOUBLE));
        titles.add(new TitleItem(getString(R.string.fuel_cost), "fuel_cost", ColumnType.DOUBLE));
        return titles;
    }

    @Override
    public FuelTripDetailAdapter createAdapter() {
        // This activity is passed to the card adapter as its context.
        return new FuelTripDetailAdapter(this);
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // The pair holds the placeholder card layout and how many copies show while rows load:
        // four.
        return new Pair<>(R.layout.lay_fuel_trip_summary_card_shimmer_item, 4);
    }

    @Override
    public void readIntentExtras() {
        FuelTripSummaryItem row = (FuelTripSummaryItem) getIntent().getSerializableExtra("fuelTripSummaryData");
        // With no row, the id and number keep their base values. The dates and date position are
        // still read below.
        if (row != null) {
            // the vehicle id is kept as the column count, as the first commit's detail screens keep theirs
            setColumnCount(row.getVehicleId());
            setEndText(row.getVehicleNo());
        }
        // Missing extras give 0, the epoch, for from and to, and 1 for datePosition.
        getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
        getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
        setDatePosition(getIntent().getIntExtra("datePosition", 1));
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // getColumnCount returns the vehicle id stored by readIntentExtras. The base reload runs
        // before this request.
        getBaseReportViewModel().loadRows("getFuelTripCostDetail", new Pair<>("vehicle_id", getColumnCount()),
                new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()));
    }
}
