package welratec.trakzee.adapters;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.GeofenceReportDetailItem;

import wc.l_2;

/**
 * Filter key for geofence rows: the geofence number alone, without the driver name.
 */
public final class GeofenceDetailKeyProvider
        implements BaseRecyclerAdapter.TextExtractor<GeofenceReportDetailItem> {

    GeofenceDetailKeyProvider() {}

    @Override
    public String apply(GeofenceReportDetailItem item) {
        l_2.g(item, "item");
        return item.getGeofenceNo();
    }
}
