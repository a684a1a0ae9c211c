/*
 * Shows fuel prices in rows, each built from a pair of FuelWidgetData entries drawn side by side
 * as a first and a second state. setFuelData swaps in the whole list and redraws.
 * onCreateViewHolder inflates one FuelPriceBinding per row, and onBindViewHolder hands off to
 * FuelPriceViewHolder.bind, which reads the pair at the holder's own position. In each half, the
 * petrol and diesel panels show unit-prefixed prices when a today price exists and are hidden when
 * it does not. applyPriceChange turns each price status into a signed, coloured difference.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FuelPriceBinding;
import app.ui.helpers.StringUtilsKt;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.FuelTodayPrice;
import welratec.trakzee.models.FuelWidgetData;

public final class FuelPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final String dieselLabel;
    /**
     * Each Pair is one row: first fills the views named First and second fills the views named
     * Second.
     */
    private ArrayList<Pair<FuelWidgetData, FuelWidgetData>> fuelData;
    private final String petrolLabel;

    /**
     * The labels are given by the caller, so every row shows the same petrol and diesel text.
     */
    public FuelPriceAdapter(Context context, String petrolLabel, String dieselLabel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(petrolLabel, "petrolLabel");
        Intrinsics.checkNotNullParameter(dieselLabel, "dieselLabel");
        this.context = context;
        this.petrolLabel = petrolLabel;
        this.dieselLabel = dieselLabel;
        this.fuelData = new ArrayList<>();
    }

    public final void setFuelData(ArrayList<Pair<FuelWidgetData, FuelWidgetData>> alFuelPriceData) {
        Intrinsics.checkNotNullParameter(alFuelPriceData, "alFuelPriceData");
        // The caller's list is stored by reference, so later changes to it appear only after
        // another notify.
        this.fuelData = alFuelPriceData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return this.fuelData.size();
    }

    /**
     * The position argument is not used: bind() reads getBindingAdapterPosition itself. The cast
     * holds because onCreateViewHolder creates only FuelPriceViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((FuelPriceViewHolder) holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params resolve against it.
        FuelPriceBinding binding = FuelPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new FuelPriceViewHolder(binding);
    }

    /**
     * Inner, non-static class, so bind can read the adapter's fuelData, labels and context.
     */
    public final class FuelPriceViewHolder extends RecyclerView.ViewHolder {
        private final FuelPriceBinding binding;

        public FuelPriceViewHolder(FuelPriceBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind() {
            // unit and secondUnit work as flags. Unit.INSTANCE means that half was filled; null
            // means its panels must be hidden in the block that follows.
            Unit unit;
            Unit secondUnit = null;
            // bind must run while the holder is bound to this adapter, as it does from
            // onBindViewHolder; otherwise the position is NO_POSITION (-1) and get would throw.
            Object obj = FuelPriceAdapter.this.fuelData.get(getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(obj, "alFuelPriceData[bindingAdapterPosition]");
            Pair<FuelWidgetData, FuelWidgetData> data = (Pair) obj;
            this.binding.tvFirstState.setText(data.getFirst().getState());
            FuelTodayPrice price = data.getFirst().getTodayPrice();
            // Both panels are made visible again, because a recycled holder may still have them
            // hidden from an earlier row that had no price.
            if (price != null) {
                ConstraintLayout constraintLayout = this.binding.panelPetrolFirst;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.panelPetrolFirst");
                StringUtilsKt.setVisible(constraintLayout, true);
                ConstraintLayout constraintLayout2 = this.binding.panelDieselFirst;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.panelDieselFirst");
                StringUtilsKt.setVisible(constraintLayout2, true);
                // The price text is the unit, a space, then the value. Example: unit "Rs" and
                // petrol 102.5 give "Rs 102.5".
                this.binding.tvFirstPetrolPrice.setText(((FuelWidgetData) data.getFirst()).getUnit() + " " + price.getPetrol());
                String status = price.getPetrolPriceStatus();
                AppCompatTextView appCompatTextView = this.binding.tvFirstPetrolPriceDifference;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvFirstPetrolPriceDifference");
                // The sign and colour come from the status string, not from the value of the
                // difference.
                applyPriceChange(status, appCompatTextView, String.valueOf(price.getPetrolPriceDiff()));
                this.binding.tvFirstPetrolLabel.setText(FuelPriceAdapter.this.petrolLabel);
                this.binding.tvFirstDieselPrice.setText(((FuelWidgetData) data.getFirst()).getUnit() + " " + price.getDiesel());
                String status2 = price.getDieselPriceStatus();
                AppCompatTextView appCompatTextView2 = this.binding.tvFirstDieselPriceDifference;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvFirstDieselPriceDifference");
                applyPriceChange(status2, appCompatTextView2, String.valueOf(price.getDieselPriceDiff()));
                this.binding.tvFirstDieselLabel.setText(FuelPriceAdapter.this.dieselLabel);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // Reached only when the first state has no today price. Its state name above is still
            // shown; only its price panels are hidden.
            if (unit == null) {
                ConstraintLayout constraintLayout3 = this.binding.panelPetrolFirst;
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.panelPetrolFirst");
                StringUtilsKt.setVisible(constraintLayout3, false);
                ConstraintLayout constraintLayout4 = this.binding.panelDieselFirst;
                Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.panelDieselFirst");
                StringUtilsKt.setVisible(constraintLayout4, false);
            }
            this.binding.tvSecondState.setText(data.getSecond().getState());
            FuelTodayPrice secondPrice = data.getSecond().getTodayPrice();
            // This half also switches binding.view together with its panels, so that view shows
            // only when the second state has a price.
            if (secondPrice != null) {
                ConstraintLayout constraintLayout5 = this.binding.panelPetrolSecond;
                Intrinsics.checkNotNullExpressionValue(constraintLayout5, "binding.panelPetrolSecond");
                StringUtilsKt.setVisible(constraintLayout5, true);
                ConstraintLayout constraintLayout6 = this.binding.panelDieselSecond;
                Intrinsics.checkNotNullExpressionValue(constraintLayout6, "binding.panelDieselSecond");
                StringUtilsKt.setVisible(constraintLayout6, true);
                View view = this.binding.view;
                Intrinsics.checkNotNullExpressionValue(view, "binding.view");
                StringUtilsKt.setVisible(view, true);
                // Same format as the first half: the second entry's unit, a space, then the price.
                this.binding.tvSecondPetrolPrice.setText(((FuelWidgetData) data.getSecond()).getUnit() + " " + secondPrice.getPetrol());
                String status3 = secondPrice.getPetrolPriceStatus();
                AppCompatTextView appCompatTextView3 = this.binding.tvSecondPetrolPriceDifference;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.tvSecondPetrolPriceDifference");
                applyPriceChange(status3, appCompatTextView3, String.valueOf(secondPrice.getPetrolPriceDiff()));
                this.binding.tvSecondPetrolLabel.setText(FuelPriceAdapter.this.petrolLabel);
                this.binding.tvSecondDieselPrice.setText(((FuelWidgetData) data.getSecond()).getUnit() + " " + secondPrice.getDiesel());
                String status4 = secondPrice.getDieselPriceStatus();
                AppCompatTextView appCompatTextView4 = this.binding.tvSecondDieselPriceDifference;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "binding.tvSecondDieselPriceDifference");
                applyPriceChange(status4, appCompatTextView4, String.valueOf(secondPrice.getDieselPriceDiff()));
                this.binding.tvSecondDieselLabel.setText(FuelPriceAdapter.this.dieselLabel);
                secondUnit = Unit.INSTANCE;
            }
            // Hides the second state's panels and binding.view when secondPrice was null.
            if (secondUnit == null) {
                ConstraintLayout constraintLayout7 = this.binding.panelPetrolSecond;
                Intrinsics.checkNotNullExpressionValue(constraintLayout7, "binding.panelPetrolSecond");
                StringUtilsKt.setVisible(constraintLayout7, false);
                ConstraintLayout constraintLayout8 = this.binding.panelDieselSecond;
                Intrinsics.checkNotNullExpressionValue(constraintLayout8, "binding.panelDieselSecond");
                StringUtilsKt.setVisible(constraintLayout8, false);
                View view2 = this.binding.view;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.view");
                StringUtilsKt.setVisible(view2, false);
            }
        }

        /**
         * The status is lower-cased with Locale.ENGLISH so that matching does not depend on the
         * device locale. "up" gives "+diff" in red, "down" gives "-diff" in green, and any other
         * value gives the bare diff in the no-data colour.
         */
        private final void applyPriceChange(String status, AppCompatTextView textView, String priceDiff) {
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            String status2 = status.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(status2, "this as java.lang.String).toLowerCase(locale)");
            // Example: status "UP" becomes "up" and diff "1.5" shows as "+1.5" in red; status
            // "same" would show "1.5" in the no-data colour.
            if (Intrinsics.areEqual(status2, "up")) {
                textView.setText("+" + priceDiff);
                textView.setTextColor(ContextCompat.getColor(FuelPriceAdapter.this.context, R.color.colorRed));
            } else if (Intrinsics.areEqual(status2, "down")) {
                textView.setText("-" + priceDiff);
                textView.setTextColor(ContextCompat.getColor(FuelPriceAdapter.this.context, R.color.colorGreen));
            } else {
                textView.setText(priceDiff);
                textView.setTextColor(ContextCompat.getColor(FuelPriceAdapter.this.context, R.color.colorDashboardNoData));
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
