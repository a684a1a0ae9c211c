/*
 * Lists manual fuel calibration points, each row showing a fuel-liter value and a voltage under
 * their localized labels. The list and two optional callbacks are set from outside. Each bind
 * looks up the row's item by its current binding position and attaches click handlers that look
 * the item up again at click time. The row's button passes the item and position to onItemClick,
 * and a tap elsewhere on the row passes the item alone to onButtonClick. A callback left null
 * makes that click do nothing.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;

import java.util.ArrayList;

import app.binding.FuelCalibrationBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.FuelManualCalibrationItem;

public final class FuelCalibrationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Starts empty, so getItemCount is 0 before setItems is called.
     */
    private ArrayList<FuelManualCalibrationItem> items = new ArrayList<>();
    private Function1<? super FuelManualCalibrationItem, Unit> onButtonClick;
    private Function2<? super FuelManualCalibrationItem, ? super Integer, Unit> onItemClick;

    public FuelCalibrationAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void setItems(ArrayList<FuelManualCalibrationItem> alTemperatureVoltage) {
        Intrinsics.checkNotNullParameter(alTemperatureVoltage, "alTemperatureVoltage");
        // Keeps the caller's list object itself rather than a copy, then redraws every row.
        this.items = alTemperatureVoltage;
        notifyDataSetChanged();
    }

    public final Function2<FuelManualCalibrationItem, Integer, Unit> getOnItemClick() {
        // The cast only narrows the stored wildcard type to the plain function type that callers
        // see.
        return (Function2<FuelManualCalibrationItem, Integer, Unit>) this.onItemClick;
    }


    public final Function1<FuelManualCalibrationItem, Unit> getOnButtonClick() {
        return (Function1<FuelManualCalibrationItem, Unit>) this.onButtonClick;
    }

    public final void setOnItemClick(Function2<? super FuelManualCalibrationItem, ? super Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setOnButtonClick(Function1<? super FuelManualCalibrationItem, Unit> onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((FuelViewHolder) holder).bindItem();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The attach flag is false because RecyclerView adds the row view to its parent itself.
        FuelCalibrationBinding inflate = FuelCalibrationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new FuelViewHolder(inflate);
    }

    public final class FuelViewHolder extends RecyclerView.ViewHolder {
        private final FuelCalibrationBinding binding;

        public FuelViewHolder(FuelCalibrationBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindItem() {
            // Reads the item at the holder's current binding position, which is valid during a
            // bind.
            FuelManualCalibrationItem fuelManualCalibrationItem = items.get(this.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(fuelManualCalibrationItem, "alFuelManualCalibrationD…a[bindingAdapterPosition]");
            // Each value under the form's word for it.
            this.binding.fuelLiter.setText(context.getString(R.string.fuel_liter) + "\n" + fuelManualCalibrationItem.getFuelLiter());
            this.binding.voltage.setText(context.getString(R.string.voltage) + "\n" + fuelManualCalibrationItem.getVoltage());
            // Listeners are replaced on every bind. The button routes to onRowClicked, which uses
            // onItemClick, and the row root routes to onButtonClicked, which uses onButtonClick.
            this.binding.button.setOnClickListener(view -> onRowClicked(FuelCalibrationAdapter.this, this, view));
            this.binding.getRoot().setOnClickListener(view -> onButtonClicked(FuelCalibrationAdapter.this, this, view));
        }

        /**
         * The callback is read when the click happens, so one set after binding still takes
         * effect.
         */
        private final void onRowClicked(FuelCalibrationAdapter adapter, FuelViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Function2<FuelManualCalibrationItem, Integer, Unit> onItemClick = adapter.getOnItemClick();
            if (onItemClick != null) {
                // The position is read at click time, so a row that has moved reports its current
                // index.
                FuelManualCalibrationItem fuelManualCalibrationItem = adapter.items.get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(fuelManualCalibrationItem, "alFuelManualCalibrationD…a[bindingAdapterPosition]");
                onItemClick.invoke(fuelManualCalibrationItem, holder.getBindingAdapterPosition());
            }
        }

        /**
         * Passes only the item, with no position, to onButtonClick when that callback is set.
         */
        private final void onButtonClicked(FuelCalibrationAdapter adapter, FuelViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Function1<FuelManualCalibrationItem, Unit> onButtonClick = adapter.getOnButtonClick();
            if (onButtonClick != null) {
                FuelManualCalibrationItem fuelManualCalibrationItem = adapter.items.get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(fuelManualCalibrationItem, "alFuelManualCalibrationD…a[bindingAdapterPosition]");
                onButtonClick.invoke(fuelManualCalibrationItem);
            }
        }
    }
}
