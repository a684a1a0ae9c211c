/*
 * Holds the digital port summary response: a list of per-vehicle, per-port entries that Gson fills
 * from JSON. Each entry counts how often its port opened and closed and holds the open and closed
 * durations as strings, with the vehicle and driver. Entries implement TableRowProvider but give
 * no cells, so they cannot feed the shared table. Nothing here keeps shared static state, unlike
 * the column-based report items.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;

/** Digital port summary: one Ports entry per vehicle and port. */
public final class DigitalPortSummaryItem implements Serializable {
    /**
     * Starts as an empty list, so getPorts is not null when the JSON has no ports key; an explicit
     * JSON null would still replace it.
     */
    @SerializedName("ports") private ArrayList<Ports> ports = new ArrayList<>();

    public ArrayList<Ports> getPorts() {
        return ports;
    }

    public void setPorts(ArrayList<Ports> ports) {
        this.ports = ports;
    }

    /** One digital port of a vehicle: how often and how long it was open and closed. */
    public static final class Ports implements Serializable, TableRowProvider {
        /**
         * Here the vehicle id is an int, not the String used by the fuel summary item.
         */
        @SerializedName("vehicle_id") private int vehicleId;
        @SerializedName("vehicle_no") private String vehicleNo = "--";
        /**
         * port and portNo default to empty strings, while the display fields default to "--", so
         * an absent port shows as blank rather than as a dash.
         */
        @SerializedName("port") private String port = "";
        @SerializedName("port_no") private String portNo = "";
        @SerializedName("open_duration") private String openDuration = "--";
        /**
         * Counts default to 0 when absent. The durations stay as the strings sent by the server
         * and are not parsed here.
         */
        @SerializedName("no_of_open") private int noOfOpen;
        @SerializedName("close_duration") private String closeDuration = "--";
        @SerializedName("no_of_close") private int noOfClose;
        @SerializedName("driver_name") private String driverName = "--";

        public int getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public String getPortNo() {
            return portNo;
        }

        public void setPortNo(String portNo) {
            this.portNo = portNo;
        }

        public String getOpenDuration() {
            return openDuration;
        }

        public void setOpenDuration(String openDuration) {
            this.openDuration = openDuration;
        }

        public int getNoOfOpen() {
            return noOfOpen;
        }

        public void setNoOfOpen(int noOfOpen) {
            this.noOfOpen = noOfOpen;
        }

        public String getCloseDuration() {
            return closeDuration;
        }

        public void setCloseDuration(String closeDuration) {
            this.closeDuration = closeDuration;
        }

        public int getNoOfClose() {
            return noOfClose;
        }

        public void setNoOfClose(int noOfClose) {
            this.noOfClose = noOfClose;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        /** The summary shows the ports as cards only (DigitalPortSummaryAdapter): they have no table cells. */
        @Override
        public ArrayList<TableRowData> getTableRowData() {
            // Builds a new empty list on each call, so a caller that adds to it changes nothing
            // here.
            return new ArrayList<>();
        }
    }
}
