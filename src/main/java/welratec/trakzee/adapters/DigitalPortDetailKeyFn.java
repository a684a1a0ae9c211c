/*
 * Supplies each port event's duration text as the value the adapter registers through addFilters.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.DigitalPortDetailItem;

public final class DigitalPortDetailKeyFn implements BaseRecyclerAdapter.TextExtractor<DigitalPortDetailItem.Events> {
   DigitalPortDetailKeyFn() {
   }

   @Override
   public String apply(DigitalPortDetailItem.Events item) {
      return item.getDuration();
   }
}
