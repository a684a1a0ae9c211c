/*
 * Returns each summary's vehicle number as the search text for PrivaTorSummaryAdapter; it is the
 * same value shown on the card. A null item throws before the getter runs.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.PrivaTorSummaryItem;

// Supplies the text the adapter filters on.
public final class PrivaTorSummaryKeySelector implements BaseRecyclerAdapter.TextExtractor<PrivaTorSummaryItem> {
    PrivaTorSummaryKeySelector() {}

    @Override
    public String apply(PrivaTorSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNumber();
    }
}
