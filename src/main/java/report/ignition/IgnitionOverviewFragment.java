/*
 * Report tab for ignition summaries that shows shimmer placeholders while loading, builds rows
 * through its own adapter and a fixed table, and opens a detail screen for a tapped item. The base
 * report fragment calls these overrides to get titles, identifiers, the loading layout and the
 * filter dialog. onFilterApply stores the chosen vehicle ids and reloads, and loadData passes
 * those ids, the date range and the report options to the view model.
 */
package report.ignition;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import kotlin.Pair;

import welratec.trakzee.adapters.IgnitionSummaryAdapter;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.IgnitionSummaryItem;
import welratec.trakzee.reports.ignition.IgnitionDetailActivity;

public final class IgnitionOverviewFragment extends BaseReportFragment<IgnitionSummaryItem>
        implements FilterDialog2.FilterApplyListener {
    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.ignition_summary);
    }

    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.IGNITION_SUMMARY);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return IgnitionSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public boolean shouldShowLoadingMessage() {
        return true;
    }

    @Override
    public Pair<Integer, Integer> getLoadingItemLayoutWithCount() {
        // While loading, the shimmer card layout is shown four times.
        return new Pair<>(R.layout.lay_ignition_summary_card_shimmer_item, 4);
    }

    @Override
    public String getReportKey() {
        return "ignition_summary";
    }

    @Override
    public String getReportId() {
        return "1428";
    }

    @Override
    public IgnitionSummaryAdapter createAdapter() {
        return new IgnitionSummaryAdapter();
    }

    @Override
    public String getSubjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    /**
     * Stays null until a filter is applied, and that null is what loadData passes before then.
     */
    private String vehicleIds;
    private String filterMode = "Open";

    @Override
    public FilterDialog createFilterDialog() {
        // The module id is parsed from the same string that getReportCode returns, giving 1427.
        int moduleId = Integer.parseInt("1427");
        return new FilterDialog2(requireActivity(), this, moduleId, false, 0, 24, null);
    }

    @Override
    public void onFilterApply(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        // Rebuilds the activity's options menu so that it reflects the new filter state.
        requireActivity().invalidateOptionsMenu();
        filterMode = "Filter";
        // Runs after vehicleIds is stored, so the reload uses the new selection.
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<IgnitionSummaryItem> createTable(FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void loadData() {
        // The base load runs before the view-model request is sent.
        super.loadData();
        getViewModel().loadIgnitionSummary(getFromCalendar(), getToCalendar(), vehicleIds, getReportOptions());
    }

    @Override
    public void onItemClick(IgnitionSummaryItem item) {
        // The date bounds travel as epoch milliseconds, and the tapped item is passed whole to the
        // detail screen.
        startActivity(new Intent(getActivity(), IgnitionDetailActivity.class)
                .putExtra("ignitionSummaryData", item)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // Clears the host's search text once the detail screen has been launched.
        getReportHost().setSearchQuery("");
    }

    @Override
    public String getReportCode() {
        return "1427";
    }

    @Override
    public void onFilterChanged() {
        // When loading without a filter is allowed, data loads at once; otherwise the filter
        // dialog is shown if one exists, and nothing loads until onFilterApply runs.
        boolean res = ExtraUtils.Companion.canLoadWithoutFilter();
        if (res) {
            loadData();
        } else {
            FilterDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }
}
