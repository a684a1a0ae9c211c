/*
 * Lists one vehicle's battery temperature readings in a table whose rows can open a map.
 * onFilterChanged takes the vehicle and the date range from a summary item passed in the intent,
 * and reloadData fetches the detail rows for that vehicle and range. createTable builds the table
 * as a BatteryTemperatureTableAdapter with this activity as its listener, and that is how a pin
 * tap reaches onPinClick and starts the map screen. onFilterChanged also gives the table a header
 * binder that sets every header title to the theme font colour.
 */
package welratec.trakzee.reports.batterytemperature;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.adapters.BatteryTemperatureTableAdapter;
import app.reports.BaseReportDetailActivity;
import com.welratec.report.overview.FixTableLayout;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import app.ui2.BaseRecyclerAdapter;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.models.BatteryTemperatureDetailItem;
import welratec.trakzee.models.BatteryBrareRiaItem;
import welratec.trakzee.models.Header;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BatteryTemperatureDetailActivity extends BaseReportDetailActivity<BatteryTemperatureDetailItem>
        implements BatteryTemperatureTableAdapter.BatteryTemperatureListener {
    @Override
    public String getReportId() { return "3509"; }

    @Override
    public String getReportKey() { return "battery_temperature_detail"; }

    @Override
    public String getReportTitle() { return getEndText(); }

    @Override
    public String getTabTitle() { return "Detail"; }

    @Override
    public String getSummaryTitle() { return getString(com.gentrax.gentrax.R.string.battery_temperature_detail); }

    @Override
    public String getScreenTitle() { return getEndText(); }

    /**
     * Shares report code "3508" with the battery temperature chart screen but uses its own report
     * id.
     */
    @Override
    public String getReportCode() { return "3508"; }

    /**
     * The filter comes from a BatteryBrareRiaItem extra. Without it, the vehicle and
     * dates keep their previous values, but the header colour is still applied.
     */
    @Override
    public void onFilterChanged() {
        Serializable serializableExtra = getIntent().getSerializableExtra("BatterySummaryData");
        if (serializableExtra != null) {
            BatteryBrareRiaItem batterySummaryData = (BatteryBrareRiaItem) serializableExtra;
            // The vehicle id goes into the column count, which reloadData passes to the fetch.
            setColumnCount(batterySummaryData.getVehicleId());
            setEndText(batterySummaryData.getVehicle());
            // Only the vehicle comes from the summary item. The range and the date position are
            // read straight from the intent, with 0 and 1 as fallbacks.
            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        BaseTableAdapter<BatteryTemperatureDetailItem> baseTableAdapter = getTableAdapter();
        // The binder is attached only if the table adapter already exists when the filter changes;
        // otherwise this call attaches none.
        if (baseTableAdapter != null) {
            // The Function4 shape lets the table adapter call the binder with a position, a
            // TextView, an ImageView and a View.
            final class HeaderTextColorBinder extends Lambda implements Function4 {
                HeaderTextColorBinder() {
                    super(4);
                }

                /**
                 * Only the text view is used; the position, the image and the view are ignored, so
                 * every header gets the same colour.
                 */
                public final void applyColor(int position, TextView textView, ImageView imageView, View view) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
                    textView.setTextColor(ContextCompat.getColor(
                            BatteryTemperatureDetailActivity.this.getApplicationContext(), com.gentrax.gentrax.R.color.colorThemeFont));
                }

                @Override
                public Object invoke(Object position, Object textView, Object imageView, Object view) {
                    // Unboxes and casts the untyped arguments, then returns Unit, as a Kotlin
                    // function with no result must.
                    applyColor(((Number) position).intValue(), (TextView) textView, (ImageView) imageView, (View) view);
                    return Unit.INSTANCE;
                }
            }
            baseTableAdapter.setHeaderBinder(new HeaderTextColorBinder());
        }
    }

    @Override
    public String getSubjectLabel() { return getString(com.gentrax.gentrax.R.string.master_date_time); }

    @Override
    public void onPinClick(BatteryTemperatureDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Passes the displayed vehicle number and the whole tapped reading, which putExtra accepts
        // as a serializable or parcelable extra.
        startActivity(new Intent(this, BatteryTemperatureMapActivity.class)
                .putExtra("vehicleNo", getEndText())
                .putExtra("BatteryDetailData", item));
    }

    @Override
    public void openDetail(BatteryTemperatureDetailItem item) { }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return BatteryTemperatureDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public BaseRecyclerAdapter<BatteryTemperatureDetailItem, ?> createAdapter() { return null; }

    @Override
    public void reloadData() {
        // Uses report id "3509" and the vehicle id held in the column count.
        getBaseReportViewModel().fetchBatteryTemperatureDetail(getColumnCount(), getStartCalendar(), getEndCalendar(), getReportId());
    }

    @Override
    public BaseTableAdapter<BatteryTemperatureDetailItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Unlike the plain BaseTableAdapter used by the other screens, this adapter also receives
        // the activity as its listener.
        return new BatteryTemperatureTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }
}
