/*
 * Binds rows of utilization summary items and adds a map pin button in the column whose title key
 * is "maplocation". The constructor finds that column, takes a TrackPreferences instance and the
 * layout context, then installs a RowBinder with setRowBinder. For each row the binder shows the
 * pin icon in that column and sizes it to 20 dp. A tap reports the row's item to the listener's
 * onItemClick; with a null listener, taps do nothing.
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
import java.util.Iterator;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.UtilizationSummaryItem;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UtilizationSummaryTable extends BaseTableAdapter<UtilizationSummaryItem> {
    private final UtilizationSummaryTable.UtilizationClickListener listener;
    /**
     * Obtained from TrackPreferences.Companion.getInstance with the layout's context.
     */
    private final TrackPreferences helper;
    /**
     * Used for display metrics when converting the icon size from dp.
     */
    private final Context context;

    public UtilizationSummaryTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, UtilizationSummaryTable.UtilizationClickListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        // Column index of the map location button
        final IntRef indexMap = new IntRef();
        int position = 0;
        Iterator<TitleItem> iterator = titles.iterator();

        while (iterator.hasNext()) {
            TitleItem title = iterator.next();
            // Zero-based column of this title; for example, keys [vehicle, hours, maplocation]
            // give 2.
            int current = position++;
            // Only reachable after int overflow; throwIndexOverflow then throws.
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Each match overwrites the index, so a duplicate key resolves to its last column.
            // With no match, the pin lands in column 0.
            if (Intrinsics.areEqual(title.getKey(), "maplocation")) {
                indexMap.element = current;
            }
        }

        TrackPreferences.Companion companion = TrackPreferences.Companion;
        Context helperContext = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(helperContext, "fixTableLayout.context");
        this.helper = companion.getInstance(helperContext);
        Context tableContext = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(tableContext, "fixTableLayout.context");
        this.context = tableContext;
        final class RowBinder extends Lambda implements Function3 {
            RowBinder() {
                super(3);
            }

            /**
             * Tap handler: fetches the listener through the static accessor and forwards the
             * captured item.
             */
            private static final void onClick(UtilizationSummaryTable table, UtilizationSummaryItem $item, View it) {
                Intrinsics.checkNotNullParameter(table, "this$0");
                Intrinsics.checkNotNullParameter($item, "$item");
                UtilizationSummaryTable.UtilizationClickListener listener = UtilizationSummaryTable.access$getListener$p(table);
                if (listener != null) {
                    listener.onItemClick($item);
                }

            }

            /**
             * Needs both lists to reach the found index; otherwise get throws.
             */
            public final void bindRow(int index, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "imageViews");
                // Final so the lambda below captures this row's item.
                final UtilizationSummaryItem item = UtilizationSummaryTable.this.getItem(index);
                ImageView imgMapLocation = imageViews.get(indexMap.element);
                Intrinsics.checkNotNullExpressionValue(imgMapLocation, "imageViews[indexMap]");
                TextView tvMapLocation = textViews.get(indexMap.element);
                Intrinsics.checkNotNullExpressionValue(tvMapLocation, "textViews[indexMap]");
                UtilizationSummaryTable.this.showSortIcon(R.drawable.ic_pin, imgMapLocation, tvMapLocation);
                // Unit 1 means dp. 20 dp at density 2.75 is 55 px, and at 1.33 it is 26.6, cut to
                // 26 px by the cast.
                imgMapLocation.getLayoutParams().height = (int) TypedValue.applyDimension(1, 20.0F, UtilizationSummaryTable.getContext(UtilizationSummaryTable.this).getResources().getDisplayMetrics());
                imgMapLocation.getLayoutParams().width = (int) TypedValue.applyDimension(1, 20.0F, UtilizationSummaryTable.getContext(UtilizationSummaryTable.this).getResources().getDisplayMetrics());
                // LayoutParams were edited in place, so a new layout pass is requested.
                imgMapLocation.requestLayout();
                UtilizationSummaryTable table = UtilizationSummaryTable.this;
                // Each bind replaces the view's earlier click listener, so taps follow the current
                // item.
                imgMapLocation.setOnClickListener(it -> onClick(table, item, it));
            }

            @Override
            public Object invoke(Object index, Object textViews, Object imageViews) {
                // Unboxes the index, casts the lists and returns Unit, as Function3 needs.
                this.bindRow(((Number) index).intValue(), (ArrayList) textViews, (ArrayList) imageViews);
                return Unit.INSTANCE;
            }
        }

        this.setRowBinder(new RowBinder());
    }

    /**
     * Static accessor the binder uses to reach the private listener.
     */
    public static final UtilizationSummaryTable.UtilizationClickListener access$getListener$p(UtilizationSummaryTable table) {
        return table.listener;
    }

    public static final Context getContext(UtilizationSummaryTable table) {
        return table.context;
    }

    public interface UtilizationClickListener {
        void onItemClick(UtilizationSummaryItem item);
    }
}
