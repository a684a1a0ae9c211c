/*
 * Binds vehicle cost summaries into cards. Each of the per-distance, per-day and per-hour costs is
 * prefixed with the currency symbol for the item's currency unit.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;
import app.binding.VehicleCostDetailBinding;
import app.ui.helpers.StringUtilsKt;
import welratec.trakzee.models.VehicleCostSummaryItem;

public final class VehicleCostAdapter extends BaseRecyclerAdapter<VehicleCostSummaryItem, VehicleCostDetailBinding> {
   public VehicleCostAdapter() {
      super(VehicleCostInflater.instance);
      addFilters(new VehicleCostKeyFn());
   }

   @Override
   public void bindItem(
      final VehicleCostDetailBinding binding, final VehicleCostSummaryItem item, int position
   ) {
      binding.tvVehicleNo.setText(item.getVehicleInfo());
      // Each row is the symbol, one space and then the value as the item gives it. The symbol is
      // looked up again for every row.
      binding.tvCostPerKm.setText((new StringBuilder()).append(StringUtilsKt.getCurrencySymbol(item.getCurrencyUnit())).append(' ').append(item.getCostPerDistance1()).toString());
      binding.tvCostPerDay.setText((new StringBuilder()).append(StringUtilsKt.getCurrencySymbol(item.getCurrencyUnit())).append(' ').append(item.getCostPerDay1()).toString());
      binding.tvCostPerHr.setText((new StringBuilder()).append(StringUtilsKt.getCurrencySymbol(item.getCurrencyUnit())).append(' ').append(item.getCostPerHour1()).toString());
   }
}
