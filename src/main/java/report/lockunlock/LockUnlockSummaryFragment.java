/*
 * Shows the lock and unlock summary as a table filtered by vehicle. loadReportData opens the
 * vehicle filter dialog, and its applyFilter callback stores the vehicle ids and calls reloadData,
 * which asks the view model for lock and unlock data over the start and end calendars. Tapping a
 * row opens a detail screen for that item.
 */
package report.lockunlock;

import welratec.trakzee.adapters.LockUnlockSummaryAdapter;

import androidx.fragment.app.FragmentActivity;

import report.overview.model.TitleItem;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;

import app.filter.VehicleFilterDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.reports.BaseReportFragment;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.LockUnlockSummaryItem;
import welratec.trakzee.reports.lockunlock.LockUnlockDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LockUnlockSummaryFragment extends BaseReportFragment<LockUnlockSummaryItem> implements VehicleFilterDialog.FilterApplyListener {
    /**
     * Vehicle ids from the last applied filter; empty until applyFilter runs, and the only filter
     * value sent on reload.
     */
    private String vehicleIds = "";

    @Override
    public String getReportKey() {
        return "lock_unlock_summary";
    }

    @Override
    public String getReportId() {
        return "3232";
    }

    /**
     * Returns the same string as getReportId.
     */
    @Override
    public String getReportSubtitle() {
        return "3232";
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_lock_unlock_summary_card_shimmer_item, 5);
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.lock_unlock_summary);
    }

    @Override
    public String getDetailTitle() {
        return requireActivity().getString(R.string.lock_unlock_summary);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        LockUnlockSummaryItem.Companion companion = LockUnlockSummaryItem.Companion;
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        return companion.getTitleItems(fragmentActivity, headers);
    }

    @Override
    public String getFirstColumnTitle() {
        return requireActivity().getString(R.string.master_object);
    }

    /**
     * companyIds and branchIds are checked but discarded. The loading view is shown before
     * reloadData so it covers the load that follows, and the filter event is tracked last.
     */
    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        showLoading("Filter");
        reloadData();
        trackEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<LockUnlockSummaryItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * Supplies a LockUnlockSummaryAdapter as the header adapter, a new instance on each call.
     */
    @Override
    public LockUnlockSummaryAdapter createHeaderAdapter() {
        return new LockUnlockSummaryAdapter();
    }

    /**
     * Passes the tapped item under the extra key "lockUnlockData"; renaming the key has to be
     * matched where the detail screen reads it.
     */
    @Override
    public void onRowClick(LockUnlockSummaryItem lockUnlockSummaryItem) {
        startActivity(createIntent(LockUnlockDetailActivity.class).putExtra("lockUnlockData", lockUnlockSummaryItem));
    }

    @Override
    public void reloadData() {
        // super.reloadData() runs before the view model load, which uses the current date range
        // and vehicleIds.
        super.reloadData();
        getViewModel().loadLockUnlockData(getStartCalendar(), getEndCalendar(), vehicleIds);
    }

    /**
     * Calls no reload itself: data for this report is requested when the filter dialog calls back
     * into applyFilter.
     */
    @Override
    public void loadReportData() {
        FilterDialog dialog = getFilterDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The dialog reports back through applyFilter because this fragment is passed as its listener.
     */
    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        // Kotlin default-argument constructor: mask 28 leaves the last three arguments at their defaults
        return new VehicleFilterDialog(fragmentActivity, this);
    }
}
