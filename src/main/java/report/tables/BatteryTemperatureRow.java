/*
 * Binds a report table so that the "temperature_graph" column of each row shows a chart icon;
 * tapping it hands that row's item to a caller-supplied listener. The constructor finds the chart
 * column once from the title keys. It then registers a row binder, which is called with a row
 * index and that row's text and image views, and which reads the item, shows and sizes the icon
 * and attaches the click handler.
 */
package report.tables;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.models.BatteryBrareRiaItem;

public final class BatteryTemperatureRow extends BaseTableAdapter<BatteryBrareRiaItem> {

    private final Context context;
    private final BatteryTemperatureListener listener;

    public BatteryTemperatureRow(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, BatteryTemperatureListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        this.context = fixTableLayout.getContext();

        // Column holding the chart icon; stays at the first column when no title matches
        int indexChart = 0;
        int column = 0;
        // Every title keyed "temperature_graph" overwrites indexChart, so the last match wins; for
        // keys [name, temperature_graph, date] the chart column is 1.
        for (TitleItem item : titles) {
            if (Intrinsics.areEqual(item.getKey(), "temperature_graph")) {
                indexChart = column;
            }
            if (Intrinsics.areEqual(item.getKey(), "temperature_graph")) {
                indexChart = column;
            }
            column++;
        }

        final int idx = indexChart;
        setRowBinder((Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>) (index, txtList, imgList) -> {
            BatteryBrareRiaItem item = getItem(index);
            final ImageView chartIcon = imgList.get(idx);
            final TextView chartText = txtList.get(idx);
            showSortIcon(R.drawable.ic_chart_menu, chartIcon, chartText);
            ViewGroup.LayoutParams imgParams = chartIcon.getLayoutParams();
            // 20 dp converted to pixels for this display and truncated by the cast; at a density
            // of 2.0 both sides become 40 px. requestLayout makes the new size take effect.
            imgParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
            imgParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
            chartIcon.requestLayout();
            chartIcon.setOnClickListener((v) -> {
                onChartClicked(this, item, v);
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Reads the listener at tap time and does nothing when it is null, so a table built without a
     * listener still shows the icon.
     */
    private static void onChartClicked(BatteryTemperatureRow row, BatteryBrareRiaItem item, View v) {
        BatteryTemperatureListener rowListener = row.listener;
        if (rowListener != null) {
            rowListener.onChartClick(item);
        }
    }

    public interface BatteryTemperatureListener {
        void onChartClick(BatteryBrareRiaItem vehicleObj);
    }
}
