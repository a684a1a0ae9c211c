/*
 * Lists the detail entries of one waste job, taken from a JobSummaryWasteItem under
 * "jobSummaryData". onFilterChanged copies the job name, entity id and the town, zone and ward
 * names into fields and restores the date position. Titles are built from those fields, and
 * reloadData loads waste detail by entityId. Tapping a row opens JobDetailCheckPointActivity and
 * hands over the row, the date position and the job name.
 */
package welratec.trakzee.reports.jobwaste;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapters.JobDetailSummaryAdapter;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.JobDetailSummaryItem;
import welratec.trakzee.models.JobSummaryWasteItem;

import app.reports.BaseReportDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class JobWasteDetailActivity extends BaseReportDetailActivity<JobDetailSummaryItem> {
    /**
     * All five fields start empty and are replaced only when the intent carries the summary item.
     */
    private String jobName = "";
    private String entityId = "";
    private String townName = "";
    private String zoneName = "";
    private String wardName = "";

    @Override
    public String getReportTitle() {
        return jobName;
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        // Example: job "J", town "T", zone "Z" and ward "W" give "J", a line break, then
        // "town-Tzone-Zward-W".
        return jobName + "\ntown-" + townName + "zone-" + zoneName + "ward-" + wardName;
    }

    @Override
    public String getScreenTitle() {
        return jobName;
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return JobDetailSummaryItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public JobDetailSummaryAdapter createAdapter() {
        return new JobDetailSummaryAdapter(this);
    }

    @Override
    public String getReportKey() {
        return "job_detail";
    }

    @Override
    public void openDetail(JobDetailSummaryItem item) {
        Intent intent = new Intent(this, JobDetailCheckPointActivity.class);
        // These three keys are the ones that JobDetailCheckPointActivity.onFilterChanged reads
        // back.
        intent.putExtra("datePosition", getDatePosition());
        intent.putExtra("jobDetail2Item", item);
        intent.putExtra("jobInfo", jobName);
        startActivity(intent);
    }

    @Override
    public String getReportId() {
        return "3238";
    }

    @Override
    public String getSubjectLabel() {
        return getString(R.string.status);
    }

    @Override
    public BaseTableAdapter<JobDetailSummaryItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Unlike the other detail screens, this table gets no listener argument.
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The load uses whatever entityId onFilterChanged last stored, or "" if no summary item
        // was read.
        getBaseReportViewModel().loadJobWasteDetail(entityId);
    }

    @Override
    public String getReportCode() {
        // This is the same report code that JobDetailCheckPointActivity returns.
        return "3263";
    }

    @Override
    public void onFilterChanged() {
        Object jobSummaryData = getIntent().getSerializableExtra("jobSummaryData");
        if (jobSummaryData != null) {
            JobSummaryWasteItem item = (JobSummaryWasteItem) jobSummaryData;
            jobName = item.getJobName();
            entityId = item.getEntityId();
            townName = item.getTownName();
            zoneName = item.getZoneName();
            wardName = item.getWardName();
        }
        // Runs even when the summary item is missing, and a missing extra gives date position 1.
        setDatePosition(getIntent().getIntExtra("datePosition", 1));
    }
}
