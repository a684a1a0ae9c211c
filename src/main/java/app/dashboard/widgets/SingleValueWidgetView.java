package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.gentrax.gentrax.R;

import app.analytics.Analytics;
import app.base.RetryFrameLayout;
import app.binding.SingleValueWidgetBinding;
import app.vehicle.map.IndexCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.LabelsKeyValue;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

/**
 * Card showing one value from the first WidgetData of a WidgetBean. Tapping the value opens its
 * table.
 */
public final class SingleValueWidgetView extends RetryFrameLayout {
    private int selectedFilterIndex;
    private WidgetBean widgetData;
    private final SingleValueWidgetBinding binding;
    private IndexCallback openFilterCallback;

    public SingleValueWidgetView(Context context, AttributeSet set) {
        super(context, set);
        binding = SingleValueWidgetBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        showLoading();
        // The retry row is swapped for the progress bar before the callback runs.
        binding.layRetry.tvRetry.setOnClickListener(view -> {
            binding.layRetry.pbLoading.setVisibility(View.VISIBLE);
            binding.layRetry.llRetry.setVisibility(View.GONE);
            Function0<Unit> onRetryClick = getOnRetryClick();
            if (onRetryClick != null) {
                onRetryClick.invoke();
            }
        });

        // Reports the date filter index from setSelectedFilter; bindData sets a listener that does
        // the same.
        binding.tvFilter.setOnClickListener(view -> {
            if (openFilterCallback != null) {
                openFilterCallback.onIndexChanged(selectedFilterIndex);
            }
        });
    }

    public SingleValueWidgetView(Context context, AttributeSet set, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : set);
    }

    public SingleValueWidgetView(Context context, IndexCallback openFilterSelectionCallback) {
        // Mask 2 makes the attribute set null.
        this(context, null, 2, null);
        openFilterCallback = openFilterSelectionCallback;
    }

    /**
     * Calls {@link #bindData(WidgetBean, int)}, using 120 as the widget type when bit 2 of the mask is set.
     */
    public static void bindData$default(SingleValueWidgetView view, WidgetBean widgetBean, int from, int mask, Object marker) {
        view.bindData(widgetBean, (mask & 2) != 0 ? 120 : from);
    }

    private void onValueClicked(WidgetBean widgetBean, View view) {
        // Only the first entry's table is used. A missing table ignores the tap, and an empty
        // table shows a toast instead of opening. The event is tracked only when a table opens.
        if (!widgetBean.getWidgetData().isEmpty()) {
            Table table = widgetBean.getWidgetData().get(0).getTable();
            if (table != null) {
                if (!table.getTableData().isEmpty()) {
                    ExtraUtils.Helpers.openTableDashboard(
                        getContext(),
                        table,
                        String.valueOf(table.getTableData().size())
                    );
                    Analytics.Companion.trackEvent(
                        getContext(),
                        "dashboard_unwanted_usage",
                        "dashboard_widget_detail"
                    );
                } else {
                    ExtraUtils.Helpers.showToast(
                        getContext(),
                        getContext().getString(R.string.no_data_available)
                    );
                }
            }
        }
    }

    /**
     * Hides the loading item view.
     */
    public void hideLoading() {
        binding.layRetry.getRoot().setVisibility(View.GONE);
    }

    public final SingleValueWidgetBinding getBinding() {
        return binding;
    }

    public final WidgetBean getWidgetData() {
        return widgetData;
    }

    /**
     * Binds the widget values and the click handlers.
     *
     * @param widgetBean [WidgetBean]
     * @param from unused; the filter callback gets the index from setSelectedFilter
     */
    public final void bindData(WidgetBean widgetBean, int from) {
        hideLoading();
        widgetData = widgetBean;
        binding.txtTitle.setText(ExtraUtils.Helpers.translateLabel("3015", widgetBean.getWidgetHeader()));

        // With no entries, or no labels, the title is still set but the number and label views
        // keep their previous text.
        if (!widgetBean.getWidgetData().isEmpty()) {
            WidgetData data = widgetBean.getWidgetData().get(0);

            if (!data.getLabelsKeyValue().isEmpty()) {
                LabelsKeyValue labelsKeyValue = data.getLabelsKeyValue().get(0);
                binding.txtNumberLabel.setText(ExtraUtils.Helpers.translateLabel("3015", labelsKeyValue.getKey()));
                binding.txtUnit.setText(data.getLabelsKeyValue().get(0).getValue());
            }

            // For example, value 42 and unit km show "42 km".
            binding.txtNumber.setText(data.getValue() + " " + data.getUnit());
        }

        // Listeners are set even with no entries; the value tap then does nothing.
        binding.txtNumber.setOnClickListener(view -> onValueClicked(widgetBean, view));
        // Filter taps report the index stored by setSelectedFilter.
        binding.tvFilter.setOnClickListener(view -> {
            if (openFilterCallback != null) {
                openFilterCallback.onIndexChanged(selectedFilterIndex);
            }
        });
    }

    /**
     * Shows the loading item view.
     */
    public void showLoading() {
        binding.layRetry.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Stores the selected filter index and shows its text when visible.
     *
     * @param index selected filter index
     * @param selectedFilterText [String]
     * @param bIsVisible whether the filter text is shown
     */
    public void setSelectedFilter(int index, String selectedFilterText, boolean bIsVisible){
        this.selectedFilterIndex = index;
        // Hidden first so that a false flag always leaves the label hidden. The index is stored
        // either way.
        binding.tvFilter.setVisibility(View.GONE);
        if(bIsVisible){
            binding.tvFilter.setVisibility(View.VISIBLE);
            binding.tvFilter.setText(selectedFilterText);
        }
    }

    public final void setWidgetData(WidgetBean widgetData) {
        this.widgetData = widgetData;
    }

}
