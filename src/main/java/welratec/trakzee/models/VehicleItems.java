package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** One vehicle the user may pick (vehicle lists of the maintenance and expense screens). */
public final class VehicleItems {

    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_no") private String vehicleNo = "";

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }
}
