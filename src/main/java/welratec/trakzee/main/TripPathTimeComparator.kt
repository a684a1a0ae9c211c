/*
 * Orders TripWisePlaybackItem.Trip.Path points by time, ascending; a null time sorts first, and
 * other element types throw.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class TripPathTimeComparator<T> : kotlin.Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(
            (o1 as TripWisePlaybackItem.Trip.Path).time,
            (o2 as TripWisePlaybackItem.Trip.Path).time
        )
    }
}
