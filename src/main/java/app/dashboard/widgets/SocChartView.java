/*
 * Shows a widget's chart values as a list of label/value rows, with a View more link that opens
 * every value as a two-column table. The constructor inflates the layout and shows the loading
 * overlay until bindData runs. bindData fills the header, icon tint, axis labels and a
 * MoreObjectAlertAdapter from the bean's chart data. The retry button switches the overlay to
 * progress and calls the base layout's retry callback.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.adapters.MoreObjectAlertAdapter;

import app.base.RetryFrameLayout;

import app.binding.AdasDmsWidgetBinding;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DashboardSOCBean;
import welratec.trakzee.models.MoreObjectAlertItem;
import welratec.trakzee.models.SOCChartData;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.TableData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocChartView extends RetryFrameLayout {
    public static final Companion Companion = new Companion(null);
    private final AdasDmsWidgetBinding binding;
    /**
     * Last bound bean; it is set at the start of bindData, so it is stored even if building the
     * list fails.
     */
    private DashboardSOCBean widgetData;
    private final ArrayList<String> xLabels = new ArrayList<>();
    private final ArrayList<String> yLabels = new ArrayList<>();
    private final ArrayList<Integer> colors = new ArrayList<>();

    public SocChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.binding = AdasDmsWidgetBinding.inflate(LayoutInflater.from(context));
        addView(this.binding.getRoot());
        final SocChartView socChartView = this;
        this.binding.layoutLoading.btnRetry.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                SocChartView.retryClick(socChartView, v);
            }
        });
        showLoading();
    }
    
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public void showLoading() {
        this.binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
    }

    private static final void retryClick(SocChartView widget, View it) {
        // Hides the error view and shows the spinner before invoking the retry callback, if one is
        // set.
        widget.binding.layoutLoading.layoutError.setVisibility(View.GONE);
        widget.binding.layoutLoading.progressBar.setVisibility(View.VISIBLE);
        kotlin.jvm.functions.Function0<Unit> onRetryClick = widget.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke();
        }
    }

    public final void bindData(DashboardSOCBean dashboardSOCBean, int driverVehicleIconRes) {
        this.widgetData = dashboardSOCBean;
        this.binding.tvWidgetHeader.setText(dashboardSOCBean.getWidgetHeader());
        ImageView imageView = this.binding.ivWidgetIcon;
        ExtraUtils.Helpers helpers = ExtraUtils.Companion;
        Context context = getContext();
        imageView.setColorFilter(helpers.getColorForEventType(context, driverVehicleIconRes));
        // The overlay is hidden before the try, so it goes away even when the chart data fails to
        // bind.
        hideLoading();
        SOCChartData chartData = dashboardSOCBean.getChartData();
        try {
            // A null chartData throws here at first use and is caught below, leaving the header
            // and icon set but the list untouched.
            this.binding.tvXLabel.setText(chartData.getXLabel());
            this.binding.tvYLabel.setText(chartData.getY1Label());
            MoreObjectAlertAdapter adapter = new MoreObjectAlertAdapter();
            adapter.setDrawableKey(driverVehicleIconRes);
            this.binding.rvItems.setAdapter(adapter);
            this.binding.tvNoData.setVisibility(chartData.getChartValue().size() == 0 ? View.VISIBLE : View.GONE);
            double maxValue = 0.0d;
            ArrayList<MoreObjectAlertItem> alertItemList = new ArrayList<>();
            int size = chartData.getChartValue().size();
            // Every value becomes a row, and maxValue sums all Y1 values; for example 4, 6 and 10
            // give 20, which the adapter receives as its maximum.
            for (int i = 0; i < size; i++) {
                maxValue += (double) chartData.getChartValue().get(i).getY1();
                MoreObjectAlertItem alertItem = new MoreObjectAlertItem((String) null, 0.0f, 3, (DefaultConstructorMarker) null);
                alertItem.setVehicleName(ExtraUtils.Companion.translateLabel("3015", chartData.getChartValue().get(i).getX()));
                alertItem.setValue(chartData.getChartValue().get(i).getY1());
                alertItemList.add(alertItem);
            }
            adapter.setMaxValue(maxValue);
            adapter.replaceItems(alertItemList);
            // View more appears only past seven values, although all rows are already listed; its
            // listener captures this bind's chart data and bean.
            if (chartData.getChartValue().size() > 7) {
                this.binding.groupViewMore.setVisibility(View.VISIBLE);
                final SocChartView socChartView = this;
                this.binding.tvViewMore.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        SocChartView.showChartTable(chartData, dashboardSOCBean, socChartView, v);
                    }
                });
                return;
            }
            // With seven or fewer values the link is hidden and its listener cleared, so a tap
            // cannot open an earlier bind's data.
            this.binding.groupViewMore.setVisibility(View.GONE);
            this.binding.tvViewMore.setOnClickListener((View.OnClickListener) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row per chart value with two cells, the translated X and the Y1 as text (a Y1 of
     * 42.5 gives "42.5"). The headers come from the X and Y1 labels and the title from the widget
     * header, and the row count is passed as text to openTableDashboard.
     */
    private static final void showChartTable(SOCChartData chartData2, DashboardSOCBean dashboardSOCBean, SocChartView widget, View it) {
        ArrayList<ArrayList<TableData>> tableData = new ArrayList<>();
        int size = chartData2.getChartValue().size();
        for (int i = 0; i < size; i++) {
            ArrayList<TableData> tableItemData = new ArrayList<>();
            TableData tableData2 = new TableData((String) null, "", false, false, false, false, false, (String) null, ExtraUtils.Companion.translateLabel("3015", chartData2.getChartValue().get(i).getX()), 0, 0.0d, 0.0d, 3584, (DefaultConstructorMarker) null);
            tableItemData.add(tableData2);
            TableData tableData3 = new TableData((String) null, "", false, false, false, false, false, (String) null, String.valueOf(chartData2.getChartValue().get(i).getY1()), 0, 0.0d, 0.0d, 3584, (DefaultConstructorMarker) null);
            tableItemData.add(tableData3);
            tableData.add(tableItemData);
        }
        Table table = new Table(CollectionsKt.arrayListOf(new String[]{chartData2.getXLabel(), chartData2.getY1Label()}), dashboardSOCBean.getWidgetHeader(), tableData);
        ExtraUtils.Helpers helpers = ExtraUtils.Companion;
        Context context = widget.getContext();
        helpers.openTableDashboard(context, table, String.valueOf(table.getTableData().size()));
    }

    public void hideLoading() {
        this.binding.layoutLoading.getRoot().setVisibility(View.GONE);
    }

    public final AdasDmsWidgetBinding getBinding() {
        return this.binding;
    }

    public final DashboardSOCBean getWidgetData() {
        return this.widgetData;
    }

    public final void setWidgetData(DashboardSOCBean dashboardSOCBean) {
        this.widgetData = dashboardSOCBean;
    }

    public SocChartView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument constructor: bit 2 of the mask replaces the attribute set with null.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }
}
