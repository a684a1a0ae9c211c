/*
 * Binds alert detail cards in a recycler list. The base adapter creates each card through
 * AlertDetailInflater, calls bindItem to fill it from an AlertDetailCardItem, and lets search
 * match location text through AlertDetailKeySelector. The total duration, the driver and the two
 * notification flags each get a fallback display when they are empty or false.
 */
package welratec.trakzee.adapters;

import android.content.Context;
import android.view.View;

import com.gentrax.gentrax.R;

import kotlin.text.StringsKt;

import app.binding.LayObjectAlertDetailBinding;

import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.AlertDetailCardItem;

public final class AlertDetailAdapter extends BaseRecyclerAdapter<AlertDetailCardItem, LayObjectAlertDetailBinding> {
    private final Context context;
    public AlertDetailAdapter(Context mContext) {
        super(AlertDetailInflater.INSTANCE);
        context = mContext;
        addFilters(new AlertDetailKeySelector());
    }
    @Override
    public void bindItem(LayObjectAlertDetailBinding binding, AlertDetailCardItem item, int position) {
        binding.commentText.setText(item.getComment());
        binding.locationText.setText(item.getLocation());
        binding.startDateTimeText.setText(item.getEventStartDateTime());
        binding.endDateTimeText.setText(item.getEventEndDateTime());
        // Both branches set visibility because cards are recycled. Without the GONE branch, a card
        // reused for an item with an empty duration would keep the earlier item's visible text.
        if (!Intrinsics.areEqual(item.getTotalDuration(), "")) {
            binding.totalDurationText.setText(item.getTotalDuration());
            binding.totalDurationText.setVisibility(View.VISIBLE);
        } else {
            binding.totalDurationText.setVisibility(View.GONE);
        }

        // Blank means empty or whitespace only, so a driver of "  " also shows "--". Each flag
        // below picks either the tick or the cross drawable, so a reused card is always reset.
        binding.driverText.setText((StringsKt.isBlank(item.getDriver())) ? "--" : item.getDriver());
        if (item.getEmail()) {
            binding.emailTick.setBackgroundResource(R.drawable.ic_driver_alert_tick);
        } else {
            binding.emailTick.setBackgroundResource(R.drawable.ic_driver_alert_cross);
        }
        if (item.getSms()) {
            binding.smsTick.setBackgroundResource(R.drawable.ic_driver_alert_tick);
        } else {
            binding.smsTick.setBackgroundResource(R.drawable.ic_driver_alert_cross);
        }
    }
}
