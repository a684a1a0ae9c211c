/*
 * Finds the show_map column by key, then sets a header binder that colours each header text with
 * the theme font colour. It also sets a row binder that shows a pin in that column for every row,
 * whatever the row's data, and sends a tap to openEventMap with that row's event.
 */
package report.tables;

import android.content.Context;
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

import welratec.trakzee.models.ADASDetailModel;

/**
 * ADAS event detail table: a pin in the "show_map" column hands the row's event to
 * openEventMap.
 */
public final class AdasEventTable extends BaseTableAdapter<ADASDetailModel.AdasEventDetail> {

    private final AdasEventListener listener;

    public AdasEventTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles,
                          ArrayList<TitleItem> bottomText, String cornerText, AdasEventListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        // Remains -1 when no title uses the show_map key, so no pin is drawn; if several titles
        // use it, the last one is taken.
        int indexMap = -1;
        for (int i = 0; i < titles.size(); i++) {
            if (Intrinsics.areEqual(titles.get(i).getKey(), ADASDetailModel.AdasEventDetail.SHOW_MAP)) {
                indexMap = i;
            }
        }
        Context context = fixTableLayout.getContext();
        setHeaderBinder((colPosition, textView, imageView, root) -> {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorThemeFont));
            return Unit.INSTANCE;
        });
        // Final copy so the row binder lambda may capture it.
        int finalIndexMap = indexMap;
        setRowBinder((rowPosition, textViews, imageViews) -> {
            // Skips rows whose image view list is shorter than the column index.
            if (finalIndexMap < 0 || finalIndexMap >= imageViews.size()) {
                return Unit.INSTANCE;
            }
            ADASDetailModel.AdasEventDetail item = getItem(rowPosition);
            ImageView imageView = imageViews.get(finalIndexMap);
            TextView textView = textViews.get(finalIndexMap);
            showSortIcon(R.drawable.ic_pin, imageView, textView);
            // Each bind sets a fresh listener, so a reused row view reports the item it now shows.
            imageView.setOnClickListener(v -> listener.openEventMap(item));
            return Unit.INSTANCE;
        });
    }

    public interface AdasEventListener {
        void openEventMap(ADASDetailModel.AdasEventDetail item);
    }
}
