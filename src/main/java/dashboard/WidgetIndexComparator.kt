/*
 * Orders widget arrangement items by ascending index, for sorting sub-widget lists.
 */
package dashboard

import welratec.trakzee.models.WidgetArrangementItem

class WidgetIndexComparator : Comparator<WidgetArrangementItem> {
    override fun compare(o1: WidgetArrangementItem, o2: WidgetArrangementItem): Int {
        return compareValues(o1.index, o2.index)
    }
}
