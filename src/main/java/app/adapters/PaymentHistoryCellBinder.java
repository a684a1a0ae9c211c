/*
 * Row callback for PaymentHistoryTableAdapter that marks one column as clickable. It colours that
 * column's text view with the highlight colour and attaches a click handler that passes the row's
 * item to the adapter's PaymentHistoryListener. The column index comes from a shared IntRef that
 * the adapter fills while scanning its titles, and it is read on each bind.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.payment.PaymentHistoryListener;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PaymentHistoryCellBinder extends Lambda implements  Function3  {
    final IntRef objectIndex;
    final FixTableLayout layout;
    final PaymentHistoryTableAdapter adapter;

    PaymentHistoryCellBinder(IntRef objectIndex, FixTableLayout layout, PaymentHistoryTableAdapter adapter) {
        super(3);
        this.objectIndex = objectIndex;
        this.layout = layout;
        this.adapter = adapter;
    }

    public final void bindCell(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
        Intrinsics.checkNotNullParameter(textViews, "textViews");
        Intrinsics.checkNotNullParameter(imageViews, "<anonymous parameter 2>");

        TextView objectView = textViews.get(objectIndex.element);
        Intrinsics.checkNotNullExpressionValue(objectView, "textViews[indexObject]");
        objectView.setTextColor(ContextCompat.getColor(
                layout.getContext(), R.color.color_highlight
        ));
        // Each bind replaces the view's earlier click handler, so a reused row reports the item at
        // its current position.
        objectView.setOnClickListener(v -> onCellClick(adapter,position, v));
    }


    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        bindCell(((Number) p1).intValue(), (ArrayList)p2, (ArrayList)p3);
        return Unit.INSTANCE;
    }

    private static final void onCellClick(PaymentHistoryTableAdapter adapter , int position, View view){
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        PaymentHistoryListener listener = adapter.getListener();
        // With no listener the click does nothing; the clicked view itself is not used.
        if (listener != null) {
            listener.onPaymentSelected(adapter.getItem(position));
        }
    }
}
