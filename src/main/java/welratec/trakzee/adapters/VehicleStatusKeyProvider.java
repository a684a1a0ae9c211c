/*
 * Supplies each status item's vehicle number as the text the base adapter's filter compares; a
 * null item fails the Kotlin null check.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.ObjectStatusItem;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleStatusKeyProvider
        implements BaseRecyclerAdapter.TextExtractor<ObjectStatusItem> {

    VehicleStatusKeyProvider() {}

    @Override
    public String apply(ObjectStatusItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNumber();
    }
}
