/*
 * Holds one fuel port as parsed by Gson: its id, its name and the FuelData points of that port,
 * reached through plain getters and setters.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One fuel port of the fuel drain graph and its points. */
public final class FuelInfo {
    @SerializedName("port_id") private int portId;
    @SerializedName("port_name") private String portName = "";
    /**
     * Starts empty, so a reply without fuel_data still gives a list to walk; the getter returns
     * this same list.
     */
    @SerializedName("fuel_data") private ArrayList<FuelData> fuelData = new ArrayList<>();

    public int getPortId() {
        return portId;
    }

    public void setPortId(int portId) {
        this.portId = portId;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public ArrayList<FuelData> getFuelData() {
        return fuelData;
    }

    public void setFuelData(ArrayList<FuelData> fuelData) {
        this.fuelData = fuelData;
    }
}
