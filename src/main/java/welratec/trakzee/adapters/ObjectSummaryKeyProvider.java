/*
 * Returns each object summary item's vehicle name as the text the base adapter filters on; a null
 * item fails the Kotlin null check.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.ObjectSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectSummaryKeyProvider
        implements BaseRecyclerAdapter.TextExtractor<ObjectSummaryItem> {

    ObjectSummaryKeyProvider() {}

    @Override
    public String apply(ObjectSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicle();
    }
}
