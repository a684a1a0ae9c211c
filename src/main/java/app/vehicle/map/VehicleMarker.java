package app.vehicle.map;

/**
 * Marker data for one vehicle, layered on the x7.b_2 contract.
 */
public interface VehicleMarker extends x7.b_2 {
    String getVehicleType();

    String getVehicleNumber();

    String getVehicleStatus();

    String getMarkerType();

    String getPoiImageId();

    int getVehicleId();

    int getAngle();
}
