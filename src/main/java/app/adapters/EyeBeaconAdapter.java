/*
 * Shows live beacon readings in a list: BaseRecyclerAdapter builds each row binding through
 * EyeBeaconInflater, and bindItem fills its name, signal, UUID, major and minor views from an
 * EyeBeaconLiveData item.
 */
package app.adapters;

import app.binding.EyeBeaconItemBinding;
import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.EyeBeaconLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class EyeBeaconAdapter extends BaseRecyclerAdapter<EyeBeaconLiveData, EyeBeaconItemBinding> {
    public EyeBeaconAdapter() {
        super(EyeBeaconInflater.INSTANCE);
    }

    @Override
    public void bindItem(final EyeBeaconItemBinding binding, final EyeBeaconLiveData item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvBeaconName.setText(item.getBeaconName());
        // Signal and range share one view, so signal -70 with range 2 reads "-70(2)".
        binding.tvSignalRange.setText(item.getSignal() + "(" + item.getRange() + ")");
        binding.tvUuid.setText(item.getUuid());
        binding.tvMajor.setText(item.getMajor());
        binding.tvMinor.setText(item.getMinor());
    }
}
