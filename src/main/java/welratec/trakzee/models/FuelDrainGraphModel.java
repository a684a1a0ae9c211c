/*
 * Maps the top of a fuel drain graph response from JSON: the units and top speed shared by the
 * graph, plus a list of FuelInfo entries. Gson fills each from the key on its field.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Fuel drain graph of a vehicle: its fuel ports and the units and top speed the axes use. */
public final class FuelDrainGraphModel {
    @SerializedName("fuel_unit") private String fuelUnit = "";
    @SerializedName("speed_unit") private String speedUnit = "";
    @SerializedName("maxspeed") private double maxspeed;
    /**
     * Starts empty, so a response without fuel_info gives an empty list. The getter returns this
     * same list, not a copy.
     */
    @SerializedName("fuel_info") private ArrayList<FuelInfo> fuelInfo = new ArrayList<>();

    public String getFuelUnit() {
        return fuelUnit;
    }

    public void setFuelUnit(String fuelUnit) {
        this.fuelUnit = fuelUnit;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public double getMaxspeed() {
        return maxspeed;
    }

    public void setMaxspeed(double maxspeed) {
        this.maxspeed = maxspeed;
    }

    public ArrayList<FuelInfo> getFuelInfo() {
        return fuelInfo;
    }

    public void setFuelInfo(ArrayList<FuelInfo> fuelInfo) {
        this.fuelInfo = fuelInfo;
    }
}
