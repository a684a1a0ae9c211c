/*
 * Adapts a rating summary to its filter title, which the rating list's text filter matches search
 * queries against.
 */
package app.filter;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.ValmeDorSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class RatingTitleFormatter implements BaseRecyclerAdapter.TextExtractor<ValmeDorSummaryItem.ValmeDorSummary> {
    RatingTitleFormatter() {
    }

    @Override
    public String apply(ValmeDorSummaryItem.ValmeDorSummary item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getFilterTitle();
    }
}
