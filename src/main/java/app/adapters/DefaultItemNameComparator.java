/*
 * Orders DefaultItem objects by name through compareValues, which ranks a null name before any
 * non-null one.
 */
package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import welratec.trakzee.models.DefaultItem;

public final class DefaultItemNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((DefaultItem) obj).getName(), ((DefaultItem) obj2).getName());
    }
}
