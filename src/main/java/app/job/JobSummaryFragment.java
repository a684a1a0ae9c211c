/*
 * Fills the base report frame's hooks for a job summary: fixed report keys and ids, localized
 * titles, a plain table adapter, a job filter dialog and a detail screen. When refreshOrPrompt
 * runs, it either loads at once (auto load on) or shows the filter dialog. The dialog calls back
 * into onFilterApplied, which stores the company, branch and job ids. reloadData then sends those
 * ids with the frame's date range to the view model.
 */
package app.job;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import app.filter.JobFilterDialog3;

import app.dialog2.FilterDialog;

import app.reports.BaseReportFragment;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.JobSummaryItem;
import welratec.trakzee.reports.job.JobDetailActivity;

public final class JobSummaryFragment extends BaseReportFragment<JobSummaryItem> implements JobFilterDialog3.JobFilterListener {


    /**
     * Filter selections kept between reloads. They start empty, so a reloadData before any filter
     * is applied sends empty strings for all three ids.
     */
    private String jobIds = "";
    private String companyIds = "";
    private String branchIds = "";
    private String status = "Open";

    @Override
    public void reloadData() {
        // The base reload runs before the job request is issued, and the request reads the filter
        // fields as they stand at that moment.
        super.reloadData();
        getReportViewModel().loadJobSummary(getFromDate(), getToDate(), jobIds, companyIds, branchIds);
    }

    @Override
    public String getReportKey() {
        return "job_summary";
    }

    @Override
    public String getReportId() {
        return "2967";
    }

    @Override
    public String getAlternateReportId() {
        return "2966";
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.job_summary);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.job);
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getFilterLabel() {
        return requireActivity().getString(R.string.job_name);
    }

    @Override
    public BaseTableAdapter createFixTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        return new BaseTableAdapter<JobSummaryItem>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText
        );
    }

    @Override
    public FilterDialog createTableAdapter() {
        FragmentActivity activity = requireActivity();
        // A new dialog is built on every call, with this fragment as the listener that later
        // receives onFilterApplied.
        return new JobFilterDialog3(activity, this, 0);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return JobSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void openDetail(JobSummaryItem jobSummaryItem) {
        // Only the tapped row's item reaches the detail screen, under the "jobSummaryData" key. No
        // date range or date position is passed along.
        startActivity(new Intent(getActivity(), JobDetailActivity.class).putExtra("jobSummaryData", jobSummaryItem));
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayoutSpec() {
        // Pairs the placeholder card layout with 6 for the base frame's loading shimmer.
        return new Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
    }

    @Override
    public void refreshOrPrompt() {
        // With auto load on, the report is fetched straight away. Otherwise the user picks filters
        // first, and the load happens in onFilterApplied. If the frame has no dialog, nothing is
        // shown and nothing loads.
        if (ExtraUtils.Companion.isAutoLoadEnabled()) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String jobIds) {
        // The fields must be set before reloadData, because reloadData reads them to build the
        // request.
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.jobIds = jobIds;
        // The options menu is invalidated so it is rebuilt after the filter changes. The reload
        // happens before the filter event is logged.
        requireActivity().invalidateOptionsMenu();
        trackAction("Filter");
        this.reloadData();
        logEvent("report_filter", getReportKey());
    }

    // This report has no card list.
    @Override
    public Void createCardAdapter() {
        return null;
    }
}
