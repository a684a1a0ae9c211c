/*
 * Maps a FilterItem to its name; JobFilterDialog registers it on the status adapter through
 * addFilters.
 */
package app.filter;

import app.filter.FilterItem;
import app.ui2.BaseRecyclerAdapter;

public final class StatusLabelMapper implements BaseRecyclerAdapter.TextExtractor<FilterItem> {
    StatusLabelMapper() {}

    @Override
    public String apply(FilterItem item) {
        return item.getName();
    }
}
