/*
 * Shows each ChartValue as a status row. The label is looked up from its x value, the value text
 * is y1 cut to a whole number plus the extra value, and one color tints both the value text and
 * the status icon.
 */
package app.adapters;

import android.graphics.Color;

import app.binding.LayWidgetStatusItemBinding;
import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ChartValue;
import kotlin.jvm.internal.Intrinsics;

public final class ChartValueAdapter extends BaseRecyclerAdapter<ChartValue, LayWidgetStatusItemBinding> {

    public ChartValueAdapter() {
        super(WidgetStatusBindingInflater.INSTANCE);
    }

    @Override
    public void bindItem(LayWidgetStatusItemBinding binding, ChartValue item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvLabel.setText(ExtraUtils.Companion.getLabel("3015", item.getX()));
        // The int cast drops the fraction toward zero, so a y1 of 12.9 with extra value "x" shows
        // as "12 x".
        String text = ((int) item.getY1()) + " " + item.getExtraValue();
        binding.tvValue.setText(text);
        String color = item.getColor();
        // A null or empty color falls back to the fixed default. Any other string goes straight to
        // Color.parseColor, which throws on a string it cannot parse.
        if (color == null || !(color.length() > 0)) {
            color = "#1872E7";
        }
        binding.tvValue.setTextColor(Color.parseColor(color));
        binding.ivStatus.setColorFilter(Color.parseColor(color));
    }
}
