/*
 * Drives the event-wise fuel usage summary report: it fetches summary rows for the chosen date
 * range and vehicles through the view model and shows them in a table whose column titles come
 * from the model. A FilterDialog2 created with this fragment as its listener hands vehicle ids
 * back through applyFilter. applyFilter switches the request from the default "Open" mode to
 * "Filter" and reloads. Tapping a row casts its data to the summary model and opens the detail
 * screen with the same range.
 */
package fuelusage;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.ReportItem;
import app.ui2.BaseRecyclerAdapter;
import app.reports.BaseReportFragment;

import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel;
import welratec.trakzee.reports.eventwisefuelusage.EventWiseFuelUsageDetailActivity;

public final class EventWiseFuelUsageSummaryFragment extends BaseReportFragment<EventWiseFuelUsageSummaryModel> implements FilterDialog2.FilterApplyListener {
    /**
     * Vehicle ids from the last applied filter; null until applyFilter runs, and passed to the
     * view model unchanged in that case.
     */
    private String vehicleIds;
    private FilterDialog2 presenter;
    /**
     * Sent to the detail screen as its date position; it starts at 1 and nothing in this class
     * reassigns it.
     */
    private int datePosition = 1;
    /**
     * Request mode sent with every load: "Open" until a filter is applied, then "Filter" for each
     * later load.
     */
    private String filterType = "Open";

    @Override
    public void loadData() {
        // The base load runs first, then the request goes out with both range ends formatted as
        // day-month-year plus 24-hour time to the second.
        super.loadData();
        getViewModel().getEventWiseFuelUsageSummary(getSessionHelper().getUserId(), DateRangeHelper.INSTANCE.formatWithPattern("dd-MM-yyyy HH:mm:ss", getStartCalendar().getTime()), DateRangeHelper.INSTANCE.formatWithPattern("dd-MM-yyyy HH:mm:ss", getEndCalendar().getTime()), vehicleIds, filterType, getSessionHelper().getSessionKey());
    }

    @Override
    public FilterDialog createLoader() {
        // The dialog reports back to this fragment, so choosing vehicles ends in applyFilter.
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public String getReportGroup(){
        return "Overview";
    }

    @Override
    public String getTitle() {
        return getString(R.string.event_wise_fuel_usage_summary);
    }

    @Override
    public String getActionBarTitle() {
        return requireActivity().getString(R.string.EVENT_WISE_FUEL_USAGE);
    }

    @Override
    public ArrayList buildTitleItems(@NonNull List headers) {
        // Column titles come from the model alone; the headers argument is ignored.
        return EventWiseFuelUsageSummaryModel.Companion.getTitleItems(requireActivity());
    }

    @Override
    public String getReportKey() {
        return "event_wise_fuel_usage_summary";
    }

    @Override
    public String getReportId() {
        return "2580";
    }

    @Override
    public String getModuleId() {
        return "2576";
    }

    @Override
    public String getFilterLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public BaseTableAdapter createTableAdapter(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList titleItems, @NonNull ArrayList bottomTextItems, @NonNull String cornerText) {
        return new BaseTableAdapter<EventWiseFuelUsageSummaryModel>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public BaseRecyclerAdapter getItemAdapter() {
        // No item adapter is supplied for this report, only the table adapter above.
        return null;
    }

    @Override
    public void openItemDetail(ReportItem item) {
        // The row data must be an EventWiseFuelUsageSummaryModel; any other type fails the cast
        // with ClassCastException.
        openDetail((EventWiseFuelUsageSummaryModel) item.getData());
    }

    public void openDetail(EventWiseFuelUsageSummaryModel model) {
        // Both range ends are sent as epoch milliseconds read from each calendar's Date, so the
        // detail screen gets the same period; the model must be Parcelable or Serializable for
        // this putExtra overload.
        startActivity(new Intent(getActivity(), EventWiseFuelUsageDetailActivity.class)
                .putExtra("EventWiseFuelUsage", model)
                .putExtra("from", getStartCalendar().getTime().getTime())
                .putExtra("to", getEndCalendar().getTime().getTime())
                .putExtra("datePosition", datePosition));
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String ids) {
        // Only the vehicle ids are kept; company and branch ids are ignored here.
        this.vehicleIds = ids;
        // The menu is redrawn and the mode set to "Filter" before loadData, so the reload already
        // carries the new ids and mode.
        requireActivity().invalidateOptionsMenu();
        this.filterType = "Filter";
        loadData();
        logEvent("report_filter", getReportKey());
    }

    // Loads right away once a filter is selected, otherwise asks for one first
    @Override
    public void loadInitial() {
        // A new dialog is stored on every initial load, replacing any earlier one.
        presenter = new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
        if (ExtraUtils.Companion.isFilterSelected()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }
}
