/*
 * Defines a report screen that plugs into BaseReportFragment by supplying its titles, report ids,
 * loading placeholder, filter dialog, table columns and detail navigation. On first display,
 * loadInitial either loads at once or shows the filter dialog. Applying the dialog stores the
 * chosen vehicle ids and reloads. Each load asks the view model for the summary between the base
 * class's start and end calendars for those ids, and a tapped row opens MiteToDetailActivity with
 * that item.
 */
package app.miteto;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import report.overview.adapter.BaseTableAdapter;
import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import report.overview.model.TableRowProvider;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.MiteToSummaryItem;
import welratec.trakzee.reports.miteto.MiteToDetailActivity;

public final class MiteToSummaryFragment extends BaseReportFragment<MiteToSummaryItem> implements FilterDialog2.FilterApplyListener {
    /**
     * Starts as "0" and is changed only by applyFilter; loadData sends whatever value it holds at
     * that moment.
     */
    private String vehicleIds = "0";
    private String status = "Open";

    @Override
    public FilterDialog createAdapter() {
        // Passing this as the listener is what routes the dialog's apply action to applyFilter
        // below.
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public String getSubtitle() {
        return requireActivity().getString(R.string.object_job_summary);
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.object_job_summary);
    }

    @Override
    public kotlin.Pair<Integer, Integer> getShimmerConfig() {
       return new kotlin.Pair<>(
                R.layout.lay_acmisuse_summary_card_shimmer_item,
                6
        );
    }

    @Override
    public String getSecondaryReportId() {
        return "2958";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getReportKey() {
        return "object_job_summary";
    }

    @Override
    public String getReportId() {
        return "2957";
    }

    @Override
    public String getObjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public void loadData() {
        // The base-class load runs first, and only then is the view-model request made with the
        // current date range and vehicle ids.
        super.loadData();
        getViewModel().loadMiteToSummary(getStartCalendar(), getEndCalendar(), vehicleIds);
    }

    @Override
    public void loadInitial() {
        // When the filter is not ready, nothing loads here; data arrives only after the user
        // applies the dialog, and if there is no dialog nothing happens at all.
        if (ExtraUtils.Companion.isFilterReady()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) filterDialog.show();
        }
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
       return MiteToSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public Void createDataModel() {
       return null;
    }

    @Override
    public void applyFilter(@NotNull String companyIds, @NotNull String branchIds, @NotNull String vehicleIds) {
        // The company and branch ids are ignored, so only the vehicle selection changes the next
        // request.
        this.vehicleIds = vehicleIds;
        loadData();
    }

    @Override
    public BaseTableAdapter createTable(
            FixTableLayout fixTableLayout,
            ArrayList titleItems,
            ArrayList bottomTextItems,
            String cornerText) {

        return new BaseTableAdapter(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText);
    }

    @Override
    public void openDetail(MiteToSummaryItem item) {
        // The item is passed under the extra key objectSummaryData, and no date position or time
        // range is added.
        startActivity(createIntent(MiteToDetailActivity.class)
                .putExtra("objectSummaryData", item));
    }

}
