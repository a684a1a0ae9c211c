/*
 * Maps each FilterItem to the text a BaseRecyclerAdapter uses, which is its stored name.
 */
package app.filter;

import app.filter.FilterItem;
import app.ui2.BaseRecyclerAdapter;

final class WardNameExtractor implements BaseRecyclerAdapter.TextExtractor<FilterItem> {
    @Override
    public String apply(FilterItem filterItem) {
        return filterItem.getName();
    }
}
