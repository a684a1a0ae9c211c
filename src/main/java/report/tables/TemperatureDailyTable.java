/*
 * Configures a table of TemperatureDailyDetailItem rows in which the "preview" column of each row
 * shows a 20dp pin icon that passes the row's item to TemperatureDailyListener when clicked. The
 * constructor finds that column's index from the titles, then registers a row binder that the base
 * adapter calls for each row.
 */
package report.tables;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.TemperatureDailyDetailItem;

public final class TemperatureDailyTable extends BaseTableAdapter<TemperatureDailyDetailItem> {

    private final TemperatureDailyListener listener;
    private final TrackPreferences helper;
    private final Context context;

    public TemperatureDailyTable(FixTableLayout fixTableLayout,
                                ArrayList<TitleItem> titles,
                                ArrayList<TitleItem> bottomText, String cornerText,
                                TemperatureDailyListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        // last column whose key is "preview"
        int indexMap = 0;
        // If no title has the key "preview", the index stays 0 and the first column gets the pin;
        // keys ["day","preview","max","preview"] give 3.
        int indexOfIndex = 0;

        for (TitleItem key : titles) {
            if (Intrinsics.areEqual(key.getKey(), "preview")) {
                indexMap = indexOfIndex;
            }
            indexOfIndex++;

        }
        this.helper = TrackPreferences.Companion.getInstance(fixTableLayout.getContext());
        this.context = fixTableLayout.getContext();
        // Copied into a final local because the lambda may capture only effectively final
        // variables.
        int finalIndexMap = indexMap;
        setRowBinder((rowPosition, textViews, imageViews) -> {
            TemperatureDailyDetailItem item = getItem(rowPosition);
            ImageView imageView = imageViews.get(finalIndexMap);
            TextView tvDay = textViews.get(finalIndexMap);
            showSortIcon(R.drawable.ic_pin, imageView, tvDay);
            // 20dp becomes pixels and is truncated, e.g. 40px at density 2.0; requestLayout below
            // applies the new size.
            imageView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20, context.getResources().getDisplayMetrics());
            imageView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20, context.getResources().getDisplayMetrics());

            imageView.requestLayout();

            imageView.setOnClickListener(v -> {
                // Checked at click time, so a null listener leaves the icon inert.
                if (listener != null) {
                    listener.onPreviewClick(item);
                }
            });
            // The binder is a Kotlin function type, so the lambda returns Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
    public interface TemperatureDailyListener {
        void onPreviewClick(TemperatureDailyDetailItem item);
    }
}
