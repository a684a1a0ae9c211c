/*
 * Shows the battery fault detail table for one vehicle and opens a map for a tapped row.
 * onFilterChanged copies the vehicle id, vehicle number and date range from the summary item in
 * the intent into inherited state. It also sets a header binder that recolors the headers.
 * createTable passes this activity as the listener of a BatteryFaultTable, so row taps reach
 * onItemClick. onItemClick starts BatteryFaultMapActivity with the tapped item and the vehicle.
 * reloadData runs the inherited reload first, then asks the view model for fault details with a
 * fixed report id.
 */
package welratec.trakzee.reports.batteryfault;

import android.content.Intent;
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
import report.tables.BatteryFaultTable;

import welratec.trakzee.models.BatteryFaultDetailItem;
import welratec.trakzee.models.BatteryFaultSummaryItem;
import welratec.trakzee.models.Header;

/**
 * Implementing the table's listener lets createTable hand this activity to BatteryFaultTable.
 */
public final class BatteryFaultDetailActivity extends BaseReportDetailActivity<BatteryFaultDetailItem> implements BatteryFaultTable.BatteryFaultListener {

    @Override
    public void onItemClick(BatteryFaultDetailItem batteryFaultDetailItem) {
        Intrinsics.checkNotNullParameter(batteryFaultDetailItem, "item");
        // Sends the whole item, the vehicle id and the vehicle number. The item's latitude goes
        // under the "from" key and its longitude under "to"; this screen reads those same keys as
        // times from its own intent.
        startActivity(new Intent(this, (Class<?>) BatteryFaultMapActivity.class).putExtra("batteryFaultDetailData", batteryFaultDetailItem).putExtra("vehicleId", getColumnCount()).putExtra("vehicleNo", getEndText()).putExtra("from", batteryFaultDetailItem.getLat()).putExtra("to", batteryFaultDetailItem.getLng()));
    }

    /**
     * Selection through the base class does nothing here; taps are handled by onItemClick.
     */
    @Override
    public void onItemSelected(BatteryFaultDetailItem item) {
    }

    @Override
    public String getReportKey() {
        return "battery_fault_detail";
    }

    @Override
    public String getReportId() {
        return "3517";
    }

    @Override
    public String getReportCode() {
        return "3516";
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        String string = getString(R.string.battery_fault_detail);
        // The Kotlin check throws if the lookup yields null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.battery_fault_detail)");
        return string;
    }

    @Override
    public String getScreenTitle() {
        // Both titles show the vehicle number set in onFilterChanged.
        return getEndText();
    }

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public String getSubjectLabel() {
        // The subject column is labelled with the date string.
        String string = getString(R.string.date);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.date)");
        return string;
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Column titles come from the given headers via the item type's companion helper.
        return BatteryFaultDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public BatteryFaultTable createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Passing this as the last argument routes row clicks from the table back to onItemClick.
        return new BatteryFaultTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public void reloadData() {
        // The inherited reload runs before the fault-detail request.
        super.reloadData();
        // The literal equals getReportId's value; if only one of them changes, the two differ.
        getBaseReportViewModel().loadBatteryFaultDetail(getStartCalendar(), getEndCalendar(), getColumnCount(), "3517");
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
        // type makes the cast throw ClassCastException.
        Serializable serializableExtra = getIntent().getSerializableExtra("batteryFaultSummaryData");
        if (serializableExtra != null) {
            BatteryFaultSummaryItem item = (BatteryFaultSummaryItem) serializableExtra;
            setColumnCount(item.getVehicleId());
            setEndText(item.getVehicleNo());
            // Missing from or to extras default to 0 ms, the Unix epoch. datePosition defaults to
            // 1.
            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // Null until the table has been built; in that case the headers keep their default color
        // on this call.
        BaseTableAdapter<BatteryFaultDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Setting a new binder replaces the previous one on each filter change.
            tableAdapter.setHeaderBinder(new Function4() {

                public void applyThemeFont(int i, TextView textView, ImageView imageView, View view) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
                    // Only the header text is recolored, with the theme font color resolved
                    // through the application context.
                    textView.setTextColor(ContextCompat.getColor(BatteryFaultDetailActivity.this.getApplicationContext(), R.color.colorThemeFont));
                }

                // Unboxes the position, casts the views and returns Unit for the Kotlin caller.
                public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                    applyThemeFont(((Number) obj).intValue(), (TextView) obj2, (ImageView) obj3, (View) obj4);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
