/*
 * Maps a FilterItem to its name; JobFilterDialog registers it on the town adapter through
 * addFilters.
 */
package app.filter;

import app.filter.FilterItem;
import app.ui2.BaseRecyclerAdapter;

public final class TownLabelMapper implements BaseRecyclerAdapter.TextExtractor<FilterItem> {
    TownLabelMapper() {}

    @Override
    public String apply(FilterItem item) {
        return item.getName();
    }
}
