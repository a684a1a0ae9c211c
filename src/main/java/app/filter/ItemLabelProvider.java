/*
 * Supplies a FilterItem's label as the text that BaseRecyclerAdapter filtering matches against, as
 * used by the count mode list.
 */
package app.filter;

import app.filter.FilterItem;
import app.ui2.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLabelProvider implements BaseRecyclerAdapter.TextExtractor<FilterItem> {
    ItemLabelProvider() {
    }

    @Override
    public String apply(FilterItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getLabel();
    }
}
