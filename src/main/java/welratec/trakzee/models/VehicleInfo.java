package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The vehicle a tooltip belongs to. */
public final class VehicleInfo implements Serializable {

    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("imei_no") private long imeiNo;
    @SerializedName("vehicle_status") private String vehicleStatus = "";

    public int getVehicleId() {
        return vehicleId;
    }

    public long getImeiNo() {
        return imeiNo;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }
}
