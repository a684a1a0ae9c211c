/*
 * Orders TripWisePlaybackItem.TollInfo items by arrivalMillis, earliest first; any other element
 * type, or null, makes the cast throw.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class TollInfoArrivalComparator<T> : kotlin.Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(
            (o1 as TripWisePlaybackItem.TollInfo).arrivalMillis,
            (o2 as TripWisePlaybackItem.TollInfo).arrivalMillis
        )
    }
}
