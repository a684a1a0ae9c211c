/*
 * Supplies each detail item's geofence number as the text the base adapter's filter matches
 * against; a null item fails the Kotlin null check.
 */
package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.GeofenceReportDetailItem;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceDetailKeyProvider
        implements BaseRecyclerAdapter.TextExtractor<GeofenceReportDetailItem> {

    GeofenceDetailKeyProvider() {}

    @Override
    public String apply(GeofenceReportDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getGeofenceNo();
    }
}
