/*
 * Lists fuel-price widgets in a RecyclerView with one row type. Each row shows the label and the
 * petrol and diesel prices with the unit in front. It also shows a signed, coloured difference
 * line for each fuel, driven by that fuel's status string. setWidgets swaps in a new list and
 * redraws all rows, and each holder reads the list at its own binding adapter position when bound.
 */
package widget.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;

import app.binding.FuelPriceItemBinding;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.models.FuelPrice;
import welratec.trakzee.models.Widgets;

public final class FuelPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion companion = new Companion(null);
    private final Context context;

    /**
     * Holds the very list passed to setWidgets, not a copy.
     */
    private ArrayList<Widgets> widgets = new ArrayList<>();

    public FuelPriceAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final void setWidgets(ArrayList<Widgets> alData) {
        Intrinsics.checkNotNullParameter(alData, "alData");
        this.widgets = alData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is unused; bind looks the item up by the holder's binding adapter position.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((FuelPriceViewHolder) holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToParent false, since RecyclerView attaches rows itself.
        FuelPriceItemBinding binding = FuelPriceItemBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
        return new FuelPriceViewHolder(binding);
    }

    public final class FuelPriceViewHolder extends RecyclerView.ViewHolder {

        private final FuelPriceItemBinding binding;

        public FuelPriceViewHolder(FuelPriceItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Status matches "up" or "down" after lowercasing with Locale.ROOT, so "UP" with
         * difference 2.5 shows "+2.5" in the stop colour; any other status hides the view. A null
         * status throws NullPointerException.
         */
        private void setPriceText(String status, AppCompatTextView tv, String priceDiff) {
            tv.setVisibility(View.VISIBLE);
            if (Intrinsics.areEqual(status.toLowerCase(Locale.ROOT), "up")) {
                tv.setText("+" + priceDiff);
                tv.setTextColor(ContextCompat.getColor(getContext(), (R.color.stop)));
            } else if (Intrinsics.areEqual(status.toLowerCase(Locale.ROOT), "down")) {
                tv.setText("-" + priceDiff);
                tv.setTextColor(ContextCompat.getColor(getContext(), (R.color.running)));
            } else {
                tv.setText(priceDiff);
                tv.setVisibility(View.GONE);
            }
        }

        public void bind() {
            Widgets item = widgets.get(getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "alData[bindingAdapterPosition]");
            Widgets widgets = item;
            binding.tvLabel.setText(widgets.getLabel());
            FuelPrice fuelPrice = widgets.getFuelPrice();
            // With no fuel price only the label is set; the other views keep whatever they showed
            // before.
            if (fuelPrice != null) {

                // The unit is joined with no space, e.g. unit "$" and price 95 give "$95".
                binding.tvPetrolValue.setText(widgets.getUnit() + fuelPrice.getPetrol());
                binding.tvDieselValue.setText(widgets.getUnit() + fuelPrice.getDiesel());

                setPriceText(fuelPrice.getPetrolPriceStatus(),
                        binding.tvPetrolDifference,
                        String.valueOf(fuelPrice.getPetrolPriceDifference()));

                setPriceText(fuelPrice.getDieselPriceStatus(),
                        binding.tvDieselDifference,
                        String.valueOf(fuelPrice.getDieselPriceDiff()));

                // This replaces the petrol colour set by setPriceText: red for "up" in any letter
                // case, and Color.GREEN for anything else, including hidden rows. The diesel line
                // keeps its setPriceText colour.
                if (StringsKt.equals(fuelPrice.getPetrolPriceStatus(), "up", true))
                    binding.tvPetrolDifference.setTextColor(ContextCompat.getColor(FuelPriceAdapter.this.getContext(), (R.color.red)));
                else
                    binding.tvPetrolDifference.setTextColor(Color.GREEN);

            }
        }
    }

    /**
     * Has no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
