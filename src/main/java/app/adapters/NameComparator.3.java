package app.adapters;

import java.util.Comparator;

import app.filter.FilterItem;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders FilterItem by name using compareValues, so null names sort first. The casts fail on other
 * element types.
 */
public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((FilterItem) first).getName(), ((FilterItem) second).getName());
    }
}
