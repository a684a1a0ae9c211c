/*
 * Dashboard card that shows a chart widget as a ranked list of at most seven entries, with a
 * button that opens the complete data as a table. Construction inflates the layout and wires the
 * retry panel and the filter label. showFilterLabel stores the index that the filter label reports
 * back through the callback. bindWidget fills the title, tint, list and table button from a
 * WidgetBean and can be called again to rebind. Any exception during list or table setup is
 * printed and swallowed, so the card may stay partly filled.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.adapters.MoreObjectAlertAdapter;
import app.base.RetryFrameLayout;
import app.binding.AdasDmsWidgetBinding;
import app.vehicle.map.IndexCallback;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ChartData;
import welratec.trakzee.models.MoreObjectAlertItem;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.TableData;
import welratec.trakzee.models.WidgetBean;

/**
 * A RetryFrameLayout whose retry action comes from the base class's getOnRetryClick, read at click
 * time rather than captured at construction.
 */
public final class ChartWidgetView extends RetryFrameLayout {

    /**
     * Sole instance of the empty nested Companion class below.
     */
    public static final Companion Companion = new Companion();

    /**
     * Receives filterIndex when the filter label is tapped; stays null when the AttributeSet
     * constructor is used alone, and taps then do nothing.
     */
    @Nullable
    private IndexCallback filterSelectionCallback;
    /**
     * Index last passed to showFilterLabel, reported back unchanged on each filter-label tap; 0
     * until that method is first called.
     */
    private int filterIndex;
    /**
     * Last bean given to bindWidget or setWidgetData; null before either is called.
     */
    private WidgetBean widgetData;
    private final AdasDmsWidgetBinding binding;

    public ChartWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The binding is inflated without a parent and then attached with addView, so its root
        // becomes this layout's only added child.
        binding = AdasDmsWidgetBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        binding.retryPanel.getRoot().setOnClickListener(v -> {
            // The listener is fetched on every click, so a retry callback set after construction
            // is still used.
            Function0<Unit> clickListener = getOnRetryClick();
            if (clickListener != null) {
                clickListener.invoke();
            }
        });

        binding.filterLabel.setOnClickListener(v -> {
            if (filterSelectionCallback != null) filterSelectionCallback.onIndexChanged(filterIndex);
        });
    }

    public ChartWidgetView(@NonNull Context context, @NonNull IndexCallback openFilterSelectionCallback) {
        // Runs the full view setup first, so the callback is stored only after the click listeners
        // exist; those listeners read the field lazily, so the order is harmless.
        this(context, (AttributeSet) null);
        this.filterSelectionCallback = openFilterSelectionCallback;
    }

    public void hideLoader() {
        binding.retryPanel.getRoot().setVisibility(View.GONE);
    }

    public void showLoader() {
        binding.retryPanel.getRoot().setVisibility(View.VISIBLE);
    }

    public void showFilterLabel(int filterIndex, @NonNull String selectedFilterValue, boolean showFilterForThisWidget) {
        this.filterIndex = filterIndex;
        // Hidden first so that a call with showFilterForThisWidget false clears a label left
        // visible by an earlier call.
        binding.filterLabel.setVisibility(View.GONE);

        if (showFilterForThisWidget) {
            binding.filterLabel.setVisibility(View.VISIBLE);
            binding.filterLabel.setText(selectedFilterValue);
        }
    }

    public final void bindWidget(@NonNull WidgetBean widgetBean, int eventType) {
        // Binding data implies loading is done, so the retry panel is hidden before any field is
        // filled.
        hideLoader();
        widgetData = widgetBean;
        binding.title.setText(widgetBean.getWidgetHeader());

        // The icon tint depends only on eventType, so the same bean bound with another event type
        // shows a different colour.
        binding.icon.setColorFilter(ExtraUtils.Companion.getColorForEventType(getContext(), eventType));

        try {
            ChartData chartData = widgetBean.getChartData();
            if (chartData != null) {
                binding.xLabel.setText(chartData.getXLabel());
                binding.y1Label.setText(chartData.getY1Label());

                // A fresh adapter on each bind replaces the old list contents instead of merging
                // with them.
                final MoreObjectAlertAdapter adapter = new MoreObjectAlertAdapter();
                adapter.setDrawableKey(eventType);
                binding.list.setAdapter(adapter);
                // The empty view tracks the full value list, not the seven shown entries.
                binding.emptyView.setVisibility(
                        chartData.getChartValue().isEmpty() ?
                                View.VISIBLE : View.GONE);

                final List<MoreObjectAlertItem> items = new ArrayList<>();

                // Despite its name, this collects the sum of the Y1 values shown, e.g. values 3, 5
                // and 2 give 10, which the adapter receives as its maximum.
                double maxValue = 0;
                for (int i = 0; i < chartData.getChartValue().size(); i++) {
                    // Only the first seven entries go into the list
                    if (i <= 6) {
                        maxValue += chartData.getChartValue().get(i).getY1();
                        final MoreObjectAlertItem item = new MoreObjectAlertItem();
                        item.setVehicleName(ExtraUtils.Companion.translateLabel("3015", chartData.getChartValue().get(i).getX()));
                        item.setValue(chartData.getChartValue().get(i).getY1());
                        items.add(item);
                    }
                }
                adapter.setMaxValue(maxValue);
                adapter.replaceItems(new java.util.ArrayList<>(items));

                // The table button appears only when some values were cut from the list, i.e.
                // eight or more values.
                if (chartData.getChartValue().size() > 7) { //Show View All Table button
                    binding.tableLayout.setVisibility(View.VISIBLE);
                    // The lambda captures this call's chartData and widgetBean, so the table
                    // reflects the data bound at this time; rebinding replaces the listener.
                    binding.tableButton.setOnClickListener(view -> {
                        // Each row holds two cells, the translated X label and the Y1 value as
                        // text, covering every value rather than only the first seven.
                        ArrayList<ArrayList<TableData>> tableDataList = new ArrayList<>();
                        for (int i = 0; i < chartData.getChartValue().size(); i++) {
                            ArrayList<TableData> tableData = new ArrayList<>();
                            tableData.add(new TableData(null, "", false, false, false, false, false, null,
                                    ExtraUtils.Companion.translateLabel("3015", chartData.getChartValue().get(i).getX()), 0, 0.0, 0.0, 3584, null));
                            tableData.add(new TableData(null, "", false, false, false, false, false, null, String.valueOf(chartData.getChartValue().get(i).getY1()), 0, 0.0, 0.0, 3584, null));
                            tableDataList.add(tableData);
                        }
                        // Column headers come from the X and Y1 labels, and the widget header
                        // becomes the table title.
                        Table tableData = new Table(kotlin.collections.CollectionsKt.arrayListOf(new String[]{chartData.getXLabel(), chartData.getY1Label()}), widgetBean.getWidgetHeader(), tableDataList);
                        // The row count is passed as a string, e.g. "12" for twelve values.
                        welratec.trakzee.extra.ExtraUtils.Companion.openTableDashboard(getContext(), tableData, String.valueOf(tableData.getTableData().size()));
                    });
                } else { //Hide View All Table button
                    binding.tableLayout.setVisibility(View.GONE);
                    // Removing the listener keeps a hidden button from opening a stale table
                    // captured by an earlier bind.
                    binding.tableButton.setOnClickListener(null);
                }

            } else {
                // Without chart data, labels, list and table button are reset so nothing from a
                // previous bind remains.
                binding.xLabel.setText("");
                binding.y1Label.setText("");
                binding.list.setAdapter(null);
                binding.tableLayout.setVisibility(View.GONE);
                binding.tableButton.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final WidgetBean getWidgetData() {
        return widgetData;
    }

    public final void setWidgetData(WidgetBean widgetData) {
        this.widgetData = widgetData;
    }

    /**
     * Empty holder with a private constructor; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
