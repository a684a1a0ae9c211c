/*
 * Supplies the SMS/email summary report to the shared report fragment base: its titles, report key
 * and codes, column titles, shimmer layout, and the table and card adapters. loadData runs the
 * base loading step, then fetches the summary for the current date range, the filtered vehicle ids
 * and the base report params. When the filter changes, the report reloads only if a filter is set;
 * otherwise the filter dialog is shown, and its apply callback stores the vehicle ids, refreshes
 * the options menu and reloads. Tapping an item opens the detail activity with the item, the date
 * range and the date position, then clears the search text.
 */
package report.smsemail;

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
import welratec.trakzee.adapters.SmsEmailDataSource;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.SMSEmailSummayModel;
import welratec.trakzee.reports.smsemail.SMSEmailDetailActivity;

public final class SmsEmailSummaryFragment
        extends BaseReportFragment<SMSEmailSummayModel>
        implements FilterDialog2.FilterApplyListener {

    /**
     * Vehicle ids from the last filter selection; null until onFilterApplied first runs.
     */
    private String vehicleIds;

    @Override
    public String getSubjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // Uses the SMS/email shimmer layout and stacks 8 copies while loading, instead of the
        // default 4.
        return new Pair<>(R.layout.lay_smsemail_summary_card_shimmer_item, 8);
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
        return requireActivity().getString(R.string.sms_email_summary);
    }

    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.sms_email_summary);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        SMSEmailSummayModel.Companion companion = SMSEmailSummayModel.Companion;
        FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public String getReportKey() {
        // Also logged as the analytics event value when a filter is applied.
        return "sms_email_summary";
    }

    @Override
    public String getReportId() {
        return "1245";
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // Company and branch ids are not stored; only vehicle ids feed later fetches.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        trackAction("Filter");
        // Reloading comes before the analytics event is logged.
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<SMSEmailSummayModel> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public SmsEmailDataSource createAdapter() {
        return new SmsEmailDataSource();
    }

    @Override
    public void openDetail(SMSEmailSummayModel model) {
        // The item goes under the "travelSummaryData" key, so code reading this intent must use
        // that name. The dates are sent as long timestamps together with the date position.
        startActivity(new Intent(getActivity(), SMSEmailDetailActivity.class)
                .putExtra("travelSummaryData", model)
                .putExtra("from", getFromDate().getTime().getTime())
                .putExtra("to", getToDate().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // Clears the report activity's search text after the detail screen is started.
        getReportActivity().setSearchText("");
    }

    @Override
    public void loadData() {
        super.loadData();
        // If loadData runs before any filter is applied, vehicleIds is still null here.
        getViewModel().fetchSmsEmailSummary(getFromDate(), getToDate(), this.vehicleIds, getReportParams());
    }

    @Override
    public String getReportCode() {
        return "1244";
    }

    @Override
    public void onFilterChanged() {
        // With a filter set, the report reloads right away. Otherwise the dialog is shown and
        // loading waits for onFilterApplied, and nothing happens if getFilterDialog returns null.
        if (ExtraUtils.INSTANCE.isFilterSet()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }
}
