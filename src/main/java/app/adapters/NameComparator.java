/*
 * Used by FilterCheckAdapter's sort; any element that is not a FilterItem fails the cast.
 */
package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.filter.FilterItem;

// Orders filter items by name
public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        // compareValues puts a null name before any non-null one.
        return (int) ComparisonsKt.compareValues((String) ((FilterItem) t1).getName(), (String) ((FilterItem) t2).getName());
    }
}
