/*
 * Builds a dashboard card in code: a header, a spinner and a vertical container of rows, all
 * inside a RetryFrameLayout. The constructor shows the spinner, and setData hides it, keeps the
 * bean, sets the header and rebuilds the rows from the bean's chart values. Each setData call
 * clears the old rows first, so a call replaces the rows instead of adding to them.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.RetryFrameLayout;

import welratec.trakzee.models.ActiveCyviLixBean;
import welratec.trakzee.models.ChartData;
import welratec.trakzee.models.ChartValue;

/**
 * Dashboard card with a header and one row per chart value (label and count, in the value's
 * colour when it has one). Shows a spinner until setData is called.
 */
public final class ActiveCyviLixWidget extends RetryFrameLayout {

    private final TextView header;
    private final ProgressBar progress;
    private final LinearLayout rows;
    /**
     * Stays null until setData runs, so getWidgetData returns null before the first bind.
     */
    private ActiveCyviLixBean widgetData;

    public ActiveCyviLixWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(context);
        progress = new ProgressBar(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        root.addView(header);
        root.addView(progress);
        root.addView(rows);
        addView(root);
        showLoading();
    }

    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    public final ActiveCyviLixBean getWidgetData() {
        return widgetData;
    }

    public final void setData(ActiveCyviLixBean bean) {
        // The spinner is hidden even when the chart data turns out to be missing, so that case
        // shows a header with no rows.
        hideLoading();
        widgetData = bean;
        header.setText(bean.getWidgetHeader());
        // Clearing happens before the null check, so a bean without chart values leaves no rows
        // from an earlier bind.
        rows.removeAllViews();
        ChartData chartData = bean.getChartData();
        if (chartData == null || chartData.getChartValue() == null) {
            return;
        }
        for (ChartValue value : chartData.getChartValue()) {
            TextView row = new TextView(getContext());
            // For example, x "Running" and y1 12.6 round to the text "Running: 13".
            row.setText(value.getX() + ": " + Math.round(value.getY1()));
            try {
                // A null or empty colour skips parsing, and the row keeps the default text colour.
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
