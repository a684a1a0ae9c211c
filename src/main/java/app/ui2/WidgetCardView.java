/*
 * Shows one WidgetBean as a card with a header, value, unit, progress bar and tinted icon, plus a
 * retry layout. bindWidget hides the retry layout, stores the bean and writes each WidgetData
 * entry into the same views. The last entry is therefore what stays on screen and what the details
 * click opens. Tapping the retry layout runs the callback from getOnRetryClick. Tapping details
 * opens the table dashboard for that entry's table, passing its row count as text.
 */
package app.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import app.base.RetryFrameLayout;

import app.binding.WidgetCardBinding2;

import kotlin.text.StringsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.TableData;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compound view displaying widget data (progress, numbers, icons).
 */
public final class WidgetCardView extends RetryFrameLayout {

    private final WidgetCardBinding2 binding;
    private WidgetBean widgetData;

    public WidgetCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WidgetCardBinding2 inflated = WidgetCardBinding2.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
        this.binding = inflated;
        Intrinsics.checkNotNullParameter(context, "context");
        // The binding was inflated without a parent, so its root is added here as this view's
        // child.
        addView(inflated.getRoot());
        final WidgetCardView widgetCard = this;
        inflated.retryLayout.getRoot().setOnClickListener(view -> {
            handleRetryClick(widgetCard, view);
        });
    }

    public WidgetCardView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // A set 2 bit in mask replaces attrs with null.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public final WidgetCardBinding2 getBinding() {
        return this.binding;
    }

    public final WidgetBean getWidgetData() {
        return this.widgetData;
    }

    /**
     * Populate the view with widget details.
     */
    public final void bindWidget(WidgetBean widgetBean, int i) {
        Intrinsics.checkNotNullParameter(widgetBean, "widgetBean");
        // Binding always hides the retry layout first, whatever it showed before.
        hideContent();
        this.widgetData = widgetBean;
        // An empty list leaves the header, value, unit, progress and details listener as they
        // were.
        Iterator<WidgetData> it = widgetBean.getWidgetData().iterator();
        while (it.hasNext()) {
            WidgetData next = it.next();
            this.binding.tvHeader.setText(widgetBean.getWidgetHeader());
            this.binding.tvValue.setText(next.getValue());
            this.binding.tvUnit.setText(next.getUnit());
            // The unit must be a number once "%" is removed, for example "75%" becomes 75. Any
            // other unit falls back to the value's number (0 when neither is one).
            Integer unitProgress = StringsKt.toIntOrNull(StringsKt.replace(next.getUnit(), "%", "", false));
            Double valueProgress = StringsKt.toDoubleOrNull(StringsKt.replace(next.getValue(), "%", "", false));
            // Example: unit "km" with value "12.6" gives progress 13 through Math.round. Unit "km"
            // with value "n/a" gives 0.
            this.binding.progressBar.setProgress(unitProgress != null ? unitProgress : valueProgress != null ? (int) Math.round(valueProgress) : 0);
            final WidgetCardView widgetCard = this;
            // The listener captures this entry, and each later entry replaces it.
            this.binding.detailsView.setOnClickListener(view -> {
                handleDetailClick(widgetCard, next, view);
            });
        }
        ImageView imageView = this.binding.ivIcon;
        ExtraUtils.Helpers companion = ExtraUtils.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The icon tint is looked up by event type i, whatever the data contained.
        imageView.setColorFilter(companion.getColorForEventType(context, i));
    }

    /**
     * Hide the retry layout.
     */
    public void hideContent() {
        // Only the retry layout changes visibility.
        this.binding.retryLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Show the retry layout.
     */
    public void showContent() {
        this.binding.retryLayout.getRoot().setVisibility(View.VISIBLE);
    }

    public final void setWidgetData(WidgetBean widgetBean) {
        this.widgetData = widgetBean;
    }

    private static final void handleRetryClick(WidgetCardView widgetCardView, View view) {
        Intrinsics.checkNotNullParameter(widgetCardView, "this$0");
        // Nothing happens when no retry callback is set.
        Function0<Unit> onRetryClick = widgetCardView.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke();
        }
    }

    public static void bindWidget$default(WidgetCardView widgetCardView, WidgetBean widgetBean, int i, int i2, Object obj) {
        // When the 2 bit of i2 is set, i becomes 114 before bindWidget runs.
        if ((i2 & 2) != 0) {
            i = 114;
        }
        widgetCardView.bindWidget(widgetBean, i);
    }

    private static final void handleDetailClick(WidgetCardView widgetCardView, WidgetData widgetData2, View view) {
        Intrinsics.checkNotNullParameter(widgetCardView, "this$0");
        Intrinsics.checkNotNullParameter(widgetData2, "$widgetData");
        ExtraUtils.Helpers companion = ExtraUtils.Companion;
        Context context = widgetCardView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Table table = widgetData2.getTable();
        Table table2 = widgetData2.getTable();
        Integer num = null;
        // The count is the size of the outer row list. With no table or no row list,
        // String.valueOf passes the text "null".
        ArrayList<ArrayList<TableData>> tableData = table2 != null ? table2.getTableData() : null;
        if (tableData != null) {
            num = Integer.valueOf(tableData.size());
        }
        companion.openTableDashboard(context, table, String.valueOf(num));
    }
}
