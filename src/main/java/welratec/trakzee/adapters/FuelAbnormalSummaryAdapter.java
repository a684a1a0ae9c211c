/*
 * Binds each vehicle's fuel abnormal summary to one card, prefixing its event count and fuel
 * quantity with localized labels; the base adapter handles inflating, context and search
 * filtering.
 */
package welratec.trakzee.adapters;

import com.gentrax.gentrax.R;

import app.binding.LayFuelAbnormalSummaryCardItemBinding;
import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.FuelAbnormalSummaryItem;

/**
 * The fuel abnormal summary's cards (one per vehicle: its abnormal events and fuel), searchable by
 * vehicle number.
 */
public final class FuelAbnormalSummaryAdapter extends BaseRecyclerAdapter<FuelAbnormalSummaryItem, LayFuelAbnormalSummaryCardItemBinding> {

    public FuelAbnormalSummaryAdapter() {
        // The base adapter uses this inflate reference to create each card's views.
        super(LayFuelAbnormalSummaryCardItemBinding::inflate);
        addFilters(FuelAbnormalSummaryItem::getVehicleNo);
    }

    @Override
    public void bindItem(LayFuelAbnormalSummaryCardItemBinding binding, FuelAbnormalSummaryItem item, int position) {
        binding.tvVehicleNo.setText(item.getVehicleNo());
        // Each label is joined to its value with ": ", so a total of 3 shows as the events label,
        // a colon and 3.
        binding.tvTotalAbnormal.setText(getContext().getString(R.string.events) + ": " + item.getTotalAbnormal());
        binding.tvTotalQuantity.setText(getContext().getString(R.string.fuel) + ": " + item.getTotalQuantity());
    }
}
