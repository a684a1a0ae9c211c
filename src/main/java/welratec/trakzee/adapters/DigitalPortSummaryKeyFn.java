/*
 * Supplies each port summary's vehicle number as the text the adapter registers through
 * addFilters.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.DigitalPortSummaryItem;

public final class DigitalPortSummaryKeyFn implements BaseRecyclerAdapter.TextExtractor<DigitalPortSummaryItem.Ports> {
   DigitalPortSummaryKeyFn() {
   }

   @Override
   public String apply(DigitalPortSummaryItem.Ports item) {
      return item.getVehicleNo();
   }
}
