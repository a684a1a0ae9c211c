/*
 * Gives the base adapter's filter the vehicle number of each idle-summary item to match on; a null
 * item fails the Kotlin null check.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.IdleSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class IdleSummaryKeyProvider
        implements BaseRecyclerAdapter.TextExtractor<IdleSummaryItem> {

    IdleSummaryKeyProvider() {}

    @Override
    public String apply(IdleSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
