/*
 * Supplies the driver alert summary report to the shared report fragment base: its titles, report
 * key and codes, column titles, shimmer layout, and the table and card adapters. Data flows
 * through loadData, which runs the base class's loading step first and then asks the view model
 * for the summary over the current date range, the last filtered vehicle ids and the base report
 * params. Applying the filter dialog stores the chosen vehicle ids, refreshes the options menu and
 * reloads. Tapping an item opens the detail activity with that item, the same date range and the
 * selected date position.
 */
package report.driveralert;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import kotlin.Pair;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.adapters.DriverAlertDataSource;
import welratec.trakzee.models.DriverAlertSummaryModel;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.driveralert.DriverAlertDetailActivity;

public final class DriverAlertSummaryFragment
        extends BaseReportFragment<DriverAlertSummaryModel>
        implements FilterDialog2.FilterApplyListener {

    /**
     * Vehicle ids from the last filter selection; null until onFilterApplied first runs, and
     * passed as-is to the fetch in loadData.
     */
    private String vehicleIds;

    @Override
    public String getSubjectLabel() {
        return requireActivity().getString(R.string.driver);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Replaces the default card shimmer with the alert summary shimmer layout, stacking 4
        // copies while data loads.
        return new Pair<>(R.layout.lay_object_alert_summary_card_shimmer_item, 4);
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        // This fragment is passed as the apply listener, so the dialog's selection arrives in
        // onFilterApplied.
        return new FilterDialog2(activity, this, 0, false, 0, 28, null);
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.driver_alert_summary);
    }

    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.DRIVER_ALERT);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        DriverAlertSummaryModel.Companion companion = DriverAlertSummaryModel.Companion;
        FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public String getReportKey() {
        return "driver_alert_summary";
    }

    @Override
    public String getReportId() {
        return "2333";
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // Only vehicle ids are kept; company and branch ids are not stored. The reload runs before
        // the analytics event, which logs this report's key.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        trackAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<DriverAlertSummaryModel> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public DriverAlertDataSource createAdapter() {
        return new DriverAlertDataSource();
    }

    @Override
    public void openDetail(DriverAlertSummaryModel model) {
        // The from and to dates are unwrapped to long timestamps, and the date position is sent
        // with them, so the detail screen can open on the same period.
        startActivity(new Intent(getActivity(), DriverAlertDetailActivity.class)
                .putExtra("DriverAlertSummaryData", model)
                .putExtra("from", getFromDate().getTime().getTime())
                .putExtra("to", getToDate().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // Clears the report activity's search text once the detail screen has been started.
        getReportActivity().setSearchText("");
    }

    @Override
    public void loadData() {
        // The base loading step must run before the fetch is issued.
        super.loadData();
        getViewModel().fetchDriverAlertSummary(getFromDate(), getToDate(), this.vehicleIds, getReportParams());
    }

    @Override
    public String getReportCode() {
        return "2329";
    }

    @Override
    public void onFilterChanged() {
        // Reloads on every filter change, without checking whether a filter has been set.
        loadData();
    }
}
