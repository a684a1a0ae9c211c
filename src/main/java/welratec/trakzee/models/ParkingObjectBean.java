package welratec.trakzee.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/**
 * One vehicle of the parking mode screen: its position and status, and whether parking mode is on
 * for it.
 */
public final class ParkingObjectBean {

    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_number") private String vehicleNumber = "";
    @SerializedName("imei_no") private String imeiNo = "";
    @SerializedName("vehicle_type") private String vehicleType = "";
    @SerializedName("vehicle_status") private String vehicleStatus = "";
    @SerializedName("location") private String location = "";
    @SerializedName("lat") private double lat;
    @SerializedName("lon") private double lon;
    /** True while parking mode is on for this vehicle. */
    @SerializedName("parking_mode") private boolean parkingOnOff;

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public String getLocation() {
        return location;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public boolean isParkingOnOff() {
        return parkingOnOff;
    }

    public void setParkingOnOff(boolean parkingOnOff) {
        this.parkingOnOff = parkingOnOff;
    }

    /** The vehicle's position, built from lat and lon. */
    public LatLng getPosition() {
        return new LatLng(lat, lon);
    }
}
