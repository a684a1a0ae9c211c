/*
 * Loads through reloadData, sending getViolationSummary the period, the vehicle ids and the filter
 * state. Vehicle ids start as "0". onFilterApplied replaces them and sets the filter state to
 * "Filter" before reloading. Because getTitleItems returns an empty list, no columns are built.
 */
package welratec.trakzee.reports.violation;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import kotlin.Pair;
import report.overview.model.TitleItem;
import welratec.trakzee.adapters.ViolationSummaryAdapter;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.ViolationSummaryItem;

/**
 * E-lock violation summary (drawer 3230): one card per vehicle with its violation counts
 * (ViolationSummaryAdapter); a card opens the vehicle's violations. The rows name no table columns,
 * so the tab shows its cards only.
 */
public final class ViolationSummaryFragment extends BaseReportFragment<ViolationSummaryItem> implements FilterDialog2.FilterApplyListener {
    /** "0" (all) until a filter is applied. */
    private String vehicleIds = "0";

    @Override
    public String getReportId() {
        return "3230";
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.violation_summary);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        // An empty list gives the table no columns.
        return new ArrayList<>();
    }

    @Override
    public ViolationSummaryAdapter createAdapter() {
        return new ViolationSummaryAdapter();
    }

    @Override
    public FilterDialog2 createFilterDialog() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // Only the vehicle ids are kept, replacing "0"; the company and branch ids are dropped.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // The state is set before reloadData, so the request carries "Filter" as filter_state.
        setFilterState("Filter");
        reloadData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The base reload runs first. The filter state goes with the request, next to the period
        // and the vehicle ids.
        getViewModel().loadRows("getViolationSummary", new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()),
                new Pair<>("vehicle_ids", vehicleIds), new Pair<>("filter_state", getFilterState()));
    }

    @Override
    public void openDetailScreen(ViolationSummaryItem item) {
        // The row goes under the "violationSummaryData" key.
        startActivity(createIntent(ViolationDetailActivity.class).putExtra("violationSummaryData", item));
    }
}
