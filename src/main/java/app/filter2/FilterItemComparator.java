package app.filter2;

import java.util.Comparator;

import app.model.FilterItem;

/**
 * Orders filter items by name only.
 */
public final class FilterItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return mc.a_2.d(((FilterItem) obj).getName(), ((FilterItem) obj2).getName());
    }
}
