/*
 * Report tab for sent-command summaries, filtered by vehicle and device type through a device
 * filter dialog and drawn by a command-specific table adapter. The base report fragment calls
 * these overrides for titles, identifiers and the dialog. The two filter values live in fields
 * that onFilterApplied replaces before it reloads, and loadData passes them with the date range to
 * the view model, without any report options.
 */
package report.sendcommand;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapters.CommandSummaryAdapter;
import app.dialog2.FilterDialog;
import app.filter.DeviceFilterDialog;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.SendCommandSummaryItem;

public final class SendCommandOverviewFragment extends BaseReportFragment<SendCommandSummaryItem>
        implements DeviceFilterDialog.DeviceFilterApplyListener {

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public boolean shouldShowLoadingMessage() {
        return true;
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.send_command);
    }

    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.send_command);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return SendCommandSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportKey() {
        return "send_command";
    }

    @Override
    public String getReportId() {
        return "3544";
    }

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public String getSubjectLabel() {
        return getString(R.string.master_object);
    }

    /**
     * The defaults "0" and "-1" are what loadData sends until the first filter is applied.
     */
    private String vehicleIds = "0";
    private String deviceTypeIds = "-1";

    @Override
    public void onFilterApplied(String vehicleIds, String deviceTypeIds) {
        this.vehicleIds = vehicleIds;
        this.deviceTypeIds = deviceTypeIds;
        // Rebuilds the activity's options menu so that it reflects the new filter state.
        requireActivity().invalidateOptionsMenu();
        setFilterMode("Filter");
        // Runs after both ids are stored, so the reload uses the new selection.
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public DeviceFilterDialog createFilterDialog() {
        return new DeviceFilterDialog(requireActivity(), this);
    }

    @Override
    public BaseTableAdapter<SendCommandSummaryItem> createTable(FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Rows are drawn by CommandSummaryAdapter rather than by the generic BaseTableAdapter.
        return new CommandSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Sends only the date range and the two filter strings to the view model.
        getViewModel().loadSendCommandSummary(getFromCalendar(), getToCalendar(), vehicleIds, deviceTypeIds);
    }

    @Override
    public void onItemClick(SendCommandSummaryItem item) {}

    @Override
    public String getReportCode() {
        return "3544";
    }

    @Override
    public void onFilterChanged() {
        // When loading without a filter is allowed, data loads at once; otherwise the filter
        // dialog is shown if one exists, and nothing loads until onFilterApplied runs.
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
