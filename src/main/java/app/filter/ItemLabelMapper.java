/*
 * Supplies each filter item's name as the text the adapter filters on.
 */
package app.filter;

import app.filter.FilterItem;
import app.ui2.BaseRecyclerAdapter;

public final class ItemLabelMapper implements BaseRecyclerAdapter.TextExtractor<FilterItem> {
    ItemLabelMapper() {
    }

    @Override
    public String apply(FilterItem item) {
        return item.getName();
    }
}
