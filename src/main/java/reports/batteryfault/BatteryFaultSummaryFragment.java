/*
 * Plugs the battery fault summary report into the shared report screen by filling in the
 * BaseReportFragment hooks: titles, report key, id and code, a shimmer placeholder, a table
 * adapter and a filter dialog. A load runs the base class step first. It then asks the view model
 * for the summary between the current from and to dates, for the selected vehicle ids. Applying a
 * filter stores the vehicle ids, rebuilds the menu, reloads and logs the event. openDetail starts
 * the detail activity with the item and the same date range.
 */
package reports.batteryfault;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import report.overview.adapter.BaseTableAdapter;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;

import app.filter.FilterDialog2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.reports.BaseReportFragment;

import report.overview.model.TableRowProvider;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.BatteryFaultSummaryItem;
import welratec.trakzee.reports.batteryfault.BatteryFaultDetailActivity;

public final class BatteryFaultSummaryFragment
        extends BaseReportFragment<BatteryFaultSummaryItem>
        implements FilterDialog2.FilterApplyListener {

    /**
     * Vehicle ids from the last applied filter; empty until onFilterApplied runs, and read only by
     * loadData.
     */
    @NotNull
    private String vehicleIds = "";

    @Override
    public void loadData() {
        // The shared base class loading step runs before this report's request is made.
        super.loadData();
        // The trailing code is the same value getReportCode returns.
        getViewModel().loadBatteryFaultSummary(getFromDate(), getToDate(), this.vehicleIds, "3516");
    }

    @Override
    @NotNull
    public Pair<Integer, Integer> getShimmerLayout() {
        // Pairs the placeholder card layout with the number 6 for the base class to use.
        return new Pair(Integer.valueOf(R.layout.lay_trip_summary_card_shimmer_item), Integer.valueOf(6));
    }

    @Override
    @NotNull
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    @NotNull
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.battery_fault_summary);
    }

    @Override
    @NotNull
    public String getScreenTitle() {
        return requireActivity().getString(R.string.battery_fault);
    }

    @Override
    @NotNull
    public ArrayList getTitleItems(@NotNull List headers) {
        BatteryFaultSummaryItem.Companion companion = BatteryFaultSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        // The item's companion builds the header labels from the activity and the given headers.
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    @NotNull
    public String getReportKey() {
        return "battery_fault_summary";
    }

    @Override
    @NotNull
    public String getReportId() {
        // The report id 3517 is distinct from the report code 3516 used in loadData and
        // getReportCode.
        return "3517";
    }

    @Override
    @NotNull
    public String getSubjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public void onFilterApplied(@NotNull String companyIds, @NotNull String branchIds, @NotNull String vehicleIds) {
        // Only the vehicle ids are kept; the company and branch ids passed in are not stored by
        // this report.
        this.vehicleIds = vehicleIds;
        // Asks the activity to rebuild its options menu before the reload starts.
        requireActivity().invalidateOptionsMenu();
        loadData();
        // Records the filter use under this report's key.
        logEvent("report_filter", getReportKey());
    }


    @Override
    @NotNull
    public BaseTableAdapter createTable(
            @NotNull FixTableLayout fixTableLayout,
            @NotNull ArrayList titleItems,
            @NotNull ArrayList bottomTextItems,
            @NotNull String cornerText) {
        return new BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    @Nullable
    public Void createAdapter() {
        return null;
    }

    @Override
    @Nullable
    public FilterDialog2 createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        // Passes this fragment as the apply listener, so the dialog can call back into
        // onFilterApplied; the remaining arguments are passed as they stand.
        return new FilterDialog2(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public void openDetail(@NotNull BatteryFaultSummaryItem batteryFaultSummaryItem) {
        // The detail screen receives the item, the from and to dates as millisecond times, and the
        // base class's date position, so it opens on the same range.
        startActivity(new Intent(getActivity(), BatteryFaultDetailActivity.class).putExtra("batteryFaultSummaryData", batteryFaultSummaryItem).putExtra("from", getFromDate().getTime().getTime()).putExtra("to", getToDate().getTime().getTime()).putExtra("datePosition", getDatePosition()));
    }

    @Override
    @NotNull
    public String getReportCode() {
        return "3516";
    }

    @Override
    public void onFilterChanged() {
        // When loading is allowed without a filter, reload at once. Otherwise show the filter
        // dialog, if one exists, so a filter is chosen first.
        if (ExtraUtils.Companion.canLoadWithoutFilter()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }
}
