/*
 * Lists widget categories for arranging dashboard widgets; each row shows a translated category
 * name above its own nested list of widgets. setWidgetItems supplies the categories and refreshes
 * all rows. On each bind, the row builds a fresh TooltipWidgetAdapter that shares this adapter's
 * context and TooltipViewModel, and hands it that category's widgets.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.TooltipCategoryBinding;

import kotlin.jvm.internal.Intrinsics;

import singlevehicle.TooltipViewModel;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.TooltipWidgetRightsItem;

public final class WidgetArrangementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final TooltipViewModel tooltipViewModel;
    /**
     * Holds the list passed to setWidgetItems itself, not a copy. It starts empty, so getItemCount
     * returns 0 before data arrives.
     */
    private ArrayList<TooltipWidgetRightsItem> items;

    public WidgetArrangementAdapter(Context context, TooltipViewModel mTooltipViewModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mTooltipViewModel, "mTooltipViewModel");
        this.context = context;
        this.tooltipViewModel = mTooltipViewModel;
        this.items = new ArrayList<>();
    }

    public final void setWidgetItems(ArrayList<TooltipWidgetRightsItem> alWidgetArrangementItem) {
        Intrinsics.checkNotNullParameter(alWidgetArrangementItem, "alWidgetArrangementItem");
        this.items = alWidgetArrangementItem;
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return this.context;
    }

    public final TooltipViewModel getTooltipViewModel() {
        return this.tooltipViewModel;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates from the adapter's stored context rather than the parent's context.
        TooltipCategoryBinding binding = TooltipCategoryBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
        return new WidgetArrangementViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates WidgetArrangementViewHolder, so the cast on the next
        // step holds; bind reads its own binding position.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((WidgetArrangementViewHolder) holder).bind();
    }

    public final class WidgetArrangementViewHolder extends RecyclerView.ViewHolder {
        private final TooltipCategoryBinding binding;

        public WidgetArrangementViewHolder(TooltipCategoryBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind() {
            // Uses the holder's current binding position rather than the position passed to
            // onBindViewHolder.
            TooltipWidgetRightsItem item = WidgetArrangementAdapter.this.items.get(getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "alWidgetArrangementItem[bindingAdapterPosition]");
            TooltipWidgetRightsItem widgetArrangementItem = item;
            this.binding.categoryName.setText(ExtraUtils.Companion.translate("2032", widgetArrangementItem.getCategoryName()));
            // A new nested adapter is made on every bind, so recycled rows never share one. It is
            // attached before setWidgets fills it.
            TooltipWidgetAdapter tooltipWidgetAdapter = new TooltipWidgetAdapter(WidgetArrangementAdapter.this.getContext(), WidgetArrangementAdapter.this.getTooltipViewModel());
            this.binding.widgetList.setAdapter(tooltipWidgetAdapter);
            tooltipWidgetAdapter.setWidgets(widgetArrangementItem.getWidget());
        }
    }
}
