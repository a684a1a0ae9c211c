/*
 * Binds rows of work hour detail items and adds a draw-path button in the column whose title key
 * is "show_path". The constructor locates that column, stores a TrackPreferences instance and the
 * layout context, and registers a RowBinder with setRowBinder. Each bound row gets the path icon
 * in that column, sized to 20 dp. A tap passes the row's item to the listener's onItemClick, or
 * does nothing when the listener is null.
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
import welratec.trakzee.models.WorkHourDetailItem;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkHourDetailTable extends BaseTableAdapter<WorkHourDetailItem> {
    private final WorkHourDetailTable.WorkHourClickListener listener;
    /**
     * From TrackPreferences.Companion.getInstance, using the layout's context.
     */
    private final TrackPreferences helper;
    /**
     * Supplies display metrics for the dp-to-pixel conversion in the binder.
     */
    private final Context context;

    public WorkHourDetailTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, WorkHourDetailTable.WorkHourClickListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        // Column index of the show-path button
        final IntRef indexMap = new IntRef();
        int position = 0;
        Iterator<TitleItem> iterator = titles.iterator();

        while (iterator.hasNext()) {
            TitleItem title = iterator.next();
            // Zero-based column; for example, keys [start, end, show_path] set the index to 2.
            int current = position++;
            // Negative only after int overflow, which throwIndexOverflow reports by throwing.
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // The last match wins on duplicate keys. With no match the index stays 0, and column 0
            // gets the icon.
            if (Intrinsics.areEqual(title.getKey(), "show_path")) {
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
             * Looks up the listener via the static accessor at tap time and passes it the bound
             * item.
             */
            private static final void onClick(WorkHourDetailTable table, WorkHourDetailItem $item, View it) {
                Intrinsics.checkNotNullParameter(table, "this$0");
                Intrinsics.checkNotNullParameter($item, "$item");
                WorkHourDetailTable.WorkHourClickListener listener = WorkHourDetailTable.access$getListener$p(table);
                if (listener != null) {
                    listener.onItemClick($item);
                }

            }

            /**
             * The found index must exist in both lists, or get throws IndexOutOfBoundsException.
             */
            public final void bindRow(int index, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "imageViews");
                // Captured by the click lambda, so the tap reports this row's item.
                final WorkHourDetailItem item = WorkHourDetailTable.this.getItem(index);
                ImageView imgPlayback = imageViews.get(indexMap.element);
                Intrinsics.checkNotNullExpressionValue(imgPlayback, "imageViews[indexMap]");
                TextView tvPlayback = textViews.get(indexMap.element);
                Intrinsics.checkNotNullExpressionValue(tvPlayback, "textViews[indexMap]");
                WorkHourDetailTable.this.showSortIcon(R.drawable.ic_draw_path, imgPlayback, tvPlayback);
                // 20 dp converted with unit 1 (dp): density 2.0 gives 40 px, and the cast
                // truncates any fraction.
                imgPlayback.getLayoutParams().height = (int) TypedValue.applyDimension(1, 20.0F, WorkHourDetailTable.getContext(WorkHourDetailTable.this).getResources().getDisplayMetrics());
                imgPlayback.getLayoutParams().width = (int) TypedValue.applyDimension(1, 20.0F, WorkHourDetailTable.getContext(WorkHourDetailTable.this).getResources().getDisplayMetrics());
                // Required for the edited LayoutParams to be applied.
                imgPlayback.requestLayout();
                WorkHourDetailTable table = WorkHourDetailTable.this;
                // Replaces the listener from any earlier bind of the same view.
                imgPlayback.setOnClickListener(it -> onClick(table, item, it));
            }

            @Override
            public Object invoke(Object index, Object textViews, Object imageViews) {
                // Function3 bridge: unboxes the index, casts the lists and returns Unit.
                this.bindRow(((Number) index).intValue(), (ArrayList) textViews, (ArrayList) imageViews);
                return Unit.INSTANCE;
            }
        }

        this.setRowBinder(new RowBinder());
    }

    /**
     * Static accessor the binder uses to read the private listener.
     */
    public static final WorkHourDetailTable.WorkHourClickListener access$getListener$p(WorkHourDetailTable table) {
        return table.listener;
    }

    public static final Context getContext(WorkHourDetailTable table) {
        return table.context;
    }

    public interface WorkHourClickListener {
        void onItemClick(WorkHourDetailItem item);
    }
}
