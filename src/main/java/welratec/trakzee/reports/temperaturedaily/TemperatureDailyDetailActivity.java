/*
 * Shows daily temperature detail rows for one entity chosen on the summary screen, and opens a map
 * screen from a row tap or a preview click. It provides no card adapter. Rows are drawn by a
 * TemperatureDailyTable that gets this activity as its listener, so preview clicks come back to
 * onPreviewClick. readIntentData stores the entity id, vehicle number and date position from the
 * summary extra, and reloadData fetches with the calendars and getReportKey2 plus a fixed report
 * id.
 */
package welratec.trakzee.reports.temperaturedaily;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.tables.TemperatureDailyTable;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TableRowProvider;

import welratec.trakzee.models.TemperatureDailyDetailItem;
import welratec.trakzee.models.TemperatureDailySummaryItem;

import app.reports.BaseReportDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TemperatureDailyDetailActivity extends BaseReportDetailActivity<TemperatureDailyDetailItem> implements TemperatureDailyTable.TemperatureDailyListener {
    public TemperatureDailyDetailActivity() {
    }

    @Override
    public String getReportTitle() {
        return this.getEndText();
    }

    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public String getToolbarTitle() {
        String title = this.getString(R.string.temperature_detail);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.temperature_detail)");
        return title;
    }

    @Override
    public String getSubtitle2() {
        return this.getEndText();
    }

    @Override
    public void onItemClick(TemperatureDailyDetailItem item) {
        // Row taps and preview clicks both open TemperatureDetailMapActivity. This path sends only
        // the item and the vehicle number.
        this.openDetailMap(item);
    }

    @Override
    public ArrayList createTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return TemperatureDailyDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public Void createAdapter() {
        // Returns null because there is no card adapter. All rows come from the table built in
        // createTable.
        return null;
    }

    @Override
    public String getScreenKey() {
        return "work_hour_detail";
    }

    public void openDetailMap(TemperatureDailyDetailItem temperatureDailyListData) {
        // The extra key here must stay the same as in onPreviewClick, since both send the item to
        // the same map screen.
        this.startActivity((new Intent(this, TemperatureDetailMapActivity.class)).putExtra("temperatureDailyDetialData", (Serializable) temperatureDailyListData).putExtra("vehicleNo", this.getEndText()));
    }

    @Override
    public String getReportId() {
        return "3290";
    }

    @Override
    public String getFirstColumnTitle() {
        String title = this.getString(R.string.start_date_time);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.start_date_time)");
        return title;
    }

    @Override
    public BaseTableAdapter createTable(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Passing this as the listener is what routes preview clicks to onPreviewClick.
        return new TemperatureDailyTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void reloadData() {
        // The last argument is the same literal that getReportId returns. The date range comes
        // from the base-class calendars, because readIntentData does not set them.
        this.getBaseReportViewModel().fetchTemperatureDailyDetail(this.getFromCalendar(), this.getToCalendar(), this.getReportKey2(), "3290");
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // Reuses the stoppage shimmer layout with four placeholders.
        return new Pair(R.layout.lay_stoppage_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public String getSummaryReportId() {
        return "3291";
    }

    @Override
    public void readIntentData() {
        // Only the entity id, vehicle number and datePosition are read, with datePosition
        // defaulting to 1. Without the extra, none of these are set.
        Serializable serializableExtra = this.getIntent().getSerializableExtra("temperatureDailySummaryData");
        if (serializableExtra != null) {
            TemperatureDailySummaryItem summaryItem = (TemperatureDailySummaryItem) serializableExtra;
            this.setReportKey(summaryItem.getEntityId());
            this.setEndText(summaryItem.getVehicleNo());
            this.setDatePosition(this.getIntent().getIntExtra("datePosition", 1));
        }

    }

    @Override
    public void onPreviewClick(TemperatureDailyDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Sends the same item and vehicle number as openDetailMap, plus a "vehicleId" extra taken
        // from getColumnCount.
        this.startActivity((new Intent(this, TemperatureDetailMapActivity.class)).putExtra("temperatureDailyDetialData", (Serializable) item).putExtra("vehicleId", this.getColumnCount()).putExtra("vehicleNo", this.getEndText()));
    }
}
