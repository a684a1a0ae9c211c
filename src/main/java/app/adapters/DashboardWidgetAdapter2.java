/*
 * Shows dashboard widgets in a RecyclerView. Row order and loading state come from a list of
 * status entries, and row content comes from beans keyed by widget id. The host sets the status
 * list with setWidgets and then merges loaded beans with addWidgetBeans as they arrive; both calls
 * refresh every row. Each row's bind looks up the widget id at its position: if a bean is found it
 * shows the header and up to two values, otherwise it shows the status panel. Tapping the status
 * panel flags the entry as loading and passes its widget id to the click listener so the host can
 * fetch it again.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import app.analytics.Analytics;

import app.binding.DashboardWidgetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DashboardSubWidgetStatus;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

public final class DashboardWidgetAdapter2 extends RecyclerView.Adapter<DashboardWidgetAdapter2.DashboardWidgetViewHolder> {
    private final Context context;
    /**
     * Row order and count come from this list, since getItemCount returns its size. A widget only
     * appears if it has an entry here, whether or not its bean is loaded.
     */
    private ArrayList<DashboardSubWidgetStatus> widgets;
    /**
     * Loaded content keyed by widget id. Entries are only added or replaced, never removed here.
     * Hashtable rejects null keys and values, so a bean with a null id makes addWidgetBeans throw.
     */
    private Hashtable<Integer, WidgetBean> widgetsById;
    public static final Companion Companion = new Companion();
    /**
     * Receives the widget id of a status-panel tap. It may be null, in which case a tap only sets
     * the progress flag and refreshes.
     */
    private Function1<? super Integer, Unit> itemClickListener;

    public DashboardWidgetAdapter2(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.widgets = new ArrayList<>();
        this.widgetsById = new Hashtable<>();
    }

    /**
     * Merges the given beans into the id table without clearing it. A bean whose id is already
     * present replaces the earlier one: with beans for ids 4 and 7 loaded, adding another bean for
     * 7 still leaves two entries. Every row is then refreshed, since any position may switch from
     * the status panel to content.
     */
    public final void addWidgetBeans(ArrayList<WidgetBean> alWidgetBean) {
        Intrinsics.checkNotNullParameter(alWidgetBean, "alWidgetBean");
        Iterator<WidgetBean> it = alWidgetBean.iterator();
        while (it.hasNext()) {
            WidgetBean widget = it.next();
            this.widgetsById.put(widget.getWidgetId(), widget);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes are only drawn
     * after a notify call on this adapter.
     */
    public final void setWidgets(ArrayList<DashboardSubWidgetStatus> alDefaultWidgetId) {
        Intrinsics.checkNotNullParameter(alDefaultWidgetId, "alDefaultWidgetId");
        this.widgets = alDefaultWidgetId;
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.widgets.size();
    }

    /**
     * Unchecked cast from the stored wildcard type; the listener is only ever invoked with an
     * Integer widget id.
     */
    public final Function1<Integer, Unit> getItemClickListener() {
        return (Function1<Integer, Unit>) this.itemClickListener;
    }

    @Override
    public DashboardWidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates without attaching, because RecyclerView attaches the row root itself.
        DashboardWidgetBinding binding = DashboardWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new DashboardWidgetViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DashboardWidgetViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // bind reads the holder's own binding position rather than the position argument.
        holder.bind();
    }

    public final void setItemClickListener(Function1<? super Integer, Unit> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final class DashboardWidgetViewHolder extends RecyclerView.ViewHolder {
        private final DashboardWidgetBinding binding;

        public DashboardWidgetViewHolder(DashboardWidgetBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Fills the row for getBindingAdapterPosition(). This must run while the holder is bound:
         * an unbound holder reports -1, and the list lookup with it would throw.
         */
        public final void bind() {
            // Loaded widgets show their values; the others show the loading/retry state
            if (DashboardWidgetAdapter2.this.widgetsById.containsKey(DashboardWidgetAdapter2.this.widgets.get(getBindingAdapterPosition()).getWidgetId())) {
                WidgetBean widgetBean = DashboardWidgetAdapter2.this.widgetsById.get(DashboardWidgetAdapter2.this.widgets.get(getBindingAdapterPosition()).getWidgetId());
                if (widgetBean != null) {
                    DashboardWidgetAdapter2 adapter = DashboardWidgetAdapter2.this;
                    // 8 is View.GONE, so the status panel takes no space while content shows.
                    this.binding.statusLayout.getRoot().setVisibility(8);
                    adapter.widgets.get(getBindingAdapterPosition()).setProgress(true);
                    this.binding.header.setText(widgetBean.getWidgetHeader());
                    // Only data entries 0 and 1 are drawn; later entries are looped over but
                    // ignored. A slot with no entry keeps whatever text its view last showed.
                    int size = widgetBean.getWidgetData().size();
                    for(int index = 0; index < size; index++) {
                        WidgetData currentWidgetData = widgetBean.getWidgetData().get(index);
                        if (index == 0) {
                            // An empty label list leaves the label text unchanged rather than
                            // clearing it.
                            if (!currentWidgetData.getLabels().isEmpty()) {
                                this.binding.firstLabel.setText(currentWidgetData.getLabels().get(0));
                            }
                            this.binding.firstValue.setText(currentWidgetData.getValue());
                            if (currentWidgetData.isClickable()) {
                                // Clickable values open the entry's table detail. Non-clickable
                                // values clear the listener so a recycled view does not keep a
                                // previous widget's handler.
                                this.binding.firstValueView.setOnClickListener(view -> onFirstValueClick(adapter, currentWidgetData, widgetBean, view));
                            } else {
                                this.binding.firstValueView.setOnClickListener(null);
                            }
                        } else if (index == 1) {
                            if (!currentWidgetData.getLabels().isEmpty()) {
                                this.binding.secondLabel.setText(currentWidgetData.getLabels().get(0));
                            }
                            this.binding.secondValue.setText(currentWidgetData.getValue());
                            if (currentWidgetData.isClickable()) {
                                this.binding.secondValueView.setOnClickListener(view -> onSecondValueClick(adapter, currentWidgetData, widgetBean, view));
                            } else {
                                this.binding.secondValueView.setOnClickListener(null);
                            }
                        }
                    }
                }
            } else {
                // 0 is View.VISIBLE.
                this.binding.statusLayout.getRoot().setVisibility(0);
                // When the flag is true (loading), progressBar is shown and doneIcon hidden; when
                // false, the reverse.
                boolean progress = DashboardWidgetAdapter2.this.widgets.get(getBindingAdapterPosition()).isProgress();
                this.binding.statusLayout.progressBar.setVisibility(progress ? 0 : 8);
                this.binding.statusLayout.doneIcon.setVisibility(progress ? 8 : 0);
            }
            // Set in both branches, but the panel is only visible in the not-loaded branch.
            this.binding.statusLayout.clickArea.setOnClickListener(view -> onStatusClick(DashboardWidgetAdapter2.this, this, view));
        }

        // Marks the widget as loading and asks the listener to load it again
        private static final void onStatusClick(DashboardWidgetAdapter2 adapter, DashboardWidgetViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            // The position is read at tap time, so it refers to the row's current entry. The flag
            // is set before the refresh below so the redraw shows the progress bar.
            adapter.widgets.get(holder.getBindingAdapterPosition()).setProgress(true);
            Function1<Integer, Unit> listener = adapter.getItemClickListener();
            if (listener != null) {
                listener.invoke(adapter.widgets.get(holder.getBindingAdapterPosition()).getWidgetId());
            }
            // Refreshes every row rather than only the tapped one.
            adapter.notifyDataSetChanged();
        }

        /**
         * Passes this data entry's table and value to ExtraUtils.showTableDetail, then logs a
         * dashboard_widget_detail event carrying the widget header.
         */
        private static final void onFirstValueClick(DashboardWidgetAdapter2 adapter, WidgetData currentWidgetData, WidgetBean widgetBean, View v) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(currentWidgetData, "$currentWidgetData");
            Intrinsics.checkNotNullParameter(widgetBean, "$widgetBean");
            ExtraUtils.Companion.showTableDetail(adapter.getContext(), currentWidgetData.getTable(), currentWidgetData.getValue());
            Analytics.Companion.logEvent(adapter.getContext(), "dashboard_widget_detail", widgetBean.getWidgetHeader());
        }

        /**
         * Same handling as the first slot, for the second data entry.
         */
        private static final void onSecondValueClick(DashboardWidgetAdapter2 adapter, WidgetData currentWidgetData, WidgetBean widgetBean, View v) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(currentWidgetData, "$currentWidgetData");
            Intrinsics.checkNotNullParameter(widgetBean, "$widgetBean");
            ExtraUtils.Companion.showTableDetail(adapter.getContext(), currentWidgetData.getTable(), currentWidgetData.getValue());
            Analytics.Companion.logEvent(adapter.getContext(), "dashboard_widget_detail", widgetBean.getWidgetHeader());
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
