/*
 * Carries one vehicle's idle totals and its longest idle stop as Gson reads them. Apart from the
 * id, every value stays text, and the "--" or "0" defaults are kept when the JSON omits a key. The
 * class fulfils the table row contract but returns no cells, so it adds nothing to a report table.
 * Unlike the other report models, it keeps no shared title list and has no title helpers.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;

/** One vehicle of the idle summary: how often and how long it idled, and its longest idle. */
public final class IdleSummaryItem implements Serializable, TableRowProvider {
    /**
     * An omitted id stays 0, the int default.
     */
    @SerializedName("vehicle_id") private int vehicleID;
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    /** Parsed as a number by the card, so it must hold one. */
    @SerializedName("total_no_of_idle") private String totalNoOfIdle = "0";
    @SerializedName("total_idle_time") private String totalIdleTime = "--";
    /**
     * This field and the three below all describe the same single longest idle: its length, its
     * address, and its start and end.
     */
    @SerializedName("max_idle_time") private String maxIdleTime = "--";
    @SerializedName("max_idle_address") private String maxIdleAddress = "--";
    @SerializedName("max_idle_start_time") private String maxIdleStartTime = "--";
    @SerializedName("max_idle_end_time") private String maxIdleEndTime = "--";

    public int getVehicleID() {
        return vehicleID;
    }

    public void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getTotalNoOfIdle() {
        return totalNoOfIdle;
    }

    public void setTotalNoOfIdle(String totalNoOfIdle) {
        this.totalNoOfIdle = totalNoOfIdle;
    }

    public String getTotalIdleTime() {
        return totalIdleTime;
    }

    public void setTotalIdleTime(String totalIdleTime) {
        this.totalIdleTime = totalIdleTime;
    }

    public String getMaxIdleTime() {
        return maxIdleTime;
    }

    public void setMaxIdleTime(String maxIdleTime) {
        this.maxIdleTime = maxIdleTime;
    }

    public String getMaxIdleAddress() {
        return maxIdleAddress;
    }

    public void setMaxIdleAddress(String maxIdleAddress) {
        this.maxIdleAddress = maxIdleAddress;
    }

    public String getMaxIdleStartTime() {
        return maxIdleStartTime;
    }

    public void setMaxIdleStartTime(String maxIdleStartTime) {
        this.maxIdleStartTime = maxIdleStartTime;
    }

    public String getMaxIdleEndTime() {
        return maxIdleEndTime;
    }

    public void setMaxIdleEndTime(String maxIdleEndTime) {
        this.maxIdleEndTime = maxIdleEndTime;
    }

    /** The summary shows these rows as cards only (IdleSummaryAdapter): they have no table cells. */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // A fresh list is returned on each call, so a caller that adds to it changes nothing here
        // or in later calls.
        return new ArrayList<>();
    }
}
