package welratec.trakzee.reports.reminder

import welratec.trakzee.models.DefaultItem

/**
 * Orders items by typeId ascending; the type parameter T is never used.
 */
class TypeIdComparator<T> : Comparator<DefaultItem> {
    override fun compare(o: DefaultItem, o1: DefaultItem): Int {
        return compareValues(o.typeId, o1.typeId)
    }

}
