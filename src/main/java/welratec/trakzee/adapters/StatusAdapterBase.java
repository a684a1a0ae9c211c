package welratec.trakzee.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.models.FuelEventDetailItem;

/**
 * Fuel event detail table: the "show_map" column gets a pin icon, and tapping it hands the row to
 * the listener's openMap, which opens the event on a map; the words "View on map" show beside it.
 */
public final class StatusAdapterBase extends BaseTableAdapter<FuelEventDetailItem> {
    private final Context context;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(FuelEventDetailItem item);

        /** The row's map pin was tapped. */
        void openMap(FuelEventDetailItem item);
    }

    public StatusAdapterBase(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, OnItemClickListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        this.context = fixTableLayout.getContext();
        setRowBinder(new Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>() {
            @Override
            public Unit invoke(Integer row, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                bindRow(row, textViews, imageViews);
                return Unit.INSTANCE;
            }
        });
    }

    private void bindRow(int row, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
        final FuelEventDetailItem item = getItem(row);
        int mapColumn = indexOfTitle(FuelEventDetailItem.SHOW_MAP);
        ImageView imageView = CollectionsKt.getOrNull(imageViews, mapColumn);
        TextView textView = CollectionsKt.getOrNull(textViews, mapColumn);
        if (imageView == null || textView == null) {
            return;
        }
        showSortIcon(R.drawable.ic_pin, imageView, textView);
        // 20dp square icon
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
        imageView.getLayoutParams().height = size;
        imageView.getLayoutParams().width = size;
        imageView.requestLayout();
        // The pin shows its word beside it; both open the map. Reassigned on every bind so a
        // reused cell reports the row bound now.
        textView.setText(R.string.view_on_map);
        textView.setVisibility(View.VISIBLE);
        View.OnClickListener openMap = view -> {
            if (listener != null) {
                listener.openMap(item);
            }
        };
        imageView.setOnClickListener(openMap);
        textView.setOnClickListener(openMap);
    }
}
