/*
 * Gives the duration list its search text by returning each item's name; ReportFilterDialog passes
 * it to the duration adapter's addFilters.
 */
package app.filter;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.DurationItem;

import kotlin.jvm.internal.Intrinsics;

public final class DurationItemNameMapper implements BaseRecyclerAdapter.TextExtractor<DurationItem> {
    DurationItemNameMapper() {
    }

    @Override
    public String apply(DurationItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getName();
    }
}
