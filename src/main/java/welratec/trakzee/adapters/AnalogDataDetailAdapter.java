/*
 * Shows analog data rows with time, speed, distance, ignition state and current value.
 * AnalogDataDetailInflater builds each card, and AnalogDataKeySelector makes search match the
 * analog port number. The context passed in is kept for resolving the ignition colors.
 */
package welratec.trakzee.adapters;

import android.content.Context;

import com.gentrax.gentrax.R;

import kotlin.text.StringsKt;

import app.binding.LayAnalogDataDetailCardBinding;

import app.ui2.BaseRecyclerAdapter;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.AnalogDataDetailItem;

public final class AnalogDataDetailAdapter extends BaseRecyclerAdapter<AnalogDataDetailItem, LayAnalogDataDetailCardBinding> {
    private final Context context;
    public AnalogDataDetailAdapter(Context mContext) {
        super(AnalogDataDetailInflater.INSTANCE);
        context = mContext;
        addFilters(new AnalogDataKeySelector());
    }

    @Override
    public void bindItem(LayAnalogDataDetailCardBinding binding, AnalogDataDetailItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.dataTimeText.setText(item.getDataTime());
        // Units come from the item, so a speed of 42 with a unit of "km/h" reads "42 km/h".
        binding.speedText.setText(item.getSpeed() + " " + item.getSpeedUnit());
        binding.distanceText.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.ignText.setText(item.getIgn());

        // The comparison ignores case, so "ON" and "On" also count as on. Any other text,
        // including null, takes the off icon and color. Both branches set the icon and the color,
        // because a recycled card would otherwise keep the last item's look.
        if (StringsKt.equals(item.getIgn(), "on", true)) {
            binding.ignText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_analog_report_ignition_on, 0, 0, 0);
            binding.ignText.setTextColor(ContextCompat.getColor(context, R.color.report_start_text_color));
        } else {
            binding.ignText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_analog_report_ignition, 0, 0, 0);
            binding.ignText.setTextColor(ContextCompat.getColor(context, R.color.report_stoppage_count));
        }

        binding.currentValText.setText(item.getCurrentVal());
    }
}
