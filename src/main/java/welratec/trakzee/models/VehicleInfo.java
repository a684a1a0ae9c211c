/*
 * Gson fills the vehicle id, IMEI number, status text and position from JSON, and the getters only
 * read them back. Fields missing from the JSON stay 0, or an empty string for the status.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The vehicle a tooltip belongs to. */
public final class VehicleInfo implements Serializable {

    @SerializedName("vehicle_id") private int vehicleId;
    /**
     * Held as a long, so any leading zeros of the IMEI are not kept.
     */
    @SerializedName("imei_no") private long imeiNo;
    @SerializedName("vehicle_status") private String vehicleStatus = "";
    @SerializedName("lat") private double lat;
    @SerializedName("lng") private double lng;

    public int getVehicleId() {
        return vehicleId;
    }

    public long getImeiNo() {
        return imeiNo;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
