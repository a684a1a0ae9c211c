/*
 * Job summary report screen built on BaseReportFragment with JobSummaryWasteItem rows. It keeps
 * six filter id strings, each starting at "0", and passes them with the base class's start and end
 * calendars to getJobSummary whenever the report loads. JobFilterDialog2 calls back
 * onFilterApplied, which stores the new ids and reloads. loadOrShowFilter loads straight away when
 * the network is reported available and otherwise shows the filter dialog. Tapping a row opens
 * JobWasteDetailActivity with that row and the current date position.
 */
package app.report.jobsummary;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapters.JobSummaryWasteAdapter;
import app.dialog2.FilterDialog;
import app.filter.JobFilterDialog2;
import app.reports.BaseReportFragment;
import kotlin.jvm.internal.Intrinsics;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.JobSummaryWasteItem;
import welratec.trakzee.reports.jobwaste.JobWasteDetailActivity;

public final class JobSummaryFragment extends BaseReportFragment<JobSummaryWasteItem> implements JobFilterDialog2.OnFilterApplyListener {

    /**
     * Filter selections, sent unchanged to getJobSummary; each stays "0" until onFilterApplied
     * replaces it.
     */
    private String jobIds = "0";
    private String companyIds = "0";
    private String branchIds = "0";
    private String townIds = "0";
    private String zoneIds = "0";
    private String wardIds = "0";

    @Override
    public String getReportName() {
        // Name and title both resolve the job_summary string; requireContext throws if the
        // fragment is not attached.
        String string = requireContext().getString(R.string.job_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.job_summary)");
        return string;
    }

    @Override
    public String getReportTitle() {
        String string = requireContext().getString(R.string.job_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.job_summary)");
        return string;
    }

    @Override
    public String getCornerTitle() {
        String string = requireContext().getString(R.string.job_name);
        Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.job_name)");
        return string;
    }

    @Override
    public String getReportId() {
        return "3263";
    }

    @Override
    public String getReportCategory() {
        return "Overview";
    }

    @Override
    public String getMenuId() {
        return "3238";
    }

    @Override
    public void loadReportData() {
        // Every filter selection is sent: company, branch, town, zone, ward and job ids.
        getReportViewModel().getJobSummary(
                companyIds,
                branchIds,
                townIds,
                zoneIds,
                wardIds,
                jobIds,
                getStartCalendar(),
                getEndCalendar()
        );
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        JobSummaryWasteItem.Companion companion = JobSummaryWasteItem.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        return companion.getTitleItems(requireContext, headers);
    }

    @Override
    public void onRowClick(JobSummaryWasteItem row) {
        startActivity(new Intent(getActivity(), JobWasteDetailActivity.class)
                .putExtra("datePosition", getDatePosition())
                .putExtra("jobSummaryData", row));
    }

    @Override
    public JobSummaryWasteAdapter createListAdapter() {
        return new JobSummaryWasteAdapter();
    }

    @Override
    public BaseTableAdapter<JobSummaryWasteItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText
        );
    }

    @Override
    public String getAnalyticsName() {
        return "job_summary";
    }

    @Override
    public void loadOrShowFilter() {
        if (ExtraUtils.Companion.isNetworkAvailable()) {
            loadReportData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new JobFilterDialog2(requireActivity, this);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String townIds, String zoneIds, String wardIds, String jobIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(townIds, "townIds");
        Intrinsics.checkNotNullParameter(zoneIds, "zoneIds");
        Intrinsics.checkNotNullParameter(wardIds, "wardIds");
        Intrinsics.checkNotNullParameter(jobIds, "jobIds");

        requireActivity().invalidateOptionsMenu();
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.townIds = townIds;
        this.zoneIds = zoneIds;
        this.wardIds = wardIds;
        this.jobIds = jobIds;
        loadReportData();
    }
}
