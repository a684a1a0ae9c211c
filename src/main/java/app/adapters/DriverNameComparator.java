/*
 * Orders Driver objects by name with compareValues, which puts a null name before any non-null
 * name.
 */
package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import welratec.trakzee.models.DriverItem;

public final class DriverNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((DriverItem.Driver) obj).getDriverName(), ((DriverItem.Driver) obj2).getDriverName());
    }
}
