/*
 * Shows a fuel event report filtered by vehicle ids and a status string. Each load sends the date
 * position, the start and end times formatted as text, the vehicle ids, the status and the
 * selected group ids to the view model. loadInitial first builds a spare FilterDialog2 with this
 * fragment as listener, then loads at once or shows the base dialog. Applying a filter stores the
 * vehicles, marks the status "Filter", reloads and logs. A tapped row opens FuelEventDetail with
 * the item, the time range in milliseconds and the date position.
 */
package app.talvebex;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import report.overview.adapter.BaseTableAdapter;
import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import report.overview.model.TableRowProvider;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.FuelEventSummaryItem;
import welratec.trakzee.reports.fuelevent.FuelEventDetail;

public final class FuelEventSummaryFragment extends BaseReportFragment<FuelEventSummaryItem> implements FilterDialog2.FilterApplyListener {

    private int datePosition = 1;
    /**
     * Starts as "Open" and becomes "Filter" once applyFilter runs; it is sent with every request.
     */
    private String status = "Open";
    private FilterDialog2 initialFilterDialog;
    /**
     * Has no initial value, so it is null until applyFilter sets it, and a load before that sends
     * null.
     */
    private String vehicleIds;

    @Override
    public FilterDialog createAdapter() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public String getSubtitle() {
        return requireActivity().getString(R.string.FUEL_EVENT_SUMMARY);
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.fuel_event_summary);
    }

    @Override
    public String getSecondaryReportId() {
        return "1447";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getReportKey() {
        return "fuel_event_summary";
    }

    @Override
    public String getReportId() {
        return "1448";
    }

    @Override
    public String getObjectLabel() {
        return requireActivity().getString(R.string.object);
    }

    @Override
    public void loadData() {
        super.loadData();
        // HH is a 24-hour field, so 2 pm prints as 14. Both ends use the same day-month-year
        // pattern with seconds.
        String startTime = DateRangeHelper.INSTANCE.formatWithPattern("dd-MM-yyyy HH:mm:ss",getStartCalendar().getTime());
        String endTime = DateRangeHelper.INSTANCE.formatWithPattern("dd-MM-yyyy HH:mm:ss",getEndCalendar().getTime());

        // The date position comes from the report's date preset here, and the detail screen is
        // opened with the same preset.
        getViewModel().loadFuelEventSummary(getDatePosition(),startTime,endTime,vehicleIds,status,getSelectedGroupIds());
    }

    @Override
    public void loadInitial() {
        // The listener is kept in initialFilterDialog before any load, so applyFilter can be reached
        // through this instance as well as through the dialog from createAdapter.
        initialFilterDialog = new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
        // If the filter is not ready, nothing loads until the dialog's apply action reaches
        // applyFilter.
        if (ExtraUtils.Companion.isFilterReady()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) filterDialog.show();
        }
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        // The headers argument is ignored, and the columns come from the item class using only the
        // context.
        return FuelEventSummaryItem.Companion.getTitleItems(requireActivity());
    }

    @Override
    public Void createDataModel() {
        return null;
    }

    @Override
    public void applyFilter(@NotNull String companyIds, @NotNull String branchIds, @NotNull String vehicleIds) {
        this.vehicleIds = vehicleIds;
        // The options menu is refreshed and the status is set before loadData, so this same reload
        // already carries "Filter".
        requireActivity().invalidateOptionsMenu();
        status = "Filter";
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter createTable(FixTableLayout fixTableLayout,
                                        ArrayList titleItems,
                                        ArrayList bottomTextItems,
                                        String cornerText) {
        return new BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void openDetail(FuelEventSummaryItem fuelEventSummaryItem) {
        // from and to are epoch milliseconds from Date.getTime, sent with the date position so the
        // detail screen can work with the same range.
        startActivity(new Intent(getActivity(), FuelEventDetail.class)
                .putExtra("fuelEventSummaryData", fuelEventSummaryItem)
                .putExtra("from", getStartCalendar().getTime().getTime())
                .putExtra("to", getEndCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
    }

}
