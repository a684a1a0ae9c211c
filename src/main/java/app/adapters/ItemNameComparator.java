/*
 * Orders FilterItem objects by name with compareValues, where a null name sorts before any other
 * name; ItemFilterAdapter sorts with it.
 */
package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.filter.FilterItem;

public final class ItemNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((FilterItem) left).getName(), ((FilterItem) right).getName());
    }
}
