/*
 * Supplies the immobilize summary report to the shared report fragment base as a table only, since
 * its card adapter is null. loadData runs the base loading step, then fetches the summary for the
 * current date range and the filtered vehicle ids, which hold "0" before any filter is applied.
 * When the filter changes, the report reloads only if a filter is set; otherwise the filter dialog
 * is shown, and its apply callback stores the new vehicle ids and reloads. Tapping an item opens
 * the detail activity carrying just that item.
 */
package report.immobilize;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import app.ui2.BaseRecyclerAdapter;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.ImmobilizeItem;
import welratec.trakzee.reports.immobilize.ImmobilizeDetailActivity;

public final class ImmobilizeSummaryFragment
        extends BaseReportFragment<ImmobilizeItem>
        implements FilterDialog2.FilterApplyListener {

    /**
     * Starts at "0" rather than null, so a fetch before any filter is applied sends "0" as the
     * vehicle ids.
     */
    private String vehicleIds = "0";

    @Override
    public String getSubjectLabel() {
        String string = getString(R.string.master_object);
        return string;
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public boolean isFilterEnabled() {
        // Reports the filter as enabled for this screen.
        return true;
    }

    @Override
    public String getSummaryTitle() {
        String string = requireActivity().getString(R.string.immobilize_summary);
        return string;
    }

    @Override
    public String getScreenTitle() {
        String string = requireActivity().getString(R.string.immobilize_summary);
        return string;
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        ImmobilizeItem.Companion companion = ImmobilizeItem.Companion;
        FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public String getReportKey() {
        // Also sent as the value of the analytics event in onFilterApplied, so changing it changes
        // what is logged.
        return "immobilize_summery";
    }

    @Override
    public String getReportId() {
        return "2395";
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        trackAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<ImmobilizeItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public BaseRecyclerAdapter<ImmobilizeItem, ?> createAdapter() {
        // A null card adapter makes this a table-only screen, as the screen interface describes.
        return null;
    }

    @Override
    public FilterDialog2 createFilterDialog() {
        FragmentActivity activity = requireActivity();
        // Parses the same value that getReportCode returns into the int the dialog takes, so the
        // two strings should stay equal.
        int parseInt = Integer.parseInt("2394");
        // This fragment is the apply listener, so the selection reaches onFilterApplied.
        return new FilterDialog2(activity, this, parseInt, false, 0, 24, null);
    }

    @Override
    public void openDetail(ImmobilizeItem item) {
        // The intent comes from the base class's createIntent and gets only the item added; no
        // date extras are put here, and the search text is left unchanged.
        startActivity(createIntent(ImmobilizeDetailActivity.class).putExtra("immobilizeSummaryData", item));
    }

    @Override
    public void loadData() {
        super.loadData();
        // This fetch takes no report params, unlike the driver alert and SMS/email fetches.
        getViewModel().fetchImmobilizeSummary(getFromDate(), getToDate(), this.vehicleIds);
    }

    @Override
    public String getReportCode() {
        return "2394";
    }

    @Override
    public void onFilterChanged() {
        // Without a set filter, nothing is loaded; the dialog is shown and loading waits for
        // onFilterApplied. A null dialog leaves the screen unchanged.
        if (ExtraUtils.INSTANCE.isFilterSet()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }
}
