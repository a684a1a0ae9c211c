package welratec.trakzee.adapters;

import app.binding.LayFuelConsumptionCardBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.FuelConsumptionItem;

/**
 * The fuel consumption report's cards: one per vehicle with its distance, fuel used and mileage,
 * filtered by vehicle number.
 */
public final class FuelConsumptionAdapter extends BaseRecyclerAdapter<FuelConsumptionItem, LayFuelConsumptionCardBinding> {
    public FuelConsumptionAdapter() {
        super(LayFuelConsumptionCardBinding::inflate);
        addFilters(FuelConsumptionItem::getVehicleNo);
    }

    @Override
    public void bindItem(LayFuelConsumptionCardBinding binding, FuelConsumptionItem item, int position) {
        binding.vehicleNoText.setText(item.getVehicleNo());
        binding.distanceText.setText(item.getDistance());
        binding.fuelConsumptionText.setText(item.getFuelConsumption());
        binding.mileageText.setText(item.getMileage());
    }
}
