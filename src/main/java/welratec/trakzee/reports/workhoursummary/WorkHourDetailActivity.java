/*
 * Shows one vehicle's work-hour detail report in the shared report-detail screen, drawing rows
 * with a WorkHourDetailTable instead of an adapter. onFilterChanged copies the vehicle id, vehicle
 * number and date range from the launching Intent into the base class fields, then calls
 * onDataReady. reloadData asks the view model for work-hour detail over those dates for that id.
 * The table reports row taps back through onItemClick, which opens WorkHourDetailMapActivity with
 * the row and vehicle.
 */
package welratec.trakzee.reports.workhoursummary;

import android.content.Intent;

import com.welratec.report.overview.FixTableLayout;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.reports.BaseReportDetailActivity;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TableRowItem;
import report.overview.model.TableRowProvider;

import report.tables.WorkHourDetailTable;

import welratec.trakzee.models.WorkHourDetailItem;
import welratec.trakzee.models.WorkHourSummaryItem;

/**
 * Implements the table's click listener so that row taps come back to this activity through
 * onItemClick.
 */
public final class WorkHourDetailActivity extends BaseReportDetailActivity<WorkHourDetailItem> implements WorkHourDetailTable.WorkHourClickListener {

    @NotNull
    @Override
    public ArrayList buildTitleItems(@NotNull List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");

        // Column titles are built by WorkHourDetailItem's companion from the given headers, with
        // this activity as the context.
        return WorkHourDetailItem.Companion.getTitleItems(this, headers);
    }

    @NotNull
    @Override
    public String getReportTitle() {
        // Reuses the end text, which onFilterChanged sets to the vehicle number.
        return getEndText();
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @NotNull
    @Override
    public String getDetailTitle() {
        String string = getString(com.gentrax.gentrax.R.string.work_hour_detail);
        // Kotlin null check that throws if getString returned null, keeping the @NotNull contract.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.work_hour_detail)");
        return string;
    }

    @NotNull
    @Override
    public String getReportKey() {
        // Fixed identifiers for this report, returned unchanged on every call.
        return "work_hour_detail";
    }

    @NotNull
    @Override
    public String getReportId() {
        return "3150";
    }

    @NotNull
    @Override
    public String getReportCode() {
        return "3149";
    }

    @Override
    public void reloadData() {
        // Argument order here is start, end, then vehicle id, filled in by onFilterChanged.
        getBaseReportViewModel().loadWorkHourDetail(getStartCalendar(), getEndCalendar(), getColumnCount());
    }

    @Override
    public void onItemClick(@NotNull WorkHourDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Passes the tapped row plus both the numeric id and the vehicle number, so the map screen
        // gets the vehicle without another lookup.
        startActivity(new Intent(this, WorkHourDetailMapActivity.class)
                .putExtra("workHourDetailData", item)
                .putExtra("vehicleId", getColumnCount())
                .putExtra("vehicleNo", getEndText()));
    }

    @NotNull
    @Override
    public String getScreenTitle() {
        return getEndText();
    }

    @NotNull
    @Override
    public String getSubjectLabel() {
        String string = getString(com.gentrax.gentrax.R.string.start_date_time);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.start_date_time)");
        return string;
    }

    @NotNull
    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // Pairs the stoppage shimmer card layout with the count 4 for the loading placeholder.
        return new Pair<>(com.gentrax.gentrax.R.layout.lay_stoppage_detail_card_shimmer_item, 4);
    }

    @NotNull
    @Override
    public BaseTableAdapter createTable(@NotNull FixTableLayout fixTableLayout, @NotNull ArrayList titleItems, @NotNull ArrayList bottomTextItems, @NotNull String cornerText) {
        // Each check throws a NullPointerException naming the parameter if it was null.
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Passing this as the listener is what links table row taps to onItemClick.
        return new WorkHourDetailTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Closes only this screen, skipping any back handling of the base class.
        finish();
    }

    @Override
    public void onFilterChanged() {
        Serializable object = getIntent().getSerializableExtra("workHourSummaryData");
        // With no summary row in the Intent, the vehicle and dates keep their previous values.
        if (object != null) {
            WorkHourSummaryItem item = (WorkHourSummaryItem) object;
            // The summary row already holds the id as a number, so it is stored without parsing.
            setColumnCount(item.getVehicleId());
            setEndText(item.getVehicleNo());
            // Missing from or to extras default to 0, setting that calendar to the epoch start;
            // datePosition defaults to 1.
            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // Called whether or not the summary row was present, so the base class proceeds with
        // whatever state it holds.
        onDataReady();
    }

    @Override
    public void openDetail(WorkHourDetailItem item) {

    }
}
