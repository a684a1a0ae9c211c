/*
 * Shows load and voltage readings, one row per LoadSensorVoltageItem, through a plain RecyclerView
 * adapter with a single view type. onCreateViewHolder inflates a row binding, and onBindViewHolder
 * lets the holder look up its own item by binding position and fill two labelled text fields. Each
 * row has two optional callbacks: a tap on the action view reports the item and its position, and
 * a tap on the row root reports the item alone. Both look the item up again at tap time in the
 * list currently held.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;

import app.binding.LoadSensorVoltageItemBinding;

import welratec.trakzee.models.LoadSensorVoltageItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SensorVoltageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied: setItems stores the caller's list, so any later change to
     * that list needs a matching notify call.
     */
    private ArrayList<LoadSensorVoltageItem> items;
    /**
     * Null until set; while unset, taps do nothing.
     */
    private Function2<? super LoadSensorVoltageItem, ? super Integer, Unit> positionClickListener;
    private Function1<? super LoadSensorVoltageItem, Unit> itemClickListener;

    public SensorVoltageAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new ArrayList<>();
    }

    public static final ArrayList getItems(SensorVoltageAdapter adapter) {
        return adapter.items;
    }

    public final void setItems(ArrayList<LoadSensorVoltageItem> alLoadSensorVoltage) {
        Intrinsics.checkNotNullParameter(alLoadSensorVoltage, "alLoadSensorVoltage");
        this.items = alLoadSensorVoltage;
        notifyDataSetChanged();
    }

    /**
     * Casts away the wildcard so callers get a plain Function2; returns null when unset.
     */
    public final Function2<LoadSensorVoltageItem, Integer, Unit> getPositionClickListener() {
        return (Function2<LoadSensorVoltageItem, Integer, Unit>) positionClickListener;
    }

    public final Function1<LoadSensorVoltageItem, Unit> getItemClickListener() {
        return (Function1<LoadSensorVoltageItem, Unit>) itemClickListener;
    }

    public final void setPositionClickListener(Function2<? super LoadSensorVoltageItem, ? super Integer, Unit> positionClickListener) {
        this.positionClickListener = positionClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setItemClickListener(Function1<? super LoadSensorVoltageItem, Unit> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only creates ItemViewHolder. The position
        // argument is unused, because bind reads getBindingAdapterPosition, which matches it
        // during a normal bind.
        SensorVoltageAdapter.ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        LoadSensorVoltageItemBinding binding = LoadSensorVoltageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ItemViewHolder(binding);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final LoadSensorVoltageItemBinding binding;

        public ItemViewHolder(LoadSensorVoltageItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Passes the item at the current position, together with that position. For example, after
         * a row above is removed and the adapter notified, a tap on what was row 3 reports 2.
         */
        private static final void notifyPositionClick(SensorVoltageAdapter adapter, ItemViewHolder holder, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Function2 listener = adapter.getPositionClickListener();
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                // The position is read at click time, so it reflects moves. During a pending
                // removal it is NO_POSITION (-1), and the tap is ignored.
                Object item = SensorVoltageAdapter.getItems(adapter).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "alLoadSensorVoltage[bindingAdapterPosition]");
                listener.invoke(item, holder.getBindingAdapterPosition());
            }
        }

        /**
         * Works like notifyPositionClick but passes only the item, behind the same NO_POSITION
         * guard.
         */
        private static final void notifyItemClick(SensorVoltageAdapter adapter, ItemViewHolder holder, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Function1 listener = adapter.getItemClickListener();
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                Object item = SensorVoltageAdapter.getItems(adapter).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "alLoadSensorVoltage[bindingAdapterPosition]");
                listener.invoke(item);
            }

        }

        public final void bind() {
            // Reads its own binding position rather than the index onBindViewHolder received.
            Object item = SensorVoltageAdapter.getItems(SensorVoltageAdapter.this).get(this.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "alLoadSensorVoltage[bindingAdapterPosition]");
            LoadSensorVoltageItem loadSensorVoltageItem = (LoadSensorVoltageItem) item;
            // Each value under the form's word for it.
            this.binding.load.setText(context.getString(R.string.load_label) + "\n" + loadSensorVoltageItem.getLoad());
            this.binding.voltage.setText(context.getString(R.string.voltage) + "\n" + loadSensorVoltageItem.getVoltage());

            // The listeners are set again on every bind and replace the ones from the holder's
            // previous item. They capture the holder rather than the item, so the item is looked
            // up only when tapped.
            View clickView = this.binding.actionView;
            final SensorVoltageAdapter adapter = SensorVoltageAdapter.this;
            clickView.setOnClickListener(v -> {
                notifyPositionClick(adapter, this, v);
            });

            clickView = this.binding.getRoot();
            clickView.setOnClickListener(v -> {
                notifyItemClick(adapter, this, v);
            });

        }
    }
}
