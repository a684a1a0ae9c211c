/*
 * Renders one dashboard card with a translated header, an icon tinted for a group, a value, an
 * optional extra value and a filter button. bind fills these from the first WidgetData of a
 * WidgetBean. Tapping the card opens a table dashboard when that item has table rows, or shows a
 * toast when its table is empty. setFilterState stores the index that the filter button reports
 * through the IndexCallback controller passed to the second constructor.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import app.base.RetryFrameLayout;
import app.binding.WidgetCardBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.vehicle.map.IndexCallback;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

public final class WidgetCardView extends RetryFrameLayout {
    private final WidgetCardBinding binding;
    /**
     * Null when the view is built from the AttributeSet constructor alone; filter taps then do
     * nothing.
     */
    private IndexCallback controller;
    private WidgetBean widget;
    /**
     * Index from the last setFilterState call; it is 0 until that method runs.
     */
    private int selectedFilter;

    public WidgetCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetCardBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // The overlay stays visible until bind hides it.
        show();
        binding.stateLayout.retryButton.setOnClickListener(v -> {
            binding.stateLayout.errorLayout.setVisibility(View.GONE);
            binding.stateLayout.progressBar.setVisibility(View.VISIBLE);
            Function0<Unit> onRetryClick = WidgetCardView.this.getOnRetryClick();
            if (onRetryClick != null) {
                onRetryClick.invoke();
            }
        });
        // The filter click reports selectedFilter, the date filter index from setFilterState.
        binding.filterButton.setOnClickListener(v -> {
            IndexCallback controller = WidgetCardView.this.controller;
            if (controller != null) {
                controller.onIndexChanged(selectedFilter);
            }
        });
    }

    public WidgetCardView(Context context, IndexCallback controller) {
        // Delegates first, so inflation and listener setup are done before the controller is
        // stored; the listeners read the field only when tapped.
        this(context, (AttributeSet) null);
        this.controller = controller;
    }

    public final WidgetCardBinding getBinding() {
        return binding;
    }

    public final WidgetBean getWidgetData() {
        return widget;
    }

    public final void setWidgetData(WidgetBean widget) {
        this.widget = widget;
    }

    public void hide() {
        binding.stateLayout.getRoot().setVisibility(View.GONE);
    }

    public void show() {
        binding.stateLayout.getRoot().setVisibility(View.VISIBLE);
    }

    public void setFilterState(int index, String selectedFilterValue, boolean isIndexAvailable) {
        this.selectedFilter = index;
        // Hiding first means a call with isIndexAvailable false also hides a button that was shown
        // earlier.
        binding.filterButton.setVisibility(View.GONE);
        if (isIndexAvailable) {
            binding.filterButton.setVisibility(View.VISIBLE);
            binding.filterButton.setText(selectedFilterValue);
        }
    }

    public final void bind(WidgetBean widgetBean, int groupId) {
        // The overlay is hidden before anything is checked. With an empty data list only the
        // header, icon tint and value colour change, and the value texts keep their earlier
        // contents.
        hide();
        widget = widgetBean;
        binding.headerText.setText(ExtraUtils.Companion.translateLabel("3015", widgetBean.getWidgetHeader()));
        // groupId drives both the icon tint and, through setColorExtraLabelColor, the value colour
        // and extra icon.
        binding.iconImage.setColorFilter(ExtraUtils.Companion.getColorForEventType(getContext(), groupId));
        setColorExtraLabelColor(groupId);
        if (!widgetBean.getWidgetData().isEmpty()) {
            WidgetData widgetData = widgetBean.getWidgetData().get(0);
            binding.valueText.setText(widgetData.getValue());
            // Only the first extra value is shown; an empty list leaves extraValueText unchanged.
            if (!widgetData.getExtraValue().isEmpty()) {
                binding.extraValueText.setText(ExtraUtils.Companion.translateLabel("3015", widgetData.getExtraValue().get(0)));
            }
            binding.filterButton.setOnClickListener(v -> {
                IndexCallback controller = WidgetCardView.this.controller;
                if (controller != null) {
                    controller.onIndexChanged(selectedFilter);
                }
            });
            binding.cardLayout.setOnClickListener(view -> {
                // A null table ignores the tap, and an empty one shows a toast. Otherwise the
                // table dashboard opens with the row count as a string, for example "5" for five
                // rows.
                Table table = widgetData.getTable();
                if (table != null) {
                    if (!table.getTableData().isEmpty()) {
                        ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                        Context context = getContext();
                        helpers.openTableDashboard(context, table, String.valueOf(table.getTableData().size()));
                    } else {
                        ExtraUtils.Helpers helpers = ExtraUtils.Companion;
                        Context context = getContext();
                        String string = getContext().getString(R.string.no_data_available);
                        helpers.showToast(context, string);
                    }
                }
            });
        }
    }

    // Only the overweight (163) and underweight (164) widgets get a colored value and an icon
    private void setColorExtraLabelColor(int modelId) {
        int color;
        int icon;
        switch (modelId) {
            case 163:
                color = R.color.colorOverweightObject;
                icon = R.drawable.ic_over_weight_object;
                break;
            case 164:
                color = R.color.colorUnderweightObject;
                icon = R.drawable.ic_under_weight_object;
                break;
            default:
                // Any other id returns before touching the views, so they keep the colour and icon
                // they already had.
                return;
        }
        binding.valueText.setTextColor(ContextCompat.getColor(getContext(), color));
        binding.extraIcon.setBackgroundResource(icon);
    }

}
