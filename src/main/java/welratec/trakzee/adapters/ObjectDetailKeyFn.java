/*
 * Supplies each job item's job name as the text the adapter registers through addFilters.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.ObjectDetailItem;

public final class ObjectDetailKeyFn implements BaseRecyclerAdapter.TextExtractor<ObjectDetailItem> {
   ObjectDetailKeyFn() {
   }

   @Override
   public String apply(ObjectDetailItem item) {
      return item.getJobName();
   }
}
