/*
 * RecyclerView adapter that lists widget names and reports the tapped widget to a click listener
 * given at construction. setItems swaps in the caller's list and rebinds every row. Each view
 * holder reads its item from that list by adapter position when it is bound, and attaches a click
 * handler that passes that item to the listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.WidgetArrangementBinding;
import kotlin.jvm.internal.Intrinsics;
import welratec.trakzee.models.WidgetArrangementItem;

public final class WidgetArrangementAdapter2 extends RecyclerView.Adapter<WidgetArrangementAdapter2.WidgetViewHolder> {
    private final Context mContext;
    private ArrayList<WidgetArrangementItem> items;
    private WidgetClickListener listener;

    public WidgetArrangementAdapter2(Context context, WidgetClickListener recyclerViewClickListener) {
        this.mContext = context;
        items = new ArrayList<>();
        listener = recyclerViewClickListener;
    }

    public void setItems(@NonNull ArrayList<WidgetArrangementItem> alWidgetData) {
        // The caller's list object is kept as it is, so later changes the caller makes to it reach
        // the screen only after another notify call.
        items = alWidgetData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WidgetViewHolder holder, int position) {
        holder.bindItem();
    }

    @NonNull
    @Override
    public WidgetViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView attaches item views itself.
        return new WidgetViewHolder(
                WidgetArrangementBinding.inflate(LayoutInflater.from(mContext), viewGroup, false));
    }

    public interface WidgetClickListener {
        void onWidgetSelected(WidgetArrangementItem widgetArrangementItem);
    }

    public final class WidgetViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final WidgetArrangementBinding binding;

        public WidgetViewHolder(WidgetArrangementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindItem() {
            final WidgetArrangementItem widgetArrangementItem =
                    items.get(getBindingAdapterPosition());
            binding.widgetName.setText(widgetArrangementItem.getWidgetName());
            binding.getRoot().setOnClickListener(v -> onWidgetClick(WidgetArrangementAdapter2.this, widgetArrangementItem, v));
        }

        private static void onWidgetClick(WidgetArrangementAdapter2 adapter, WidgetArrangementItem widgetArrangementItem, View v) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(widgetArrangementItem, "$widgetArrangementItem");
            // Passes the item captured at bind time, not one looked up again when the click
            // happens.
            adapter.listener.onWidgetSelected(widgetArrangementItem);
        }
    }

}
