/*
 * Shows one dashboard row per sub-widget status and fills each row from a table of widget beans
 * keyed by widget id. Callers set the row order and count with setSubWidgetStatuses and merge
 * loaded data in with putWidgetBeans. Each put or set call redraws every row. A row whose bean has
 * not arrived shows a loading panel: a spinner while its status is marked in progress, otherwise a
 * retry button. Retry marks the status in progress, passes the widget id to the item click
 * listener so the caller can reload it, and redraws the rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.Analytics;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.WidgetItemBinding;

import java.util.ArrayList;
import java.util.Hashtable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.models.DashboardSubWidgetStatus;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

public final class DashboardWidgetAdapter extends RecyclerView.Adapter<DashboardWidgetAdapter.WidgetViewHolder> {

    /**
     * Has no members of its own, and its constructor is private, so this field holds the only
     * instance.
     */
    public static final WidgetAdapterCompanion Companion = new WidgetAdapterCompanion();

    private final Context context;
    /**
     * Keyed by widget id, so a later bean with the same id replaces the earlier one; Hashtable
     * throws NullPointerException on a null key or value.
     */
    private Hashtable<Integer, WidgetBean> widgetBeans;
    /**
     * Gives the row order and count; each status also carries the progress flag that the loading
     * panel reads.
     */
    private ArrayList<DashboardSubWidgetStatus> subWidgetStatuses;

    /**
     * Called with the widget id of a row whose retry button was tapped.
     */
    private Function1<? super Integer, Unit> onItemClickListener;

    public DashboardWidgetAdapter(Context context) {
        subWidgetStatuses = new ArrayList<>();
        widgetBeans = new Hashtable<>();

        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Merges rather than replaces: beans already stored under ids missing from this list are kept.
     */
    public void putWidgetBeans(ArrayList<WidgetBean> alWidgetBean) {
        for (WidgetBean item : alWidgetBean) {
            widgetBeans.put(item.getWidgetId(), item);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, so the progress flags that bind and retry write into its
     * items are visible to the caller.
     */
    public void setSubWidgetStatuses(ArrayList<DashboardSubWidgetStatus> alDefaultWidgetId) {
        this.subWidgetStatuses = alDefaultWidgetId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count follows the statuses, not the beans, so a bean whose id has no status is never
        // shown.
        return subWidgetStatuses.size();
    }

    @Override
    public void onBindViewHolder(WidgetViewHolder holder, int position) {
        // bind reads the row from getBindingAdapterPosition rather than from position.
        holder.bind();
    }

    @Override
    public WidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WidgetItemBinding widgetBinding = WidgetItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new WidgetViewHolder(widgetBinding);
    }

    @SuppressWarnings("unchecked")
    public final Function1<Integer, Unit> getOnItemClickListener() {
        // The cast only narrows the declared parameter type; generics are erased, so nothing is
        // checked at runtime.
        return (Function1<Integer, Unit>) this.onItemClickListener;
    }

    public final void setOnItemClickListener(Function1<? super Integer, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final class WidgetViewHolder extends RecyclerView.ViewHolder {

        private final WidgetItemBinding binding;

        public WidgetViewHolder(WidgetItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind() {

            WidgetBean widgetBean;
            // Looks up the bean by the widget id of the status at this row; without a bean the row
            // falls to the loading branch below.
            if (widgetBeans.containsKey(subWidgetStatuses.get(getBindingAdapterPosition()).getWidgetId())) {
                if (null != (widgetBean = widgetBeans.get(subWidgetStatuses.get(getBindingAdapterPosition()).getWidgetId()))) {
                    binding.tvWidgetHeader.setText(widgetBean.getWidgetHeader());
                    binding.layLoading.getRoot().setVisibility(View.GONE);
                    // Marks the status as in progress once its data is shown, so this row's
                    // loading panel would show a spinner rather than retry.
                    subWidgetStatuses.get(getBindingAdapterPosition()).setProgress(true);
                    WidgetData widgetData;
                    // With an empty data list only the header and loading panel change; the other
                    // views keep what they showed before.
                    if (!widgetBean.getWidgetData().isEmpty()) {
                        widgetData = widgetBean.getWidgetData().get(0);

                        // Cleared first so a recycled row with fewer labels keeps no earlier text.
                        binding.tvLabel1.setText("");
                        binding.tvLabel2.setText("");
                        binding.tvLabel3.setText("");
                        binding.tvLabel4.setText("");

                        if (!widgetData.getLabels().isEmpty()) {
                            ArrayList<String> alRenameLabel = new ArrayList<>();
                            for (String strLabel : widgetData.getLabels()) {
                                alRenameLabel.add(ExtraUtils.Companion.translateLabel("3015", strLabel));
                            }

                            // Two labels fill labels 1 and 2 and hide 3 and 4; three labels also
                            // run the next block, showing 3 and an empty 4; four or more fill all
                            // four and ignore the rest. With one label neither block runs, so all
                            // four texts stay empty.
                            if (alRenameLabel.size() > 1) {
                                binding.tvLabel1.setText(StringsKt.trim(alRenameLabel.get(0)).toString());
                                binding.tvLabel2.setText(StringsKt.trim(alRenameLabel.get(1)).toString());
                                binding.tvLabel3.setVisibility(View.GONE);
                                binding.tvLabel4.setVisibility(View.GONE);
                            }
                            if (alRenameLabel.size() > 2) {
                                binding.tvLabel1.setText(StringsKt.trim(alRenameLabel.get(0)).toString());
                                binding.tvLabel2.setText(StringsKt.trim(alRenameLabel.get(1)).toString());
                                binding.tvLabel3.setVisibility(View.VISIBLE);
                                binding.tvLabel4.setVisibility(View.VISIBLE);
                                binding.tvLabel3.setText(StringsKt.trim(alRenameLabel.get(2)).toString());
                                binding.tvLabel4.setText(alRenameLabel.size() > 3 ? StringsKt.trim(alRenameLabel.get(3)).toString() : "");
                            }
                        }
                        binding.tvUnit.setText(widgetData.getUnit());
                        binding.tvValue.setText(widgetData.getValue());

                        // The background and the icon are both chosen from the same image value
                        // through the shared ImageHelper instance.
                        binding.viewIconBackground.setBackground(ContextCompat.getDrawable(context, ImageHelper.Companion.getInstance(context).getAlertBackgroundResId(widgetData.getImage())));
                        binding.ivIcon.setImageResource(ImageHelper.Companion.getInstance(context).getAlertIconResId(widgetData.getImage()));

                        // Only the first extra value is shown. When the list is empty, the text
                        // is cleared.
                        if (widgetData.getExtraValue().size() > 0) {
                            binding.tvExtraValue.setText(widgetData.getExtraValue().get(0));
                        } else {
                            binding.tvExtraValue.setText("");
                        }

                        // A click listener is set only for clickable data. Otherwise it is
                        // cleared, so a recycled row keeps no earlier listener.
                        if (widgetData.isClickable()) {
                            // The lambda keeps this bind's data: it opens the table dashboard with
                            // the data's table and value and logs the bean's header.
                            binding.getRoot().setOnClickListener(view -> {
                                ExtraUtils.Companion.openTableDashboard(context, widgetData.getTable(), widgetData.getValue());
                                Analytics.Companion.logEvent(context, "dashboard_widget_detail", widgetBean.getWidgetHeader());
                            });
                        } else {
                            binding.getRoot().setOnClickListener(null);
                        }
                    }
                }
            } else {
                // No bean yet: a status in progress shows the spinner and hides retry; otherwise
                // retry shows and the spinner hides.
                binding.layLoading.getRoot().setVisibility(View.VISIBLE);
                boolean isProgress = subWidgetStatuses.get(getBindingAdapterPosition()).isProgress();
                binding.layLoading.layRetry.setVisibility(isProgress ? View.GONE : View.VISIBLE);
                binding.layLoading.progressBar.setVisibility(isProgress ? View.VISIBLE : View.GONE);
            }

            // Set on every bind in both branches. The progress flag is set before the listener
            // runs and the redraw follows, so the row comes back showing a spinner.
            binding.layLoading.btnRetry.setOnClickListener(view -> {
                subWidgetStatuses.get(getBindingAdapterPosition()).setProgress(true);
                Function1<Integer, Unit> onItemClickListener = getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.invoke(subWidgetStatuses.get(getBindingAdapterPosition()).getWidgetId());
                }
                notifyDataSetChanged();
            });
        }
    }

    public static final class WidgetAdapterCompanion {
        private WidgetAdapterCompanion() {
        }
    }
}
