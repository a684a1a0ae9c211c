/*
 * Drives a fixed-header table of reminder status rows that starts with no data. The constructor
 * finds the column whose title key is "ack_reminder". It then installs a row binder that colors
 * the first cell of each row. That binder also makes the acknowledgement cell clickable when it
 * holds a value, sending taps to the ReminderActionListener. The column index is found once, from
 * the titles given at construction.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.models.ReminderStatusReportItem;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReminderStatusTableAdapter2 extends BaseTableAdapter<ReminderStatusReportItem> {

    private final Context context;
    private final ReminderActionListener listener;

    public ReminderStatusTableAdapter2(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, String cornerText, ReminderActionListener listener) {
        super(fixTableLayout, titles, new ArrayList<>(), cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.context = fixTableLayout.getContext();
        // Stays 0 when no title has the key, so the first column then also serves as the
        // acknowledgement cell.
        final IntRef indexAck = new IntRef();
        int index = 0;
        Iterator<TitleItem> it = titles.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            int itemIndex = index + 1;
            // Stops the running index from silently overflowing int.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TitleItem titleItem = (TitleItem) item;
            // If the key appears more than once, the last matching column wins.
            if (Intrinsics.areEqual(titleItem.getKey(), "ack_reminder")) {
                indexAck.element = index;
            }
            index = itemIndex;
        }
        // A three-argument function object (row index, text cells, image cells) passed to
        // setRowBinder. It reaches the adapter and indexAck through the enclosing scope.
        final class RowStyler extends Lambda implements Function3 {
            RowStyler() {
                super(3);
            }

            private static final void onAckClick(ReminderStatusTableAdapter2 adapter, ReminderStatusReportItem item, View it) {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.listener.onAcknowledgeClick(item);
            }

            // Highlights the acknowledgement cell and makes it clickable when it has a value.
            public final void styleCells(int index, ArrayList<TextView> textViews, ArrayList<ImageView> arrayList) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(arrayList, "<anonymous parameter 2>");
                // textViews must hold index 0 and indexAck for this row.
                final ReminderStatusReportItem item = ReminderStatusTableAdapter2.this.getItem(index);
                TextView tvDateTime = textViews.get(0);
                Intrinsics.checkNotNullExpressionValue(tvDateTime, "textViews[0]");
                tvDateTime.setTextColor(ContextCompat.getColor(ReminderStatusTableAdapter2.this.context, R.color.colorThemeFont));
                TextView tvAck = textViews.get(indexAck.element);
                Intrinsics.checkNotNullExpressionValue(tvAck, "textViews[indexAck]");
                // "--" or an empty string counts as no acknowledgement. In that case the cell
                // keeps the normal font color and any earlier click listener on it is removed.
                if (!Intrinsics.areEqual(item.getAckReminder(), "--") && !(item.getAckReminder().length() == 0)) {
                    tvAck.setTextColor(ContextCompat.getColor(ReminderStatusTableAdapter2.this.context, R.color.color_highlight));
                    final ReminderStatusTableAdapter2 adapter = ReminderStatusTableAdapter2.this;
                    tvAck.setOnClickListener(view -> onAckClick(adapter, item, view));
                } else {
                    tvAck.setTextColor(ContextCompat.getColor(ReminderStatusTableAdapter2.this.context, R.color.colorThemeFont));
                    tvAck.setOnClickListener(null);
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                // Unpacks the untyped arguments; the first must be a Number.
                styleCells(((Number) obj).intValue(), (ArrayList) obj2, (ArrayList) obj3);
                return Unit.INSTANCE;
            }
        }
        setRowBinder(new RowStyler());
    }

    /**
     * Receives the item of the row whose acknowledgement cell was tapped.
     */
    public interface ReminderActionListener {
        void onAcknowledgeClick(ReminderStatusReportItem item);
    }
}
