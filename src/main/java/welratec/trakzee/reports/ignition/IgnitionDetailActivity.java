/*
 * Shows ignition detail rows for one vehicle chosen on a summary screen and opens a map screen for
 * a tapped row. onFilterChanged takes the vehicle id, vehicle number and date range from the
 * launching intent. reloadData runs the base reload and then asks the view model for rows using
 * that state. Taps reach the map from two places: the card adapter through onDetailItemClick, and
 * the table adapter, which gets this activity as its listener, through onItemClick. Both paths
 * send the same extras.
 */
package welratec.trakzee.reports.ignition;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.reports.ignition.IgnitionTableAdapter;

import report.overview.adapter.BaseTableAdapter;

import app.reports.BaseReportDetailActivity;

import report.overview.model.TitleItem;

import welratec.trakzee.adapters.IgnitionDetailAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.IgnitionDetailItem;
import welratec.trakzee.models.IgnitionSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class IgnitionDetailActivity
        extends BaseReportDetailActivity<IgnitionDetailItem>
        implements IgnitionTableAdapter.OnItemClickListener {

    @Override
    public String getReportTitle() { return getEndText(); }

    @Override
    public String getTabTitle() { return "Detail"; }

    @Override
    public String getSummaryTitle() { return getString(R.string.ignition_detail); }

    @Override
    public String getScreenTitle() { return getEndText(); }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return IgnitionDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public IgnitionDetailAdapter createAdapter() { return new IgnitionDetailAdapter(this); }

    @Override
    public String getReportKey() { return "ignition_detail"; }

    @Override
    public String getReportId() { return "1428"; }

    @Override
    public String getReportCode() { return "1427"; }

    @Override
    public String getSubjectLabel() { return getString(R.string.status); }

    @Override
    public void onDetailItemClick(IgnitionDetailItem model) {
        // The from and to extras are the row's start and reach times in millis. For a null model,
        // both are put as null instead.
        startActivity(new Intent(this, IgnitionDetailMapActivity.class)
                .putExtra("ignitionDetailData", model)
                .putExtra("vehicleId", getColumnCount())
                .putExtra("vehicleNo", getEndText())
                .putExtra("from", model != null ? Long.valueOf(model.getStartMillis()) : null)
                .putExtra("to", model != null ? Long.valueOf(model.getReachMillis()) : null));
    }

    @Override
    public BaseTableAdapter<IgnitionDetailItem> createTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // IgnitionTableAdapter takes this activity as its OnItemClickListener, so taps on table
        // rows arrive in onItemClick.
        return new IgnitionTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void reloadData() {
        // The base reload runs first, then the ignition rows are requested. This loader takes the
        // vehicle id before the two calendars.
        super.reloadData();
        getBaseReportViewModel().loadIgnitionDetail(
                getColumnCount(),
                getStartCalendar(),
                getEndCalendar(),
                getFilterState());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        return new Pair<>(R.layout.lay_ignition_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() { finish(); }

    @Override
    public void onFilterChanged() {
        // Only a launch that carries a summary row updates the state. Absent from/to extras give 0
        // ms, and an absent datePosition gives 1.
        Serializable data = getIntent().getSerializableExtra("ignitionSummaryData");
        if (data != null) {
            IgnitionSummaryItem parent = (IgnitionSummaryItem) data;
            // The vehicle id is kept in the column count and read back by reloadData and by both
            // click handlers.
            setColumnCount(parent.getVehicleId());
            setEndText(parent.getVehicleNo());
            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public void onItemClick(IgnitionDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Uses the same target and keys as onDetailItemClick, but the item must be non-null. So
        // from and to are always real millis values, stored as longs.
        startActivity(new Intent(this, IgnitionDetailMapActivity.class)
                .putExtra("ignitionDetailData", item)
                .putExtra("vehicleId", getColumnCount())
                .putExtra("vehicleNo", getEndText())
                .putExtra("from", item.getStartMillis())
                .putExtra("to", item.getReachMillis()));
    }
}
