/*
 * Shows a widget as a list of up to seven label/value rows, with a View more link that opens the
 * full table when there are more than seven values. bindData stores the item, sets the header,
 * icon tint and axis labels, then builds a MoreObjectAlertAdapter from the chart data. A filter
 * button, shown and labelled by setFilter, reports the stored selectedIndex to the IndexCallback
 * passed at construction. Taps on the loading overlay call the base layout's retry callback.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;

import app.adapters.MoreObjectAlertAdapter;

import app.base.RetryFrameLayout;

import app.binding.AdasDmsWidgetBinding;

import app.vehicle.map.IndexCallback;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.JobWithMostMissedPointsItem;
import welratec.trakzee.models.MoreObjectAlertItem;
import welratec.trakzee.models.Table;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JobMissedPointsView extends RetryFrameLayout {
    private final AdasDmsWidgetBinding binding;

    /**
     * Set only by the two-argument constructor; filter taps do nothing while it is null.
     */
    private IndexCallback filterCallback;
    /**
     * Last index passed to setFilter, reported back on filter taps; it is 0 until setFilter runs.
     */
    private int selectedIndex;
    private JobWithMostMissedPointsItem widgetData;

    public JobMissedPointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.binding = AdasDmsWidgetBinding.inflate(LayoutInflater.from(context));
        addView(this.binding.getRoot());
        final JobMissedPointsView jobMissedPointsView = this;
        this.binding.layoutLoading.getRoot().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                JobMissedPointsView.retryClick(jobMissedPointsView, v);
            }
        });
        this.binding.btnFilter.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                JobMissedPointsView.filterClick(jobMissedPointsView, v);
            }
        });
    }

    public JobMissedPointsView(Context context, IndexCallback openFilterSelectionCallback) {
        // Goes through the default-argument constructor with mask 2, which passes a null attribute
        // set.
        this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
        this.filterCallback = openFilterSelectionCallback;
    }

    /**
     * Changes no views; it only invokes the retry callback when one is set.
     */
    private static final void retryClick(JobMissedPointsView widget, View it) {
        kotlin.jvm.functions.Function0<Unit> onRetryClick = widget.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke();
        }
    }

    private static final void filterClick(JobMissedPointsView widget, View it) {
        IndexCallback indexCallback = widget.filterCallback;
        if (indexCallback != null) {
            indexCallback.onIndexChanged(widget.selectedIndex);
        }
    }

    // Falls back to the default icon value when bit 2 of the mask is set.
    public static void bindData$default(JobMissedPointsView view, JobWithMostMissedPointsItem item, int driverVehicleIconRes, int mask, Object marker) {
        view.bindData(item, (mask & 2) != 0 ? 18 : driverVehicleIconRes);
    }

    public final JobWithMostMissedPointsItem getWidgetData() {
        return this.widgetData;
    }

    public final void setWidgetData(JobWithMostMissedPointsItem jobWithMostMissedPointsItem) {
        this.widgetData = jobWithMostMissedPointsItem;
    }

    public void showLoading() {
        this.binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        this.binding.layoutLoading.getRoot().setVisibility(View.GONE);
    }

    /**
     * The button is hidden first and shown only when isEnabled is true, so a disabled filter is
     * hidden and keeps its old text.
     */
    public void setFilter(int selectedIndex2, String selectedFilterValue, boolean isEnabled) {
        this.selectedIndex = selectedIndex2;
        this.binding.btnFilter.setVisibility(View.GONE);
        if (isEnabled) {
            this.binding.btnFilter.setVisibility(View.VISIBLE);
            this.binding.btnFilter.setText(selectedFilterValue);
        }
    }

    public final AdasDmsWidgetBinding getBinding() {
        return this.binding;
    }

    public JobMissedPointsView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument constructor: bit 2 of the mask replaces the attribute set with null.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public final void bindData(JobWithMostMissedPointsItem jobWithMostMissedPointsItem, int driverVehicleIconRes) {
        hideLoading();
        this.widgetData = jobWithMostMissedPointsItem;
        this.binding.tvWidgetHeader.setText(jobWithMostMissedPointsItem.getWidgetHeader());
        ImageView imageView = this.binding.ivWidgetIcon;
        ExtraUtils.Helpers helpers = ExtraUtils.Companion;
        Context context = getContext();
        // The icon is tinted with the colour looked up for driverVehicleIconRes, and the same key
        // goes to the adapter as its drawable key.
        imageView.setColorFilter(helpers.getColorForEventType(context, driverVehicleIconRes));
        this.binding.tvXLabel.setVisibility(View.VISIBLE);
        this.binding.tvY1Label.setVisibility(View.VISIBLE);
        this.binding.tvXLabel.setText(helpers.translateLabel("3015", jobWithMostMissedPointsItem.getXLabel()));
        this.binding.tvY1Label.setText(helpers.translateLabel("3015", jobWithMostMissedPointsItem.getY1Label()));
        try {
            ArrayList<JobWithMostMissedPointsItem.ChartData> chartData = jobWithMostMissedPointsItem.getChartData();
            MoreObjectAlertAdapter adapter = new MoreObjectAlertAdapter();
            adapter.setDrawableKey(driverVehicleIconRes);
            this.binding.rvItems.setAdapter(adapter);
            // 0 and 8 are View.VISIBLE and View.GONE, so the no-data text shows only for an empty
            // list.
            this.binding.tvNoData.setVisibility(chartData.size() == 0 ? 0 : 8);
            double maxValue = 0.0d;
            ArrayList<MoreObjectAlertItem> alertItemList = new ArrayList<>();
            int size = chartData.size();
            // Only indices 0 to 6 become rows, and maxValue sums just those. With Y1 values 5, 3
            // and 2 it is 10, which is handed to the adapter as its maximum; values past index 6
            // are left out of the list.
            for (int i = 0; i < size; i++) {
                if (i <= 6) {
                    maxValue += (double) chartData.get(i).getY1();
                    MoreObjectAlertItem alertItem = new MoreObjectAlertItem((String) null, 0.0f, 3, (DefaultConstructorMarker) null);
                    alertItem.setVehicleName(ExtraUtils.Companion.translateLabel("3015", chartData.get(i).getX()));
                    alertItem.setValue(chartData.get(i).getY1());
                    alertItemList.add(alertItem);
                }
            }
            adapter.setMaxValue(maxValue);
            adapter.replaceItems(alertItemList);
            // More than seven values shows View more; its listener captures this bind's item, so a
            // later bind replaces it.
            if (chartData.size() > 7) {
                this.binding.groupViewMore.setVisibility(View.VISIBLE);
                final JobMissedPointsView jobMissedPointsView = this;
                this.binding.tvViewMore.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        JobMissedPointsView.showChartTable(jobWithMostMissedPointsItem, jobMissedPointsView, v);
                    }
                });
                return;
            }
            // With seven or fewer values the group is hidden and the listener cleared, so a tap
            // cannot open an earlier bind's table.
            this.binding.groupViewMore.setVisibility(View.GONE);
            this.binding.tvViewMore.setOnClickListener((View.OnClickListener) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no table, nothing happens. A null or empty table data list shows the no-data toast;
     * otherwise the table opens with its row count passed as text.
     */
    private static final void showChartTable(JobWithMostMissedPointsItem jobWithMostMissedPointsItem, JobMissedPointsView widget, View it) {
        Table table = jobWithMostMissedPointsItem.getTable();
        if (table == null) {
            return;
        }
        if (table.getTableData() != null && !table.getTableData().isEmpty()) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = widget.getContext();
            helpers.openTableDashboard(context, table, String.valueOf(table.getTableData().size()));
            return;
        }
        ExtraUtils.Helpers helpers = ExtraUtils.Companion;
        Context context = widget.getContext();
        String string = widget.getContext().getString(R.string.no_data_available);
        helpers.showToast(context, string);
    }
}
