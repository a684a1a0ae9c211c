/*
 * Supplies each tire event's brand as the text the adapter registers through addFilters.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.TireEventsModel;

public final class TireAllocationKeyFn implements BaseRecyclerAdapter.TextExtractor<TireEventsModel> {
   TireAllocationKeyFn() {
   }

   @Override
   public String apply(TireEventsModel item) {
      return item.getTireBrand();
   }
}
