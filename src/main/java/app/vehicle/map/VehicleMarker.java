package app.vehicle.map;

/**
 * Marker data for one vehicle, layered on the com.google.maps.android.clustering.ClusterItem contract.
 */
public interface VehicleMarker extends com.google.maps.android.clustering.ClusterItem {
    String getVehicleType();

    String getVehicleNumber();

    String getVehicleStatus();

    String getMarkerType();

    String getPoiImageId();

    int getVehicleId();

    int getAngle();
}
