/*
 * Returns each driver summary's driver name as the text the base adapter's filter matches against;
 * a null item fails the Kotlin null check.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.ValmeDorSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class ValmeDorSummaryKeyProvider
        implements BaseRecyclerAdapter.TextExtractor<ValmeDorSummaryItem.ValmeDorSummary> {

    ValmeDorSummaryKeyProvider() {}

    @Override
    public String apply(ValmeDorSummaryItem.ValmeDorSummary item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getDriverName();
    }
}
