package app.adapters;

import app.binding.LayGeofenceSummaryCardBinding;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.GeofenceSummaryReportItem;

/**
 * The geofence summary's cards: one per vehicle and geofence with the geofence type and the
 * visits, filtered by vehicle number and geofence name.
 */
public final class GeofenceSummaryAdapter extends BaseRecyclerAdapter<GeofenceSummaryReportItem, LayGeofenceSummaryCardBinding> {
    public GeofenceSummaryAdapter() {
        super(LayGeofenceSummaryCardBinding::inflate);
        addFilters(GeofenceSummaryReportItem::getVehicleNo, GeofenceSummaryReportItem::getGeofenceName);
    }

    @Override
    public void bindItem(LayGeofenceSummaryCardBinding binding, GeofenceSummaryReportItem item, int position) {
        binding.vehicleNoText.setText(item.getVehicleNo());
        binding.geofenceNameText.setText(item.getGeofenceName());
        binding.geofenceTypeText.setText(item.getGeofenceType());
        binding.totalVisitText.setText(item.getTotalVisit());
    }
}
