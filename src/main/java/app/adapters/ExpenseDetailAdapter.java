/*
 * Binds expense rows in a fixed table and turns the bill-attachment column into a download icon
 * when the row has an attachment. The constructor stores the layout's context and registers a
 * local row binder, which the base table calls with a position and the row's text and image views.
 * Tapping the icon passes the item's attachment string to the listener set through
 * setAttachmentClickListener, if there is one.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.models.ExpenseDetail;

public final class ExpenseDetailAdapter extends BaseTableAdapter<ExpenseDetail> {

    private Context context;
    /**
     * Receives the attachment value of the tapped row; it may stay null, and then taps do nothing.
     */
    private Function1<? super String, Unit> attachmentClickListener;
    private String placeholder;

    public ExpenseDetailAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        this.placeholder = "";
        Context context = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fixTableLayout.context");
        this.context = context;

        // Reads the titles list given to the constructor on every bind to find the bill column.
        final class ExpenseTableRenderer extends Lambda implements Function3 {
            ExpenseTableRenderer() {
                super(3);
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                bindRow(((Number) p1).intValue(), (ArrayList) p2, (ArrayList) p3);
                return Unit.INSTANCE;
            }

            public final void bindRow(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "imageViews");
                try {
                    final ExpenseDetail item = ExpenseDetailAdapter.this.getItem(position);
                    // find the column that shows the bill attachment
                    int i = 0;
                    int indexDownload = 0;
                    for (Object title : titles) {
                        int index = i + 1;
                        // Stops the counter from wrapping past Integer.MAX_VALUE.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        if (Intrinsics.areEqual(((TitleItem) title).getKey(), "expense_bill")) {
                            indexDownload = i;
                        }
                        i = index;
                    }
                    TextView textView = textViews.get(indexDownload);
                    Intrinsics.checkNotNullExpressionValue(textView, "textViews[indexDownload]");
                    TextView text = textView;
                    ImageView imageView = imageViews.get(indexDownload);
                    Intrinsics.checkNotNullExpressionValue(imageView, "imageViews[indexDownload]");
                    ImageView icon = imageView;
                    // An empty value and "--" both show "--" as text with the icon hidden; any
                    // other value shows the download icon.
                    if (Intrinsics.areEqual(item.getBillAttachment(), "") || Intrinsics.areEqual(item.getBillAttachment(), "--")) {
                        text.setText("--");
                        text.setVisibility(View.VISIBLE);
                        icon.setVisibility(View.GONE);
                    } else {
                        showSortIcon(R.drawable.ic_file_download, icon, text);
                        // The click listener is set on each bind and captures this row's item.
                        icon.setOnClickListener(view -> onAttachmentClick(item, view));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        setRowBinder(new ExpenseTableRenderer());
    }

    public final void setAttachmentClickListener(Function1<? super String, Unit> attachmentClickListener) {
        this.attachmentClickListener = attachmentClickListener;
    }

    public final Function1<String, Unit> getAttachmentClickListener() {
        // Casts the stored listener to the narrower String-typed form for callers.
        return (Function1<String, Unit>) this.attachmentClickListener;
    }

    /**
     * Does nothing when no listener is set.
     */
    private void onAttachmentClick(ExpenseDetail item, View view) {
        Function1<? super String, Unit> listener = getAttachmentClickListener();
        if (listener != null) {
            listener.invoke(item.getBillAttachment());
        }
    }
}
