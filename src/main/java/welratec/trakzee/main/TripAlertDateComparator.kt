/*
 * Orders TripWisePlaybackItem.Trip.Alert items by alertDate, ascending; a null date comes first,
 * other element types throw.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class TripAlertDateComparator<T> : kotlin.Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(
            (o1 as TripWisePlaybackItem.Trip.Alert).alertDate,
            (o2 as TripWisePlaybackItem.Trip.Alert).alertDate
        )
    }
}
