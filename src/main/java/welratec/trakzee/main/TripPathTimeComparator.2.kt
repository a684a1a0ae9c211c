package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

/**
 * Orders trip path points by time; other element types throw ClassCastException.
 */
class TripPathTimeComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as TripWisePlaybackItem.Trip.Path).time,
        (b as TripWisePlaybackItem.Trip.Path).time
    )
}
