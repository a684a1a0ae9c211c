/*
 * Orders PlayBackMarkerDetail values by ascending date; any other element type throws at the cast.
 */
package welratec.trakzee.main

import welratec.trakzee.models.PlayBackMarkerDetail

class MarkerDateComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as PlayBackMarkerDetail<*>).date, (b as PlayBackMarkerDetail<*>).date)

}
