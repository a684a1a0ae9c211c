/*
 * Runs the work-hour summary report: loadData requests summaries from the view model for the base
 * fragment's calendar range and the stored vehicle IDs. The filter flow matches the other reports.
 * onFilterChanged reloads when the filter is ready or shows FilterDialog2. That dialog's onApply
 * stores the vehicle IDs, rebuilds the menu, marks the action "Filter", reloads and logs
 * analytics. A row tap opens the detail activity with the item, the range in milliseconds and the
 * date position. The report also supplies its own shimmer placeholder layout.
 */
package app.report.workhour;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TableRowProvider;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.WorkHourSummaryItem;
import welratec.trakzee.reports.workhoursummary.WorkHourDetailActivity;

/** Work-hour summary report implementation opening the detail screen on row tap. */
public final class WorkHourSummaryFragment extends BaseReportFragment<WorkHourSummaryItem> implements FilterDialog2.FilterApplyListener {

    /**
     * Starts as "0" rather than empty, so a load before any filter sends "0" as the vehicle
     * selection.
     */
    private String vehicleIds = "0";

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getReportCode() {
        return "3150";
    }

    @Override
    public String getReportKey() {
        return "work_hour_summary";
    }

    @Override
    public String getReportId() {
        return "3149";
    }

    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.work_hour);
    }

    @Override
    public String getSubjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.work_hour_summary);
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        // The caller's headers are passed through, so the model decides which columns appear.
        return WorkHourSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // The placeholder layout resource is paired with the number 6; both go to the base
        // fragment as they are.
        return new Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
    }

    @Override
    public BaseTableAdapter createTable(
        FixTableLayout fixTableLayout,
        ArrayList titleItems,
        ArrayList bottomTextItems,
        String cornerText
    ) {
        return new BaseTableAdapter<>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        );
    }

    private String action = "Open";

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public void loadData() {
        // The base load runs before the request, which takes the calendars directly rather than as
        // formatted strings.
        super.loadData();
        getViewModel().loadWorkHourSummary(getFromCalendar(), getToCalendar(), vehicleIds);
    }

    @Override
    public void onFilterChanged() {
        // When the filter is not ready, the dialog's onApply performs the load later.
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
    public void onApply(
        String companyIds,
        String branchIds,
        String vehicleIds) {
        // Stored before loadData so the reload sends the new selection; company and branch IDs are
        // ignored.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        action = "Filter";
        loadData();
        sendAnalytics("report_filter", getReportKey());
    }

    @Override
    public void openDetail(WorkHourSummaryItem summery) {
        openWorkHourDetail(summery);
    }

    public void openWorkHourDetail(WorkHourSummaryItem summery) {
        // getTime().getTime() gives the same epoch milliseconds as getTimeInMillis. The sub-action
        // preference is not reset here.
        startActivity(
            new Intent(
                getActivity(),
                WorkHourDetailActivity.class
            )
                .putExtra("workHourSummaryData", summery)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition())
        );
    }

    @Override
    public FilterDialog createFilterDialog() {
        // Returned as the FilterDialog supertype, and built with the same arguments as the
        // geofence report's dialog.
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }
}
