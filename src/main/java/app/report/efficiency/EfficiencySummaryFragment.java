/*
 * Shows an efficiency summary report as a table inside the shared report fragment, which receives
 * fixed report ids, titles and table pieces from the overrides here. Data loads through the view
 * model using the selected date range and a vehicle id string. A filter tap either reloads at once
 * or opens a vehicle filter dialog. That dialog calls onVehicleFilterApplied, which stores the
 * chosen vehicle ids and reloads. A row tap opens the detail activity with the row item and the
 * date range.
 */
package app.report.efficiency;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.FilterDialog;
import app.filter.VehicleFilterDialog;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.adapters.MoreOptionsDialog;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.EfficiencySummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.efficiency.ObjectEfficiencyDetailActivity;

import app.reports.BaseReportFragment;

import report.overview.model.TitleItem;

import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class EfficiencySummaryFragment extends BaseReportFragment<EfficiencySummaryItem>
        implements VehicleFilterDialog.OnApplyListener {

    /**
     * Vehicle ids from the last applied filter, passed unchanged to each load; empty until the
     * vehicle filter dialog reports a selection, so the first load sends an empty string.
     */
    private String selectedVehicleIds = "";

    @Override
    public String getReportId() {
        return "2891";
    }

    @Override
    public String getScreenId() {
        return "3339";
    }

    @Override
    public String getReportCategory() {
        return "Overview";
    }

    @Override
    public String getReportTitle() {
        // Reads the string through the host activity, so calling this before the fragment is
        // attached makes requireActivity throw IllegalStateException; the Kotlin check then throws
        // if the lookup returned null.
        String string = requireActivity().getString(R.string.efficiency_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026tring.efficiency_summary)");
        return string;
    }

    @Override
    public String getShortTitle() {
        String string = requireActivity().getString(R.string.efficiency);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.efficiency)");
        return string;
    }

    @Override
    public String getAnalyticsName() {
        return "Efficiency_summary";
    }

    @Override
    public String getCornerTitle() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026g(R.string.master_object)");
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_object_efficiency_summary_card_shimmer_item, 4);
    }

    @Override
    public void loadData() {
        super.loadData();
        // super.loadData runs first, and the date range and selectedVehicleIds are read at call
        // time, so a selection stored just before this call is already included.
        getViewModel().loadEfficiencySummary(getFromDate(), getToDate(), selectedVehicleIds);
    }

    @Override
    public MoreOptionsDialog createMoreOptionsDialog() {
        return new MoreOptionsDialog();
    }

    @Override
    public void onFilterClick() {
        // Reload directly when filtering is disabled, otherwise ask for a selection
        if (ExtraUtils.Companion.isFilterDisabled())
            loadData();
        else {
            // The base class supplies the dialog and it can be null, in which case the tap has no
            // effect.
            FilterDialog dialog = getFilterDialog();
            if (dialog != null) dialog.show();
        }
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Passing this as the listener sends the dialog's apply action to onVehicleFilterApplied.
        return new VehicleFilterDialog(activity, this);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        EfficiencySummaryItem.Companion companion = EfficiencySummaryItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The item type's companion builds the column titles from the given headers, using the
        // activity as context.
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public BaseTableAdapter<EfficiencySummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void onItemClick(EfficiencySummaryItem item) {
        // The dates travel as epoch milliseconds: Calendar.getTime gives a Date and Date.getTime
        // gives its millis. They are sent with the row item and the selected date position.
        startActivity(
                new Intent(getActivity(), ObjectEfficiencyDetailActivity.class)
                        .putExtra("objectEfficiencySummaryData", item)
                        .putExtra("from", getFromDate().getTime().getTime())
                        .putExtra("to", getToDate().getTime().getTime())
                        .putExtra("datePosition", getDatePosition())
        );
        getHostActivity().setSearchText("");
    }

    @Override
    public void onVehicleFilterApplied(String companyIds, String branchIds, String vehicleIds, int deviceType) {
        // companyIds and branchIds must be non-null but are not kept; only vehicleIds affect later
        // loads.
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");

        // Stored before loadData below, which reads it; in the opposite order the reload would use
        // the old selection.
        selectedVehicleIds = vehicleIds;  // Store selected vehicle IDs

        // The options menu is rebuilt and the filter status is set to Filter before the reload.
        requireActivity().invalidateOptionsMenu();
        setFilterStatus("Filter");

        loadData();

        logEvent("report_filter", getAnalyticsName());
    }

}
