/*
 * Configures a table report over WorkHourVsFuelMileageItem rows, handing fixed titles, codes and a
 * generic BaseTableAdapter to the base report fragment. Rows are fetched through the view model's
 * getWorkHourVsFuelMileage for the base fragment's date range and the current filter value. onLoad
 * fetches at once when a saved filter exists and otherwise opens the filter dialog. Applying the
 * dialog stores the chosen vehicle ids, rebuilds the options menu, reloads and logs a filter
 * event.
 */
package app.garroMex;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;

import app.filter.FilterDialog2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.reports.BaseReportFragment;

import report.overview.model.TableRowProvider;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.WorkHourVsFuelMileageItem;

public final class GarroMexSummaryFragment extends BaseReportFragment<WorkHourVsFuelMileageItem> implements FilterDialog2.FilterApplyListener {
    /**
     * Holds the vehicle ids from the last applied filter. It starts as "0", which is the value a
     * saved-filter load sends before onFilterApplied has run.
     */
    private String filterValue = "0";

    @Override
    public final void reloadData() {
        super.reloadData();
        // There is no null guard here, so this always queries, even before any filter is applied.
        getReportViewModel()
            .getWorkHourVsFuelMileage(
                getFromDate(),
                getToDate(),
                this.filterValue
            );
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // Pairs the placeholder card layout with 4 copies.
        return new Pair<>(Integer.valueOf(R.layout.lay_fuel_consumption_summary_card_shimmer_item), 4);
    }

    @Override
    public FilterDialog createAdapter() {
        FragmentActivity activity = requireActivity();
        return new FilterDialog2(activity, this, 0, false, 0, 28, null);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // Only the vehicle ids are kept; the company and branch ids are not stored. The ids are
        // set before reloadData so the new query uses them.
        this.filterValue = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setFilterAction("Filter");
        reloadData();
        logEvent("report_filter", getReportName());
    }

    @Override
    public String getTabName() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.work_hour_vs_fuel_mileage_summary);
    }

    @Override
    public String getSubtitle() {
        return requireActivity().getString(R.string.work_hour_vs_fuel_mileage);
    }

    @Override
    public String getReportName() {
        return "work_hour_vs_fuel_mileage";
    }

    @Override
    public String getReportCode() {
        return "3471";
    }

    @Override
    public String getReportId() {
        // Returns an empty id, while getReportCode carries the numeric code.
        return "";
    }

    @Override
    public String getMasterLabel() {
        // The master label is the date string here, where the other reports use the master object
        // string.
        return requireActivity().getString(R.string.date);
    }

    @Override
    public BaseTableAdapter buildTable(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        // Builds the generic BaseTableAdapter with no report-specific row class.
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void onLoad() {
        // filterValue is not checked, so a saved filter loads with the initial "0" until a filter
        // is applied.
        if (ExtraUtils.Companion.hasSavedFilter()) {
            reloadData();
        } else {
            FilterDialog adapter = getFilterDialog();
            if (adapter != null) {
                adapter.show();
            }
        }
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        return WorkHourVsFuelMileageItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void onItemClick(WorkHourVsFuelMileageItem model) {
    }

    @Override
    public Void getFooterModel() {
        return null;
    }
}
