package app.filter2;

import java.util.Comparator;

import app.filter.FilterItem;

/**
 * Orders filter items by name only.
 */
public final class FilterItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((FilterItem) obj).getName(), ((FilterItem) obj2).getName());
    }
}
