/*
 * Configures a fixed table of RaldeViaDetailItem rows on top of BaseTableAdapter. The constructor
 * finds the column whose title key is show_map. It then registers a row binder that turns that
 * column into a 20 dp pin icon, which opens the row's item through OnJobClickListener, and a
 * header binder that colours header text. The two static accessors let those local binder classes
 * reach the adapter's listener and context.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.models.RaldeViaDetailItem;

public final class RaldeViaAdapter extends BaseTableAdapter<RaldeViaDetailItem> {
    private final OnJobClickListener clickListener;
    private final Context context;

    public RaldeViaAdapter(final FixTableLayout fixTableLayout, final ArrayList<TitleItem> titles, final ArrayList<TitleItem> bottomText, final String cornerText, final OnJobClickListener clickListener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.clickListener = clickListener;
        final Context context = fixTableLayout.getContext();
        this.context = context;
        // Index of the "show_map" column
        final Ref.IntRef indexPlayback = new Ref.IntRef();
        int index = 0;
        // When no title has that key the index stays 0, so the first column gets the pin; when
        // several match, the last one wins. For keys date, km, show_map the index is 2.
        for (Object next : titles) {
            final int nextIndex = index + 1;
            // index only goes negative after int overflow, which throwIndexOverflow reports as an
            // exception.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(((TitleItem) next).getKey(), "show_map")) {
                indexPlayback.element = index;
            }
            index = nextIndex;
        }
        final class CellBinder extends Lambda implements Function3 {
            CellBinder() {
                super(3);
            }

            private static final void onCellClick(RaldeViaAdapter adapter, RaldeViaDetailItem item, View view) {
                OnJobClickListener clickListener = getClickListener(adapter);
                // With no listener given, the tap does nothing.
                if (clickListener != null) {
                    clickListener.onJobClick(item);
                }
            }

            public final void bindCell(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                // The item is captured here, so a tap on this cell reports the row bound at this
                // time.
                RaldeViaDetailItem item = getItem(position);
                // The image and text views at the show_map column are both passed to showSortIcon
                // with the pin drawable.
                Object fullTrack = imageViews.get(indexPlayback.element);
                ImageView view = (ImageView)fullTrack;
                Object onFullTrackPlaybackClick = textViews.get(indexPlayback.element);
                TextView view2 = (TextView)onFullTrackPlaybackClick;
                showSortIcon(R.drawable.ic_pin, view, view2);
                // Unit 1 is COMPLEX_UNIT_DIP, so 20 dp is converted to pixels with the screen
                // density; at density 2.0 that is 40 px, and the cast truncates any fraction.
                view.getLayoutParams().height = (int) TypedValue.applyDimension(1, 20.0f, getContext(RaldeViaAdapter.this).getResources().getDisplayMetrics());
                view.getLayoutParams().width = (int)TypedValue.applyDimension(1, 20.0f, getContext(RaldeViaAdapter.this).getResources().getDisplayMetrics());
                // Changing layout params alone does not resize the view; requestLayout makes the
                // new 20 dp size take effect.
                view.requestLayout();
                view.setOnClickListener(clicked -> onCellClick(RaldeViaAdapter.this, item, clicked));
            }

            @Override
            public Object invoke(Object position, Object textViews, Object imageViews) {
                bindCell(((Number) position).intValue(), (ArrayList<TextView>) textViews, (ArrayList<ImageView>)imageViews);
                return Unit.INSTANCE;
            }
        }
        setRowBinder(new CellBinder());

        final class TextColorBinder extends Lambda implements Function4 {
            TextColorBinder() {
                super(4);
            }

            public final void setHighlightColor(int i, TextView textView, ImageView imageView, View view) {
                // Every header cell's text gets the highlight colour; the index, image and view
                // arguments are not used.
                textView.setTextColor(ContextCompat.getColor(getContext(RaldeViaAdapter.this), R.color.color_highlight));
            }

            @Override
            public Object invoke(Object i, Object textView, Object imageView, Object view) {
                setHighlightColor(((Number) i).intValue(), (TextView) textView, (ImageView) imageView, (View) view);
                return Unit.INSTANCE;
            }
        }
        setHeaderBinder(new TextColorBinder());
    }

    public static final OnJobClickListener getClickListener(final RaldeViaAdapter raldeViaAdapter) {
        return raldeViaAdapter.clickListener;
    }

    public static final Context getContext(final RaldeViaAdapter raldeViaAdapter) {
        return raldeViaAdapter.context;
    }

    public interface OnJobClickListener {
        public void onJobClick(final RaldeViaDetailItem item);
    }
}
