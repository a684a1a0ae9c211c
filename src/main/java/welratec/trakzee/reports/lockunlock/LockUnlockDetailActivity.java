/*
 * Shows lock and unlock detail rows for one vehicle, taken from a summary item passed in the
 * intent. readIntentData stores the summary's vehicle as the end text and its entity id as the
 * report key. reloadData then asks the shared view model for the detail rows. Tapping a row opens
 * the map screen with the vehicle text and that row, and the table uses a plain BaseTableAdapter.
 */
package welratec.trakzee.reports.lockunlock;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.adapters.LockUnlockAdapter;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.LockUnlockDetailItem;
import welratec.trakzee.models.LockUnlockSummaryItem;

import app.reports.BaseReportDetailActivity;

import report.overview.model.TitleItem;

public final class LockUnlockDetailActivity extends BaseReportDetailActivity<LockUnlockDetailItem> {

    /**
     * The title and the header both come from the end text, which is the vehicle set in
     * readIntentData.
     */
    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public LockUnlockAdapter createCardAdapter() {
        return new LockUnlockAdapter(this);
    }

    @Override
    public void onRowClick(LockUnlockDetailItem lockUnlockDetailItem) {
        // The row goes into the extra as given, next to the current end text under vehicleNo, so
        // the map screen receives the vehicle number without needing the summary.
        startActivity(
                new Intent(this, LockUnlockMapActivity.class)
                        .putExtra("vehicleNo", getEndText())
                        .putExtra("lockUnlockDetailItem", lockUnlockDetailItem)
        );
    }

    @Override
    public String getHeaderTitle() {
        return getEndText();
    }

    @Override
    public BaseTableAdapter<LockUnlockDetailItem> createTableAdapter(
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
        return "lock_unlock_summary";
    }

    @Override
    public String getReportLabel() {
        return getString(R.string.lock_unlock_detail);
    }

    @Override
    public String getScreenType() {
        return "Detail";
    }

    @Override
    public String getReportId() {
        return "3232";
    }

    @Override
    public String getMenuId() {
        return "3233";
    }

    @Override
    public void readIntentData() {
        // Only the vehicle and the key are read here; unlike the loading and maintenance screens,
        // no date range or date position is taken from the intent, so those stay as the base
        // activity holds them.
        Serializable serializableExtra = getIntent().getSerializableExtra("lockUnlockData");
        if (serializableExtra != null) {
            LockUnlockSummaryItem lockUnlockData = (LockUnlockSummaryItem) serializableExtra;
            setEndText(lockUnlockData.getVehicle());
            setReportKey(lockUnlockData.getEntityId());
        }
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return (LockUnlockDetailItem.Companion.getTitleItems(this, headers));
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // The layout resource comes first and the count 5 second.
        return new Pair<>(R.layout.lay_lock_unlock_detail_card_shimmer_item, 5);
    }

    @Override
    public void reloadData() {
        // The base reload runs first, then the detail rows are requested for the key from
        // getReportKey2.
        super.reloadData();
        getBaseReportViewModel().loadLockUnlockDetail(getReportKey2());
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than going through the superclass back handling.
        finish();
    }

    @Override
    public String getCornerText() {
        return getString(R.string.master_date_time);
    }
}
