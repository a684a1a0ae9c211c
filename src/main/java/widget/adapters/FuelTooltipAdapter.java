/*
 * Fills each fuel tooltip row, handing BindingInflater to BaseRecyclerAdapter for creating
 * CustomizeTooltipFuelBinding rows. bindItem picks an icon and a label colour from the item's key,
 * with widget id 112 overriding the key. It shows the stored fuel note only on "waste" rows.
 */
package widget.adapters;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui2.BaseRecyclerAdapter;

import com.gentrax.gentrax.R;

import app.binding.CustomizeTooltipFuelBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.Widgets;

public final class FuelTooltipAdapter extends BaseRecyclerAdapter<Widgets, CustomizeTooltipFuelBinding> {

    private final Context context;

    /**
     * setFuelNote does not refresh rows, so a new note appears only on rows bound afterwards.
     */
    private String fuelNote = "";

    public FuelTooltipAdapter(Context mContext) {
        super(BindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    @Override
    public void bindItem(CustomizeTooltipFuelBinding binding, Widgets item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Hidden first so a recycled row that showed a waste note does not keep it.
        binding.tvReason.setVisibility(View.GONE);
        String keyItem = item.getKeyItem();

        int imageId;
        int colorId;

        // Each case confirms the exact, case-sensitive string with equals, since different strings
        // can share a hash code; any key not matched gets the default icon and theme colour. A
        // null key throws NullPointerException here.
        switch (keyItem.hashCode()) {
            case -934825418:
                if (keyItem.equals("refill")) {
                    imageId = R.drawable.ic_tooltip_fuel_refill;
                    colorId = R.color.colorGreen;
                } else {
                    imageId = R.drawable.ic_tooltip_fuel_default;
                    colorId = R.color.colorTheme;
                }
                break;
            case 95844856:
                if (keyItem.equals("drain")) {
                    imageId = R.drawable.ic_tooltip_fuel_drain;
                    colorId = R.color.colorRed;
                } else {
                    imageId = R.drawable.ic_tooltip_fuel_default;
                    colorId = R.color.colorTheme;
                }
                break;
            case 112902938:
                if (keyItem.equals("waste")) {
                    binding.tvReason.setVisibility(View.VISIBLE);
                    binding.tvReason.setText(fuelNote);
                    imageId = R.drawable.ic_tooltip_fuel_waste;
                    colorId = R.color.colorYellow;
                } else {
                    imageId = R.drawable.ic_tooltip_fuel_default;
                    colorId = R.color.colorTheme;
                }
                break;
            default:
                imageId = R.drawable.ic_tooltip_fuel_default;
                colorId = R.color.colorTheme;
                break;
        }


        // Applied after the switch, so this icon and colour win over any key.
        if (item.getWidgetId() == 112) {
            imageId = R.drawable.ic_tooltip_fuel_usage;
            colorId = R.color.colorLightBlue;
        }

        binding.ivFuel.setImageResource(imageId);
        // ContextCompat.getColor turns the colour resource into a colour value.
        binding.tvFuelLabel.setTextColor(ContextCompat.getColor(context, colorId));
        binding.tvFuelLabel.setText(item.getLabel());
        binding.tvFuelValue.setText(item.getValue());
        binding.tvFuelUnit.setText(item.getUnit());
    }

    public final void setFuelNote(String fuelNote) {
        Intrinsics.checkNotNullParameter(fuelNote, "fuelNote");
        this.fuelNote = fuelNote;
    }
}
