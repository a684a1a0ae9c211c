/*
 * Supplies each analog summary item's vehicle number as the text the adapter registers through
 * addFilters.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.AnalogDataSummaryItem;

public final class AnalogDataSummaryKeyFn implements BaseRecyclerAdapter.TextExtractor<AnalogDataSummaryItem> {
   AnalogDataSummaryKeyFn() {
   }

   @Override
   public String apply(AnalogDataSummaryItem item) {
      return item.getVehicleNo();
   }
}
