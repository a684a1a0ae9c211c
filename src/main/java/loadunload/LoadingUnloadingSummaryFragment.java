/*
 * Shows the loading and unloading summary report for the chosen date range and vehicles, with both
 * a card list adapter and a dedicated table adapter. Loads wait for a filter: loadInitial opens
 * the FilterDialog2 when none is selected. applyFilter then stores the vehicle ids, sets the
 * filter type to "Filter" and reloads. Tapping a card opens the detail screen for that item.
 */
package loadunload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import welratec.trakzee.adapters.LoadingUnloadingSummaryAdapter;
import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.tables.LoadingUnloadingTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.LoadingUnloadingSummaryItem;
import welratec.trakzee.reports.loadingunloading.LoadingUnloadingDetailActivity;

public final class LoadingUnloadingSummaryFragment extends BaseReportFragment<LoadingUnloadingSummaryItem> implements FilterDialog2.FilterApplyListener {

    /**
     * Null until applyFilter runs; loadData sends an empty string in that case.
     */
    private String vehicleIds;

    @Override
    public void loadData() {
        super.loadData();
        // The calendars are passed whole rather than formatted, and null vehicle ids become an
        // empty string.
        getViewModel().loadLoadingUnloadingSummary(getStartCalendar(), getEndCalendar(), vehicleIds == null ? "" : vehicleIds);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // The placeholder is the card shimmer layout repeated 4 times.
        return new Pair<>(R.layout.lay_loading_unloading_card_shimmer_item, 4);
    }

    @Nullable
    @Override
    public LoadingUnloadingSummaryAdapter getItemAdapter() {
        // Each call builds a new adapter instance.
        return new LoadingUnloadingSummaryAdapter();
    }

    @Override
    public LoadingUnloadingTableAdapter createTableAdapter(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> titleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String cornerText) {
        // A report-specific table adapter is used in place of the generic BaseTableAdapter.
        return new LoadingUnloadingTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    // Loads right away once a filter is selected, otherwise asks for one first
    @Override
    public void loadInitial() {
        if (ExtraUtils.Companion.isFilterSelected()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @Override
    public FilterDialog createLoader() {
        // The dialog reports back to this fragment, so its choice ends in applyFilter.
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public String getReportGroup() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.loading_unloading_summary_label);
    }

    @Override
    public String getActionBarTitle() {
        return requireActivity().getString(R.string.loading_unloading_summary_label);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        // Column titles are built from the given headers together with the activity context.
        return LoadingUnloadingSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportKey() {
        return "load_unload_summary";
    }

    @Override
    public String getReportId() {
        return "3545";
    }

    @Override
    public String getModuleId() {
        return "3539";
    }

    @Override
    public String getFilterLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public void onItemClicked(LoadingUnloadingSummaryItem item) {
        // The whole item travels as an extra, so LoadingUnloadingSummaryItem must be Parcelable or
        // Serializable for this putExtra overload.
        startActivity(createIntent(LoadingUnloadingDetailActivity.class)
                .putExtra("loadSummaryData", item)
        );
        // Stored search text is cleared once the detail screen is started.
        getSessionHelper().setSearchText("");
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        // Company and branch ids are ignored; only vehicle ids drive the next load.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // The filter type is set before loadData, so the reload already sees it.
        setFilterType("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }
}
