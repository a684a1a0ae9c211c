/*
 * Orders FilterItem rows by name using Kotlin's compareValues, which puts a null name first;
 * CallbackFilterAdapter sorts with it.
 */
package app.filter2;

import java.util.Comparator;

import org.jetbrains.annotations.Nullable;

import kotlin.comparisons.ComparisonsKt;

import app.filter.FilterItem;

public final class CallbackItemComparator<T> implements Comparator {
    @Override
    public final int compare(@Nullable Object a, @Nullable Object b) {
        return ComparisonsKt.compareValues(((FilterItem) a).getName(), ((FilterItem) b).getName());
    }
}
