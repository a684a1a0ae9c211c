/*
 * Shows the detail rows for one driver, opened from the summary screen with a ValmeDorSummary
 * holding the driver name and pid. readIntentData stores those plus the date range. reloadData
 * runs the inherited reload and then asks the view model for the detail by pid and filter state,
 * and castToList turns the response into the row list. Rows use ValmeDorDetailAdapter and
 * ValmeDorRow, with this activity as the row's listener. A map tap opens DriverDetailMapActivity
 * with that row, while plain row taps do nothing.
 */
package welratec.trakzee.reports.valmedor;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.adapters.ValmeDorDetailAdapter;

import report.tables.ValmeDorRow;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.ValmeDorDetailItem;
import welratec.trakzee.models.ValmeDorSummaryItem;
import welratec.trakzee.models.Header;

import app.reports.BaseReportDetailActivity;

public final class ValmeDorDetailActivity extends BaseReportDetailActivity<ValmeDorDetailItem.ValmeDorDetail> implements ValmeDorRow.ValmeDorListener {
    private ValmeDorSummaryItem.ValmeDorSummary summary = new ValmeDorSummaryItem.ValmeDorSummary();
    /**
     * Stays null until readIntentData finds the extra; reloadData passes it unchanged either way.
     */
    private String pid;
    private String driverName = "";

    @Override
    public String getToolbarTitle() {
        return getString(R.string.eco_driving_detail);
    }

    @Override
    public String getToolbarTitle2() {
        return driverName;
    }

    @Override
    public String getScreenKey() {
        return "driver_rating_detail";
    }

    @Override
    public String getSummaryReportId() {
        return "2811";
    }

    @Override
    public String getReportId() {
        return "2812";
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.master_date_time);
    }

    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        // The report title is empty; the driver name shows only as the second toolbar title.
        return "";
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return ValmeDorDetailItem.ValmeDorDetail.Companion.getTitleItems(this, headers);
    }

    @Override
    public ValmeDorDetailAdapter createAdapter() {
        return new ValmeDorDetailAdapter(this);
    }

    @Override
    public BaseTableAdapter<ValmeDorDetailItem.ValmeDorDetail> createTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerTitle
    ) {
        return new ValmeDorRow(fixTableLayout, titleItems, bottomTextItems, cornerTitle, this);
    }

    @Override
    public void reloadData() {
        // The base reload runs first, then this screen's own detail request.
        super.reloadData();
        getBaseReportViewModel().loadValmeDorDetail(pid, getFilterState());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        return new Pair<>(R.layout.lay_driver_rating_details_card_shimmer_item, 4);
    }

    @Override
    public ArrayList<ValmeDorDetailItem.ValmeDorDetail> castToList(Object item) {
        // instanceof is false for null, so null and any other type go to the inherited conversion.
        // Only an ValmeDorDetailItem is unwrapped to its detail list; the frame hands the server's DATA on as JSON.
        if (item instanceof com.google.gson.JsonObject) item = new com.google.gson.Gson().fromJson((com.google.gson.JsonObject) item, ValmeDorDetailItem.class);
        ValmeDorDetailItem valmeDorDetailItem = (item instanceof ValmeDorDetailItem ? (ValmeDorDetailItem) item : null);
        if (valmeDorDetailItem != null) {
            return valmeDorDetailItem.getValmeDorDetails();
        } else {
            return super.castToList(item);
        }
    }

    @Override
    public void readIntentData() {
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("valmeDorSummary");
        if (serializable != null) {
            // Any other Serializable under this key makes the cast throw ClassCastException.
            ValmeDorSummaryItem.ValmeDorSummary summaryData = (ValmeDorSummaryItem.ValmeDorSummary) serializable;
            driverName = summaryData.getDriverName();
            pid = summaryData.getPId();
            // A missing from or to extra sets that calendar to 0, the start of the epoch;
            // datePosition falls back to 1.
            getFromCalendar().setTimeInMillis(intent.getLongExtra("from", 0));
            getToCalendar().setTimeInMillis(intent.getLongExtra("to", 0));
            setDatePosition(intent.getIntExtra("datePosition", 1));
        }
    }

    @Override
    public void onItemClick(ValmeDorDetailItem.ValmeDorDetail model) {
    }

    @Override
    public void onMapClick(ValmeDorDetailItem.ValmeDorDetail item) {
        // The tapped row goes to the map screen as an extra under driver_ratting_details.
        startActivity(new Intent(this, DriverDetailMapActivity.class)
                .putExtra("driver_ratting_details", item)
        );
    }
}
