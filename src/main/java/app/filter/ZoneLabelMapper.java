/*
 * Maps a FilterItem to its name; JobFilterDialog registers it on the zone adapter through
 * addFilters.
 */
package app.filter;

import app.filter.FilterItem;
import app.ui2.BaseRecyclerAdapter;

public final class ZoneLabelMapper implements BaseRecyclerAdapter.TextExtractor<FilterItem> {
    ZoneLabelMapper() {}

    @Override
    public String apply(FilterItem item) {
        return item.getName();
    }
}
