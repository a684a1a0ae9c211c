/*
 * A dashboard widget that lists sub-widgets through DashboardWidgetAdapter2. setWidgetIds gives
 * the adapter one status object per id. setData stores each arriving WidgetBean in a map keyed by
 * widget id and in a list, then passes the whole list to the adapter. A tap on an item is
 * forwarded through the retry callback with that item's widget id.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Hashtable;

import app.adapters.DashboardWidgetAdapter2;
import app.base.WidgetFrameLayout;
import app.binding.WidgetListBinding;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import welratec.trakzee.models.DashboardSubWidgetStatus;
import welratec.trakzee.models.WidgetBean;

import kotlin.jvm.functions.Function1;

public final class SubWidgetListView extends WidgetFrameLayout {
    private final WidgetListBinding binding;
    /**
     * Grows on every setData call, including repeats of the same widget id.
     */
    private ArrayList<WidgetBean> alWidgetBean = new ArrayList<>();
    /**
     * Keeps only the latest bean for each widget id.
     */
    private Hashtable<Integer, WidgetBean> htWidgetData = new Hashtable<>();
    private DashboardWidgetAdapter2 adapter;
    public SubWidgetListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        binding = WidgetListBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        adapter = new DashboardWidgetAdapter2(context);
        binding.widgetList.setAdapter(adapter);
        // Taps do nothing when no retry callback is set; the Unit return satisfies the Kotlin
        // function type.
        adapter.setItemClickListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer widgetId) {
                if (getOnRetryClick() != null) {
                    getOnRetryClick().invoke(widgetId);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Builds a fresh status list in the given id order on each call; a repeated id yields a
     * repeated entry.
     */
    public final void setWidgetIds(@NotNull ArrayList<Integer> alWidgetId) {
        ArrayList<DashboardSubWidgetStatus> list = new ArrayList<>();
        for (int id : alWidgetId) {
            list.add(new DashboardSubWidgetStatus(id));
        }
        adapter.setWidgets(list);
    }

    public final ArrayList<WidgetBean> getAlWidgetBean() {
        return alWidgetBean;
    }

    public final WidgetListBinding getBinding() {
        return binding;
    }

    public final Hashtable<Integer, WidgetBean> getHtWidgetData() {
        return htWidgetData;
    }

    public final void setAlWidgetBean(ArrayList<WidgetBean> alWidgetBean) {
        this.alWidgetBean = alWidgetBean;
    }

    @Override
    public void setData(WidgetBean widgetBean) {
        // If setData is called twice for widget 7, the map holds one entry for 7 while the list,
        // and so the adapter, receives both beans.
        htWidgetData.put(widgetBean.getWidgetId(), widgetBean);
        alWidgetBean.add(widgetBean);
        adapter.addWidgetBeans(alWidgetBean);
    }

    public final void setHtWidgetData(Hashtable<Integer, WidgetBean> htWidgetData) {
        this.htWidgetData = htWidgetData;
    }
}
