package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One vehicle of a company in the vehicle filters and reminder vehicle lists, with its selection
 * state.
 */
public final class VehicleData implements Serializable {

    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_no") private String vehicleNo = "";
    @SerializedName("status") private String status = "";
    @SerializedName("vehicle_type") private String vehicleType = "";
    @SerializedName("branch_id") private int branchId;
    /** True while the vehicle is picked in the filter. */
    private boolean vehicle;
    /** True for a vehicle added to a reminder in this session, not yet stored. */
    private boolean added;

    /** Used by Gson. */
    private VehicleData() {
    }

    public VehicleData(boolean isVehicle, int vehicleId, String vehicleNo, String status) {
        this.vehicle = isVehicle;
        this.vehicleId = vehicleId;
        this.vehicleNo = vehicleNo;
        this.status = status;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getStatus() {
        return status;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public int getBranchId() {
        return branchId;
    }

    public boolean isVehicle() {
        return vehicle;
    }

    public void setVehicle(boolean vehicle) {
        this.vehicle = vehicle;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
