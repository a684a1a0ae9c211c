/*
 * Hosts a horizontal grid of dashboard sub-widgets driven by a DashboardWidgetAdapter.
 * applyWidgetIds gives the adapter one status entry per id and picks the number of rows. setData
 * then adds each arriving WidgetBean to an id-keyed table and to a list, and hands the whole list
 * to the adapter. Item clicks forward the widget id to the retry callback of WidgetFrameLayout.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Hashtable;

import app.adapters.DashboardWidgetAdapter;
import app.base.WidgetFrameLayout;
import app.binding.WidgetListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.models.DashboardSubWidgetStatus;
import welratec.trakzee.models.WidgetBean;

public final class WidgetListView extends WidgetFrameLayout {
    private final WidgetListBinding binding;
    /**
     * Grows by one on every setData call and is passed whole to the adapter each time.
     */
    private ArrayList<WidgetBean> widgetList;
    /**
     * Keyed by widget id, so a later bean with the same id replaces the earlier one here.
     * setHtWidgetData swaps this table but not widgetList.
     */
    private Hashtable<Integer, WidgetBean> widgetsById;
    private DashboardWidgetAdapter adapter;

    public WidgetListView(Context context, AttributeSet set) {
        super(context, set);
        binding = WidgetListBinding.inflate(LayoutInflater.from(context));
        widgetList = new ArrayList<>();
        widgetsById = new Hashtable<>();
        addView(binding.getRoot());
        adapter = new DashboardWidgetAdapter(context);

        // Starts with two rows; applyWidgetIds replaces this manager once the ids are known.
        binding.rvWidgets.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false));
        binding.rvWidgets.setAdapter(adapter);

        // The clicked widget id is passed to the retry callback when one is set. Unit is returned
        // because the listener is a Kotlin function type.
        adapter.setOnItemClickListener(widgetId -> {
            Function1<Integer, Unit> onRetryClick = getOnRetryClick();
            if (onRetryClick != null) {
                onRetryClick.invoke(widgetId);
            }
            return Unit.INSTANCE;
        });
    }

    public WidgetListView(Context context, AttributeSet set, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : set);
    }

    public final void applyWidgetIds(ArrayList<Integer> alWidgetIds) {
        ArrayList<DashboardSubWidgetStatus> widgetSubItems = new ArrayList<>();
        for (Integer alWidgetId : alWidgetIds) {
            int widgetId = alWidgetId;
            // Each status gets the id and false; the remaining constructor arguments take their
            // defaults.
            widgetSubItems.add(new DashboardSubWidgetStatus(widgetId, false, 2, null));
        }
        GridLayoutManager layoutManager;
        // In a horizontal grid the span count is the number of rows. Three or more ids get two
        // rows, and one or two ids get one row.
        if (widgetSubItems.size() > 2) {
            layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false);
        }
        binding.rvWidgets.setLayoutManager(layoutManager);
        adapter.setSubWidgetStatuses(widgetSubItems);
    }

    public final Hashtable<Integer, WidgetBean> getHtWidgetData() {
        return widgetsById;
    }

    @Override
    public void setData(WidgetBean bean) {
        widgetsById.put(bean.getWidgetId(), bean);
        widgetList.add(bean);
        adapter.putWidgetBeans(widgetList);
    }

    public final void setHtWidgetData(Hashtable<Integer, WidgetBean> widgetsById) {
        this.widgetsById = widgetsById;
    }

}
