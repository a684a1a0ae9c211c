/*
 * Shows inactive-period rows for one vehicle chosen on a summary screen, as cards and a fixed
 * table, and opens a map for a tapped row. onFilterChanged copies the vehicle id, date range, date
 * position and vehicle number from the launching intent into base-class state. reloadData sends
 * that state to the view model, and castToList gives each returned row a running number. The
 * vehicle number also serves as the report and screen title and is passed to the map screen.
 */
package welratec.trakzee.reports.inactive;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import report.overview.adapter.BaseTableAdapter;

import app.reports.BaseReportDetailActivity;

import report.overview.model.TitleItem;

import welratec.trakzee.adapters.InactiveDetailAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.InactiveDetailItem;
import welratec.trakzee.models.InactiveSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class InactiveDetail extends BaseReportDetailActivity<InactiveDetailItem> {

    @Override
    public String getReportTitle() { return getEndText(); }

    @Override
    public String getTabTitle() { return "Detail"; }

    @Override
    public String getSummaryTitle() { return getString(R.string.inactive_detial_report); }

    @Override
    public String getScreenTitle() { return getEndText(); }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return InactiveDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public InactiveDetailAdapter createAdapter() { return new InactiveDetailAdapter(this); }

    @Override
    public String getReportKey() { return "inactive_detail"; }

    @Override
    public String getReportId() { return "1327"; }

    @Override
    public String getReportCode() { return "1328"; }

    @Override
    public String getSubjectLabel() { return getString(R.string.master_inactive_order); }

    @Override
    public void onDetailItemClick(InactiveDetailItem model) {
        // The map screen gets the vehicle number shown in the title, plus the tapped row.
        startActivity(new Intent(this, InactiveMapActivity.class)
                .putExtra("vehicleNo", getEndText())
                .putExtra("inactiveDetailItem", model));
    }

    @Override
    public BaseTableAdapter<InactiveDetailItem> createTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void reloadData() {
        // Arguments go as start, end, vehicle id (held in the column count), then filter, all as
        // set by onFilterChanged.
        getBaseReportViewModel().loadInactiveDetail(
                getStartCalendar(),
                getEndCalendar(),
                getColumnCount(),
                getFilterState());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // Pairs the trip detail shimmer layout with a count of 5.
        return new Pair<>(R.layout.lay_trip_detail_card_shimmer_item, 5);
    }

    @Override
    public void onBackPressed() { finish(); }

    @Override
    public void onFilterChanged() {
        Serializable data = getIntent().getSerializableExtra("inactiveSummaryData");
        // Without a summary row in the intent, the existing state is kept. Missing from/to extras
        // mean 0 ms, and a missing datePosition means 1.
        if (data != null) {
            InactiveSummaryItem parent = (InactiveSummaryItem) data;
            setColumnCount(parent.getVehicleId());
            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
            setEndText(parent.getVehicleNo());
        }
    }

    @Override
    public ArrayList<InactiveDetailItem> castToList(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The server's rows are read into items first, then numbered.
        ArrayList<InactiveDetailItem> list = super.castToList(data);
        if (list != null) {
            // Number the rows starting at 1
            int i = 0;
            // i counts the rows already numbered and index is the number for the current row, so
            // rows get "1", "2", "3" in list order. Existing values are overwritten.
            for (Object element : list) {
                int index = i + 1;
                // i turns negative only if the count wraps past Integer.MAX_VALUE. Kotlin's
                // index-overflow error is then raised instead of writing a negative number.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ((InactiveDetailItem) element).setInactiveNo(String.valueOf(index));
                i = index;
            }
            return list;
        }
        // If the base conversion gives null, it is called a second time and that result is
        // returned.
        return super.castToList(data);
    }
}
