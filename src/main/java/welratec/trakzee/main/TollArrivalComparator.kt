/*
 * Orders TripWisePlaybackItem.TollInfo values by ascending arrivalMillis; any other element type
 * throws at the cast.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class TollArrivalComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as TripWisePlaybackItem.TollInfo).arrivalMillis,
        (b as TripWisePlaybackItem.TollInfo).arrivalMillis
    )
}
