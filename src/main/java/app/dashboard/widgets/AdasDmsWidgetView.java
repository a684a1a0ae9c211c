/*
 * Shows one event widget: a title, an icon tinted by event type, two axis labels and a short list
 * of chart entries drawn by a MoreObjectAlertAdapter. bindData hides the loading overlay, stores
 * the item and rebuilds the list. When there are entries, it also wires the footer so a tap opens
 * the item's table through onChartClicked. Tapping the loading overlay runs the retry callback
 * inherited from RetryFrameLayout.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import app.adapters.MoreObjectAlertAdapter;
import app.base.RetryFrameLayout;
import app.binding.AdasDmsWidgetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.AdasDmsEventItem;
import welratec.trakzee.models.MoreObjectAlertItem;
import welratec.trakzee.models.Table;

public final class AdasDmsWidgetView extends RetryFrameLayout {
    /**
     * Last item given to bindData or setWidgetData, returned by getWidgetData.
     */
    private AdasDmsEventItem widgetData;
    private final AdasDmsWidgetBinding binding;

    public AdasDmsWidgetView(Context context, AttributeSet set) {
        super(context, set);
        binding = AdasDmsWidgetBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // The overlay root itself is the retry target, and the tap does not hide it; bindData or
        // hideLoading must do that.
        binding.layLoading.getRoot().setOnClickListener(view -> {
            Function0<Unit> onRetryClick = getOnRetryClick();
            if (onRetryClick != null) {
                onRetryClick.invoke();
            }
        });
    }

    /**
     * Kotlin default-argument constructor: when bit 2 of mask is set the given attribute set is
     * dropped and null is passed on.
     */
    public AdasDmsWidgetView(Context context, AttributeSet set, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : set);
    }

    /**
     * Opens the table dashboard with the row count as text, e.g. 12 rows gives "12"; an item
     * without a table does nothing.
     */
    private void onChartClicked(AdasDmsEventItem adasDmsEventItem, View view) {
        Table table = adasDmsEventItem.getTable();
        if (table != null) {
            ExtraUtils.Helpers.openTableDashboard(
                    getContext(),
                    table,
                    String.valueOf(table.getTableData().size())
            );
        }
    }

    public void hideLoading() {
        binding.layLoading.getRoot().setVisibility(View.GONE);
    }

    public final void bindData(AdasDmsEventItem adasDmsEventItem, int type) {
        hideLoading();
        widgetData = adasDmsEventItem;
        binding.txtTitle.setText(adasDmsEventItem.getWidgetHeader());
        ImageView ivWidgetIcon = binding.ivWidgetIcon;
        ivWidgetIcon.setColorFilter(ExtraUtils.Helpers.getColorForEventType(getContext(), type));
        binding.txtTitle1.setVisibility(View.VISIBLE);
        binding.txtUnit.setVisibility(View.VISIBLE);
        binding.txtTitle1.setText(ExtraUtils.Helpers.translateLabel("3015", adasDmsEventItem.getXLabel()));
        binding.txtUnit.setText(ExtraUtils.Helpers.translateLabel("3015", adasDmsEventItem.getY1Label()));
        try {
            ArrayList<AdasDmsEventItem.ChartData> chartValues = adasDmsEventItem.getChartData();
            MoreObjectAlertAdapter moreObjAlertAdapter = new MoreObjectAlertAdapter();
            moreObjAlertAdapter.setDrawableKey(type);
            binding.recyclerView.setAdapter(moreObjAlertAdapter);
            // The no-data label shows only for an empty list.
            binding.txtNoDataFound.setVisibility(chartValues.size() == 0 ? View.VISIBLE : View.GONE);
            ArrayList<MoreObjectAlertItem> alMoreObjectAlerts = new ArrayList<>();
            int size = chartValues.size();
            double totalDuration = 0.0;
            // only the first seven entries are listed
            for (int i = 0; i < size; i++) {
                if (i <= 6) {
                    // Only the listed entries are summed, e.g. Y1 values 10, 20 and 30 give 60,
                    // which becomes the adapter's maximum value.
                    totalDuration += (double) chartValues.get(i).getY1();
                    // Built with the model's defaults, then its name and value are set.
                    MoreObjectAlertItem item = new MoreObjectAlertItem(null, 0.0F, 3, null);
                    item.setVehicleName(ExtraUtils.Helpers.translateLabel("3015", chartValues.get(i).getX()));
                    item.setValue(chartValues.get(i).getY1());
                    alMoreObjectAlerts.add(item);
                }
            }
            moreObjAlertAdapter.setMaxValue(totalDuration);
            moreObjAlertAdapter.replaceItems(new java.util.ArrayList<>(alMoreObjectAlerts));
            if (chartValues.size() > 0) {
                binding.rowFooter.setVisibility(View.VISIBLE);
                // The listener captures this call's item, so a later bind replaces it.
                binding.txtExpandedCollapsedText.setOnClickListener(view -> onChartClicked(adasDmsEventItem, view));
            } else {
                binding.rowFooter.setVisibility(View.GONE);
                // Clearing the listener stops a tap on an empty widget from opening the table of
                // an earlier bind.
                binding.txtExpandedCollapsedText.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading() {
        binding.layLoading.getRoot().setVisibility(View.VISIBLE);
    }

    public final AdasDmsWidgetBinding getBinding() {
        return binding;
    }

    public final AdasDmsEventItem getWidgetData() {
        return widgetData;
    }

    public final void setWidgetData(AdasDmsEventItem widgetData) {
        this.widgetData = widgetData;
    }
}
