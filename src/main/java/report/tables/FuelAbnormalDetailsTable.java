/*
 * Binds rows of fuel abnormality items to a fixed table and adds two action buttons to each row.
 * The constructor first finds which columns carry the title keys "preview" and
 * "fuel_chart_button". It then installs, through setRowBinder, a binder that takes a row index and
 * that row's text and image views. For each row the binder puts a play icon in the preview column
 * and a chart icon in the chart column, and sizes both to 20 dp. Taps report the row's item to the
 * listener, with isChart false for play and true for the chart.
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

import welratec.trakzee.models.FuelAbnormalDetailsItem;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FuelAbnormalDetailsTable extends BaseTableAdapter<FuelAbnormalDetailsItem> {
    /**
     * May be null; each tap checks it and does nothing when it is absent.
     */
    private final FuelAbnormalDetailsTable.FuelAbnormalClickListener listener;
    /**
     * Layout's context, kept so the binder can convert dp sizes to pixels with its display
     * metrics.
     */
    private final Context context;

    public FuelAbnormalDetailsTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, FuelAbnormalDetailsTable.FuelAbnormalClickListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        Context tableContext = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(tableContext, "fixTableLayout.context");
        this.context = tableContext;
        // Column indexes of the preview and chart buttons
        final IntRef indexMap = new IntRef();
        // Both indexes are IntRef holders, so the loops can update them while the variables
        // captured by the binder stay final.
        final IntRef indexChart = new IntRef();
        // Separate counters for the two scans; each starts at column 0.
        int chartPosition = 0;
        int previewPosition = 0;
        Iterator<TitleItem> iterator = titles.iterator();

        while (iterator.hasNext()) {
            TitleItem title = iterator.next();
            // Post-increment gives the current title's zero-based column. For example, keys [date,
            // preview, distance, fuel_chart_button] put preview at 1 and the chart button at 3.
            int current = previewPosition++;
            // The counter only goes negative after int overflow, which throwIndexOverflow turns
            // into an exception.
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Every match overwrites the index, so with duplicate keys the last column wins. With
            // no match the index keeps its default 0, and column 0 gets the button.
            if (Intrinsics.areEqual(title.getKey(), "preview")) {
                indexMap.element = current;
            }
        }

        // Second pass over the same titles, with the same rules, for the chart key.
        for (TitleItem title : titles) {
            int current = chartPosition++;
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (Intrinsics.areEqual(title.getKey(), "fuel_chart_button")) {
                indexChart.element = current;
            }
        }

        final class RowBinder extends Lambda implements Function3 {
            RowBinder() {
                super(3);
            }

            /**
             * Tap handler for the play icon: reads the listener through the static accessor and
             * reports the item as a non-chart action.
             */
            private static final void onPlayClick(FuelAbnormalDetailsTable table, FuelAbnormalDetailsItem $item, View it) {
                Intrinsics.checkNotNullParameter(table, "this$0");
                Intrinsics.checkNotNullParameter($item, "$item");
                FuelAbnormalDetailsTable.FuelAbnormalClickListener listener = FuelAbnormalDetailsTable.access$getListener$p(table);
                if (listener != null) {
                    listener.onItemAction($item, false);
                }

            }

            /**
             * Same as onPlayClick, but passes isChart true.
             */
            private static final void onChartClick(FuelAbnormalDetailsTable table, FuelAbnormalDetailsItem $item, View it) {
                Intrinsics.checkNotNullParameter(table, "this$0");
                Intrinsics.checkNotNullParameter($item, "$item");
                FuelAbnormalDetailsTable.FuelAbnormalClickListener listener = FuelAbnormalDetailsTable.access$getListener$p(table);
                if (listener != null) {
                    listener.onItemAction($item, true);
                }

            }

            /**
             * Needs imageViews and textViews to have entries at both found indexes; otherwise get
             * throws IndexOutOfBoundsException.
             */
            public final void bindRow(int index, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "imageViews");
                // Final so the click lambdas can capture this row's item.
                final FuelAbnormalDetailsItem item = FuelAbnormalDetailsTable.this.getItem(index);
                ImageView imgPlayback = imageViews.get(indexMap.element);
                Intrinsics.checkNotNullExpressionValue(imgPlayback, "imageViews[indexMap]");
                TextView tvPlayback = textViews.get(indexMap.element);
                Intrinsics.checkNotNullExpressionValue(tvPlayback, "textViews[indexMap]");
                FuelAbnormalDetailsTable.this.showSortIcon(R.drawable.ic_play, imgPlayback, tvPlayback);
                // Unit 1 is dp, so 20 dp becomes 20 times the display density, truncated by the
                // cast. For example, density 2.0 gives 40 px, and density 2.625 gives 52.5, cut to
                // 52 px.
                imgPlayback.getLayoutParams().height = (int) TypedValue.applyDimension(1, 20.0F, FuelAbnormalDetailsTable.getContext(FuelAbnormalDetailsTable.this).getResources().getDisplayMetrics());
                imgPlayback.getLayoutParams().width = (int) TypedValue.applyDimension(1, 20.0F, FuelAbnormalDetailsTable.getContext(FuelAbnormalDetailsTable.this).getResources().getDisplayMetrics());
                // Changing the LayoutParams fields in place does not remeasure the view, so a
                // layout pass is requested.
                imgPlayback.requestLayout();
                FuelAbnormalDetailsTable playTable = FuelAbnormalDetailsTable.this;
                // Replaces any click listener from an earlier bind of this view, so a tap reports
                // the item at the current index.
                imgPlayback.setOnClickListener(it -> onPlayClick(playTable, item, it));
                ImageView imgChart = imageViews.get(indexChart.element);
                Intrinsics.checkNotNullExpressionValue(imgChart, "imageViews[indexChart]");
                TextView tvChart = textViews.get(indexChart.element);
                Intrinsics.checkNotNullExpressionValue(tvChart, "textViews[indexChart]");
                FuelAbnormalDetailsTable.this.showSortIcon(R.drawable.ic_chart_menu, imgChart, tvChart);
                imgChart.getLayoutParams().height = (int) TypedValue.applyDimension(1, 20.0F, FuelAbnormalDetailsTable.getContext(FuelAbnormalDetailsTable.this).getResources().getDisplayMetrics());
                imgChart.getLayoutParams().width = (int) TypedValue.applyDimension(1, 20.0F, FuelAbnormalDetailsTable.getContext(FuelAbnormalDetailsTable.this).getResources().getDisplayMetrics());
                imgChart.requestLayout();
                FuelAbnormalDetailsTable chartTable = FuelAbnormalDetailsTable.this;
                imgChart.setOnClickListener(it -> onChartClick(chartTable, item, it));
            }

            @Override
            public Object invoke(Object index, Object textViews, Object imageViews) {
                // Function3 bridge: unboxes the index and casts the lists unchecked before
                // delegating, then returns Unit to match the Unit-returning function type.
                this.bindRow(((Number) index).intValue(), (ArrayList) textViews, (ArrayList) imageViews);
                return Unit.INSTANCE;
            }
        }

        this.setRowBinder(new RowBinder());
    }

    /**
     * Static accessor the binder uses to read the private listener.
     */
    public static final FuelAbnormalDetailsTable.FuelAbnormalClickListener access$getListener$p(FuelAbnormalDetailsTable table) {
        return table.listener;
    }

    public static final Context getContext(FuelAbnormalDetailsTable table) {
        return table.context;
    }

    public interface FuelAbnormalClickListener {
        /**
         * isChart is false for the play button and true for the chart button.
         */
        void onItemAction(FuelAbnormalDetailsItem item, boolean isChart);
    }
}
