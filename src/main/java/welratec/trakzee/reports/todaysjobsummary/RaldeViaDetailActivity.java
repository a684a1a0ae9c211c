/*
 * Shows the check points of one job from today's job summary by filling the hooks of
 * BaseReportDetailActivity: titles, report ids, column titles, and the table and card adapters.
 * readIntentExtras takes the job's pid and name from the summary row. reloadData then passes that
 * pid to the check point status load, after the base reload. Selecting a card and clicking a job
 * in the table both end in onJobClick, which opens that check point on the map.
 */
package welratec.trakzee.reports.todaysjobsummary;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapters.RaldeViaAdapter;
import app.reports.BaseReportDetailActivity;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.adapters.RaldeViaDetailAdapter;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.RaldeViaDetailItem;
import welratec.trakzee.models.RaldeViaWasteSummaryItem;

/**
 * The check points of one job of today's job summary, opened by its row with the row; a check
 * point (its row or its map cell) opens it on the map.
 */
public final class RaldeViaDetailActivity extends BaseReportDetailActivity<RaldeViaDetailItem> implements RaldeViaAdapter.OnJobClickListener {
    /** The job's pid, sent as the check point status's entity id. */
    private String jobId = "";

    @Override
    public String getReportTitle() {
        // The report title is the job name that readIntentExtras stored as end text.
        return getEndText();
    }

    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.check_points_status);
    }

    @Override
    public String getReportId() {
        // 3325 is this detail report's id; getSummaryReportId returns 3236, the id of the summary
        // that opens it.
        return "3325";
    }

    @Override
    public String getSummaryReportId() {
        return "3236";
    }

    @Override
    public String getScreenKey() {
        return "todays_job_detail";
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.check_points);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        // Column titles are built from the server's headers through the row model.
        return RaldeViaDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public BaseTableAdapter<RaldeViaDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // This activity is passed as the job click listener, so a click in the table reaches
        // onJobClick.
        return new RaldeViaAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public RaldeViaDetailAdapter createCardAdapter() {
        return new RaldeViaDetailAdapter(this);
    }

    @Override
    public void readIntentExtras() {
        RaldeViaWasteSummaryItem item = (RaldeViaWasteSummaryItem) getIntent().getSerializableExtra("raldeViaSummaryData");
        // Without the summary row, jobId stays empty and no end text is set, so the status load is
        // asked for an empty id.
        if (item != null) {
            jobId = item.getPId();
            setEndText(item.getJobName());
        }
        // When the extra is missing, the date position defaults to 1.
        setDatePosition(getIntent().getIntExtra("datePosition", 1));
    }

    @Override
    public void reloadData() {
        // The base reload runs first, then the check point status of the same job.
        super.reloadData();
        getBaseReportViewModel().loadCheckPointStatus(jobId);
    }

    @Override
    public void onItemSelected(RaldeViaDetailItem item) {
        // Card selection goes through onJobClick, so cards and table cells open the same map
        // screen.
        onJobClick(item);
    }

    @Override
    public void onJobClick(RaldeViaDetailItem item) {
        startActivity(new Intent(this, RaldeViaDetailMapActivity.class).putExtra("raldeViaDetailItem", item));
    }
}
