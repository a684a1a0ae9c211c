/*
 * Gson maps each annotated JSON key onto its field, giving five count, percentage and label
 * triples, plus a total, its label and the pie's value list. The class only stores values: no
 * share is computed from a count, and no field is checked against another. For example, if
 * running_vehicle_count is 5 but running_vehicle_percentage is absent,
 * getRunningVehiclePercentage() returns 0.0.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Fleet status pie: the vehicle count, share and label of each status, and the slice shares in
 * status order (running, idle, stop, inactive, no data).
 */
public final class ChartDataFleetStatus {
    /**
     * Counts are ints and shares are doubles, defaulting to 0 and 0.0. Labels default to empty
     * strings, so a missing key leaves a blank label rather than null.
     */
    @SerializedName("running_vehicle_count") private int runningVehicleCount;
    @SerializedName("running_vehicle_percentage") private double runningVehiclePercentage;
    @SerializedName("running_label") private String runningLabel = "";
    @SerializedName("idle_vehicle_count") private int idleVehicleCount;
    @SerializedName("idle_vehicle_percentage") private double idleVehiclePercentage;
    @SerializedName("idle_label") private String idleLabel = "";
    @SerializedName("stop_vehicle_count") private int stopVehicleCount;
    @SerializedName("stop_vehicle_percentage") private double stopVehiclePercentage;
    @SerializedName("stop_label") private String stopLabel = "";
    @SerializedName("inactive_vehicle_count") private int inactiveVehicleCount;
    @SerializedName("inactive_vehicle_percentage") private double inactiveVehiclePercentage;
    @SerializedName("inactive_label") private String inactiveLabel = "";
    @SerializedName("no_data_vehicle_count") private int noDataVehicleCount;
    @SerializedName("no_data_vehicle_percentage") private double noDataVehiclePercentage;
    @SerializedName("no_data_label") private String noDataLabel = "";
    /**
     * totalVehicle is read from its own key and is not the sum of the five counts. For example,
     * counts of 4, 2, 1, 0 and 3 with total_vehicle absent still give a total of 0.
     */
    @SerializedName("total_vehicle") private int totalVehicle;
    @SerializedName("total_label") private String totalLabel = "";
    /**
     * Gson parses the JSON array into boxed Doubles. The list starts empty, so a response without
     * chart_data gives zero slices.
     */
    @SerializedName("chart_data") private ArrayList<Double> chartData = new ArrayList<>();

    public int getRunningVehicleCount() {
        return runningVehicleCount;
    }

    /**
     * Setters replace values without validation, so a negative count or a share above 100 is
     * stored as given.
     */
    public void setRunningVehicleCount(int runningVehicleCount) {
        this.runningVehicleCount = runningVehicleCount;
    }

    public double getRunningVehiclePercentage() {
        return runningVehiclePercentage;
    }

    public void setRunningVehiclePercentage(double runningVehiclePercentage) {
        this.runningVehiclePercentage = runningVehiclePercentage;
    }

    public String getRunningLabel() {
        return runningLabel;
    }

    public void setRunningLabel(String runningLabel) {
        this.runningLabel = runningLabel;
    }

    public int getIdleVehicleCount() {
        return idleVehicleCount;
    }

    public void setIdleVehicleCount(int idleVehicleCount) {
        this.idleVehicleCount = idleVehicleCount;
    }

    public double getIdleVehiclePercentage() {
        return idleVehiclePercentage;
    }

    public void setIdleVehiclePercentage(double idleVehiclePercentage) {
        this.idleVehiclePercentage = idleVehiclePercentage;
    }

    public String getIdleLabel() {
        return idleLabel;
    }

    public void setIdleLabel(String idleLabel) {
        this.idleLabel = idleLabel;
    }

    public int getStopVehicleCount() {
        return stopVehicleCount;
    }

    public void setStopVehicleCount(int stopVehicleCount) {
        this.stopVehicleCount = stopVehicleCount;
    }

    public double getStopVehiclePercentage() {
        return stopVehiclePercentage;
    }

    public void setStopVehiclePercentage(double stopVehiclePercentage) {
        this.stopVehiclePercentage = stopVehiclePercentage;
    }

    public String getStopLabel() {
        return stopLabel;
    }

    public void setStopLabel(String stopLabel) {
        this.stopLabel = stopLabel;
    }

    public int getInactiveVehicleCount() {
        return inactiveVehicleCount;
    }

    public void setInactiveVehicleCount(int inactiveVehicleCount) {
        this.inactiveVehicleCount = inactiveVehicleCount;
    }

    public double getInactiveVehiclePercentage() {
        return inactiveVehiclePercentage;
    }

    public void setInactiveVehiclePercentage(double inactiveVehiclePercentage) {
        this.inactiveVehiclePercentage = inactiveVehiclePercentage;
    }

    public String getInactiveLabel() {
        return inactiveLabel;
    }

    public void setInactiveLabel(String inactiveLabel) {
        this.inactiveLabel = inactiveLabel;
    }

    public int getNoDataVehicleCount() {
        return noDataVehicleCount;
    }

    public void setNoDataVehicleCount(int noDataVehicleCount) {
        this.noDataVehicleCount = noDataVehicleCount;
    }

    public double getNoDataVehiclePercentage() {
        return noDataVehiclePercentage;
    }

    public void setNoDataVehiclePercentage(double noDataVehiclePercentage) {
        this.noDataVehiclePercentage = noDataVehiclePercentage;
    }

    public String getNoDataLabel() {
        return noDataLabel;
    }

    public void setNoDataLabel(String noDataLabel) {
        this.noDataLabel = noDataLabel;
    }

    public int getTotalVehicle() {
        return totalVehicle;
    }

    public void setTotalVehicle(int totalVehicle) {
        this.totalVehicle = totalVehicle;
    }

    public String getTotalLabel() {
        return totalLabel;
    }

    public void setTotalLabel(String totalLabel) {
        this.totalLabel = totalLabel;
    }

    /**
     * The stored list is returned directly, so a caller that changes it changes this object's
     * slices.
     */
    public ArrayList<Double> getChartData() {
        return chartData;
    }

    /**
     * The given list is kept as the same instance, not copied.
     */
    public void setChartData(ArrayList<Double> chartData) {
        this.chartData = chartData;
    }
}
