/*
 * Fills per-vehicle alert summary cards. AlertSummaryInflater creates each card binding, bindItem
 * copies the item's fields into it, and AlertSummaryKeySelector lets search match vehicle numbers.
 */
package welratec.trakzee.adapters;

import com.gentrax.gentrax.R;

import app.binding.LayObjectAlertSummaryItemBinding;

import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ImageHelper;

import welratec.trakzee.models.AlertSummaryCardItem;

public final class AlertSummaryAdapter extends BaseRecyclerAdapter<AlertSummaryCardItem, LayObjectAlertSummaryItemBinding> {
    public AlertSummaryAdapter() {
        super(AlertSummaryInflater.INSTANCE);
        addFilters(new AlertSummaryKeySelector());
    }

    @Override
    public void bindItem(LayObjectAlertSummaryItemBinding binding, AlertSummaryCardItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The alert type drives both the icon, which is looked up through the shared ImageHelper,
        // and the type label.
        String alertType = item.getAlertType();
        int iconResId = ImageHelper.Companion.getInstance(getContext()).getObjectAlertIconResId(alertType);
        binding.icon.setImageResource(iconResId);

        binding.vehicleNoText.setText(item.getVehicleNo());
        binding.alertTypeText.setText(item.getAlertType());
        // Counts and durations get a localized unit appended. A total of 4 shows "4 " followed by
        // the R.string.alerts text.
        binding.totalAlertText.setText(item.getTotalAlert() + " " + getContext().getString(R.string.alerts));
        binding.alertDurationText.setText(item.getAlertDuration() + " " + getContext().getString(R.string.hrs));
    }
}
