/*
 * Lists the check points of one job entry and sends each tapped point to a map or geofence screen.
 * JobWasteDetailActivity starts it with "jobDetail2Item", "jobInfo" and "datePosition" extras, and
 * onFilterChanged reads these into entityId, jobInfo and the base date position. reloadData runs
 * the base reload and then loads check point status for entityId. openDetail and onJobClick, which
 * the RaldeViaAdapter table calls, route by point type in the same way.
 */
package welratec.trakzee.reports.jobwaste;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapters.RaldeViaAdapter;

import welratec.trakzee.adapters.RaldeViaDetailAdapter;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.JobDetailSummaryItem;
import welratec.trakzee.models.RaldeViaDetailItem;

import app.reports.BaseReportDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class JobDetailCheckPointActivity extends BaseReportDetailActivity<RaldeViaDetailItem> implements RaldeViaAdapter.OnJobClickListener {
    /**
     * Both fields start as empty strings, so titles and loads always see a non-null value before
     * onFilterChanged fills them.
     */
    private String entityId = "";
    private String jobInfo = "";

    @Override
    public String getReportTitle() {
        // jobInfo serves as the report, summary and screen title alike.
        return jobInfo;
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        return jobInfo;
    }

    @Override
    public String getScreenTitle() {
        return jobInfo;
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return RaldeViaDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public RaldeViaDetailAdapter createAdapter() {
        return new RaldeViaDetailAdapter(this);
    }

    @Override
    public String getReportKey() {
        return "check_point_status";
    }

    @Override
    public void openDetail(RaldeViaDetailItem item) {
        Intent intent;
        String tag;
        // Only the "poi" point type opens JobDetailMapActivity. A null item, or any other type
        // such as "geofence", takes the geofence branch.
        if (Intrinsics.areEqual(item != null ? item.getPointType() : null, "poi")) {
            intent = new Intent(this, JobDetailMapActivity.class);
            tag = "jobDetail3Item";
        } else {
            // The geofence screen gets the item under "showGeofence" plus a "reportTag" extra
            // holding the map screen's key; the map screen gets the item under "jobDetail3Item".
            intent = new Intent(this, ShowGeofenceActivity.class).putExtra("reportTag", "jobDetail3Item");
            tag = "showGeofence";
        }
        // A null item still starts the chosen screen, carrying a null extra.
        startActivity(intent.putExtra(tag, item));
    }

    @Override
    public String getReportId() {
        return "3325";
    }

    @Override
    public String getSubjectLabel() {
        return getString(R.string.check_points);
    }

    @Override
    public BaseTableAdapter<RaldeViaDetailItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new RaldeViaAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        getBaseReportViewModel().loadCheckPointStatus(entityId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public String getReportCode() {
        return "3263";
    }

    @Override
    public void onFilterChanged() {
        Object jobDetailItem = getIntent().getSerializableExtra("jobDetail2Item");
        if (jobDetailItem != null) {
            // Without this extra, entityId keeps its earlier value, and on first use reloadData
            // loads with "".
            entityId = ((JobDetailSummaryItem) jobDetailItem).getEntityId();
        }

        // String.valueOf turns a missing extra into the text "null", never a null reference.
        jobInfo = String.valueOf(getIntent().getStringExtra("jobInfo"));
        // Falls back to date position 1 when the extra is absent.
        setDatePosition(getIntent().getIntExtra("datePosition", 1));
    }

    @Override
    public void onJobClick(RaldeViaDetailItem item) {
        Intent intent;
        String tag;
        // This repeats the routing in openDetail, so a change to either branch has to be made in
        // both places.
        if (Intrinsics.areEqual(item != null ? item.getPointType() : null, "poi")) {
            intent = new Intent(this, JobDetailMapActivity.class);
            tag = "jobDetail3Item";
        } else {
            intent = new Intent(this, ShowGeofenceActivity.class).putExtra("reportTag", "jobDetail3Item");
            tag = "showGeofence";
        }
        startActivity(intent.putExtra(tag, item));
    }
}
