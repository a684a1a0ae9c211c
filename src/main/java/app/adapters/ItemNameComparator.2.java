package app.adapters;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.filter.FilterItem;

public final class ItemNameComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        // compareValues puts null names before non-null ones.
        return ComparisonsKt.compareValues(((FilterItem) o1).getName(), ((FilterItem) o2).getName());
    }

    public ItemNameComparator() {
    }
}
