package app.filter;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.FilterDialog;

/**
 * The reminder status reports' filter. It shows the report filter of companies, branches and
 * objects (FilterDialog2) and hands its choice on with the maintenance types and statuses the
 * reports start with ("0", all maintenance types, and "All"), which it offers no lists for.
 */
public final class ReminderFilterDialog extends FilterDialog {
    /** The reminder status report of app.reminder takes the choice here. */
    public interface FilterListener {
        void applyFilters(String companyIds, String branchIds, String vehicleIds, String maintenanceIds, String statusIds);
    }

    /** The reminder status report of app.report.reminder takes the choice here. */
    public interface FilterApplyListener {
        void onApply(String companyIds, String branchIds, String vehicleIds, String maintenanceIds, String statusIds);
    }

    private final FilterDialog2 objectFilter;

    public ReminderFilterDialog(FragmentActivity context, FilterListener listener) {
        this(context, (FilterApplyListener) listener::applyFilters);
    }

    public ReminderFilterDialog(FragmentActivity context, FilterApplyListener listener) {
        super(context);
        objectFilter = new FilterDialog2(context,
                (companyIds, branchIds, vehicleIds) -> listener.onApply(companyIds, branchIds, vehicleIds, "0", "All"),
                0, false, 0, 28, null);
    }

    @Override
    public void show() {
        objectFilter.show();
    }
}
