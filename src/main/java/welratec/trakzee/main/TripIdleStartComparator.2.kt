package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

/**
 * Orders idle periods by start date-time; other element types throw ClassCastException.
 */
class TripIdleStartComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as TripWisePlaybackItem.Trip.Idle).startDateTime,
        (b as TripWisePlaybackItem.Trip.Idle).startDateTime
    )
}
