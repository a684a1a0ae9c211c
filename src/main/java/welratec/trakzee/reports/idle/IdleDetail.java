/*
 * Shows the idle report's detail rows for one vehicle chosen on a summary screen, as cards and a
 * fixed table, and opens a map for a tapped row. onFilterChanged copies the vehicle id, vehicle
 * number and date range from the launching intent into base-class state. reloadData hands that
 * state to the view model, and castToList numbers the rows that come back. The vehicle number set
 * there is also what the report and screen titles show.
 */
package welratec.trakzee.reports.idle;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.adapter.BaseTableAdapter;

import app.reports.BaseReportDetailActivity;

import report.overview.model.TitleItem;

import welratec.trakzee.adapters.IdleDetailAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.IdleDetailItem;
import welratec.trakzee.models.IdleSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class IdleDetail extends BaseReportDetailActivity<IdleDetailItem> {

    @Override
    public String getReportTitle() { return getEndText(); }

    @Override
    public String getTabTitle() { return "Detail"; }

    @Override
    public String getSummaryTitle() { return getString(R.string.idle_detail_summary); }

    @Override
    public String getScreenTitle() { return getEndText(); }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return IdleDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public IdleDetailAdapter createAdapter() { return new IdleDetailAdapter(this); }

    @Override
    public String getReportKey() { return "idle_detail"; }

    @Override
    public String getReportId() { return "1247"; }

    @Override
    public String getReportCode() { return "1246"; }

    @Override
    public String getSubjectLabel() { return getString(R.string.master_idle_order); }

    @Override
    public void onDetailItemClick(IdleDetailItem model) {
        // The "vehicleNo" extra carries the value from getColumnCount, which onFilterChanged fills
        // with the summary row's vehicle id. The tapped row goes with it.
        startActivity(new Intent(this, IdleMapActivity.class)
                .putExtra("vehicleNo", getColumnCount())
                .putExtra("idleDetailItem", model));
    }

    @Override
    public BaseTableAdapter<IdleDetailItem> createTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText) {
        // Throws at once if any argument is null, then wraps all four in the plain base table
        // adapter, which takes no click listener.
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void reloadData() {
        // Sends the start and end calendars, the vehicle id held in the column count, and the
        // current filter, in that order. The calendars and id are the ones onFilterChanged read
        // from the intent.
        getBaseReportViewModel().loadIdleDetail(
                getStartCalendar(),
                getEndCalendar(),
                getColumnCount(),
                getFilterState());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // Pairs the stoppage detail shimmer layout with a count of 4.
        return new Pair<>(R.layout.lay_stoppage_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() { finish(); }

    @Override
    public void onFilterChanged() {
        // Nothing changes when the intent has no summary row, so the earlier state stays in place.
        // A missing "from" or "to" extra sets that calendar to 0 ms, and a missing "datePosition"
        // falls back to 1.
        Serializable data = getIntent().getSerializableExtra("idleSummaryData");
        if (data != null) {
            IdleSummaryItem parent = (IdleSummaryItem) data;
            setColumnCount(parent.getVehicleID());
            setEndText(parent.getVehicleNo());
            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public ArrayList<IdleDetailItem> castToList(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The server's rows are read into items first, then numbered.
        ArrayList<IdleDetailItem> list = super.castToList(data);
        if (list != null) {
            // Number the rows starting at 1
            int i = 1;
            // Numbers the rows in place and returns the same list. Any existing idleNo is
            // overwritten, so three rows read "1", "2", "3" after every conversion.
            for (IdleDetailItem item : list) {
                item.setIdleNo(String.valueOf(i++));
            }
            return list;
        }
        // When the base conversion yields null, it is called a second time and that result is
        // returned.
        return super.castToList(data);
    }
}
