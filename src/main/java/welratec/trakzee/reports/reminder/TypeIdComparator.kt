/*
 * Sorts DefaultItem values by ascending typeId using compareValues, which places nulls first.
 */
package welratec.trakzee.reports.reminder

import welratec.trakzee.models.DefaultItem

class TypeIdComparator<T> : Comparator<DefaultItem> {
    override fun compare(first: DefaultItem, second: DefaultItem): Int {
        return compareValues(first.typeId, second.typeId)
    }

}
