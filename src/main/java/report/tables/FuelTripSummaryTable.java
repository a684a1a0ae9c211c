/*
 * Binds rows of fuel trip summary items and, when a "preview" column exists, turns that cell into
 * a map button. The constructor installs a RowBinder through setRowBinder. For each row the binder
 * finds the preview column with indexOfTitle and shows the playback map icon and the map label
 * there. It sizes the icon to 20 dp, and a tap on either the icon or the label calls the
 * listener's openPlayback with that row's item.
 */
package report.tables;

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

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.FuelTripSummaryItem;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FuelTripSummaryTable extends BaseTableAdapter<FuelTripSummaryItem> {
    /**
     * May be null; taps then do nothing.
     */
    private final FuelTripSummaryTable.FuelTripClickListener listener;
    private final Context context;

    public FuelTripSummaryTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, FuelTripSummaryTable.FuelTripClickListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        Context tableContext = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(tableContext, "fixTableLayout.context");
        this.context = tableContext;
        final class RowBinder extends Lambda implements Function3 {
            RowBinder() {
                super(3);
            }

            /**
             * Shared by the icon and the label. It reads the listener through the static accessor
             * on each tap and reports the item captured at bind time.
             */
            private static final void onClick(FuelTripSummaryTable table, FuelTripSummaryItem $item, View it) {
                Intrinsics.checkNotNullParameter(table, "this$0");
                Intrinsics.checkNotNullParameter($item, "$item");
                FuelTripSummaryTable.FuelTripClickListener listener = FuelTripSummaryTable.access$getListener$p(table);
                if (listener != null) {
                    listener.openPlayback($item);
                }

            }

            public final void bindRow(int index, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "imageViews");
                final FuelTripSummaryItem item = FuelTripSummaryTable.this.getItem(index);
                // getOrNull yields null for any index outside imageViews, so a missing column
                // skips the block instead of throwing.
                ImageView image = (ImageView) CollectionsKt.getOrNull(imageViews, FuelTripSummaryTable.this.indexOfTitle("preview"));
                // The preview column may be absent from the titles
                if (image != null) {
                    FuelTripSummaryTable table = FuelTripSummaryTable.this;
                    // Uses plain get, so textViews must hold an entry at the same index as
                    // imageViews, or this throws.
                    Object previewText = textViews.get(table.indexOfTitle("preview"));
                    Intrinsics.checkNotNullExpressionValue(previewText, "textViews[getKeyItemInde…TripSummaryItem.PREVIEW)]");
                    // Runs before the label is set below, so the label text and visibility set
                    // next are the ones left in place.
                    table.showSortIcon(R.drawable.ic_playback_map, image, (TextView) previewText);
                    // The button shows its word beside its icon, and the word opens it too.
                    ((TextView) previewText).setText(R.string.map);
                    ((TextView) previewText).setVisibility(View.VISIBLE);
                    ((TextView) previewText).setOnClickListener(it -> onClick(table, item, it));
                    // 20 dp in pixels, using unit 1 (dp): density 3.0 gives 60 px, and the cast
                    // drops any fraction.
                    image.getLayoutParams().height = (int) TypedValue.applyDimension(1, 20.0F, FuelTripSummaryTable.getContext(table).getResources().getDisplayMetrics());
                    image.getLayoutParams().width = (int) TypedValue.applyDimension(1, 20.0F, FuelTripSummaryTable.getContext(table).getResources().getDisplayMetrics());
                    // Needed because the size was changed by editing LayoutParams in place.
                    image.requestLayout();
                    // Setting the listener on every bind replaces the previous one, which keeps
                    // taps tied to the current row's item.
                    image.setOnClickListener(it -> onClick(table, item, it));
                }

            }

            @Override
            public Object invoke(Object index, Object textViews, Object imageViews) {
                // Unboxes the index and casts the lists, then returns Unit for the Function3
                // contract.
                this.bindRow(((Number) index).intValue(), (ArrayList) textViews, (ArrayList) imageViews);
                return Unit.INSTANCE;
            }
        }

        this.setRowBinder(new RowBinder());
    }

    /**
     * Static accessor the binder uses for the private listener.
     */
    public static final FuelTripSummaryTable.FuelTripClickListener access$getListener$p(FuelTripSummaryTable table) {
        return table.listener;
    }

    public static final Context getContext(FuelTripSummaryTable table) {
        return table.context;
    }

    public interface FuelTripClickListener {
        void onItemClick(FuelTripSummaryItem item);

        /** The preview (playback map) button of a row. */
        void openPlayback(FuelTripSummaryItem item);
    }
}
