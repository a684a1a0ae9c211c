/*
 * Orders TripWisePlaybackItem.Inactive items by inactiveDateTime, ascending; an element of another
 * type, or null, makes the cast throw.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class InactiveDateTimeComparator<T> : kotlin.Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(
            (o1 as TripWisePlaybackItem.Inactive).inactiveDateTime,
            (o2 as TripWisePlaybackItem.Inactive).inactiveDateTime
        )
    }
}
