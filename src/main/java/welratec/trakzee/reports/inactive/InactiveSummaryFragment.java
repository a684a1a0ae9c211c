/*
 * Supplies the inactive summary screen's settings to the shared report fragment and builds its
 * server request. The filter dialog's apply callback stores the chosen vehicle ids, rebuilds the
 * menu, marks the filter state and reloads. reloadData then sends the date range, those ids and
 * that state to getInactiveSummary. A card tap hands the whole item to the detail screen under the
 * extra key inactiveSummaryData.
 */
package welratec.trakzee.reports.inactive;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import kotlin.Pair;
import report.overview.model.TitleItem;
import welratec.trakzee.adapters.InactiveSummaryAdapter;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.InactiveSummaryItem;

/**
 * Inactive summary (drawer 1328): one card per vehicle (InactiveSummaryAdapter); a card opens the
 * vehicle's inactive detail. The rows name no table columns, so the tab shows its cards only.
 */
public final class InactiveSummaryFragment extends BaseReportFragment<InactiveSummaryItem> implements FilterDialog2.FilterApplyListener {
    /** "0" (all) until a filter is applied. */
    private String vehicleIds = "0";

    @Override
    public String getReportId() {
        return "1328";
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.inactive_summary);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return new ArrayList<>();
    }

    @Override
    public InactiveSummaryAdapter createAdapter() {
        return new InactiveSummaryAdapter();
    }

    @Override
    public FilterDialog2 createFilterDialog() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // The company and branch ids from the dialog are dropped, so only vehicles narrow this
        // request.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // This is set before reloadData so that the request's filter_state carries the filter
        // mark.
        setFilterState("Filter");
        reloadData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        getViewModel().loadRows("getInactiveSummary", new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()),
                new Pair<>("vehicle_ids", vehicleIds), new Pair<>("filter_state", getFilterState()));
    }

    @Override
    public void openDetailScreen(InactiveSummaryItem item) {
        startActivity(createIntent(InactiveDetail.class).putExtra("inactiveSummaryData", item));
    }
}
