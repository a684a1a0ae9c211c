/*
 * Shows check-point status rows for a single job record and opens a map screen for a row.
 * readIntentData accepts one of three summary or detail types from a single intent key and stores
 * that record's PId as the report key and a display label as the end text. reloadData fetches rows
 * by getReportKey2 alone. Row taps go through onItemClicked to onMapClick, and map clicks from the
 * EvvaDexRow table reach onMapClick directly.
 */
package welratec.trakzee.reports.todaysjobstatus;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.tables.EvvaDexRow;

import welratec.trakzee.models.DriverJobDetailItem;
import welratec.trakzee.models.MiteToDetailItem;
import welratec.trakzee.models.EvvaDexDetailItem;
import welratec.trakzee.models.RaldeViaSummaryItem;

import app.reports.BaseReportDetailActivity;

import report.overview.model.TableRowProvider;

import report.overview.model.TitleItem;

import kotlin.jvm.internal.Intrinsics;

public final class EvvaDexDetailActivity extends BaseReportDetailActivity<EvvaDexDetailItem> implements EvvaDexRow.EvvaDexListener {
    public EvvaDexDetailActivity() {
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
        String title = this.getString(R.string.check_points_status);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.check_points_status)");
        return title;
    }

    @Override
    public String getSubtitle2() {
        // The second subtitle repeats the toolbar string instead of the end text that
        // getReportTitle returns.
        String title = this.getString(R.string.check_points_status);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.check_points_status)");
        return title;
    }

    @Override
    public void onItemClick(EvvaDexDetailItem item) {
        // Every row click leads to the map.
        this.onItemClicked(item);
    }

    @Override
    public void onMapClick(EvvaDexDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Passes the item, the column count as "vehicleId" and the end text as "vehicleNo" to
        // TodayStatusMapActivity. The item must be Serializable or the cast throws.
        this.startActivity((new Intent(this, TodayStatusMapActivity.class)).putExtra("todayJobDetailData", (Serializable) item).putExtra("vehicleId", this.getColumnCount()).putExtra("vehicleNo", this.getEndText()));
    }

    @Override
    public ArrayList createTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Column titles come from the item companion for the given headers.
        return EvvaDexDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public Void createAdapter() {
        // No card adapter; rows are drawn by the EvvaDexRow built in createTable.
        return null;
    }

    @Override
    public String getScreenKey() {
        return "today's_job_detail";
    }

    public EvvaDexRow createTable(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Passing this as the listener is what routes map clicks from the table to onMapClick.
        return new EvvaDexRow(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public String getReportId() {
        return "2956";
    }

    @Override
    public String getFirstColumnTitle() {
        String title = this.getString(R.string.check_points);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.check_points)");
        return title;
    }

    /**
     * A null item is ignored, so row taps without an item open nothing.
     */
    public void onItemClicked(EvvaDexDetailItem item) {
        if (item != null) {
            this.onMapClick(item);
        }

    }

    @Override
    public void reloadData() {
        // Only the report key is sent, with no dates or filter state, so the calendars have no
        // effect on this fetch.
        this.getBaseReportViewModel().fetchEvvaDexDetail(this.getReportKey2());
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
        return "2971";
    }

    @Override
    public void readIntentData() {
        // Three types are recognised. RaldeViaSummaryItem supplies its vehicle as the label, while
        // MiteToDetailItem and DriverJobDetailItem supply their job name. All three give PId as
        // the report key.
        Serializable serializableExtra = this.getIntent().getSerializableExtra("overviewScreenIntentData");
        if (serializableExtra != null) {
            if (serializableExtra instanceof RaldeViaSummaryItem) {
                this.setReportKey(((RaldeViaSummaryItem) serializableExtra).getPId());
                this.setEndText(((RaldeViaSummaryItem) serializableExtra).getVehicle());
            } else if (serializableExtra instanceof MiteToDetailItem) {
                this.setReportKey(((MiteToDetailItem) serializableExtra).getPId());
                this.setEndText(((MiteToDetailItem) serializableExtra).getJobName());
            } else {
                // Any other type returns without changing the report key or end text.
                if (!(serializableExtra instanceof DriverJobDetailItem)) {
                    return;
                }

                this.setReportKey(((DriverJobDetailItem) serializableExtra).getPId());
                this.setEndText(((DriverJobDetailItem) serializableExtra).getJobName());
            }
        }

    }
}
