/*
 * Supplies the analog data report's id, titles, table columns, card adapter and filter dialog to
 * BaseReportFragment, and loads its rows through the shared view model. The selected vehicle ids
 * are the only state it keeps. onFilterApplied replaces them, marks the filter state and reloads.
 * Each getAnalogDataSummary request then carries the current selection, the base class's date
 * range and its filter state.
 */
package welratec.trakzee.reports.analogdata;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import kotlin.Pair;
import report.overview.model.TitleItem;
import welratec.trakzee.adapters.AnalogDataSummaryAdapter;
import welratec.trakzee.models.AnalogDataSummaryItem;
import welratec.trakzee.models.Header;

/**
 * Analog data summary (drawer 1397): the values of each analog port per vehicle, as a table or as
 * cards (AnalogDataSummaryAdapter); a row opens the port's analog detail.
 */
public final class AnalogDataSummaryFragment extends BaseReportFragment<AnalogDataSummaryItem> implements FilterDialog2.FilterApplyListener {
    /** "0" (all) until a filter is applied. */
    private String vehicleIds = "0";

    @Override
    public String getReportId() {
        return "1397";
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.analog_data_summary);
    }

    @Override
    public String getMasterObjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        // The server's headers go to the row model's companion, which builds the table's title
        // items from them.
        return AnalogDataSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public AnalogDataSummaryAdapter createAdapter() {
        return new AnalogDataSummaryAdapter();
    }

    @Override
    public FilterDialog2 createFilterDialog() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // The state is set before the reload because the request sends getFilterState().
        setFilterState("Filter");
        reloadData();
    }

    @Override
    public void reloadData() {
        // The base reload runs first. Then the rows are requested with the date range, the
        // vehicles and the filter state.
        super.reloadData();
        getViewModel().loadRows("getAnalogDataSummary", new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()),
                new Pair<>("vehicle_ids", vehicleIds), new Pair<>("filter_state", getFilterState()));
    }

    @Override
    public void openDetailScreen(AnalogDataSummaryItem item) {
        startActivity(createIntent(AnalogDataDetailActivity.class).putExtra("AnalogDataSummaryData", item));
    }
}
