/*
 * Shows a ranked list widget built from a bean's chart data, with a date filter button and a
 * progress layer that supports retry. bindChartData hides the progress layer and sets the title,
 * the icon colour and the translated column headers. It then passes the first seven chart points
 * to a list adapter whose maximum is their sum. A view-more panel opens the bean's table whenever
 * any points exist, and setFilterValue stores the filter index that the date button later reports
 * through filterSelectionCallback.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.adapters.MoreObjectAlertAdapter;
import app.base.RetryFrameLayout;
import app.binding.AdasDmsWidgetBinding;
import app.vehicle.map.IndexCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ChartData;
import welratec.trakzee.models.ChartValue;
import welratec.trakzee.models.MoreObjectAlertItem;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.WidgetBean;

/**
 * Implementation of a chart widget view
 */
public final class ChartWidgetView2 extends RetryFrameLayout {
    private final AdasDmsWidgetBinding binding;
    /**
     * Set only by the two-argument constructor; otherwise date-button clicks do nothing.
     */
    private IndexCallback filterSelectionCallback;
    private int selectedFilterId;
    private WidgetBean widgetData;

    public ChartWidgetView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AdasDmsWidgetBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // Tapping anywhere on the progress layer invokes the retry listener, if one is set.
        binding.layoutProgress.getRoot().setOnClickListener(view -> {
            Function0<Unit> onRetryClick = getOnRetryClick();
            if (onRetryClick != null) {
                onRetryClick.invoke();
            }
        });

        binding.dateFilterButton.setOnClickListener(view -> {
            if (filterSelectionCallback != null) {
                filterSelectionCallback.onIndexChanged(selectedFilterId);
            }
        });
    }

    public ChartWidgetView2(Context context, IndexCallback openFilterSelectionCallback) {
        this(context, (AttributeSet) null);
        filterSelectionCallback = openFilterSelectionCallback;

    }

    public void hideLoading() {
        binding.layoutProgress.getRoot().setVisibility(View.GONE);
    }

    /**
     * Bind chart data to views
     */
    public final void bindChartData(WidgetBean widgetBean, int widgetId) {
        // Progress is hidden before binding, so the content shows even if a later step throws.
        hideLoading();

        // Set widget data reference
        this.widgetData = widgetBean;

        // Set title
        binding.tvTitle.setText(widgetBean.getWidgetHeader());

        // Set widget icon
        binding.ivWidgetIcon.setColorFilter(ExtraUtils.Companion.getColorForEventType(getContext(), widgetId));

        // Show column headers
        binding.tvFirstHeader.setVisibility(View.VISIBLE);
        binding.tvChartValueHeader.setVisibility(View.VISIBLE);
        TextView firstHeader = binding.tvFirstHeader;
        ChartData chartData = widgetBean.getChartData();
        // Empty fallback shared by both headers; it is reassigned only by the y1 label below, so
        // it is still empty when used for the x header.
        String str = "";
        String xLabel;
        // Missing chart data or a missing x label yields an empty header text before translation.
        if (chartData == null || (xLabel = chartData.getXLabel()) == null) {
            xLabel = str;
        }
        firstHeader.setText(ExtraUtils.Companion.translateLabel("3015", xLabel));
        TextView chartValueHeader = binding.tvChartValueHeader;
        ChartData chartData2 = widgetBean.getChartData();
        if (chartData2 != null) {
            String y1Label = chartData2.getY1Label();
            if (y1Label != null) {
                str = y1Label;
            }
        }
        chartValueHeader.setText(ExtraUtils.Companion.translateLabel("3015", str));
        // Update list or show no data message
        try {
            // Missing chart data or values become an empty list, so the rest of the binding still
            // runs and shows the no-data text.
            ChartData chartData3 = widgetBean.getChartData();
            List<ChartValue> chartValue = chartData3 != null ? chartData3.getChartValue() : null;
            if (chartValue == null) {
                chartValue = new ArrayList<>();
            }
            // Set up list layout
            MoreObjectAlertAdapter adapter = new MoreObjectAlertAdapter();
            // widgetId picks the item icon here, as well as the title icon colour above.
            adapter.setDrawableKey(widgetId);
            binding.rvItems.setAdapter(adapter);
            // Display data status
            binding.tvNoData.setVisibility(chartValue.isEmpty() ? View.VISIBLE : View.GONE);

            // Prepare list data
            ArrayList<MoreObjectAlertItem> moreObjectAlertItemList = new ArrayList<>();
            double total = 0.0;

            // Only indices 0 to 6 are used, so at most seven rows appear; later points are neither
            // shown nor counted.
            for (int i = 0; i < chartValue.size(); i++) {
                if (i <= 6) {
                    // total sums the shown y1 values, e.g. 2, 3 and 5 give 10, which becomes the
                    // adapter's maximum.
                    total += (double)chartValue.get(i).getY1();
                    MoreObjectAlertItem moreObjectAlertItem = new MoreObjectAlertItem(null, 0f, 3, null);
                    moreObjectAlertItem.setVehicleName(ExtraUtils.Companion.translateLabel("3015",chartValue.get(i).getX()));
                    moreObjectAlertItem.setValue(chartValue.get(i).getY1());
                    moreObjectAlertItemList.add(moreObjectAlertItem);
                }
            }
            adapter.setMaxValue(total);
            // The adapter receives a fresh copy of the list.
            adapter.replaceItems(new java.util.ArrayList<>(moreObjectAlertItemList));

            // View more appears whenever there is at least one point, not only when points were
            // cut off. It opens the bean's table with its row count as the value, and does nothing
            // if that table is null.
            if (!chartValue.isEmpty()) {
                binding.groupViewMore.setVisibility(View.VISIBLE);
                binding.panelViewMore.setOnClickListener(view -> {
                    Table table = widgetBean.getTable();
                    if (table != null) {
                        ExtraUtils.Companion.openTableDashboard(getContext(), table, String.valueOf(table.getTableData().size()));
                    }
                });
            } else {
                binding.groupViewMore.setVisibility(View.GONE);
                // Clearing the listener keeps a hidden panel from acting on an earlier binding.
                binding.panelViewMore.setOnClickListener(null);
            }
        } catch (Exception e) {
            // Failures are only logged; views set before the failure keep their new values.
            e.printStackTrace();
        }
    }
    public final AdasDmsWidgetBinding getBinding() {
        return this.binding;
    }

    public final WidgetBean getWidgetData() {
        return widgetData;
    }

    public void showLoading() {
        binding.layoutProgress.getRoot().setVisibility(View.VISIBLE);
    }
    /**
     * Hides the date button unless arrowVisible is true, and then labels it with
     * selectedFilterValue.
     */
    public void setFilterValue(int selectedFilterId, String selectedFilterValue, boolean arrowVisible) {
        this.selectedFilterId = selectedFilterId;
        binding.dateFilterButton.setVisibility(View.GONE);
        if (arrowVisible) {
            binding.dateFilterButton.setVisibility(View.VISIBLE);
            binding.dateFilterButton.setText(selectedFilterValue);
        }
    }
    /**
     * Replaces the stored bean without rebinding the views.
     */
    public final void setWidgetData(WidgetBean widgetBean) {
        widgetData = widgetBean;
    }

}
