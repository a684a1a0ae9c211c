/*
 * Plugs the fuel usage summary report into the shared report screen by filling in the
 * BaseReportFragment hooks, and keeps its own filter state in fields. Each load sends the user id,
 * the from and to dates as formatted strings, the vehicle ids, the status and the project id to
 * the view model. Applying a filter stores the company, branch and vehicle ids and switches the
 * status to "Filter" before reloading, so later loads carry the filter. openDetail starts the
 * detail screen with the item, the date range and this class's own date position.
 */
package reports.fuelusage;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import report.overview.adapter.BaseTableAdapter;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;

import app.filter.FilterDialog2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.reports.BaseReportFragment;
import app.reports.BaseReportViewModel;

import report.overview.model.TableRowProvider;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.FuelUsageSummaryItem;
import welratec.trakzee.reports.fuelusage.FuelUsageDetail;

public final class FuelUsageSummaryFragment
        extends BaseReportFragment<FuelUsageSummaryItem>
        implements FilterDialog2.FilterApplyListener {
    private String companyIds = "0";
    /**
     * This value is never changed in this class, so the detail screen always receives 1.
     */
    private int datePosition = 1;
    private String selectedId = "0";
    /**
     * Starts as "Open" and becomes "Filter" once a filter is applied. Every load sends it along.
     */
    private String status = "Open";
    private String branchIds = "0";
    /**
     * Stays "0" until the first applied filter replaces it.
     */
    private String vehicleIds = "0";

    @Override
    public void loadData() {
        // The shared base class loading step runs before the fuel usage request.
        super.loadData();
        BaseReportViewModel viewModel = getViewModel();
        // The user id and project id come from the stored user preferences at each load, not from
        // fields.
        int userId = getUserPreferences().getUserId();
        DateRangeHelper dateRangeHelper = DateRangeHelper.INSTANCE;
        // Both dates are sent as "dd-MM-yyyy HH:mm:ss" strings. The vehicle ids and status carry
        // the filter.
        viewModel.getFuelUsageSummary(userId, dateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", getFromDate().getTime()), dateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", getToDate().getTime()), this.vehicleIds, this.status, getUserPreferences().getProjectId());
    }

    @Override
    @Nullable
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        // A FilterDialog2 is returned as the FilterDialog type, which onFilterChanged shows. This
        // fragment is passed as the listener that receives applied filters.
        return new FilterDialog2(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    @NotNull
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    @NotNull
    public String getSummaryTitle() {
        String string = requireActivity().getString(R.string.FUEL_USAGE);
        return string;
    }

    @Override
    @NotNull
    public String getScreenTitle() {
        String string = requireActivity().getString(R.string.FUEL_USAGE);
        return string;
    }

    @Override
    @NotNull
    public ArrayList getTitleItems(@NotNull List headers) {
        FuelUsageSummaryItem.Companion companion = FuelUsageSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        // The headers argument is not passed on; the companion builds the titles from the activity
        // alone.
        return companion.getTitleItems(requireActivity);
    }

    @Override
    @NotNull
    public String getReportKey() {
        return "fuel_usage_summary";
    }

    @Override
    @NotNull
    public String getReportId() {
        // The report id 1971 is distinct from the report code 1970 returned by getReportCode.
        return "1971";
    }

    @Override
    @NotNull
    public String getSubjectLabel() {
        // The subject label uses the fuel usage summary string, while both titles use the shorter
        // fuel usage string.
        String string = requireActivity().getString(R.string.fuel_usage_summary);
        return string;
    }

    @Override
    public void onFilterApplied(@NotNull String companyIds, @NotNull String branchIds, @NotNull String vehicleIds) {
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        // All three id lists are stored, but only the vehicle ids are sent by loadData.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // Set before loadData so this reload already carries the filter status; nothing here sets
        // it back to "Open".
        this.status = "Filter";
        loadData();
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
    public void openDetail(@NotNull FuelUsageSummaryItem fuelUsageSummaryItem) {
        // The from and to dates are passed as millisecond times; the date position comes from the
        // field, which is always 1.
        startActivity(new Intent(getActivity(), FuelUsageDetail.class).putExtra("FuelUsageSummaryData", fuelUsageSummaryItem).putExtra("from", getFromDate().getTime().getTime()).putExtra("to", getToDate().getTime().getTime()).putExtra("datePosition", this.datePosition));
    }

    @Override
    @NotNull
    public String getReportCode() {
        return "1970";
    }

    @Override
    public void onFilterChanged() {
        // When loading is allowed without a filter, reload at once. Otherwise show the filter
        // dialog, if present, so a filter is chosen first.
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
