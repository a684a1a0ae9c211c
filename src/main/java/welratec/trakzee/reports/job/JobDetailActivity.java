/*
 * Shows the detail report for a single job, opened with a JobSummaryItem under the
 * "jobSummaryData" extra. onFilterChanged copies that item's pid into the report key and its job
 * name into the end text, and the end text then serves as both report title and screen title.
 * reloadData asks the shared view model for job detail by getReportKey2(). Rows are drawn by a
 * ResultState table, which gets this activity as its listener.
 */
package welratec.trakzee.reports.job;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.reports.job.ResultState;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.JobSummaryDetailItem;
import welratec.trakzee.models.JobSummaryItem;

import app.reports.BaseReportDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class JobDetailActivity extends BaseReportDetailActivity<JobSummaryDetailItem> implements ResultState.ResultListener {
    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        return getString(R.string.job_detail);
    }

    @Override
    public String getScreenTitle() {
        return getEndText();
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Column titles are built by the item model's companion from the given headers, with this
        // activity passed as the context.
        return JobSummaryDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public String getReportKey() {
        return "job_detail";
    }

    @Override
    public void openDetail(JobSummaryDetailItem item) {
    }

    @Override
    public String getReportId() {
        return "2967";
    }

    @Override
    public String getSubjectLabel() {
        return getString(R.string.status);
    }

    @Override
    public BaseTableAdapter createTable(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        // Each check throws at once, naming the parameter, if a caller passes null, so no table is
        // built from missing inputs.
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ResultState(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void reloadData() {
        getBaseReportViewModel().loadJobDetail(getReportKey2());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // Pairs the shimmer placeholder layout with a count of 4.
        return new Pair(R.layout.lay_stoppage_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public String getReportCode() {
        return "2966";
    }

    @Override
    public void onFilterChanged() {
        Object obj = getIntent().getSerializableExtra("jobSummaryData");
        if (obj != null) {
            // The cast assumes the sender stored a JobSummaryItem under this key, and any other
            // Serializable type throws ClassCastException. If the extra is absent, the report key
            // and end text keep whatever values they already had.
            JobSummaryItem item = (JobSummaryItem) obj;
            setReportKey(item.getPid());
            setEndText(item.getJobName());
        }
    }
}
