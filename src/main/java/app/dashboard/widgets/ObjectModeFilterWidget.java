/*
 * A variant of the object-mode list that also carries a filter chip. setFilterValue records the
 * selected index and shows the chip only for multiple providers; a tap on the chip hands that
 * index to the IndexCallback given at construction. bindData lists every chart value with no cap,
 * and the more button opens the table already carried in the bean instead of building one. Retry
 * taps switch the retry layer from error to loading before calling the inherited retry callback.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import app.adapters.MoreObjectAlertAdapter;
import app.base.RetryFrameLayout;
import app.vehicle.map.IndexCallback;
import app.binding.AdasDmsWidgetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ChartDataObjectMode;
import welratec.trakzee.models.MoreObjectAlertItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.Table;

public final class ObjectModeFilterWidget extends RetryFrameLayout {
    private final AdasDmsWidgetBinding binding;
    
    private int filterIndex;
    
    private IndexCallback filterCallback;
    
    private ObjectModeBean widgetData;
    
    /**
     * Chains to the other constructor first, so filterCallback is still null while the views and
     * listeners are set up; it is assigned only afterwards.
     */
    public ObjectModeFilterWidget(final Context context, final IndexCallback openFilterSelectionCallback) {
        this(context, (AttributeSet) null);
        this.filterCallback = openFilterSelectionCallback;
    }

    public ObjectModeFilterWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.binding = AdasDmsWidgetBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // The retry layer starts visible and stays so until bindData hides it.
        showWidget();
        binding.layoutRetry.btnRetry.setOnClickListener((view) -> onRetryClicked(ObjectModeFilterWidget.this, view));
        binding.tvFilter.setOnClickListener((view) -> onFilterClicked(ObjectModeFilterWidget.this, view));
    }

    private static final void onRetryClicked(final ObjectModeFilterWidget widget, final View it) {
        // The error view is hidden and the loading view shown before the callback runs, so the
        // user sees the retry in progress.
        widget.binding.layoutRetry.layoutError.setVisibility(View.GONE);
        widget.binding.layoutRetry.layoutLoading.setVisibility(View.VISIBLE);
        Function0<Unit> onRetryClick = widget.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke();
        }
    }

    /**
     * filterIndex is 0 until setFilterValue is called, so an early tap reports index 0.
     */
    private static final void onFilterClicked(final ObjectModeFilterWidget widget, final View it) {
        if(widget.filterCallback != null) {
            widget.filterCallback.onIndexChanged(widget.filterIndex);
        }
    }

    public void hideWidget() {
        binding.layoutRetry.getRoot().setVisibility(View.GONE);
    }

    /**
     * Reads the bean's own table, not the chart values. It does nothing for six or fewer values or
     * for a null table; the size check matches the one that shows the more layout.
     */
    private static final void onExportClicked(final ChartDataObjectMode chartData, final ObjectModeBean objectModeBean, final ObjectModeFilterWidget widget, final View it) {
        if (chartData.getChartValue().size() > 6) {
            Table table = objectModeBean.getTable();
            if (table != null) {
                final ExtraUtils.Helpers companion = ExtraUtils.Companion;
                Context context = widget.getContext();
                companion.openTableDashboard(context, table, String.valueOf(table.getTableData().size()));
            }
        }
    }

    /**
     * Every value is listed and added into maxValue, so values 4, 4 and 2 give 10 as the adapter's
     * scale. A null chartData leaves the previous list in place, and an exception while filling
     * the list is printed and swallowed.
     */
    public final void bindData(final ObjectModeBean objectModeBean, final int objectColor) {
        hideWidget();
        widgetData = objectModeBean;
        binding.tvHeader.setText(objectModeBean.getWidgetHeader());
        binding.ivIcon.setColorFilter(ExtraUtils.Companion.getColorForEventType(getContext(), objectColor));
        final ChartDataObjectMode chartData = objectModeBean.getChartData();
        if (chartData != null) {
            try {
                binding.tvXLabel.setText(chartData.getXLabel());
                binding.tvY1Label.setText(chartData.getY1Label());
                final MoreObjectAlertAdapter adapter = new MoreObjectAlertAdapter();
                adapter.setDrawableKey(objectColor);
                binding.rvItems.setAdapter(adapter);
                binding.tvNoData.setVisibility(chartData.getChartValue().size() == 0 ? 0 : 8);
                ArrayList<MoreObjectAlertItem> list = new ArrayList<>();
                double maxValue = 0.0;
                for (int i = 0; i < chartData.getChartValue().size(); i++) {
                    maxValue += chartData.getChartValue().get(i).getY1();
                    MoreObjectAlertItem objectAlertModel = new MoreObjectAlertItem(null, 0f, 3, null);
                    objectAlertModel.setVehicleName(
                            ExtraUtils.Companion.translateLabel("3015",
                                    chartData.getChartValue().get(i).getX()));
                    objectAlertModel.setValue(chartData.getChartValue().get(i).getY1());
                    list.add(objectAlertModel);
                }
                adapter.setMaxValue(maxValue);
                adapter.replaceItems(list);

                if (chartData.getChartValue().size() > 6) {
                    binding.layoutMore.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutMore.setVisibility(View.GONE);
                }
                // Set on every bind whatever the count; the size check inside onExportClicked
                // makes the button do nothing for six or fewer values.
                binding.btnMore.setOnClickListener((view) -> onExportClicked(chartData, objectModeBean, ObjectModeFilterWidget.this, view));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final ObjectModeBean getWidgetData() {
        return widgetData;
    }

    public void showWidget() {
        binding.layoutRetry.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * The chip is hidden first and shown with the given text only for multiple providers; the
     * index is stored in either case.
     */
    public void setFilterValue(final int index, final String selectedFilterValue, final boolean isMultipleProvider) {
        filterIndex = index;
        binding.tvFilter.setVisibility(View.GONE);
        if (isMultipleProvider) {
            binding.tvFilter.setVisibility(View.VISIBLE);
            binding.tvFilter.setText(selectedFilterValue);
        }
    }
    
    public final void setWidgetData(ObjectModeBean objectModeBean) {
        this.widgetData = objectModeBean;
    }
}
