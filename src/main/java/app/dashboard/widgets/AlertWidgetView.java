/*
 * Shows a single alert-count tile: a title, a tinted side icon, and a value and a label taken from
 * the first entry of a WidgetBean, with a loading and retry panel on top. The constructor inflates
 * the binding, shows the loading panel and wires the retry and filter clicks. bindWidget later
 * hides the panel, fills the tile and replaces the filter button's listener. Retry clicks go to
 * the base layout's retry callback. Filter clicks report an index through filterSelectionCallback
 * when one is set. A further click target opens ReportActivity with fixed extras.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.base.RetryFrameLayout;

import app.binding.ObjectAlertCountBinding;

import app.vehicle.map.IndexCallback;

import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;
import welratec.trakzee.reports.ReportActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlertWidgetView extends RetryFrameLayout {

    /**
     * Inflated once in the constructor and reused by every method; its root is the only child this
     * class adds.
     */
    private final ObjectAlertCountBinding binding;
    private IndexCallback filterSelectionCallback;
    /**
     * Written by setSelectedFilter and read only by the constructor's filter listener.
     */
    private int selectedIndex;
    /**
     * Last bean passed to bindWidget or setWidgetData; null until one of them runs.
     */
    private WidgetBean widgetData;

    public AlertWidgetView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        ObjectAlertCountBinding inflatedBinding = ObjectAlertCountBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(LayoutInflater.from(context))");
        this.binding = inflatedBinding;

        addView(inflatedBinding.getRoot());
        // The loading panel stays visible from construction until bindWidget calls hideLoading.
        showLoading();

        final AlertWidgetView widget = this;
        inflatedBinding.panelUsageProgress.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AlertWidgetView.onRetryClicked(widget, view);
            }
        });

        inflatedBinding.btnDateFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AlertWidgetView.onFilterButtonClicked(widget, view);
            }
        });
    }

    // Default-argument bridge: bit 2 of the mask means attrs was left out.
    public AlertWidgetView(final Context context, final AttributeSet attrs, final int mask, final DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Hides the error panel and shows the progress indicator before invoking the base layout's
     * retry callback, so the tile looks busy while the reload runs. With no callback set, only the
     * panels change.
     */
    private static final void onRetryClicked(AlertWidgetView widget, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");

        widget.binding.panelUsageProgress.errorPanel.setVisibility(View.GONE);
        widget.binding.panelUsageProgress.progressIndicator.setVisibility(View.VISIBLE);
        Function0<Unit> onRetryClick = widget.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke();
        }
    }

    /**
     * Reports the last index given to setSelectedFilter. Nothing happens while
     * filterSelectionCallback is null.
     */
    private static final void onFilterButtonClicked(AlertWidgetView widget, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");

        IndexCallback indexCallback = widget.filterSelectionCallback;
        if (indexCallback != null) {
            indexCallback.onIndexChanged(widget.selectedIndex);
        }
    }

    /**
     * index is the value captured by bindWidget's listener, not selectedIndex, and it is likewise
     * dropped while no callback is set.
     */
    private static final void onItemClicked(AlertWidgetView widget, int index, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");

        IndexCallback indexCallback = widget.filterSelectionCallback;
        if (indexCallback != null) {
            indexCallback.onIndexChanged(index);
        }
    }

    /**
     * Starts ReportActivity from the view's own context with three fixed extras; nothing from the
     * bound bean is passed along.
     */
    private static final void onReportClicked(AlertWidgetView widget, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");

        widget.getContext().startActivity(
            new Intent(widget.getContext(), ReportActivity.class)
                .putExtra("screenId", "2326")
                .putExtra("screenTag", "ALertTag")
                .putExtra("isFromNotification", true)
        );
    }

    public final ObjectAlertCountBinding getBinding() {
        return this.binding;
    }

    public final WidgetBean getWidgetData() {
        return this.widgetData;
    }

    /**
     * Hides only the loading panel root; the tile content beneath it is untouched.
     */
    public void hideLoading() {
        binding.panelUsageProgress.getRoot().setVisibility(View.GONE);
    }

    /**
     * index picks the tile's icon tint and becomes the index reported by the date filter button. With
     * empty data, only the title and tint are updated and both click listeners stay as they were.
     */
    public final void bindWidget(final WidgetBean widgetBean, final int index) {
        Intrinsics.checkNotNullParameter(widgetBean, "widgetBean");

        hideLoading();
        this.widgetData = widgetBean;
        // The header is passed through translateLabel before it is displayed.
        binding.tvTitle.setText(ExtraUtils.Companion.translateLabel("3015", widgetBean.getWidgetHeader()));
        binding.viewTileSide.setColorFilter(ExtraUtils.Companion.getColorForEventType(this.getContext(), index));
        // Only the first entry of the widget data is shown; any later entries are ignored.
        if (true ^ widgetBean.getWidgetData().isEmpty()) {
            WidgetData widgetData = widgetBean.getWidgetData().get(0);
            binding.tvValueOne.setText(widgetData.getValue());
            // With no extra values, the label keeps whatever text it had before.
            if (true ^ widgetData.getExtraValue().isEmpty()) {
                binding.tvLabelOne.setText(ExtraUtils.Companion.translateLabel("3015", widgetData.getExtraValue().get(0)));
            }
            final AlertWidgetView widget = this;
            // Replaces the constructor's listener. From now on the date filter reports index instead
            // of selectedIndex.
            binding.btnDateFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AlertWidgetView.onItemClicked(widget, index, view);
                }
            });
            // This target gets a listener only after non-empty data has been bound; until then,
            // clicks on it do nothing here.
            binding.viewNextLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AlertWidgetView.onReportClicked(widget, view);
                }
            });
        }
    }

    public void showLoading() {
        binding.panelUsageProgress.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Stores index for the constructor's filter listener, then hides the button. The button is
     * shown again with the new text only when shouldShowFilterButton is true.
     */
    public void setSelectedFilter(int index, String selectedFilterValue, boolean shouldShowFilterButton) {
        Intrinsics.checkNotNullParameter(selectedFilterValue, "selectedFilterValue");
        selectedIndex = index;
        binding.btnDateFilter.setVisibility(View.GONE);
        if (shouldShowFilterButton) {
            binding.btnDateFilter.setVisibility(View.VISIBLE);
            binding.btnDateFilter.setText(selectedFilterValue);
        }
    }

    /**
     * Stores the bean without touching any view, unlike bindWidget.
     */
    public final void setWidgetData(WidgetBean widgetBean) {
        this.widgetData = widgetBean;
    }
}
