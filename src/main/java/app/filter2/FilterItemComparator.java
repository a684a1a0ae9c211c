/*
 * Orders FilterItem objects by name with Kotlin's compareValues, where a null name sorts before
 * any other.
 */
package app.filter2;

import java.util.Comparator;

import app.filter.FilterItem;

public final class FilterItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((FilterItem) a).getName(), ((FilterItem) b).getName());
    }
}
