/*
 * Holds one vehicle's name, the time its event was stored and a list of beacon readings, all
 * filled by Gson from the JSON keys named in the annotations.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Latest beacon readings of a vehicle's EYE beacon sensor. */
public final class EyeBeaconListItem {
    @SerializedName("vehicle_name") private String vehicleName = "";
    @SerializedName("event_inserted_time") private String eventInsertedTime = "";
    /**
     * Starts as an empty list, so callers can loop over it when the JSON has no beacon_live_data
     * key; the setter stores whatever list it is given.
     */
    @SerializedName("beacon_live_data") private ArrayList<EyeBeaconLiveData> beaconLiveData = new ArrayList<>();

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getEventInsertedTime() {
        return eventInsertedTime;
    }

    public void setEventInsertedTime(String eventInsertedTime) {
        this.eventInsertedTime = eventInsertedTime;
    }

    public ArrayList<EyeBeaconLiveData> getBeaconLiveData() {
        return beaconLiveData;
    }

    public void setBeaconLiveData(ArrayList<EyeBeaconLiveData> beaconLiveData) {
        this.beaconLiveData = beaconLiveData;
    }
}
