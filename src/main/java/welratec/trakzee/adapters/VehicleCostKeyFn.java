/*
 * Supplies each cost item's vehicle info text as the value the adapter registers through
 * addFilters.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.VehicleCostSummaryItem;

public final class VehicleCostKeyFn implements BaseRecyclerAdapter.TextExtractor<VehicleCostSummaryItem> {
   VehicleCostKeyFn() {
   }

   @Override
   public String apply(VehicleCostSummaryItem item) {
      return item.getVehicleInfo();
   }
}
