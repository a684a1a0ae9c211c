/*
 * Gives the maintenance history screen its ids and titles and builds its server request. The table
 * columns come from MaintenanceHistoryItem's companion. The filter dialog's callback keeps the
 * company and branch ids, refreshes the menu, marks the filter state and reloads. reloadData sends
 * the date range, both ids and that state to getMaintenanceHistory. A row tap passes the whole
 * item to the detail activity as maintenanceHistoryData.
 */
package welratec.trakzee.reports.maintenancehistory;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import kotlin.Pair;
import report.overview.model.TitleItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.MaintenanceHistoryItem;

/**
 * Maintenance history (drawer 2940): per company and branch, the objects in accident, breakdown and
 * repair and their expenses, as a table; a row opens the branch's maintenance history detail.
 */
public final class MaintenanceHistoryFragment extends BaseReportFragment<MaintenanceHistoryItem> implements FilterDialog2.FilterApplyListener {
    /** "0" (all) until a filter is applied. */
    private String companyIds = "0";
    private String branchIds = "0";

    @Override
    public String getReportId() {
        return "2940";
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.maintenance_history);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        // The model's companion builds the column titles from the activity and the headers
        // received.
        return MaintenanceHistoryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public FilterDialog2 createFilterDialog() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // The vehicle ids from the dialog are not kept, so this request has no vehicle filter.
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        requireActivity().invalidateOptionsMenu();
        setFilterState("Filter");
        reloadData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        getViewModel().loadRows("getMaintenanceHistory", new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()),
                new Pair<>("company_ids", companyIds), new Pair<>("branch_ids", branchIds), new Pair<>("filter_state", getFilterState()));
    }

    @Override
    public void openDetailScreen(MaintenanceHistoryItem item) {
        startActivity(createIntent(MaintenanceHistoryDetailActivity.class).putExtra("maintenanceHistoryData", item));
    }
}
