/*
 * Gson fills yLabel from y_label and the readings from battery_percentage. Both start empty, so a
 * response missing either key gives an empty label or list rather than null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Battery level chart of a vehicle: the readings and the y axis label. */
public final class ChartBatteryUsage {
    @SerializedName("y_label") private String yLabel = "";
    @SerializedName("battery_percentage") private ArrayList<ChartBatteryValue> batteryPercentage = new ArrayList<>();

    public String getYLabel() {
        return yLabel;
    }

    public void setYLabel(String yLabel) {
        this.yLabel = yLabel;
    }

    public ArrayList<ChartBatteryValue> getBatteryPercentage() {
        return batteryPercentage;
    }

    public void setBatteryPercentage(ArrayList<ChartBatteryValue> batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }
}
