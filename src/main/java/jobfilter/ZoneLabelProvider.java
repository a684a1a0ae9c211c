/*
 * Gives the zone adapter each FilterItem's name as its text, supplied through addFilters in the
 * dialog.
 */
package jobfilter;

import app.ui2.BaseRecyclerAdapter;

import app.filter.FilterItem;

public final class ZoneLabelProvider implements BaseRecyclerAdapter.TextExtractor<FilterItem> {
    ZoneLabelProvider() {
    }

    @Override // app.ui2.BaseRecyclerAdapter.TextExtractor
    public String apply(FilterItem item) {
        return item.getName();
    }
}
