/*
 * Orders PlayBackMarkerDetail items by date, ascending; a null date sorts first, and other element
 * types throw.
 */
package welratec.trakzee.main

import welratec.trakzee.models.PlayBackMarkerDetail

class MarkerDetailDateComparator<T> : kotlin.Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(
            (o1 as PlayBackMarkerDetail<*>).date,
            (o2 as PlayBackMarkerDetail<*>).date
        )
    }
}
