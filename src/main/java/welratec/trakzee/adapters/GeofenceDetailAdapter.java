/*
 * Binds geofence report detail rows to level-2 summary cards in a recycler list.
 * GeofenceDetailInflater creates each card's binding. GeofenceDetailKeyProvider is registered so
 * the base adapter's filter matches items by geofence number.
 */
package welratec.trakzee.adapters;

import android.content.Context;

import app.binding.LayGeofenceSummaryCardLevel2ItemBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.GeofenceReportDetailItem;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceDetailAdapter extends BaseRecyclerAdapter<GeofenceReportDetailItem, LayGeofenceSummaryCardLevel2ItemBinding> {
    private final Context context;

    public GeofenceDetailAdapter(Context mContext) {
        super(GeofenceDetailInflater.INSTANCE);
        // A Kotlin null check makes a null context fail here, before the field is assigned.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        addFilters(new GeofenceDetailKeyProvider());
    }

    @Override
    public void bindItem(LayGeofenceSummaryCardLevel2ItemBinding vb, GeofenceReportDetailItem item, int position) {
        // The geofence number already holds the visit label with the driver name.
        vb.tvGeofenceNo.setText(item.getGeofenceNo());
        // Every field is copied from the item unchanged; the distance unit has its own view and is
        // not joined to the distance text.
        vb.tvArrivalLocation.setText(item.getArrivalLocation());
        vb.tvDepartLocation.setText(item.getDepartLocation());
        vb.tvArrivalTime.setText(item.getArrivalTime());
        vb.tvDepartureTime.setText(item.getDepartureTime());
        vb.tvDuration.setText(item.getDuration());
        vb.tvTravelDistance.setText(item.getTravelDistance());
        vb.tvDistanceUnit.setText(item.getDistanceUnit());
    }
}
