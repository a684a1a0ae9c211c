/*
 * Sorts TripWisePlaybackItem.Trip.Alert items by ascending alertDate; a null date comes first, and
 * other element types make the cast throw.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class TripAlertDateOrderComparator<T> : kotlin.Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(
            (o1 as TripWisePlaybackItem.Trip.Alert).alertDate,
            (o2 as TripWisePlaybackItem.Trip.Alert).alertDate
        )
    }
}
