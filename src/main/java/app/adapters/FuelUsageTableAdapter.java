/*
 * Shows fuel-usage detail rows in a fixed table and turns one cell per row into a tappable icon.
 * The constructor installs FuelRowBinder as the row binder. For each row the binder looks up the
 * item, and when the item has a path it draws a 20 dp icon in the cell at index 11. A tap on that
 * icon goes through onCellClick to the optional OnItemClickListener. Rows without a path show "--"
 * in that cell instead.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.FuelUsageDetailItem;

public final class FuelUsageTableAdapter extends BaseTableAdapter<FuelUsageDetailItem> {
    private final Context context;
    private final TrackPreferences extraHelper;
    /**
     * May be null, in which case onCellClick ignores taps.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(FuelUsageDetailItem data);
    }

    /**
     * The context comes from the table layout, and the same context serves the dp-to-pixel
     * conversion in FuelRowBinder.
     */
    public FuelUsageTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, OnItemClickListener onItemClickListener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        this.listener = onItemClickListener;
        TrackPreferences.Companion companion = TrackPreferences.Companion;
        Context context = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fixTableLayout.context");
        this.extraHelper = companion.getInstance(context);
        this.context = context;
        setRowBinder(new FuelRowBinder());
    }

    /**
     * Row binder in the three-argument form the base adapter takes: the row index, the row's text
     * views and its image views. invoke unboxes the row number and casts the lists.
     */
    private final class FuelRowBinder extends Lambda implements Function3 {
        FuelRowBinder() {
            super(3);
        }

        public final void bindRow(int row, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
            Intrinsics.checkNotNullParameter(textViews, "textViews");
            Intrinsics.checkNotNullParameter(imageViews, "imageViews");
            final FuelUsageDetailItem item = FuelUsageTableAdapter.this.getItem(row);
            // Index 11 selects the same cell in both lists, so the text and the icon set below
            // belong to one column.
            View view = imageViews.get(11);
            Intrinsics.checkNotNullExpressionValue(view, "imageViews[11]");
            ImageView imageView = (ImageView) view;
            View view1 = textViews.get(11);
            Intrinsics.checkNotNullExpressionValue(view1, "textViews[11]");
            TextView textView = (TextView) view1;
            if (item.isShowPath()) {
                FuelUsageTableAdapter.this.showSortIcon(R.drawable.ic_draw_path, imageView, textView);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 20 dp becomes 20 × density pixels,
                // e.g. 40 px at density 2.0. Width and height get the same value, so the icon is
                // square.
                imageView.getLayoutParams().height = (int) TypedValue.applyDimension(1, 20.0f, FuelUsageTableAdapter.contextOf(FuelUsageTableAdapter.this).getResources().getDisplayMetrics());
                imageView.getLayoutParams().width = (int) TypedValue.applyDimension(1, 20.0f, FuelUsageTableAdapter.contextOf(FuelUsageTableAdapter.this).getResources().getDisplayMetrics());
                // requestLayout makes the changed size take effect.
                imageView.requestLayout();
                // The lambda captures this row's item, so a tap reports that item.
                imageView.setOnClickListener(view2 -> onCellClick(FuelUsageTableAdapter.this, item, view2));
            } else {
                // Without a path the cell shows "--". The icon is hidden and the click handler
                // removed.
                textView.setText("--");
                imageView.setVisibility(View.GONE);
                imageView.setOnClickListener(null);
            }
        }

        @Override
        public Object invoke(Object row, Object textViews, Object imageViews) {
            bindRow(((Number) row).intValue(), (ArrayList) textViews, (ArrayList) imageViews);
            return Unit.INSTANCE;
        }
    }

    /**
     * Gives FuelRowBinder access to the stored context.
     */
    public static final Context contextOf(FuelUsageTableAdapter adapter) {
        return adapter.context;
    }

    private static final void onCellClick(FuelUsageTableAdapter adapter, FuelUsageDetailItem item, View view) {
        OnItemClickListener onItemClickListener;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        OnItemClickListener onItemClickListener2 = adapter.listener;
        if (onItemClickListener2 == null || (onItemClickListener = onItemClickListener2) == null) {
            return;
        }
        onItemClickListener.onItemClick(item);
    }
}
