/*
 * Report tab that lists digital-port fuel summary rows in a fixed table and opens a detail screen
 * when a row is tapped. The base report fragment drives the lifecycle through these overrides, and
 * this class supplies the titles, the report identifiers, the filter dialog and the view-model
 * call. A filter selection goes from onFilterApply into vehicleIds, which loadData passes to the
 * view model together with the current date range and the report options.
 */
package report.digitalportfuel;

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

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DigitalPortTalveBexItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.digitalportfuel.DigitalPortFuelDetailActivity;

public final class DigitalPortFuelOverviewFragment extends BaseReportFragment<DigitalPortTalveBexItem>
        implements FilterDialog2.FilterApplyListener {

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.digital_port_fuel_summary);
    }

    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.digital_port_fuel_summary);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return DigitalPortTalveBexItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportKey() {
        return "digital_port_fuel_summary";
    }

    @Override
    public String getReportId() {
        return "3435";
    }

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public String getSubjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    /**
     * Holds "0" until a filter is applied, and loadData sends that value as it stands.
     */
    private String vehicleIds = "0";

    @Override
    public FilterDialog2 createFilterDialog() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void onFilterApply(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        // Rebuilds the activity's options menu so that it reflects the new filter state.
        requireActivity().invalidateOptionsMenu();
        setFilterMode("Filter");
        // Runs after vehicleIds is stored, so the reload uses the new selection.
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<DigitalPortTalveBexItem> createTable(FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void loadData() {
        // The base load runs before the view-model request is sent.
        super.loadData();
        getViewModel().loadDigitalPortTalveBex(getFromCalendar(), getToCalendar(), vehicleIds, getReportOptions());
    }

    @Override
    public void onItemClick(DigitalPortTalveBexItem item) {
        // The date bounds travel as epoch milliseconds, and the item is passed whole to the detail
        // screen.
        startActivity(new Intent(getActivity(), DigitalPortFuelDetailActivity.class)
                .putExtra("digitalPortTalveBexData", item)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // Clears the host's search text once the detail screen has been launched.
        getReportHost().setSearchQuery("");
    }

    @Override
    public String getReportCode() {
        return "3412";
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
