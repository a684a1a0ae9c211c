/*
 * Supplies each fuel trip item's vehicle number as the text the adapter registers through
 * addFilters.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.FuelTripSummaryItem;

public final class FuelTripSummaryKeyFn implements BaseRecyclerAdapter.TextExtractor<FuelTripSummaryItem> {
   FuelTripSummaryKeyFn() {
   }

   @Override
   public String apply(FuelTripSummaryItem item) {
      return item.getVehicleNo();
   }
}
