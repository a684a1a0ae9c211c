/*
 * Gives the town adapter each FilterItem's name as its text, supplied through addFilters in the
 * dialog.
 */
package jobfilter;

import app.ui2.BaseRecyclerAdapter;

import app.filter.FilterItem;

public final class TownLabelProvider implements BaseRecyclerAdapter.TextExtractor<FilterItem> {
    TownLabelProvider() {
    }

    @Override // app.ui2.BaseRecyclerAdapter.TextExtractor
    public String apply(FilterItem item) {
        return item.getName();
    }
}
