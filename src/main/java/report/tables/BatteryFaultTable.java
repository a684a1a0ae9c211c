/*
 * Configures a table of BatteryFaultDetailItem rows in which the "show_map" column shows a 20dp
 * pin icon that passes the row's item to BatteryFaultListener when clicked, while header text is
 * drawn in the theme font color. The constructor locates the column from the titles, then
 * registers a header binder and a row binder for the base adapter to call.
 */
package report.tables;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.BatteryFaultDetailItem;

public final class BatteryFaultTable extends BaseTableAdapter<BatteryFaultDetailItem> {

    private final BatteryFaultListener listener;
    private final TrackPreferences helper;
    private final Context context;

    public BatteryFaultTable(FixTableLayout fixTableLayout,
                             ArrayList<TitleItem> titles,
                             ArrayList<TitleItem> bottomText, String cornerText,
                             BatteryFaultListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        // last column whose key is "show_map"
        int indexMap = 0;
        // With no match the index stays 0, so the first column gets the pin; keys
        // ["show_map","date","show_map"] give 2.
        int indexOfIndex = 0;

        for (TitleItem key : titles) {
            if (Intrinsics.areEqual(key.getKey(), "show_map")) {
                indexMap = indexOfIndex;
            }
            indexOfIndex++;

        }
        this.helper = TrackPreferences.Companion.getInstance(fixTableLayout.getContext());
        this.context = fixTableLayout.getContext();
        // Final copy needed for capture by the row lambda.
        int finalIndexMap = indexMap;
        setHeaderBinder((colPosition, textView, imageView, root) -> {
            // Each header cell gets the same color whatever its column.
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorThemeFont));
            return Unit.INSTANCE;
        });
        setRowBinder((rowPosition, textViews, imageViews) -> {
            BatteryFaultDetailItem item = getItem(rowPosition);
            ImageView imageView = imageViews.get(finalIndexMap);
            TextView tvDay = textViews.get(finalIndexMap);
            showSortIcon(R.drawable.ic_pin, imageView, tvDay);
            // 20dp becomes pixels for the screen density, e.g. 40px at density 2.0; requestLayout
            // below makes the new size take effect.
            imageView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20, context.getResources().getDisplayMetrics());
            imageView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20, context.getResources().getDisplayMetrics());

            imageView.requestLayout();

            imageView.setOnClickListener(v -> {
                // Checked at click time, so a null listener only disables the click.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            return Unit.INSTANCE;
        });
    }

    public interface BatteryFaultListener {
        void onItemClick(BatteryFaultDetailItem item);
    }

}
