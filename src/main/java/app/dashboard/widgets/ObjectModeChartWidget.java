/*
 * Shows an object-mode breakdown as a short list. bindData fills a MoreObjectAlertAdapter with the
 * first seven chart values, each pairing a translated X label with its Y1 count. When there are
 * more than seven values, the more button builds a two-column table from every value and opens it
 * through ExtraUtils. The widget extends RetryFrameLayout: showWidget and hideWidget only toggle
 * the retry layer, and a tap on that layer forwards to the inherited retry callback. The bean
 * bound last is kept in widgetData.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import app.adapters.MoreObjectAlertAdapter;
import app.base.RetryFrameLayout;
import app.binding.AdasDmsWidgetBinding;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ChartDataObjectMode;
import welratec.trakzee.models.MoreObjectAlertItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.TableData;

public final class ObjectModeChartWidget extends RetryFrameLayout {
    private final AdasDmsWidgetBinding binding;
    
    private ObjectModeBean widgetData;
    
    public ObjectModeChartWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.binding = AdasDmsWidgetBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // The whole retry layer is clickable here, not just its button, so a tap anywhere on it
        // requests a retry.
        binding.layoutRetry.getRoot().setOnClickListener((view) -> onRetryClicked(ObjectModeChartWidget.this, view));
    }

    /**
     * Only forwards to the retry callback inherited from RetryFrameLayout and does nothing if none
     * is set; the retry layer's error and loading views are left as they are.
     */
    private static final void onRetryClicked(final ObjectModeChartWidget widget, final View it) {
        Function0<Unit> onRetryClick = widget.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke();
        }
    }

    public void hideWidget() {
        binding.layoutRetry.getRoot().setVisibility(View.GONE);
    }

    /**
     * Builds the table from the chart values themselves, one row per value with two cells: the
     * translated X label and the Y1 count as text. The headers come from the X and Y1 labels, and
     * the row count is passed as a string, so three values give "3".
     */
    private static final void onExportClicked(final ChartDataObjectMode chartData, final ObjectModeBean objectModeBean, final ObjectModeChartWidget widget, final View it) {
        ArrayList<ArrayList<TableData>> rows = new ArrayList<>();
        for (int i = 0; i < chartData.getChartValue().size(); i++) {
            ArrayList<TableData> row = new ArrayList<>();
            TableData vehicleType = new TableData(
                    null,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    ExtraUtils.Companion.translateLabel("3015", chartData.getChartValue().get(i).getX()),
                    0,
                    0.0,
                    0.0,
                    3584,
                    null);
            row.add(vehicleType);
            TableData y1 = new TableData(null, "", false, false, false, false, false, null, String.valueOf(chartData.getChartValue().get(i).getY1()), 0, 0.0, 0.0, 3584, null);
            row.add(y1);

            rows.add(row);
        }
        ArrayList<String> headers = CollectionsKt.arrayListOf(new String[]{chartData.getXLabel(), chartData.getY1Label()});
        Table table = new Table(headers, objectModeBean.getWidgetHeader(), rows);
        final ExtraUtils.Helpers companion = ExtraUtils.Companion;
        Context context = widget.getContext();
        companion.openTableDashboard(context, table, String.valueOf(table.getTableData().size()));
    }

    /**
     * Hiding the retry layer first reveals the content. When chartData is present, a fresh adapter
     * replaces the previous list; when chartData is null, only the header and icon change and the
     * old list stays. Any exception while filling the list is printed and swallowed, which can
     * leave the views half updated.
     */
    public final void bindData(final ObjectModeBean objectModeBean, final int objectColor) {
        hideWidget();
        widgetData = objectModeBean;
        binding.tvHeader.setText(objectModeBean.getWidgetHeader());
        binding.ivIcon.setColorFilter(ExtraUtils.Companion.getColorForEventType(getContext(), objectColor));
        try {
            ChartDataObjectMode chartData = objectModeBean.getChartData();
            if (chartData != null) {
                binding.tvXLabel.setText(chartData.getXLabel());
                binding.tvY1Label.setText(chartData.getY1Label());
                final MoreObjectAlertAdapter adapter = new MoreObjectAlertAdapter();
                adapter.setDrawableKey(objectColor);
                binding.rvItems.setAdapter(adapter);
                // 0 and 8 are View.VISIBLE and View.GONE, so the no-data text shows only for an
                // empty chart.
                binding.tvNoData.setVisibility(chartData.getChartValue().size() == 0 ? 0 : 8);
                ArrayList<MoreObjectAlertItem> list = new ArrayList<>();
                // Despite its name, this is the sum of the listed Y1 values, not their maximum.
                // Values 5, 3 and 2 give 10, which the adapter receives as its scale.
                double maxValue = 0.0;
                // Only the first seven entries are listed; the full list opens as a table
                for (int i = 0; i < chartData.getChartValue().size() ; i++) {
                    if (i <= 6) {
                        maxValue += chartData.getChartValue().get(i).getY1();
                        MoreObjectAlertItem objectAlertModel = new MoreObjectAlertItem(null, 0f, 3, null);
                        objectAlertModel.setVehicleName(
                                ExtraUtils.Companion.translateLabel("3015",
                                        chartData.getChartValue().get(i).getX()));
                        objectAlertModel.setValue(chartData.getChartValue().get(i).getY1());
                        list.add(objectAlertModel);
                    }
                }
                adapter.setMaxValue(maxValue);
                adapter.replaceItems(list);

                // The listener is cleared when there are seven or fewer values, so a reused widget
                // cannot open a table built from an older bean.
                if (chartData.getChartValue().size() > 7) {
                    binding.layoutMore.setVisibility(View.VISIBLE);
                    binding.btnMore.setOnClickListener((view) -> onExportClicked(chartData, objectModeBean, ObjectModeChartWidget.this, view));
                } else {
                    binding.layoutMore.setVisibility(View.GONE);
                    binding.btnMore.setOnClickListener(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showWidget() {
        binding.layoutRetry.getRoot().setVisibility(View.VISIBLE);
    }

    public final AdasDmsWidgetBinding getBinding() {
        return binding;
    }

    public final ObjectModeBean getWidgetData() {
        return widgetData;
    }

    public final void setWidgetData(ObjectModeBean objectModeBean) {
        this.widgetData = objectModeBean;
    }
}
