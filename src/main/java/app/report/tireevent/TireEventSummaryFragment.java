/*
 * Shows a tire event summary report whose request takes a company id, branch ids, a selected
 * position and a status, which start as "0", "0", 0 and "Open". TireBrandFilterDialog calls
 * onApply, which replaces the three filter values, sets status to "Filter" and reloads. initData
 * either loads at once or shows the filter dialog, depending on the auto-load setting. Tapping a
 * row opens the detail screen with that item, clears the saved search text, hides the keyboard and
 * drops search focus.
 */
package app.report.tireevent;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.adapters.TireEventSummaryAdapter;
import app.dialog2.FilterDialog;
import app.filter.TireBrandFilterDialog;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TireEventSummaryItem;
import welratec.trakzee.reports.tireevent.TireEventDetail;
import welratec.trakzee.widget.MySearchView;

/**
 * Tire Event Summary report.
 */
public final class TireEventSummaryFragment extends BaseReportFragment<TireEventSummaryItem> implements TireBrandFilterDialog.OnApplyListener {
    @NonNull
    private String branchIds;
    private TireBrandFilterDialog filterDialog;
    @NonNull
    private String status;
    /**
     * Position chosen in the brand filter; 0 until onApply sets it.
     */
    private int selectedPosition;
    @NonNull
    private String companyId;
    /**
     * May be null, so onItemClick checks it before clearing focus.
     */
    private MySearchView searchView;


    /**
     * Defaults used by any load that happens before a filter is applied.
     */
    public TireEventSummaryFragment() {
        branchIds = "0";
        status = "Open";
        companyId = "0";
    }


    @Override
    public void loadData() {
        super.loadData();
        // Sends the current filter state; before any filter this is ("0", "0", 0, "Open").
        getViewModel().loadTireEventSummary(companyId, branchIds, selectedPosition, status);
    }


    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(
                R.layout.lay_tire_event_summary_card_shimmer_item,
                7);
    }

    @NonNull
    @Override
    public FilterDialog createAdapter() {
        return new TireBrandFilterDialog(requireActivity(), this);
    }

    @Override
    public String getReportGroup() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.TIRE_EVENT_SUMMARY);
    }


    @Override
    public void onApply(@NonNull String companyList, @NonNull String branchList, int selectedPosition) {
        companyId = companyList;
        branchIds = branchList;
        this.selectedPosition = selectedPosition;
        // Makes the activity rebuild its options menu for the new filter state.
        requireActivity().invalidateOptionsMenu();
        status = "Filter";
        // The reload follows the field updates, so the request carries the new filter.
        loadData();
        logEvent("report_filter", getReportName());
    }

    @Override
    public String getHeaderTitle() {
        return requireActivity().getString(R.string.TIRE_EVENT_SUMMARY);
    }


    @Override
    public ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {

        // Column titles are built from the server headers passed in.
        return TireEventSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportName() {
        return "tire_event_summary";
    }

    @Override
    public String getReportId() {
        return "2672";
    }

    @Override
    public String getFirstColumnTitle() {
        return requireActivity().getString(R.string.serial_no);
    }

    @Override
    public BaseTableAdapter<TireEventSummaryItem> createTableView(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> titleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String cornerText) {

        return new BaseTableAdapter<>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText);
    }

    @NonNull
    @Override
    public TireEventSummaryAdapter createModel() {
        return new TireEventSummaryAdapter();
    }


    @Override
    public void onItemClick(@NonNull TireEventSummaryItem tireEventData) {
        startActivity(new Intent(getActivity(), TireEventDetail.class).putExtra("tireEventData", tireEventData));
        getSessionHelper().setSearchText("");
        // The keyboard is hidden using the fragment's root view.
        ExtraUtils.Companion.hideKeyboard(requireActivity(), getBinding().getRoot());
        if (searchView != null) {
            searchView.clearFocus();
        }
    }


    @Override
    public void initData() {
        FragmentActivity requireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        this.filterDialog = new TireBrandFilterDialog(requireActivity, this);
        // When auto-load is off, nothing loads until the user applies the filter.
        if (ExtraUtils.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            FilterDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }


    @Override
    public String getMenuId() {
        return "2671";
    }
}
