package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

/**
 * Same ordering as TripAlertDateComparator; both cast to Alert and compare alertDate ascending.
 */
class TripAlertDateOrderComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as TripWisePlaybackItem.Trip.Alert).alertDate,
        (b as TripWisePlaybackItem.Trip.Alert).alertDate
    )
}
