/*
 * Shows the battery charge/discharge detail table for one vehicle. onFilterChanged copies the
 * vehicle id, vehicle number and date range from the summary item in the intent into inherited
 * state. It then recolors the table headers if a table adapter already exists. reloadData passes
 * that range and vehicle id to the view model with a fixed report id. The table is a plain
 * BaseTableAdapter, and no separate adapter is supplied.
 */
package welratec.trakzee.reports.batterychargedischarge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.reports.BaseReportDetailActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.models.BatteryChargeDischargeDetailItem;
import welratec.trakzee.models.BatteryChargeDischargeSummaryItem;
import welratec.trakzee.models.Header;

public final class BatteryChargeDischargeDetailActivity extends BaseReportDetailActivity<BatteryChargeDischargeDetailItem> {

    /**
     * Selecting a row does nothing on this screen.
     */
    @Override
    public void onItemSelected(BatteryChargeDischargeDetailItem item) {
    }

    @Override
    public String getReportKey() {
        return "battery_charge_discharge_detail";
    }

    @Override
    public String getReportId() {
        return "3515";
    }

    @Override
    public String getReportCode() {
        return "3514";
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        String string = getString(R.string.battery_charge_discharge_history_detail);
        // The Kotlin check throws if the lookup yields null, so the title is never null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.batte…discharge_history_detail)");
        return string;
    }

    @Override
    public String getScreenTitle() {
        // Both titles show the end text, which onFilterChanged sets to the vehicle number.
        return getEndText();
    }

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public String getSubjectLabel() {
        String string = getString(R.string.event_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.event_name)");
        return string;
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Column titles are built from the given headers by the item type's companion helper.
        return BatteryChargeDischargeDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public BaseTableAdapter<BatteryChargeDischargeDetailItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // A plain table adapter, built with no row click listener.
        return new BaseTableAdapter<BatteryChargeDischargeDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public void reloadData() {
        // The literal equals getReportId's value; if only one of them changes, the loader and the
        // declared id differ.
        getBaseReportViewModel().loadBatteryChargeDischargeDetail(getStartCalendar(), getEndCalendar(), getColumnCount(), "3515");
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // Pairs the trip-detail shimmer layout with the number 4.
        return new Pair<Integer, Integer>(R.layout.lay_trip_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onFilterChanged() {
        // Without this extra, the vehicle and date range keep their earlier values. A different
        // type makes the cast below throw.
        Serializable serializableExtra = getIntent().getSerializableExtra("batteryChargeDischargeData");
        if (serializableExtra != null) {
            BatteryChargeDischargeSummaryItem item = (BatteryChargeDischargeSummaryItem) serializableExtra;
            setColumnCount(item.getVehicleId());
            setEndText(item.getVehicleNo());
            // Missing from or to extras default to 0 ms, the Unix epoch. datePosition defaults to
            // 1.
            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // Null until the inherited code has built the table; in that case no header binder is set
        // on this call.
        BaseTableAdapter<BatteryChargeDischargeDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Replaces any earlier header binder, so repeated filter changes keep only one.
            tableAdapter.setHeaderBinder(new Function4() {

                public void applyThemeFont(int i, TextView textView, ImageView imageView, View view) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
                    // Only the header text is recolored; the icon and container arguments are
                    // checked for null but otherwise ignored.
                    textView.setTextColor(ContextCompat.getColor(BatteryChargeDischargeDetailActivity.this.getApplicationContext(), R.color.colorThemeFont));
                }

                // Bridges the raw Function4 call: it unboxes the position, casts the views and
                // returns Unit as Kotlin callers expect.
                public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                    applyThemeFont(((Number) obj).intValue(), (TextView) obj2, (ImageView) obj3, (View) obj4);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
