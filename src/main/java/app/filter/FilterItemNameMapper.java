/*
 * Supplies each FilterItem's name as the text that search filters match against.
 */
package app.filter;

import app.filter.FilterItem;

import app.ui2.BaseRecyclerAdapter;

public final class FilterItemNameMapper implements BaseRecyclerAdapter.TextExtractor<FilterItem> {
    FilterItemNameMapper() {
    }

    @Override // app.ui2.BaseRecyclerAdapter.TextExtractor
    public String apply(FilterItem item) {
        return item.getName();
    }
}
