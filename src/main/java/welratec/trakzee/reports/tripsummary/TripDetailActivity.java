/*
 * Shows one vehicle's trips for a date range and opens a map of a trip when it is clicked.
 * readIntentExtras copies the vehicle and speed unit from the summary item into the base class's
 * shared fields. reloadData fetches using those fields plus the filter state. castToList turns the
 * server's per-day result into one flat, numbered list of trips. onDetailClick reads the same
 * shared fields to build the extras for the map screen, so readIntentExtras has to run before
 * either of them is useful.
 */
package welratec.trakzee.reports.tripsummary;

import welratec.trakzee.extra.ExtraUtils;
import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.adapters.TripDetailAdapter;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.TripListItem;
import welratec.trakzee.models.TripSummaryItem;

import app.reports.BaseReportDetailActivity;

import report.overview.model.TitleItem;

public final class TripDetailActivity extends BaseReportDetailActivity<TripListItem.TripData> {

    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        return getString(R.string.trip_detail_summary);
    }

    @Override
    public String getSubtitle() {
        return getEndText();
    }

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return TripListItem.TripData.Companion.getTitleItems(this, headers);
    }

    @Override
    public BaseTableAdapter<TripListItem.TripData> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public TripDetailAdapter createAdapter() {
        return new TripDetailAdapter(this);
    }

    @Override
    public void onDetailClick(TripListItem.TripData dataItem) {
        // A null item is ignored. When offline, only the no-internet dialog is shown.
        if (dataItem != null) {
            if (!ExtraUtils.Companion.isConnected()) {
                showNoInternetDialog();
                return;
            }
            // Only trips whose start and end times are both greater than 0 open the map, and other
            // trips are ignored without a message. speedUnitFirst carries the prefix that
            // readIntentExtras stored in the export-to field.
            if (dataItem.getStartMillis() > 0 && dataItem.getEndMillis() > 0)
                startActivity(new Intent(getApplicationContext(), TripDetailMapActivity.class).putExtra("tripDetailData", dataItem).putExtra("vehicleId", getColumnCount()).putExtra("vehicleNo", getEndText()).putExtra("vehicleType", getStartText()).putExtra("speedUnit", getExportFrom()).putExtra("speedUnitFirst", getExportTo()));
        }
    }

    @Override
    public String getCornerText() {
        return getString(R.string.master_no);
    }

    @Override
    public String getScreenName() {
        return "trip_detail";
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public String getReportId() {
        return "1362";
    }

    @Override
    public String getSubReportId() {
        return "1374";
    }

    @Override
    public void reloadData() {
        // The fetch is driven by the vehicle id in the column count, the date range and the
        // current filter state.
        getBaseReportViewModel().fetchTripDetail(getColumnCount(), getFromCalendar(), getToCalendar(), getFilterState());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        return new Pair<>(R.layout.lay_trip_detail_card_shimmer_item, 4);
    }

    @Override
    public ArrayList<TripListItem.TripData> castToList(Object data) {
        // Flattens the per-day items into single trips. Trips are numbered in order across all
        // days, and each trip is stamped with its day's date. For example, days with 2 and 3 trips
        // give numbers 1–2 and 3–5. The trip objects are changed in place. Every element must be a
        // TripListItem; the server's JSON is read as such days. Other data goes to the base conversion.
        ArrayList list = data instanceof ArrayList ? (ArrayList) data
                : data instanceof JsonArray ? new Gson().fromJson((JsonArray) data, new TypeToken<ArrayList<TripListItem>>() {}.getType()) : null;
        // A null list means the data was neither an ArrayList nor a JsonArray.
        if (list != null) {
            ArrayList<TripListItem.TripData> arrayList = new ArrayList<>();
            Iterator iterator = list.iterator();
            // A day with no trips adds nothing and leaves the counter unchanged. For example, days
            // with 2, 0 and 1 trips give numbers 1, 2 and 3.
            int counter = 1;
            while (iterator.hasNext()) {
                // An element of any other type throws ClassCastException here instead of falling
                // back to the base conversion.
                TripListItem next = (TripListItem) iterator.next();

                // The day's size is read once. The loop only updates and copies trips and never
                // changes the day's list.
                for (int i = 0, len = next.getTripData().size(); i < len; i++) {
                    next.getTripData().get(i).setTripNo(counter);
                    next.getTripData().get(i).setTripDate(next.getDate());
                    arrayList.add(next.getTripData().get(i));
                    counter = counter + 1;
                }
            }
            return arrayList;
        }
        // Anything else, including null, is left to the base class's conversion.
        return super.castToList(data);
    }

    @Override
    public void readIntentExtras() {
        // Without this extra no field is set, and the calendars keep the values the base class
        // gave them.
        Serializable dataItem = getIntent().getSerializableExtra("tripSummaryData");
        if (dataItem != null) {
            TripSummaryItem tripSummaryData = (TripSummaryItem) dataItem;
            setColumnCount(tripSummaryData.getVehicleId());
            setStartText(tripSummaryData.getVehicleType());
            setEndText(tripSummaryData.getVehicleNo());
            // String.valueOf turns the summary's speed unit into the text that the split below
            // reads.
            setExportFrom(String.valueOf(tripSummaryData.getSpedUnit()));

            // Text before the first "/" of the speed unit, empty when there is no "/"
            String s = getExportFrom().contains("/") ? getExportFrom().split("/")[0] : "";
            // For example, km/h stores km, and a unit without a slash stores an empty string.
            setExportTo(s);


            // Missing from or to extras default to 0, the epoch, and datePosition defaults to 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }

    }
}
