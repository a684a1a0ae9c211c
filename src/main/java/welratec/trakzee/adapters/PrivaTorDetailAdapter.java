/*
 * Renders one card per date, each holding a vertical list of event rows built by hand from the
 * item's report data. PrivaTorInflater creates the outer card, and bindItem clears it and inflates
 * a fresh row binding for each event using the stored context. No search filter is registered,
 * unlike the sibling adapters.
 */
package welratec.trakzee.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Locale;

import app.binding.FuelFillDrainDetailItemBinding;
import app.binding.LayFuelFillDrainCardDetailsItemBinding;

import app.ui2.BaseRecyclerAdapter;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.models.FuelEventDateTime;
import welratec.trakzee.models.PrivaTorDetailItem;
import welratec.trakzee.models.PrivaTorWithGraphItem;

public final class PrivaTorDetailAdapter extends BaseRecyclerAdapter<PrivaTorWithGraphItem.PrivaTorDateWiseItem, LayFuelFillDrainCardDetailsItemBinding> {
    private final Context context;
    public PrivaTorDetailAdapter(Context mContext) {
        super(PrivaTorInflater.INSTANCE);
        context = mContext;
    }
    @Override
    public void bindItem(LayFuelFillDrainCardDetailsItemBinding binding, PrivaTorWithGraphItem.PrivaTorDateWiseItem item, int position) {
        binding.dateText.setText(item.getDate());
        // Recycled cards still hold the previous date's rows, so those rows are removed before new
        // ones are added. Without this step, rows would pile up.
        binding.itemsContainer.removeAllViews();
        int i = 0;
        for (Object element : item.getReportData()) {
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            PrivaTorDetailItem data = (PrivaTorDetailItem) element;
            FuelFillDrainDetailItemBinding detailBinding = FuelFillDrainDetailItemBinding.inflate(LayoutInflater.from(context));

            FuelEventDateTime eventDateTime = data.getEventDateTime();
            // The item supplies a color resource id, which is resolved once and reused for the
            // difference text, the card tint and the event type.
            int eventColor = ContextCompat.getColor(getContext(), data.getEventColor());
            detailBinding.eventType.setText(data.getEventType());
            detailBinding.diffText.setText(data.getDiff() + " ltr");
            detailBinding.startTime.setText(eventDateTime.getStartTime().toUpperCase(Locale.ROOT));
            detailBinding.endTime.setText(eventDateTime.getEndTime().toUpperCase(Locale.ROOT));
            detailBinding.location.setText(data.getLocation());
            detailBinding.diffText.setTextColor(eventColor);
            detailBinding.cardView.setBackgroundTintList(ColorStateList.valueOf(eventColor));
            detailBinding.eventType.setTextColor(eventColor);

            // Only the last row hides its divider: with three rows, i reaches 2, which equals size
            // - 1, on the third row. Freshly inflated rows keep the layout's default visibility,
            // so no reset is needed.
            if (i == item.getReportData().size() - 1) {
                detailBinding.divider.setVisibility(View.GONE);
            }

            binding.itemsContainer.addView(detailBinding.getRoot());
            i++;
        }
    }
}
