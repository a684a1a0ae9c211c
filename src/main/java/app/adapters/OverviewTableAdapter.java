/*
 * Table adapter for alert status rows that turns each row's "comment" column into a 20 dp comment
 * icon. When tapped, the icon reports its row's item to the CommentClickListener. Rows with a red
 * status keep the icon's own colour, and all other rows are tinted with the report start text
 * colour.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import app.alertstatus.AlertStatusItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

public final class OverviewTableAdapter extends BaseTableAdapter<AlertStatusItem> {

    private final CommentClickListener listener;
    private final Context context;

    public interface CommentClickListener {
        void onCommentClick(AlertStatusItem item);
    }

    public OverviewTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, CommentClickListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        this.context = fixTableLayout.getContext();

        setRowBinder((position, textViews, imageViews) -> {
            AlertStatusItem item = getItem(position);

            // getOrNull returns null when the image list has no entry at the comment column's
            // index, and that row is then left without an icon.
            ImageView imageView = (ImageView) CollectionsKt.getOrNull(imageViews, indexOfTitle("comment"));
            if (imageView != null) {
                TextView textView = textViews.get(indexOfTitle("comment"));
                // Compared with Intrinsics.areEqual, so a null status colour counts as not red and
                // gets the tint.
                boolean isLock = Intrinsics.areEqual(item.getStatusColor(), "red");

                showSortIcon(R.drawable.ic_comment, imageView, textView);

                if (!isLock) {
                    imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.report_start_text_color)));
                }

                // 20 dp is converted to pixels for the screen density, for example 40 px at a
                // density of 2.0, and requestLayout makes the new size take effect.
                imageView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                imageView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
                imageView.requestLayout();

                // The lambda captures this row's item, so a tap always reports the row the icon
                // was bound for.
                imageView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCommentClick(item);
                    }
                });
            }

            return Unit.INSTANCE;
        });
    }
}
