/*
 * Returns a violation detail's dateTime text as the key BaseRecyclerAdapter's filters use.
 */
package welratec.trakzee.adapters

import app.ui2.BaseRecyclerAdapter
import welratec.trakzee.models.ValmeDorDetailItem

class DateTimeKeyExtractor :
    BaseRecyclerAdapter.TextExtractor<ValmeDorDetailItem.ValmeDorDetail> {
    override fun apply(item: ValmeDorDetailItem.ValmeDorDetail) = item.dateTime
}
