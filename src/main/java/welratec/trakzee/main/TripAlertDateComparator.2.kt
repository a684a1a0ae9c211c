package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

/**
 * Orders trip alerts by alert date; other element types throw ClassCastException.
 */
class TripAlertDateComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as TripWisePlaybackItem.Trip.Alert).alertDate,
        (b as TripWisePlaybackItem.Trip.Alert).alertDate
    )
}
