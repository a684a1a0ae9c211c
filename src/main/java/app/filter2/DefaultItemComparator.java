/*
 * Sorts FilterItem rows by name with Kotlin's compareValues, so a null name comes first;
 * DefaultItemFilterAdapter uses it before listing.
 */
package app.filter2;

import java.util.Comparator;

import org.jetbrains.annotations.Nullable;

import kotlin.comparisons.ComparisonsKt;

import app.filter.FilterItem;

public final class DefaultItemComparator<T> implements Comparator {
    @Override
    public final int compare(@Nullable Object a, @Nullable Object b) {
        return ComparisonsKt.compareValues(((FilterItem) a).getName(), ((FilterItem) b).getName());
    }
}
