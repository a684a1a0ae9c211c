/*
 * Lists the jobs of one driver, opened from the driver job summary with a DriverJobSummaryItem
 * that supplies the driver name as title text and the pid as report key. reloadData loads the
 * detail through the shared view model by getReportKey2(). Rows are drawn by DriverJobDetailRow,
 * which gets this activity as its DriverJobDetailRow.DriverJobListener. A row click opens
 * EvvaDexDetailActivity for that job, and no date range is read from the intent here.
 */
package welratec.trakzee.reports.driverjob;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.tables.DriverJobDetailRow;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.models.DriverJobDetailItem;
import welratec.trakzee.models.DriverJobSummaryItem;
import welratec.trakzee.reports.todaysjobstatus.EvvaDexDetailActivity;

import app.reports.BaseReportDetailActivity;

public final class DriverJobDetailActivity extends BaseReportDetailActivity<DriverJobDetailItem> implements DriverJobDetailRow.DriverJobListener {
    @Override
    public String getToolbarTitle() {
        return getString(R.string.driver_job_detail);
    }

    @Override
    public String getToolbarTitle2() {
        return getEndText();
    }

    @Override
    public String getScreenKey() {
        return "driver_job_detail";
    }

    @Override
    public String getReportId() {
        return "2970";
    }

    @Override
    public String getSummaryReportId() {
        return "2969";
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.job_name);
    }

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public Void createAdapter() {
        // Returns null, typed Void, so there is no card adapter for this screen.
        return null;
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        return DriverJobDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // Loading placeholder: four stoppage-detail shimmer cards.
        return new Pair<>(R.layout.lay_stoppage_detail_card_shimmer_item, 4);
    }

    @Override
    public BaseTableAdapter createTable(
            FixTableLayout fixTableLayout,
            ArrayList titleItems,
            ArrayList bottomTextItems,
            String cornerTitle
    ) {
        // Passing this makes the activity the listener the row reports to.
        return new DriverJobDetailRow(fixTableLayout, titleItems, bottomTextItems, cornerTitle, this);
    }

    @Override
    public void reloadData() {
        getBaseReportViewModel().loadDriverJobDetail(getReportKey2());
    }

    @Override
    public void onBackPressed() {
        // Back closes this activity directly with finish().
        finish();
    }

    @Override
    public void onItemClick(DriverJobDetailItem model) {
        openJobStatus(model);
    }

    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public void readIntentData() {
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("driverSummaryData");
        // Without the extra neither the title text nor the report key is set.
        if (serializable != null) {
            DriverJobSummaryItem item = (DriverJobSummaryItem) serializable;
            setEndText(item.getDriver());
            setReportKey(item.getPid());
        }
    }

    /**
     * Starts from the intent createFilterIntent returns for the job status screen and adds the
     * tapped item as an extra under overviewScreenIntentData.
     */
    public void openJobStatus(DriverJobDetailItem item) {
        startActivity(createFilterIntent(EvvaDexDetailActivity.class)
                .putExtra("overviewScreenIntentData", item)
        );
    }

}
