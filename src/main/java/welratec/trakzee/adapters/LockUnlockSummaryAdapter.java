/*
 * Binds lock and unlock counts and durations into summary cards, which LockUnlockSummaryInflater
 * creates. The filter key comes from a method reference rather than a separate selector class.
 */
package welratec.trakzee.adapters;

import com.gentrax.gentrax.R;

import app.binding.LayLockUnlockSummaryCardItemBinding;

import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.LockUnlockSummaryItem;

/**
 * Shows one lock and unlock summary card per vehicle; the search filters by vehicle.
 */
public final class LockUnlockSummaryAdapter extends BaseRecyclerAdapter<LockUnlockSummaryItem, LayLockUnlockSummaryCardItemBinding> {
    public LockUnlockSummaryAdapter() {
        super(LockUnlockSummaryInflater.INSTANCE);
        addFilters(LockUnlockSummaryItem::getVehicle);
    }

    @Override
    public void bindItem(LayLockUnlockSummaryCardItemBinding binding, LockUnlockSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleText.setText(item.getVehicle());
        // Counts take localized labels, while both durations take a fixed " hrs" suffix, so a lock
        // duration of 2.5 reads "2.5 hrs" in every locale.
        binding.lockText.setText(item.getLock() + " " + getContext().getString(R.string.locked));
        binding.unlockText.setText(item.getUnlock() + " " + getContext().getString(R.string.un_locked));
        binding.lockDurationText.setText(item.getLockDuration() + " hrs");
        binding.unlockDurationText.setText(item.getUnlockDuration() + " hrs");
    }
}
