/*
 * Runs the reminder status report. loadData sends the user ID, the status, maintenance and vehicle
 * filters, both range ends as "dd-MM-yyyy HH:mm:ss" text (day, month, four-digit year, 24-hour
 * time), the action and the stored sub-action to the view model. ReminderFilterDialog reports a
 * selection through onApply, which stores three of its five ID strings, switches the action to
 * "Filter", reloads and logs analytics. onFilterChanged either reloads or shows that dialog,
 * depending on whether the filter is ready.
 */
package app.report.reminder;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ReminderStatusTableAdapter;
import app.dialog2.FilterDialog;
import app.filter.ReminderFilterDialog;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TableRowProvider;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ReminderStatusItem;

/** Reminder-status report host for table headers and filter submission; rows open no detail. */
public final class ReminderStatusFragment extends BaseReportFragment<ReminderStatusItem> implements ReminderFilterDialog.FilterApplyListener {

    /**
     * All three filter fields stay null until onApply runs, so any load before that passes null
     * for them.
     */
    private String vehicleIds;
    private String statusIds;
    private String maintenanceIds;
    /**
     * Starts as "Open" and becomes "Filter" at the first apply. It then stays "Filter" for all
     * later loads, including those from onFilterChanged.
     */
    private String action = "Open";

    @Override
    public void loadData() {
        super.loadData();
        // Unlike the calendar-based reports, this one formats both range ends as strings before
        // the call; the sub-action comes from preferences, not from this fragment.
        getViewModel().loadReminderStatus(
            getPreferences().getUserId(),
            statusIds,
            maintenanceIds,
            DateRangeHelper.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getFromCalendar().getTime()),
            DateRangeHelper.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getToCalendar().getTime()),
            vehicleIds,
            action,
            getPreferences().getSubAction()
        );
    }

    @Override
    public FilterDialog createFilterDialog() {
        return new ReminderFilterDialog(requireActivity(), this);
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getReportCode() {
        return "2055";
    }

    @Override
    public String getReportKey() {
        return "reminder_status";
    }

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public String getSubjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.REMINDER_STATUS);
    }

    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.REMINDER_STATUS);
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        // The headers argument is not used; the columns come only from the model's companion and
        // the activity.
        return ReminderStatusItem.Companion.getTitleItems(requireActivity());
    }

    @Override
    public BaseTableAdapter createTable(
        FixTableLayout fixTableLayout,
        ArrayList titleItems,
        ArrayList bottomTextItems,
        String cornerText
    ) {
        // Builds a ReminderStatusTableAdapter rather than the generic BaseTableAdapter the other
        // reports use.
        return new ReminderStatusTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        );
    }

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public void onFilterChanged() {
        // If the filter is not ready, the load is left to onApply after the user confirms the
        // dialog.
        if (ExtraUtils.Companion.isFilterReady()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @Override
    public void openDetail(ReminderStatusItem summery) {
        onStatusItemSelected((ReminderStatusItem) summery);
    }

    public void onStatusItemSelected(ReminderStatusItem summery) {
    }

    @Override
    public void onApply(
        String companyIds,
        String branchIds,
        String vehicleIds,
        String maintenanceIds,
        String statusIds
    ) {
        // Company and branch IDs are dropped; the three kept fields must be set before loadData,
        // which reads them.
        this.vehicleIds = vehicleIds;
        this.maintenanceIds = maintenanceIds;
        this.statusIds = statusIds;
        requireActivity().invalidateOptionsMenu();
        this.action = "Filter";
        loadData();
        // Logged after the reload request, keyed by "reminder_status".
        sendAnalytics("report_filter", getReportKey());
    }
}
