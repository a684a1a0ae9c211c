/*
 * Shows the stop-by-stop detail table for one vehicle chosen on the stoppage summary screen, and
 * opens a map when a stop is tapped. readIntentData copies the vehicle id, vehicle number and date
 * range from the StopSummaryItem extra into base-class state and attaches a header binder to the
 * table adapter. reloadData uses that state to fetch detail rows. castToList numbers each fetched
 * row by its position in the list, and the header binder later shows the row's stop number in the
 * fixed first column.
 */
package welratec.trakzee.reports.stoppage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.adapters.StoppageDetailAdapter;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.StopSummaryItem;
import welratec.trakzee.models.StoppageDetailItem;

import app.reports.BaseReportDetailActivity;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

public final class StoppageDetailActivity extends BaseReportDetailActivity<StoppageDetailItem> {
    public StoppageDetailActivity() {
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
        String title = this.getString(R.string.stoppage_detail);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.stoppage_detail)");
        return title;
    }

    @Override
    public String getSubtitle2() {
        return this.getEndText();
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Column titles are built by the item companion from the given headers, with this activity
        // as the context.
        return StoppageDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public StoppageDetailAdapter createAdapter() {
        return new StoppageDetailAdapter(this);
    }

    @Override
    public String getScreenKey() {
        return "stoppage_detail";
    }

    @Override
    public void onItemClick(StoppageDetailItem item) {
        // The tapped item is sent as a Serializable extra with the vehicle number from getEndText.
        // The cast throws if StoppageDetailItem does not implement Serializable.
        this.startActivity((new Intent(this, StoppageMapActivity.class)).putExtra("vehicleNo", this.getEndText()).putExtra("stoppageDetailData", (Serializable) item));
    }

    @Override
    public String getReportId() {
        return "1218";
    }

    @Override
    public String getFirstColumnTitle() {
        String title = this.getString(R.string.master_stop_no);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.master_stop_no)");
        return title;
    }

    @Override
    public BaseTableAdapter<StoppageDetailItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // A plain BaseTableAdapter is used here. The custom part is the header binder set in
        // readIntentData.
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void reloadData() {
        // The base reload runs first, then the stoppage fetch. Unlike the SMS/email screen, the
        // calendars come before the vehicle id that getColumnCount holds.
        super.reloadData();
        this.getBaseReportViewModel().fetchStoppageDetail(this.getFromCalendar(), this.getToCalendar(), this.getColumnCount(), this.getFilterState());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // Four placeholder cards of the stoppage shimmer layout are shown while loading.
        return new Pair(R.layout.lay_stoppage_detail_card_shimmer_item, 4);
    }

    @Override
    public ArrayList<StoppageDetailItem> castToList(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Object candidate = data;
        // Any non-ArrayList input makes candidate null, which sends it to the base conversion
        // below.
        if (!(data instanceof ArrayList)) {
            candidate = null;
        }

        // Unchecked cast. The same list instance is numbered in place and returned, not a copy.
        ArrayList<StoppageDetailItem> list = (ArrayList) candidate;
        if (candidate != null) {
            // Number each stop by its position in the list
            int index = 0;
            // Each element is cast to StoppageDetailItem, so a list holding any other type throws
            // ClassCastException during numbering.
            Iterator iterator = ((ArrayList) candidate).iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                // Positions start at zero, so a list of three stops gets setStopNoTemp values 0, 1
                // and 2.
                int position = index++;
                // index only turns negative if it wraps past Integer.MAX_VALUE. throwIndexOverflow
                // then throws ArithmeticException instead of passing a negative number on.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                ((StoppageDetailItem) element).setStopNoTemp(position);
            }
        } else {
            list = super.castToList(data);
        }

        return list;
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly with finish.
        this.finish();
    }

    @Override
    public String getSummaryReportId() {
        return "1217";
    }

    @Override
    public void readIntentData() {
        // Reads the summary row under "stoppageSummaryData". The vehicle id goes into the column
        // count and the vehicle number into the end text. Missing "from" or "to" extras default to
        // 0L, and datePosition defaults to 1.
        Serializable serializableExtra = this.getIntent().getSerializableExtra("stoppageSummaryData");
        if (serializableExtra != null) {
            StopSummaryItem stopSummaryItem = (StopSummaryItem) serializableExtra;
            this.setColumnCount(stopSummaryItem.getVehicleID());
            this.setEndText(stopSummaryItem.getVehicleNumber());
            this.getFromCalendar().setTimeInMillis(this.getIntent().getLongExtra("from", 0L));
            this.getToCalendar().setTimeInMillis(this.getIntent().getLongExtra("to", 0L));
            this.setDatePosition(this.getIntent().getIntExtra("datePosition", 1));
        }

        // If the table adapter does not exist yet when this runs, no header binder is installed.
        BaseTableAdapter<StoppageDetailItem> tableAdapter = this.getTableAdapter();
        if (tableAdapter != null) {
            // Show each row's stop number in the fixed column
            tableAdapter.setHeaderBinder(new Function4() {
                // Looks the adapter up again on every bind instead of holding one from setup. If
                // the adapter or the row's item is null, setText(null) leaves the cell empty.
                public final void bindStopNo(int row, TextView textView, ImageView iconView, View rowView) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    // These checks only reject null for the icon and row view, which are otherwise
                    // unused.
                    Intrinsics.checkNotNullParameter(iconView, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(rowView, "<anonymous parameter 3>");
                    BaseTableAdapter<StoppageDetailItem> adapter = StoppageDetailActivity.this.getTableAdapter();
                    StoppageDetailItem item;
                    String stopNo;
                    if (adapter != null && (item = (StoppageDetailItem) adapter.getItem(row)) != null) {
                        stopNo = item.getStopNo();
                    } else {
                        stopNo = null;
                    }

                    textView.setText(stopNo);
                }

                @Override
                public Object invoke(Object row, Object textView, Object iconView, Object rowView) {
                    this.bindStopNo(((Number) row).intValue(), (TextView) textView, (ImageView) iconView, (View) rowView);
                    return Unit.INSTANCE;
                }
            });
        }

    }
}
