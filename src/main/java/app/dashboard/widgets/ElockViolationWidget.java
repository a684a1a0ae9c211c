/*
 * Builds an e-lock violation card in code: a header, a filter button, a spinner and a vertical row
 * container. The filter button starts hidden and shows only after setFilterValue asks for it,
 * which also stores the index that a click reports to the IndexCallback. bindData hides the
 * spinner, keeps the bean and event type for the getters, and rebuilds one row per chart value,
 * clearing the old rows first.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.RetryFrameLayout;
import app.vehicle.map.IndexCallback;

import welratec.trakzee.models.ChartData;
import welratec.trakzee.models.ChartValue;
import welratec.trakzee.models.ElockViolationBean;

/**
 * Dashboard card for e-lock violations: a header, a date filter button and one row per
 * violation type with its count. The filter button reports the index last given to
 * setFilterValue to the screen's IndexCallback.
 */
public final class ElockViolationWidget extends RetryFrameLayout {

    private final TextView header;
    private final Button btnFilter;
    private final ProgressBar progress;
    private final LinearLayout rows;
    /**
     * Only the IndexCallback constructor sets this; with the AttributeSet constructor it stays
     * null and clicks do nothing.
     */
    private IndexCallback filterCallback;
    /**
     * Starts at 0, so a click before any setFilterValue call reports index 0.
     */
    private int selectedIndex;
    private int eventType;
    private ElockViolationBean widgetData;

    public ElockViolationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(context);
        btnFilter = new Button(context);
        btnFilter.setVisibility(View.GONE);
        progress = new ProgressBar(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        root.addView(header);
        root.addView(btnFilter);
        root.addView(progress);
        root.addView(rows);
        addView(root);
        // The fields are read at click time, so a click reports the latest selectedIndex and
        // callback.
        btnFilter.setOnClickListener(v -> {
            if (filterCallback != null) {
                filterCallback.onIndexChanged(selectedIndex);
            }
        });
        showLoading();
    }

    public ElockViolationWidget(Context context, IndexCallback openFilterSelectionCallback) {
        // The cast picks the AttributeSet constructor with no attributes, so the whole view is
        // built before the callback is stored.
        this(context, (AttributeSet) null);
        this.filterCallback = openFilterSelectionCallback;
    }

    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    /**
     * The index and text are stored even when isVisible is false, ready for when the button is
     * shown again.
     */
    public void setFilterValue(int index, String selectedFilterValue, boolean isVisible) {
        selectedIndex = index;
        btnFilter.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        btnFilter.setText(selectedFilterValue);
    }

    public final ElockViolationBean getWidgetData() {
        return widgetData;
    }

    public final int getEventType() {
        return eventType;
    }

    public final void bindData(ElockViolationBean bean, int eventType) {
        hideLoading();
        this.widgetData = bean;
        this.eventType = eventType;
        header.setText(bean.getWidgetHeader());
        // Old rows are removed before the null check, so missing chart data leaves the card with
        // no rows.
        rows.removeAllViews();
        ChartData chartData = bean.getChartData();
        if (chartData == null || chartData.getChartValue() == null) {
            return;
        }
        for (ChartValue value : chartData.getChartValue()) {
            TextView row = new TextView(getContext());
            // For example, x "Tamper" and y1 4.4 give the row "Tamper: 4".
            row.setText(value.getX() + ": " + Math.round(value.getY1()));
            try {
                // Color.parseColor throws IllegalArgumentException on text it cannot read, which
                // the catch below handles.
                if (value.getColor() != null && !value.getColor().isEmpty()) {
                    row.setTextColor(Color.parseColor(value.getColor()));
                }
            } catch (IllegalArgumentException ignored) {
                // An unreadable colour keeps the default text colour.
            }
            rows.addView(row);
        }
    }
}
