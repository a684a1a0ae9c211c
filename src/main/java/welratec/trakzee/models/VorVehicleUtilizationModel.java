package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** Utilization (percent) of one vehicle model on the rent dashboard. */
public final class VorVehicleUtilizationModel {

    @SerializedName("vehicle_model") private String vehicleModel = "";
    @SerializedName("utilization") private double utilization;

    public String getVehicleModel() {
        return vehicleModel;
    }

    public double getUtilization() {
        return utilization;
    }
}
