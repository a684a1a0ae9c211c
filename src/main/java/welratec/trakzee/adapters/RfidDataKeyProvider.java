/*
 * Supplies each RFID item's vehicle number as its filter text for the base adapter; a null item
 * fails the Kotlin null check.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.RFIDDataItem;

import kotlin.jvm.internal.Intrinsics;

public final class RfidDataKeyProvider
        implements BaseRecyclerAdapter.TextExtractor<RFIDDataItem> {

    RfidDataKeyProvider() {}

    @Override
    public String apply(RFIDDataItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNumber();
    }
}
