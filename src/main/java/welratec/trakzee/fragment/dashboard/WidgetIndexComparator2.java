/*
 * Orders WidgetArrangementItem objects by ascending getIndex; an argument of any other type throws
 * ClassCastException.
 */
package welratec.trakzee.fragment.dashboard;

import java.util.Comparator;

import welratec.trakzee.models.WidgetArrangementItem;

import kotlin.comparisons.ComparisonsKt;

public final class WidgetIndexComparator2<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        WidgetArrangementItem widgetArrangementItem = (WidgetArrangementItem) t;
        WidgetArrangementItem widgetArrangementItem2 = (WidgetArrangementItem) t2;
        // compareValues puts a null index before any other value; for indexes 2 and 5 the result
        // is negative.
        return ComparisonsKt.compareValues(widgetArrangementItem.getIndex(), widgetArrangementItem2.getIndex());
    }
}
