/*
 * Binds a table of nested detail items so that the "show_map" column of each row shows a pin icon;
 * tapping it hands the row's item to the listener. The constructor fixes the column from the title
 * keys. The registered binder then gets the item for each row index, shows and sizes the pin in
 * that column and attaches the click handler.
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

import welratec.trakzee.models.ValmeDorDetailItem;

public final class ValmeDorRow extends BaseTableAdapter<ValmeDorDetailItem.ValmeDorDetail> {

    private final ValmeDorListener listener;
    private final Context context;

    public ValmeDorRow(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, ValmeDorListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        this.context = fixTableLayout.getContext();

        // Column holding the map icon; stays at the first column when no title matches
        int indexMap = 0;
        int column = 0;
        // The last title keyed "show_map" wins; for keys [driver, show_map, speed] the pin goes to
        // column 1.
        for (TitleItem item : titles) {
            if (Intrinsics.areEqual(item.getKey(), "show_map")) {
                indexMap = column;
            }
            column++;
        }

        final int idx = indexMap;
        setRowBinder((Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>) (index, txtList, imgList) -> {
            ValmeDorDetailItem.ValmeDorDetail item = getItem(index);
            final ImageView imgMap = imgList.get(idx);
            final TextView txtMap = txtList.get(idx);
            showSortIcon(R.drawable.ic_pin, imgMap, txtMap);
            ViewGroup.LayoutParams imgParams = imgMap.getLayoutParams();
            // 20 dp converted to pixels for the current display and truncated; at a density of 1.5
            // this is 30 px. requestLayout applies the new size.
            imgParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
            imgParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
            imgMap.requestLayout();
            imgMap.setOnClickListener((v) -> {
                onMapClicked(this, item, v);
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Taps do nothing when the listener is null. Otherwise the item captured at bind time is
     * passed on.
     */
    private static void onMapClicked(ValmeDorRow row, ValmeDorDetailItem.ValmeDorDetail item, View v) {
        ValmeDorListener rowListener = row.listener;
        if (rowListener != null) {
            rowListener.onMapClick(item);
        }
    }

    public interface ValmeDorListener {
        void onMapClick(ValmeDorDetailItem.ValmeDorDetail vehicleObj);
    }
}
