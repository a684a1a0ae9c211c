/*
 * Shows the loading and unloading detail rows for one vehicle, reached from a summary item passed
 * in the launching intent. readIntentData copies the summary's vehicle, its PId, the date range
 * and the date position into the base activity's state. reloadData then asks the shared view model
 * for the detail rows. The base class gets its card adapter and plain table adapter from the
 * overrides here, and tapping a row opens the map screen with that row attached.
 */
package welratec.trakzee.reports.loadingunloading;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.adapters.LoadingUnloadingAdapter;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.LoadingUnloadingDetailItem;
import welratec.trakzee.models.LoadingUnloadingSummaryItem;

import app.reports.BaseReportDetailActivity;

import report.overview.model.TitleItem;

public final class LoadingUnloadingDetailActivity extends BaseReportDetailActivity<LoadingUnloadingDetailItem> {

    /**
     * The title and the header both return the end text, which readIntentData sets to the
     * summary's vehicle, so both show the same value.
     */
    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public LoadingUnloadingAdapter createCardAdapter() {
        return new LoadingUnloadingAdapter(this);
    }

    @Override
    public void onRowClick(LoadingUnloadingDetailItem loadingUnloadingDetailItem) {
        // A null row is ignored, so the map screen is never started without a detail item to put
        // in the extra.
        if (loadingUnloadingDetailItem != null) {
            startActivity(
                    new Intent(this, LoadingUnLoadingMapActivity.class)
                            .putExtra("loadingUnloadingDetail", loadingUnloadingDetailItem)
            );
        }
    }

    @Override
    public String getHeaderTitle() {
        return getEndText();
    }

    @Override
    public BaseTableAdapter<LoadingUnloadingDetailItem> createTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        return (
                new BaseTableAdapter<>(
                        fixTableLayout,
                        titleItems,
                        bottomTextItems,
                        cornerText
                )
        );
    }

    @Override
    public String getScreenName() {
        return "load_unload_detail";
    }

    @Override
    public String getReportLabel() {
        return getString(R.string.loading_unloading_detail_label);
    }

    @Override
    public String getScreenType() {
        return "Detail";
    }

    @Override
    public String getReportId() {
        return "3539";
    }

    @Override
    public String getMenuId() {
        return "3545";
    }

    @Override
    public void readIntentData() {
        // When the extra is missing, none of the setters below run and the base state keeps
        // whatever values it already held.
        Serializable serializableExtra = getIntent().getSerializableExtra("loadSummaryData");
        if (serializableExtra != null) {
            LoadingUnloadingSummaryItem loadingUnloadingItem = (LoadingUnloadingSummaryItem) serializableExtra;
            setEndText(loadingUnloadingItem.getVehicle());
            setReportKey(loadingUnloadingItem.getPId());
            // A missing from or to extra falls back to 0L, which sets that calendar to time zero,
            // and a missing position falls back to 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return (LoadingUnloadingDetailItem.Companion.getTitleItems(this, headers));
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // The first value is a layout resource and the second is the count 4.
        return new Pair<>(R.layout.lay_trip_detail_card_shimmer_item, 4);
    }

    @Override
    public void reloadData() {
        // Calls the base reload first, then requests the detail rows for the key that
        // getReportKey2 returns.
        super.reloadData();
        getBaseReportViewModel().loadLoadingUnloadingDetail(getReportKey2());
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of calling the superclass back handling.
        finish();
    }

    @Override
    public String getCornerText() {
        return getString(R.string.sr_no);
    }
}
