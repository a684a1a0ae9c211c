/*
 * Supplies BaseRecyclerAdapter with each FilterItem's name as its text; a null item throws
 * NullPointerException.
 */
package app.filter;

import app.filter.FilterItem;
import app.ui2.BaseRecyclerAdapter;

final class ZoneNameExtractor implements BaseRecyclerAdapter.TextExtractor<FilterItem> {
    @Override
    public String apply(FilterItem filterItem) {
        return filterItem.getName();
    }
}
