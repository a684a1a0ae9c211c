/*
 * Shows a job fuel summary table of JobTalveBex items in the shared report fragment, which
 * receives fixed ids, titles, a shimmer layout and table pieces from the overrides here. loadData
 * sends the date range and a job id string to the view model. A filter tap either reloads at once
 * or opens a job filter dialog. That dialog calls onFilterApplied, which stores the chosen job ids
 * and reloads. A row tap opens the job fuel detail activity with the row item.
 */
package app.report.jobfuel;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;

import app.filter.JobFilterDialog3;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.JobTalveBexItem;
import welratec.trakzee.reports.jobfuel.JobFuelDetailActivity;

import app.reports.BaseReportFragment;

import app.dialog2.FilterDialog;


import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class JobTalveBexFragment extends BaseReportFragment<JobTalveBexItem>
        implements JobFilterDialog3.JobFilterListener {

    /**
     * Job ids from the last applied filter; "0" until the dialog reports a selection, and passed
     * unchanged to every load.
     */
    private String selectedJobIds = "0";

    @Override
    public String getReportId() {
        return "3307";
    }

    @Override
    public String getScreenId() {
        return "3308";
    }

    @Override
    public String getReportCategory() {
        return "Overview";
    }

    @Override
    public String getReportTitle() {
        // The title and short title both resolve the same resource through the host activity, so
        // both need the fragment to be attached.
        String string = requireActivity().getString(R.string.job_fuel_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026.string.job_fuel_summary)");
        return string;
    }

    @Override
    public String getShortTitle() {
        String string = requireActivity().getString(R.string.job_fuel_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026.string.job_fuel_summary)");
        return string;
    }

    @Override
    public String getAnalyticsName() {
        return "job_fuel_summary";
    }

    @Override
    public String getCornerTitle() {
        String string = requireActivity().getString(R.string.job_name);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.job_name)");
        return string;
    }

    @Override
    public kotlin.Pair<Integer, Integer> getShimmerConfig() {
        return new kotlin.Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Sends the current date range and selectedJobIds after the base load step.
        getViewModel().loadJobTalveBex(getFromDate(), getToDate(), selectedJobIds);
    }

    @Override
    public Void createMoreOptionsDialog() {
        return null;
    }

    @Override
    public void onFilterClick() {
        // Reload directly when filtering is disabled, otherwise ask for a selection
        if (ExtraUtils.Companion.isFilterDisabled())
            loadData();
        else {
            FilterDialog dialog = getFilterDialog();
            // The base class supplies the dialog and it can be null, in which case the tap does
            // nothing.
            if (dialog != null) dialog.show();
        }
    }

    @Override
    public FilterDialog createFilterDialog() {
        // Passing this as the listener sends the dialog's result to onFilterApplied.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Kotlin default-arguments constructor: the third argument takes its default value
        return new JobFilterDialog3(activity, this, 0);
    }

    /**
     * A tapped row opens its job fuel detail.
     */
    @Override
    public void onItemClick(JobTalveBexItem item) {
        openJobFuelDetail(item);
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        JobTalveBexItem.Companion companion = JobTalveBexItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The item type's companion builds the column titles from the headers, using the activity
        // as context.
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public BaseTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    public void openJobFuelDetail(JobTalveBexItem currentItem) {
        // createIntent comes from the base class; only the row item is attached, under
        // jobTalveBexData.
        startActivity(
                createIntent(JobFuelDetailActivity.class)
                        .putExtra("jobTalveBexData", currentItem)
        );
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String jobIds) {
        // companyIds and branchIds are checked for null and then dropped; only jobIds are kept.
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(jobIds, "jobIds");

        // Assigned before loadData, which reads it, so the reload already uses the new job
        // selection.
        selectedJobIds = jobIds;

        loadData();
    }

}
