/*
 * Returns each alert summary's vehicle number as the search text for AlertSummaryAdapter. A null
 * item throws before the getter is called.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.AlertSummaryCardItem;

// Supplies the text the adapter filters on.
public final class AlertSummaryKeySelector implements BaseRecyclerAdapter.TextExtractor<AlertSummaryCardItem> {
    AlertSummaryKeySelector() {}

    @Override
    public String apply(AlertSummaryCardItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
