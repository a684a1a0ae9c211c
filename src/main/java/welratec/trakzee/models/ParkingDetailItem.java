package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** A vehicle that raised a parking violation, listed on the parking violation screen. */
public final class ParkingDetailItem {

    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_no") private String vehicleNo = "";

    public ParkingDetailItem(int vehicleId, String vehicleNo) {
        this.vehicleId = vehicleId;
        this.vehicleNo = vehicleNo;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }
}
