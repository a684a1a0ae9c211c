/*
 * Gives the adapter's search filter each FilterItem's name as its searchable text.
 */
package app.filter;

import app.ui2.BaseRecyclerAdapter;

import app.filter.FilterItem;

public final class ItemTextMapper implements BaseRecyclerAdapter.TextExtractor<FilterItem> {
    @Override
    public String apply(FilterItem item) {
        return item.getName();
    }
}
