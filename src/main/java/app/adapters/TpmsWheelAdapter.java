/*
 * Shows tyre state as a list in which each TPMSWheel entry is one row with four tyre panels.
 * Binding a row first resets all four panels and dims the first and fourth when the entry supports
 * two tyres or fewer. It then binds each Wheels whose position in the axle is 1 to 4 to the
 * matching panel. A bound panel is tinted as a warning when any of its four alert flags is set,
 * and it becomes tappable. A tap records the tyre id, reports the row position and wheel to the
 * listener, and redraws every row, while setWheels swaps in a new list and redraws.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TpmsItemBinding;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.TPMSItem.TPMSWheel;
import welratec.trakzee.models.TPMSItem.Wheels;

public final class TpmsWheelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    /**
     * Required by the constructor and called on every tyre tap.
     */
    private OnWheelClickListener listener;
    /**
     * The list passed to setWheels is held directly, not copied, and both the row count and
     * binding read it.
     */
    private ArrayList<TPMSWheel> wheels = new ArrayList<>();
    /**
     * Starts as "-1" and takes the id of the last tapped tyre.
     */
    private String selectedWheelId = "-1";

    public interface OnWheelClickListener {
        void onWheelClick(int position, Wheels wheel);
    }

    public TpmsWheelAdapter(Context context, OnWheelClickListener recyclerViewClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recyclerViewClickListener, "recyclerViewClickListener");
        this.context = context;
        this.listener = recyclerViewClickListener;
    }

    @Override
    public int getItemCount() {
        return this.wheels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((WheelViewHolder) holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        TpmsItemBinding inflate = TpmsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new WheelViewHolder(inflate);
    }

    public final class WheelViewHolder extends RecyclerView.ViewHolder {
        private final TpmsItemBinding binding;

        public WheelViewHolder(TpmsItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind() {
            // The last row hides its divider (8 is View.GONE, 0 is View.VISIBLE); with 3 entries,
            // the row at position 2 has none.
            if (getBindingAdapterPosition() == TpmsWheelAdapter.this.wheels.size() - 1) {
                this.binding.divider.setVisibility(8);
            } else {
                this.binding.divider.setVisibility(0);
            }
            TPMSWheel wheelItem = (TPMSWheel) TpmsWheelAdapter.this.wheels.get(getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(wheelItem, "alWheelData[bindingAdapterPosition]");
            TPMSWheel wheel = wheelItem;
            float alpha;
            // For example, 2 supported tyres give alpha 0.1 to the first and fourth panels and 4
            // give 1.0; the middle two panels are always made visible.
            if (wheel.getSupportTires() <= 2) {
                alpha = 0.1f;
            } else {
                alpha = 1.0f;
            }
            this.binding.panelFourthTyre.setAlpha(alpha);
            this.binding.panelSecondTyre.setVisibility(0);
            this.binding.panelThirdTyre.setVisibility(0);
            this.binding.panelFirstTyre.setAlpha(alpha);
            // All four panels are reset before binding so that a recycled row keeps no tint or
            // click handler from an earlier entry; panels with no matching Wheels stay untinted
            // and unclickable.
            TpmsWheelAdapter.this.clearWheel(this.binding.panelFirstTyre);
            TpmsWheelAdapter.this.clearWheel(this.binding.panelSecondTyre);
            TpmsWheelAdapter.this.clearWheel(this.binding.panelThirdTyre);
            TpmsWheelAdapter.this.clearWheel(this.binding.panelFourthTyre);
            for (Wheels wheels : wheel.getWheels()) {
                FrameLayout frameLayout;
                int wheelPositionInAxle = wheels.getWheelPositionInAxle();
                if (wheelPositionInAxle != 1) {
                    if (wheelPositionInAxle != 2) {
                        if (wheelPositionInAxle != 3) {
                            // only four tyre positions per axle are shown
                            if (wheelPositionInAxle != 4) {
                                continue;
                            }
                            frameLayout = this.binding.panelFourthTyre;
                            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.panelFourthTyre");
                        } else {
                            frameLayout = this.binding.panelThirdTyre;
                            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.panelThirdTyre");
                        }
                    } else {
                        frameLayout = this.binding.panelSecondTyre;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.panelSecondTyre");
                    }
                } else {
                    frameLayout = this.binding.panelFirstTyre;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.panelFirstTyre");
                }
                // The row position passed here is the one later reported to the listener when the
                // tyre is tapped.
                TpmsWheelAdapter.this.bindWheel(wheels, frameLayout, getBindingAdapterPosition());
            }
        }
    }

    /**
     * Shows the tyre and tints it color_drain when low pressure, high pressure, high temperature
     * or low battery is flagged, and colorTyre otherwise.
     */
    private final void bindWheel(Wheels wheels, ViewGroup viewGroup, int i) {
        AppCompatImageView ivTyre = (AppCompatImageView) viewGroup.findViewById(R.id.ivTyre);
        AppCompatImageView ivTpmsAlert = (AppCompatImageView) viewGroup.findViewById(R.id.ivTpmsAlert);
        ivTyre.setVisibility(0);
        if (wheels.isLowPressure() || wheels.isHighPressure() || wheels.isHighTemperature() || wheels.isLowBattery()) {
            ivTyre.setColorFilter(ContextCompat.getColor(this.context, R.color.color_drain));
        } else {
            ivTyre.setColorFilter(ContextCompat.getColor(this.context, R.color.colorTyre));
        }
        TpmsWheelAdapter adapter = this;
        viewGroup.setOnClickListener(view -> onWheelClicked(adapter, wheels, i, view));
    }

    /**
     * Returns a tyre panel to its empty state: the plain tyre, with no tint and no click handler.
     */
    private final void clearWheel(ViewGroup viewGroup) {
        AppCompatImageView ivTyre = (AppCompatImageView) viewGroup.findViewById(R.id.ivTyre);
        ivTyre.clearColorFilter();
        viewGroup.setOnClickListener(null);
        // setOnClickListener marks a view clickable even when the listener is null, so clickable
        // is cleared after it.
        viewGroup.setClickable(false);
    }

    /**
     * The selected id is stored before the listener runs, and all rows are redrawn last.
     */
    private static final void onWheelClicked(TpmsWheelAdapter tpmsWheelAdapter, Wheels wheels, int i, View view) {
        Intrinsics.checkNotNullParameter(tpmsWheelAdapter, "this$0");
        Intrinsics.checkNotNullParameter(wheels, "$wheel");
        tpmsWheelAdapter.selectedWheelId = wheels.getWheelTireId();
        tpmsWheelAdapter.listener.onWheelClick(i, wheels);
        tpmsWheelAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole list and redraws all rows.
     */
    public final void setWheels(ArrayList<TPMSWheel> alWheelData) {
        Intrinsics.checkNotNullParameter(alWheelData, "alWheelData");
        this.wheels = alWheelData;
        notifyDataSetChanged();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
