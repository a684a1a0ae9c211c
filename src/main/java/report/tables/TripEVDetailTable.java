/*
 * Binds rows of EV trip detail items and adds a play button in the column whose title key is
 * "playback". The constructor scans the titles once to find that column, then installs a RowBinder
 * via setRowBinder. For each row the binder fetches the item and puts the play icon in that
 * column's image and text views. It sizes the icon to 20 dp and sends taps to the listener's
 * onItemClick with that item.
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

import welratec.trakzee.models.TripEVDetailItem;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TripEVDetailTable extends BaseTableAdapter<TripEVDetailItem> {
    /**
     * May be null; taps are then ignored.
     */
    private final TripEVDetailTable.TripEVDetailClickListener listener;
    /**
     * Layout context, used for display metrics when sizing the icon.
     */
    private final Context context;

    public TripEVDetailTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, TripEVDetailTable.TripEVDetailClickListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        Context tableContext = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(tableContext, "fixTableLayout.context");
        this.context = tableContext;
        // Column index of the playback button
        final IntRef indexMap = new IntRef();
        int position = 0;
        Iterator<TitleItem> iterator = titles.iterator();

        while (iterator.hasNext()) {
            TitleItem title = iterator.next();
            // Zero-based column of this title; for example, keys [date, distance, playback] give
            // 2.
            int current = position++;
            // Negative only after int overflow, which throwIndexOverflow reports by throwing.
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Later matches overwrite earlier ones. If none matches, the index stays 0 and the
            // button goes in column 0.
            if (Intrinsics.areEqual(title.getKey(), "playback")) {
                indexMap.element = current;
            }
        }

        final class RowBinder extends Lambda implements Function3 {
            RowBinder() {
                super(3);
            }

            /**
             * Reads the listener at tap time through the static accessor and passes it the row's
             * item.
             */
            private static final void onClick(TripEVDetailTable table, TripEVDetailItem $item, View it) {
                Intrinsics.checkNotNullParameter(table, "this$0");
                Intrinsics.checkNotNullParameter($item, "$item");
                TripEVDetailTable.TripEVDetailClickListener listener = TripEVDetailTable.access$getListener$p(table);
                if (listener != null) {
                    listener.onItemClick($item);
                }

            }

            /**
             * Both lists need an entry at the found index; get throws IndexOutOfBoundsException
             * otherwise.
             */
            public final void bindRow(int index, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "imageViews");
                // Captured by the click lambda, so each tap reports the item bound to this row.
                final TripEVDetailItem item = TripEVDetailTable.this.getItem(index);
                ImageView imgPlayback = imageViews.get(indexMap.element);
                Intrinsics.checkNotNullExpressionValue(imgPlayback, "imageViews[indexMap]");
                TextView tvPlayback = textViews.get(indexMap.element);
                Intrinsics.checkNotNullExpressionValue(tvPlayback, "textViews[indexMap]");
                TripEVDetailTable.this.showSortIcon(R.drawable.ic_play, imgPlayback, tvPlayback);
                // Converts 20 dp to pixels with unit 1 (dp): density 1.5 gives 30 px, and the int
                // cast truncates fractions.
                imgPlayback.getLayoutParams().height = (int) TypedValue.applyDimension(1, 20.0F, TripEVDetailTable.getContext(TripEVDetailTable.this).getResources().getDisplayMetrics());
                imgPlayback.getLayoutParams().width = (int) TypedValue.applyDimension(1, 20.0F, TripEVDetailTable.getContext(TripEVDetailTable.this).getResources().getDisplayMetrics());
                // In-place LayoutParams edits need this to take effect.
                imgPlayback.requestLayout();
                TripEVDetailTable table = TripEVDetailTable.this;
                // Replaces any earlier listener on this view at each bind.
                imgPlayback.setOnClickListener(it -> onClick(table, item, it));
            }

            @Override
            public Object invoke(Object index, Object textViews, Object imageViews) {
                // Function3 bridge that unboxes the index, casts the lists and returns Unit.
                this.bindRow(((Number) index).intValue(), (ArrayList) textViews, (ArrayList) imageViews);
                return Unit.INSTANCE;
            }
        }

        this.setRowBinder(new RowBinder());
    }

    /**
     * Static accessor for the private listener, used by onClick.
     */
    public static final TripEVDetailTable.TripEVDetailClickListener access$getListener$p(TripEVDetailTable table) {
        return table.listener;
    }

    public static final Context getContext(TripEVDetailTable table) {
        return table.context;
    }

    public interface TripEVDetailClickListener {
        void onItemClick(TripEVDetailItem item);
    }
}
