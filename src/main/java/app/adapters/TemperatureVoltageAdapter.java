package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;

import java.util.ArrayList;

import app.binding.HumidityVoltageItemBinding;
import kotlin.Unit;
import welratec.trakzee.models.TemperatureVoltage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists temperature-voltage entries; each row shows voltage-from, voltage-to and temperature under
 * their labels. Two optional callbacks are exposed. onItemClick fires from the row's action view
 * with the entry and its position, and onItemSelect fires from a tap on the whole row with just
 * the entry. Both look up the entry by the holder's binding position when tapped, and do nothing
 * if that position is NO_POSITION. setVoltages replaces the list and redraws every row.
 */
public final class TemperatureVoltageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Null until set; taps are then ignored.
     */
    private Function1<? super TemperatureVoltage, Unit> onItemSelect;
    private ArrayList<TemperatureVoltage> voltages;
    private Function2<? super TemperatureVoltage, ? super Integer, Unit> onItemClick;

    public TemperatureVoltageAdapter(Context context) {
        super();
        this.context = context;
        this.voltages = new ArrayList();
    }

    /**
     * Static accessor that lets the view holder's static helpers read the list.
     */
    public static final ArrayList getVoltages(TemperatureVoltageAdapter adapter) {
        return adapter.voltages;
    }

    public void setVoltages(ArrayList<TemperatureVoltage> alTemperatureVoltage) {
        Intrinsics.checkNotNullParameter(alTemperatureVoltage, "alTemperatureVoltage");
        // Keeps the caller's list itself, not a copy.
        this.voltages = alTemperatureVoltage;
        notifyDataSetChanged();
    }

    public final Function2<TemperatureVoltage, Integer, Unit> getOnItemClick() {
        // Unchecked cast from the wildcard field type to the exact function type.
        return (Function2<TemperatureVoltage, Integer, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(Function2<? super TemperatureVoltage, ? super Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final Function1<TemperatureVoltage, Unit> getOnItemSelect() {
        return (Function1<TemperatureVoltage, Unit>) this.onItemSelect;
    }



    public final void setOnItemSelect(Function1<? super TemperatureVoltage, Unit> onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    @Override
    public int getItemCount() {
        return voltages.size();
    }

    /**
     * The position argument is unused; bind reads the entry by the holder's binding position
     * instead. The cast relies on every holder coming from onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((VoltageViewHolder) holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        HumidityVoltageItemBinding binding = HumidityVoltageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
        return new VoltageViewHolder(binding);
    }

    public final class VoltageViewHolder extends RecyclerView.ViewHolder {
        private final HumidityVoltageItemBinding binding;

        public VoltageViewHolder(HumidityVoltageItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void notifyItemClick(TemperatureVoltageAdapter adapter, VoltageViewHolder holder, View it) {
            Function2 callback = adapter.getOnItemClick();
            if (callback != null) {
                // NO_POSITION means the holder no longer maps to an entry, for example after its
                // item was removed, so the tap is dropped.
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The position is read when tapped, not when bound, so the entry reported is the
                // one currently at this row.
                Object voltage = TemperatureVoltageAdapter.getVoltages(adapter).get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(voltage, "alTemperatureVoltage[bindingAdapterPosition]");
                Integer position = holder.getBindingAdapterPosition();
                callback.invoke(voltage, position);
            }

        }

        private static final void notifyItemSelect(TemperatureVoltageAdapter adapter, VoltageViewHolder holder, View it) {
            Function1 callback = adapter.getOnItemSelect();
            if (callback != null) {
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Object voltage = TemperatureVoltageAdapter.getVoltages(adapter).get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(voltage, "alTemperatureVoltage[bindingAdapterPosition]");
                callback.invoke(voltage);
            }
        }

        public final void bind() {
            // Looks up the entry by binding position rather than by a passed index.
            Object entry = TemperatureVoltageAdapter.getVoltages(TemperatureVoltageAdapter.this).get(this.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(entry, "alTemperatureVoltage[bindingAdapterPosition]");
            TemperatureVoltage item = (TemperatureVoltage)entry;
            // Each value under the form's word for it.
            this.binding.tvVoltageFrom.setText(context.getString(R.string.voltage_from) + "\n" + item.getVoltageFrom());
            this.binding.tvVoltageTo.setText(context.getString(R.string.voltage_to) + "\n" + item.getVoltageTo());
            this.binding.tvTemperature.setText(context.getString(R.string.temperature) + "\n" + item.getTemperature());

            View cv = this.binding.actionView;
            // Listeners are reset on each bind and capture the holder, not the item, so the entry
            // is resolved when tapped.
            cv.setOnClickListener((v) -> {
                notifyItemClick(TemperatureVoltageAdapter.this, this, v);
            });

            View root = this.binding.getRoot();
            // A tap on the row root selects the entry, while the action view reports a click with
            // its position.
            root.setOnClickListener((v) -> {
                notifyItemSelect(TemperatureVoltageAdapter.this, this, v);
            });
        }
    }
}
