/*
 * Gives TripSummaryAdapter the vehicle number of each trip summary as its search text. A null item
 * is rejected before the getter runs.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.TripSummaryItem;

// Supplies the text the adapter filters on.
public final class TripSummaryKeySelector implements BaseRecyclerAdapter.TextExtractor<TripSummaryItem> {
    TripSummaryKeySelector() {}

    @Override
    public String apply(TripSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
