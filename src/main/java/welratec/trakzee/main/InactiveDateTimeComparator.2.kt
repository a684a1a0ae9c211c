package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

/**
 * Orders inactive periods by date-time; casting fails for any other element type.
 */
class InactiveDateTimeComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as TripWisePlaybackItem.Inactive).inactiveDateTime,
        (b as TripWisePlaybackItem.Inactive).inactiveDateTime
    )
}
