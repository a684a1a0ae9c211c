/*
 * Adapts expense sub-type detail items to a FixTableLayout grid through BaseTableAdapter, which
 * gets the column titles, footer texts and corner text. The constructor hands setRowBinder a
 * three-argument function that takes a row position and that row's text and image views. It
 * touches only the last cell, which becomes either a bill-attachment download icon or a "--"
 * placeholder. Taps on the icon pass the row's item to the optional OnDetailClickListener.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;

import kotlin.text.StringsKt;

import kotlin.Unit;

import report.overview.model.TitleItem;

import welratec.trakzee.models.ExpenseSubTypeSummaryDetail;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

public final class ExpenseSubtypeDetailTableAdapter extends BaseTableAdapter<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem> {
    private Context context;
    /**
     * May be null; the icon click handler checks it before each call, so without a listener the
     * icons still show but taps do nothing.
     */
    private final OnDetailClickListener listener;
    private String label = "";

    public interface OnDetailClickListener {
        void onDetailClick(ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem item);
    }

    public ExpenseSubtypeDetailTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText,
            String cornerText,
            OnDetailClickListener listener
    ) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        this.listener = listener;
        Context context = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fixTableLayout.context");
        this.context = context;

        // Last column of each row: a download icon for the bill attachment, or "--" when there is none
        final class RowBinder extends Lambda implements Function3 {
            RowBinder() {
                super(3);
            }

            /**
             * getItem resolves the row's item, and the last entry of each list is used as the
             * attachment cell; both lists must be non-empty or get(size - 1) throws.
             */
            public final void bind(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "imageViews");
                final ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem item = getItem(position);
                Object lastText = textViews.get(textViews.size() - 1);
                Intrinsics.checkNotNullExpressionValue(lastText, "textViews[textViews.size - 1]");
                TextView textView = (TextView) lastText;
                Object lastImage = imageViews.get(imageViews.size() - 1);
                Intrinsics.checkNotNullExpressionValue(lastImage, "imageViews[imageViews.size - 1]");
                ImageView imageView = (ImageView) lastImage;
                // This comparison ignores case. An empty attachment shows "--" and hides the icon.
                // A null attachment is not equal to "", so it takes the icon branch.
                if (StringsKt.equals(item.getBillAttachement(), "", true)) {
                    textView.setText("--");
                    textView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                } else {
                    showSortIcon(R.drawable.ic_file_download, imageView, textView);
                }
                // Attached in both branches, but a GONE icon takes no touches; the item is the one
                // bound to this position.
                imageView.setOnClickListener(clicked -> {
                    if (listener != null) {
                        listener.onDetailClick(item);
                    }
                });
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                bind(((Number) p1).intValue(), (ArrayList<TextView>) p2, (ArrayList<ImageView>) p3);
                return Unit.INSTANCE;
            }
        }
        setRowBinder(new RowBinder());
    }
}
