/*
 * Orders TripWisePlaybackItem.Trip.LoadEvent items by startTime, earliest first; any other element
 * type, or null, makes the cast throw.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class TripLoadEventStartComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(
            (o1 as TripWisePlaybackItem.Trip.LoadEvent).startTime,
            (o2 as TripWisePlaybackItem.Trip.LoadEvent).startTime
        )
    }
}
