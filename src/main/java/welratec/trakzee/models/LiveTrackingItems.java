package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.dashboard.FleetStatus;

/**
 * Live tracking data: every vehicle the user can see. Counts per status are worked out from the
 * list, so vehicles the map appends are counted too.
 */
public final class LiveTrackingItems {
    @SerializedName("vehicle_list") private ArrayList<LiveTrackingModel> vehicleList = new ArrayList<>();

    public ArrayList<LiveTrackingModel> getVehicleList() {
        return vehicleList;
    }

    public void setVehicleList(ArrayList<LiveTrackingModel> vehicleList) {
        this.vehicleList = vehicleList;
    }

    /** Number of vehicles with the given status as text; ALL counts every vehicle. */
    public String getVehicleCountByStatus(FleetStatus status) {
        if ("ALL".equalsIgnoreCase(status.getStatus())) {
            return String.valueOf(vehicleList.size());
        }
        int count = 0;
        for (LiveTrackingModel vehicle : vehicleList) {
            if (status.getStatus().equalsIgnoreCase(vehicle.getVehicleStatus())) {
                count++;
            }
        }
        return String.valueOf(count);
    }

    /** The counts of every status, in FleetStatus order, so index i belongs to FleetStatus.values()[i]. */
    public String[] getVehicleCountByStatus() {
        FleetStatus[] statuses = FleetStatus.values();
        String[] counts = new String[statuses.length];
        for (int i = 0; i < statuses.length; i++) {
            counts[i] = getVehicleCountByStatus(statuses[i]);
        }
        return counts;
    }
}
