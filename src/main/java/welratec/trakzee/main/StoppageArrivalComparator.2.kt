package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

/**
 * Orders stoppages by arrival time; any non-Stoppage element throws ClassCastException.
 */
class StoppageArrivalComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as TripWisePlaybackItem.Stoppage).arrivalMillis,
        (b as TripWisePlaybackItem.Stoppage).arrivalMillis
    )
}
