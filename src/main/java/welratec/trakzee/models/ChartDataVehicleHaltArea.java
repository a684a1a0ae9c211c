/*
 * Gson maps each annotated JSON key onto its field. Six groups (dump yard, transfer station,
 * parking station, undeployed, in transit and no data) each hold a count, a percentage and a
 * label, followed by a total, its label and the pie's value list. Nothing is derived here: each
 * field holds what the JSON or a setter gave it, and the getters return the stored values. A key
 * missing from the response leaves 0, 0.0, an empty string or an empty list.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Vehicle halt area pie: count, share and label of each halt area, and the slice shares in that
 * order.
 */
public final class ChartDataVehicleHaltArea {
    /**
     * The count comes from dumpyard_halt_count, while the share and label use the dump_yard_
     * spelling. The annotation strings, not the field names, must match the JSON, so renaming a
     * field keeps parsing intact but editing a key string does not.
     */
    @SerializedName("dumpyard_halt_count") private int dumpyardHaltCount;
    @SerializedName("dump_yard_halt_percentage") private double dumpYardHaltPercentage;
    @SerializedName("dump_yard_label") private String dumpYardLabel = "";
    @SerializedName("transfer_station_count") private int transferStationCount;
    @SerializedName("transfer_station_percentage") private double transferStationPercentage;
    @SerializedName("transfer_station_label") private String transferStationLabel = "";
    @SerializedName("parking_station_count") private int parkingStationCount;
    @SerializedName("parking_station_percentage") private double parkingStationPercentage;
    @SerializedName("parking_station_label") private String parkingStationLabel = "";
    @SerializedName("undeployed_count") private int undeployedCount;
    @SerializedName("undeployed_percentage") private double undeployedPercentage;
    @SerializedName("undeployed_label") private String undeployedLabel = "";
    /**
     * The in-transit label key is in_transit_label, without the halt_ part that its count and
     * share keys carry.
     */
    @SerializedName("in_transit_halt_count") private int inTransitHaltCount;
    @SerializedName("in_transit_halt_percentage") private double inTransitHaltPercentage;
    @SerializedName("in_transit_label") private String inTransitLabel = "";
    /**
     * The no-data count and share keys match those in ChartDataFleetStatus, but the label key here
     * is nodata_label rather than no_data_label, and its getter is getNodataLabel.
     */
    @SerializedName("no_data_vehicle_count") private int noDataVehicleCount;
    @SerializedName("no_data_vehicle_percentage") private double noDataVehiclePercentage;
    @SerializedName("nodata_label") private String nodataLabel = "";
    /**
     * totalVehicle is read separately and is not the sum of the six counts. For example, counts of
     * 2, 1, 3, 0, 4 and 0 with no total_vehicle key still leave it at 0.
     */
    @SerializedName("total_vehicle") private int totalVehicle;
    @SerializedName("total_label") private String totalLabel = "";
    /**
     * Shares arrive as boxed Doubles. The list is independent of the six percentage fields, so its
     * length and values are whatever the JSON holds.
     */
    @SerializedName("chart_data") private ArrayList<Double> chartData = new ArrayList<>();

    /**
     * Getter names follow the field spelling, so the count is read with getDumpyardHaltCount while
     * the share uses getDumpYardHaltPercentage.
     */
    public int getDumpyardHaltCount() {
        return dumpyardHaltCount;
    }

    public void setDumpyardHaltCount(int dumpyardHaltCount) {
        this.dumpyardHaltCount = dumpyardHaltCount;
    }

    public double getDumpYardHaltPercentage() {
        return dumpYardHaltPercentage;
    }

    public void setDumpYardHaltPercentage(double dumpYardHaltPercentage) {
        this.dumpYardHaltPercentage = dumpYardHaltPercentage;
    }

    public String getDumpYardLabel() {
        return dumpYardLabel;
    }

    public void setDumpYardLabel(String dumpYardLabel) {
        this.dumpYardLabel = dumpYardLabel;
    }

    public int getTransferStationCount() {
        return transferStationCount;
    }

    public void setTransferStationCount(int transferStationCount) {
        this.transferStationCount = transferStationCount;
    }

    public double getTransferStationPercentage() {
        return transferStationPercentage;
    }

    public void setTransferStationPercentage(double transferStationPercentage) {
        this.transferStationPercentage = transferStationPercentage;
    }

    public String getTransferStationLabel() {
        return transferStationLabel;
    }

    public void setTransferStationLabel(String transferStationLabel) {
        this.transferStationLabel = transferStationLabel;
    }

    public int getParkingStationCount() {
        return parkingStationCount;
    }

    public void setParkingStationCount(int parkingStationCount) {
        this.parkingStationCount = parkingStationCount;
    }

    public double getParkingStationPercentage() {
        return parkingStationPercentage;
    }

    public void setParkingStationPercentage(double parkingStationPercentage) {
        this.parkingStationPercentage = parkingStationPercentage;
    }

    public String getParkingStationLabel() {
        return parkingStationLabel;
    }

    public void setParkingStationLabel(String parkingStationLabel) {
        this.parkingStationLabel = parkingStationLabel;
    }

    public int getUndeployedCount() {
        return undeployedCount;
    }

    public void setUndeployedCount(int undeployedCount) {
        this.undeployedCount = undeployedCount;
    }

    public double getUndeployedPercentage() {
        return undeployedPercentage;
    }

    public void setUndeployedPercentage(double undeployedPercentage) {
        this.undeployedPercentage = undeployedPercentage;
    }

    public String getUndeployedLabel() {
        return undeployedLabel;
    }

    public void setUndeployedLabel(String undeployedLabel) {
        this.undeployedLabel = undeployedLabel;
    }

    public int getInTransitHaltCount() {
        return inTransitHaltCount;
    }

    public void setInTransitHaltCount(int inTransitHaltCount) {
        this.inTransitHaltCount = inTransitHaltCount;
    }

    public double getInTransitHaltPercentage() {
        return inTransitHaltPercentage;
    }

    public void setInTransitHaltPercentage(double inTransitHaltPercentage) {
        this.inTransitHaltPercentage = inTransitHaltPercentage;
    }

    public String getInTransitLabel() {
        return inTransitLabel;
    }

    public void setInTransitLabel(String inTransitLabel) {
        this.inTransitLabel = inTransitLabel;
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

    public String getNodataLabel() {
        return nodataLabel;
    }

    public void setNodataLabel(String nodataLabel) {
        this.nodataLabel = nodataLabel;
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
     * The stored list itself is returned, so changes by a caller alter this object's slice values.
     */
    public ArrayList<Double> getChartData() {
        return chartData;
    }

    /**
     * Setters store the argument unchanged with no checks, so null or a list of any length is
     * accepted.
     */
    public void setChartData(ArrayList<Double> chartData) {
        this.chartData = chartData;
    }
}
