/*
 * Shows a vehicle runtime summary under a loading and retry panel. It has a total and on-job and
 * off-job counts, each with its own label, plus two progress bars. The constructor inflates the
 * binding, shows the panel and wires only the retry button. setData fills the views and attaches
 * the filter button's listener. Filter clicks invoke whatever onFilterClick holds at click time,
 * so setOnFilterClick may be called before or after setData.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.base.RetryFrameLayout;

import app.binding.RuntimeStatusWidgetBinding;

import kotlin.Unit;

import welratec.trakzee.models.VehicleRuntimeStatusWidgetBean;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RuntimeStatusWidgetView extends RetryFrameLayout {

    private final RuntimeStatusWidgetBinding binding;
    /**
     * Null until setOnFilterClick is called; while it is null, filter clicks do nothing.
     */
    private Function0<Unit> onFilterClick;
    /**
     * Null until setData or setWidgetData runs.
     */
    private VehicleRuntimeStatusWidgetBean widgetData;

    public RuntimeStatusWidgetView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        RuntimeStatusWidgetBinding inflatedBinding = RuntimeStatusWidgetBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(LayoutInflater.from(context))");
        this.binding = inflatedBinding;

        addView(inflatedBinding.getRoot());
        // The panel stays visible until setData calls hideLoading.
        showLoading();

        final RuntimeStatusWidgetView widget = this;
        inflatedBinding.errorLayout.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RuntimeStatusWidgetView.onRetryClicked(widget, view);
            }
        });
    }

    // Default-argument bridge: bit 2 of the mask means attrs was left out.
    public RuntimeStatusWidgetView(final Context context, final AttributeSet attrs, final int mask, final DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Hides the error panel and shows the progress indicator. It then calls the base layout's
     * retry callback with no argument, if one is set.
     */
    private static final void onRetryClicked(RuntimeStatusWidgetView widget, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");

        widget.binding.errorLayout.errorPanel.setVisibility(View.GONE);
        widget.binding.errorLayout.progressIndicator.setVisibility(View.VISIBLE);
        Function0<Unit> onRetryClick = widget.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke();
        }
    }

    private static final void onFilterButtonClicked(RuntimeStatusWidgetView widget, View view) {
        Intrinsics.checkNotNullParameter(widget, "this$0");

        Function0<Unit> onFilterClick = widget.onFilterClick;
        if (onFilterClick != null) {
            onFilterClick.invoke();
        }
    }

    public final RuntimeStatusWidgetBinding getBinding() {
        return this.binding;
    }

    public final Function0<Unit> getOnFilterClick() {
        return this.onFilterClick;
    }

    public final VehicleRuntimeStatusWidgetBean getWidgetData() {
        return this.widgetData;
    }

    public void hideLoading() {
        this.binding.errorLayout.getRoot().setVisibility(View.GONE);
    }

    public final void setData(final VehicleRuntimeStatusWidgetBean vehicleRuntimeStatusWidgetBean) {
        Intrinsics.checkNotNullParameter(vehicleRuntimeStatusWidgetBean, "vehicleRuntimeStatusWidgetBean");

        this.widgetData = vehicleRuntimeStatusWidgetBean;
        hideLoading();
        // The field was just set from a parameter already checked for null, so this branch always
        // runs.
        VehicleRuntimeStatusWidgetBean widgetData = this.widgetData;
        if (widgetData != null) {
            this.binding.headerText.setText(widgetData.getWidgetHeader());
            this.binding.totalLabel.setText(widgetData.getTotalLabel());
            // Each numeric count is turned into text with String.valueOf before display.
            this.binding.totalValue.setText(String.valueOf(widgetData.getTotal()));
            this.binding.onJobLabel.setText(widgetData.getOnJobLabel());
            this.binding.onJobValue.setText(String.valueOf(widgetData.getOnJobValue()));
            this.binding.offJobLabel.setText(widgetData.getOffJobLabel());
            this.binding.offJobValue.setText(String.valueOf(widgetData.getOffJobValue()));
            // The percentages are passed to setProgress.
            this.binding.onJobProgress.setProgress(widgetData.getOnJobPercentage());
            this.binding.offJobProgress.setProgress(widgetData.getOffJobPercentage());
        }

        final RuntimeStatusWidgetView widget = this;
        // The filter listener is attached here rather than in the constructor, so before the first
        // setData the filter button has no listener from this class. Repeated calls just replace
        // it.
        this.binding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RuntimeStatusWidgetView.onFilterButtonClicked(widget, view);
            }
        });
    }

    public final void setOnFilterClick(final Function0<Unit> onFilterClick) {
        this.onFilterClick = onFilterClick;
    }

    /**
     * Stores the bean without updating any view, unlike setData.
     */
    public final void setWidgetData(VehicleRuntimeStatusWidgetBean vehicleRuntimeStatusWidgetBean) {
        this.widgetData = vehicleRuntimeStatusWidgetBean;
    }

    /**
     * Shown by the constructor and hidden again by setData.
     */
    public void showLoading() {
        this.binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
    }
}
