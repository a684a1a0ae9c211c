/*
 * Binds VehicleInfoItem rows, each an icon, a label and a value, through the base recycler
 * adapter, using VehicleInfoBindingInflater to create row views.
 */
package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import app.binding.VehicleInfoItemBinding;

import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.VehicleInfoItem;

public final class VehicleInfoAdapter extends BaseRecyclerAdapter<VehicleInfoItem, VehicleInfoItemBinding> {
    public VehicleInfoAdapter() {
        super(VehicleInfoBindingInflater.INSTANCE);
    }

    @Override
    public void bindItem(@NonNull VehicleInfoItemBinding binding, VehicleInfoItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.tvLabel.setText(item.getLabel());
        binding.tvValue.setText(item.getValue());
        // getIcon() must return a drawable resource id; the divider below uses INVISIBLE, which
        // keeps its space so the last row keeps the same layout as the others.
        binding.ivIcon.setImageResource(item.getIcon());

        // The last row shows no divider.
        binding.viewDivider.setVisibility(
                position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE
        );
    }
}
