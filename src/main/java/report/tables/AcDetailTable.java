/*
 * Configures a table of AcDetailItem rows in which the path column shows a 20dp clickable path
 * icon and each header cell shows a status icon. The constructor stores the listener, builds an
 * ImageHelper from the layout's context, and registers one row binder and one header binder with
 * the base adapter, which calls them later when it binds cells. A click on a row's path icon hands
 * that row's item to OnItemClickListener.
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

import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.AcDetailItem;

public final class AcDetailTable extends BaseTableAdapter<AcDetailItem> {

    private final ImageHelper statusIcons;
    private final TrackPreferences helper;
    private final Context context;

    private final OnItemClickListener listener;

    public AcDetailTable(FixTableLayout fixTableLayout,
                         ArrayList<TitleItem> titles,
                         ArrayList<TitleItem> bottomText, String cornerText,
                         OnItemClickListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        this.statusIcons = new ImageHelper(fixTableLayout.getContext());
        this.helper = TrackPreferences.Companion.getInstance(fixTableLayout.getContext());
        this.context = fixTableLayout.getContext();

        setRowBinder((rowPosition, textViews, imageViews) -> {
            AcDetailItem item = getItem(rowPosition);
            // getOrNull returns null when the path column's index is outside the image list,
            // including a negative index, so a table without that column skips the whole block
            // instead of throwing.
            ImageView imageView = CollectionsKt.getOrNull(imageViews, indexOfTitle(AcDetailItem.SHOW_PATH));
            if (imageView != null) {
                TextView tvDay = textViews.get(indexOfTitle(AcDetailItem.SHOW_PATH));
                // Rows without a path show "--" in the text and hide the icon, so the click
                // listener attached below cannot fire for them.
                if (item.isShowPath()) {
                    showSortIcon(R.drawable.ic_draw_path, imageView, tvDay);
                    // 20dp is converted to pixels for the screen density and truncated, e.g. 20 ×
                    // density 2.0 gives 40px; the width below gets the same size.
                    imageView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, context.getResources().getDisplayMetrics());
                    imageView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            20, context.getResources().getDisplayMetrics());

                    // The layout params are changed in place, so a new layout pass is requested
                    // for the new size to take effect.
                    imageView.requestLayout();
                } else {
                    tvDay.setText("--");
                    imageView.setVisibility(View.GONE);
                }
                // The listener is checked at click time, so a null listener is allowed and clicks
                // are then ignored.
                imageView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                });
            }
            return Unit.INSTANCE;
        });

        // The icon comes from the status of the item at this column's position, looked up through
        // ImageHelper under the "ac" kind.
        setHeaderBinder((colPosition, textView, imageView, view) -> {
            showSortIcon(statusIcons.getPortIconResId("ac", getItem(colPosition).getStatus()), imageView, textView);
            return Unit.INSTANCE;
        });
    }
    public interface OnItemClickListener {
        void onItemClick(AcDetailItem item);
    }
}
