/*
 * Lists the tire events of one vehicle and opens a single event when the detail of an item is
 * clicked. readIntentExtras takes the vehicle id and name from the allocation summary item and
 * stores them in the base class's column count and end text. reloadData then fetches by that
 * vehicle id alone, with no date range. The vehicle name serves as both the title and the
 * subtitle.
 */
package welratec.trakzee.reports.vehicletireallocation;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.adapters.TireAllocationAdapter;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.TireEventsModel;
import welratec.trakzee.models.GallaRioAllocationTireSummaryModel;

import app.reports.BaseReportDetailActivity;

import report.overview.model.TitleItem;

public final class TireEvents extends BaseReportDetailActivity<TireEventsModel> {


    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        return getString(R.string.event_summary);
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
        return TireEventsModel.Companion.getTitleItems(this, headers);
    }

    @Override
    public BaseTableAdapter<TireEventsModel> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public TireAllocationAdapter createAdapter() {
        return new TireAllocationAdapter(this);
    }

    @Override
    public void onDetailClick(TireEventsModel dataItem) {
        // The vehicle id is written into the clicked item itself before it is passed on, so
        // TireEvent receives it inside the extra.
        if (dataItem != null)
            dataItem.setVehicleId(getColumnCount());
        // A null item still starts TireEvent, with a null extra.
        startActivity(new Intent(this, TireEvent.class).putExtra("dataItem", dataItem));
    }

    @Override
    public String getScreenName() {
        return "vehicle_tire_event_summary";
    }

    @Override
    public String getReportId() {
        return "2928";
    }

    @Override
    public String getSubReportId() {
        return "2927";
    }

    @Override
    public String getCornerText() {
        return getString(R.string.total_tire_event);
    }

    @Override
    public void reloadData() {
        // Only the vehicle id is sent, so the calendars play no part in this fetch.
        getBaseReportViewModel().fetchTireEvents(getColumnCount());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        return new Pair<>(R.layout.lay_vehicle_tier_alloccation_details_card_shimmer_item, 4);
    }

    @Override
    public void readIntentExtras() {
        Serializable dataItem = getIntent().getSerializableExtra("dataItem");
        // Without this extra neither field is set, and reloadData fetches with whatever vehicle id
        // the base class holds.
        if (dataItem != null) {
            GallaRioAllocationTireSummaryModel model = (GallaRioAllocationTireSummaryModel) dataItem;
            setColumnCount(model.getVehicleId());
            setEndText(model.getVehicle());
        }

    }

}
