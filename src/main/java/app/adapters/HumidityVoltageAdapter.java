/*
 * Shows humidity alert settings as rows. Each row has a fixed alert-type label and the item's
 * voltage-from, voltage-to and humidity values, each under its own label. One list, replaced whole
 * by setItems, feeds the rows, and two optional callbacks handle taps: the action icon reports the
 * item and its position, and a tap on the row reports only the item. Both handlers read the
 * holder's position when the click happens. They do nothing if that position is NO_POSITION or the
 * callback is unset.
 */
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
import welratec.trakzee.models.HumidityVoltage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HumidityVoltageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Optional; receives the item and its adapter position when the action icon is tapped.
     */
    private Function2<? super HumidityVoltage, ? super Integer, Unit> positionClickListener;
    /**
     * Optional; receives only the item when the row itself is tapped.
     */
    private Function1<? super HumidityVoltage, Unit> itemClickListener;
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private ArrayList<HumidityVoltage> items = new ArrayList<>();

    public HumidityVoltageAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void setItems(ArrayList<HumidityVoltage> alTemperatureVoltage) {
        Intrinsics.checkNotNullParameter(alTemperatureVoltage, "alTemperatureVoltage");
        // Keeps the passed list reference and redraws every row.
        this.items = alTemperatureVoltage;
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setPositionClickListener(Function2<? super HumidityVoltage, ? super Integer, Unit> positionClickListener) {
        this.positionClickListener = positionClickListener;
    }

    public final void setItemClickListener(Function1<? super HumidityVoltage, Unit> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates from the parent's context and leaves attaching to RecyclerView.
        HumidityVoltageItemBinding inflate2 = HumidityVoltageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(\n               \u2026  false\n                )");
        return new HumidityVoltageViewHolder(inflate2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast holds. The holder finds its own
        // item from its binding position rather than from the position argument.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((HumidityVoltageViewHolder) holder).bind();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class HumidityVoltageViewHolder extends RecyclerView.ViewHolder {
        private final HumidityVoltageItemBinding binding;

        public HumidityVoltageViewHolder(HumidityVoltageItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind() {
            Object obj = HumidityVoltageAdapter.this.items.get(getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(obj, "alHumidityVoltage[bindingAdapterPosition]");
            HumidityVoltage tvInfo = (HumidityVoltage) obj;
            // Every row gets the same alert-type text; only the three values below it vary.
            this.binding.tvAlertType.setText(HumidityVoltageAdapter.this.getContext().getString(R.string.alert_type_humidity));
            // Each value under the form's word for it.
            this.binding.tvVoltageFrom.setText(getContext().getString(R.string.voltage_from) + "\n" + tvInfo.getVoltageFrom());
            this.binding.tvVoltageTo.setText(getContext().getString(R.string.voltage_to) + "\n" + tvInfo.getVoltageTo());
            this.binding.tvHumidity.setText(getContext().getString(R.string.humidity) + "\n" + tvInfo.getHumidity());
            View actionView = this.binding.ivAction;
            final HumidityVoltageAdapter humidityVoltageAdapter = HumidityVoltageAdapter.this;
            final HumidityVoltageViewHolder holder = this;
            // The listeners are set again on each bind and capture the holder, not a position, so
            // a later click resolves whatever row the holder shows at that moment.
            actionView.setOnClickListener(view -> onActionClick(humidityVoltageAdapter, holder, view));
            View root = this.binding.getRoot();
            final HumidityVoltageAdapter voltageAdapter = HumidityVoltageAdapter.this;
            root.setOnClickListener(view -> onRootClick(voltageAdapter, holder, view));
        }

        /**
         * Reads the position again at click time. NO_POSITION means the holder has no current
         * place in this adapter, and the click is dropped.
         */
        private static final void onActionClick(HumidityVoltageAdapter adapter, HumidityVoltageViewHolder holder, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Function2 positionClickListener = adapter.getPositionClickListener();
            int position = holder.getBindingAdapterPosition();
            if (positionClickListener != null && position != RecyclerView.NO_POSITION) {
                Object obj = adapter.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "alHumidityVoltage[bindingAdapterPosition]");
                positionClickListener.invoke(obj, holder.getBindingAdapterPosition());
            }
        }

        /**
         * Uses the same guard as the action click, but the callback gets only the item.
         */
        private static final void onRootClick(HumidityVoltageAdapter adapter, HumidityVoltageViewHolder holder, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Function1 itemClickListener = adapter.getItemClickListener();
            int position = holder.getBindingAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                Object obj = adapter.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "alHumidityVoltage[bindingAdapterPosition]");
                itemClickListener.invoke(obj);
            }
        }
    }

    /**
     * The unchecked cast narrows the stored wildcard types back to the exact types the click
     * handlers call with.
     */
    public final Function2<HumidityVoltage, Integer, Unit> getPositionClickListener() {
        return (Function2<HumidityVoltage, Integer, Unit>) this.positionClickListener;
    }

    public final Function1<HumidityVoltage, Unit> getItemClickListener() {
        return (Function1<HumidityVoltage, Unit>) this.itemClickListener;
    }
}
