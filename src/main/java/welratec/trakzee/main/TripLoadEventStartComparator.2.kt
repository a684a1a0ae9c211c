package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

/**
 * Orders load events by start time; other element types throw ClassCastException.
 */
class TripLoadEventStartComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as TripWisePlaybackItem.Trip.LoadEvent).startTime,
        (b as TripWisePlaybackItem.Trip.LoadEvent).startTime
    )
}
