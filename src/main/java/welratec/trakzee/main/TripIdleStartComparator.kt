/*
 * Orders TripWisePlaybackItem.Trip.Idle items by startDateTime, earliest first; any other element
 * type, or null, makes the cast throw.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class TripIdleStartComparator<T> : kotlin.Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(
            (o1 as TripWisePlaybackItem.Trip.Idle).startDateTime,
            (o2 as TripWisePlaybackItem.Trip.Idle).startDateTime
        )
    }
}
