/*
 * Binds a table so that the "show_map" column of each row shows a pin icon; tapping it passes that
 * row's item to the listener. The constructor locates the column from the title keys before the
 * binder is registered. The binder is called per row with that row's text and image views, and it
 * fetches the item, shows the pin, sizes it and attaches the click handler.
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

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.EvvaDexDetailItem;

public final class EvvaDexRow extends BaseTableAdapter<EvvaDexDetailItem> {

    private final TrackPreferences helper;
    private final EvvaDexListener listener;
    private final Context context;

    public EvvaDexRow(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, EvvaDexListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;

        // Column holding the map icon; stays at the first column when no title matches
        int indexMap = 0;
        int column = 0;
        // A later "show_map" title overwrites an earlier one, so for keys [date, show_map] the
        // icon goes to column 1.
        for (TitleItem item : titles) {
            if (Intrinsics.areEqual(item.getKey(), "show_map")) {
                indexMap = column;
            }
            column++;
        }

        TrackPreferences.Companion companion = TrackPreferences.Companion;
        helper = companion.getInstance(fixTableLayout.getContext());

        this.context = fixTableLayout.getContext();
        final int idx = indexMap;

        setRowBinder((Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>) (index, txtList, imgList) -> {
            EvvaDexDetailItem item = getItem(index);
            final ImageView imgMap = imgList.get(idx);
            final TextView txtMap = txtList.get(idx);
            showSortIcon(R.drawable.ic_pin, imgMap, txtMap);
            ViewGroup.LayoutParams imgParams = imgMap.getLayoutParams();
            // 20 dp in pixels for this display, truncated by the int cast; at a density of 3.0 the
            // icon is 60 px square.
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
     * A null listener makes taps do nothing. The item passed is the one captured when the row was
     * bound.
     */
    private static void onMapClicked(EvvaDexRow row, EvvaDexDetailItem item, View v) {
        EvvaDexListener rowListener = row.listener;
        if (rowListener != null) {
            rowListener.onMapClick(item);
        }
    }

    public interface EvvaDexListener {
        void onMapClick(EvvaDexDetailItem vehicleObj);
    }
}
