/*
 * Configures a table of CalmeBexDetailItem rows in which the "show_map" column of each row shows a
 * 20dp pin icon that passes the row's item to CalmeBexListener's onMapClick when clicked. The
 * constructor finds that column's index from the titles, then registers a row binder that the base
 * adapter calls per row.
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
import welratec.trakzee.models.CalmeBexDetailItem;

public final class CalmeBexTable extends BaseTableAdapter<CalmeBexDetailItem> {

    private final CalmeBexListener listener;
    private final TrackPreferences helper;
    private final Context context;

    public CalmeBexTable(FixTableLayout fixTableLayout,
                             ArrayList<TitleItem> titles,
                             ArrayList<TitleItem> bottomText, String cornerText,
                             CalmeBexListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        // last column whose key is "show_map"
        int indexMap = 0;
        // With no "show_map" title the index stays 0, so the pin goes into the first column; keys
        // ["map","show_map","show_map"] give 2.
        int indexOfIndex = 0;

        for (TitleItem key : titles) {
            if (Intrinsics.areEqual(key.getKey(), "show_map")) {
                indexMap = indexOfIndex;
            }
            indexOfIndex++;

        }
        this.helper = TrackPreferences.Companion.getInstance(fixTableLayout.getContext());
        this.context = fixTableLayout.getContext();
        // Copied into a final local for capture by the lambda.
        int finalIndexMap = indexMap;
        setRowBinder((rowPosition, textViews, imageViews) -> {
            CalmeBexDetailItem item = getItem(rowPosition);
            ImageView imageView = imageViews.get(finalIndexMap);
            TextView tvDay = textViews.get(finalIndexMap);
            showSortIcon(R.drawable.ic_pin, imageView, tvDay);
            // 20dp converted to pixels and truncated, e.g. 60px at density 3.0; requestLayout
            // below applies the change.
            imageView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20, context.getResources().getDisplayMetrics());
            imageView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20, context.getResources().getDisplayMetrics());

            imageView.requestLayout();

            imageView.setOnClickListener(v -> {
                // A null listener is allowed; the click then does nothing.
                if (listener != null) {
                    listener.onMapClick(item);
                }
            });
            return Unit.INSTANCE;
        });
    }
    public interface CalmeBexListener {
        void onMapClick(CalmeBexDetailItem item);
    }
}
