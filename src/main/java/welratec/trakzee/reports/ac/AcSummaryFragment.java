/*
 * Supplies the AC summary report to the shared report screen: the base fragment gets its report
 * id, titles, adapter and filter dialog from here, and reloadData asks the view model for rows of
 * the date range and chosen vehicles. Applying the filter stores the vehicle ids and filter state,
 * then reloads, so every later reload keeps that filter. A chosen row goes to the AC detail screen
 * as the acSummaryData extra.
 */
package welratec.trakzee.reports.ac;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import kotlin.Pair;
import report.overview.model.TitleItem;
import welratec.trakzee.adapters.AcSummaryAdapter;
import welratec.trakzee.models.AcSummaryItem;
import welratec.trakzee.models.Header;

/**
 * AC summary (drawer 1429): the AC on/off totals per vehicle, as a table or as cards
 * (AcSummaryAdapter); a row opens the vehicle's AC detail.
 */
public final class AcSummaryFragment extends BaseReportFragment<AcSummaryItem> implements FilterDialog2.FilterApplyListener {
    /** "0" (all) until a filter is applied. */
    private String vehicleIds = "0";

    @Override
    public String getReportId() {
        return "1429";
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.ac_summary);
    }

    @Override
    public String getMasterObjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return AcSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public AcSummaryAdapter createAdapter() {
        return new AcSummaryAdapter();
    }

    @Override
    public FilterDialog2 createFilterDialog() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // Stored before reloadData, which sends vehicleIds and getFilterState with the request.
        this.vehicleIds = vehicleIds;
        // ReportActivity's override detaches the search listener first, so the menu rebuild leaves
        // a standing search in place.
        requireActivity().invalidateOptionsMenu();
        setFilterState("Filter");
        reloadData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        getViewModel().loadRows("getAcSummary", new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()),
                new Pair<>("vehicle_ids", vehicleIds), new Pair<>("filter_state", getFilterState()));
    }

    @Override
    public void openDetailScreen(AcSummaryItem item) {
        startActivity(createIntent(AcDetailActivity.class).putExtra("acSummaryData", item));
    }
}
