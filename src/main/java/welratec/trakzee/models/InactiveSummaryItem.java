/*
 * Holds one vehicle's row of the inactive summary as Gson reads it from JSON, and fits it into the
 * report table contract while giving no cells, since the summary is drawn as cards. Text fields
 * start as "--" and the id and count as 0, so a key absent from the JSON leaves those placeholders
 * in place.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;

/** One vehicle of the inactive summary. */
public final class InactiveSummaryItem implements Serializable, TableRowProvider {
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    /**
     * The inactive count is a plain int and reads 0 when the JSON omits the key, unlike the text
     * fields, which show "--".
     */
    @SerializedName("total_no_of_inactive") private int totalNoOfInactive;
    @SerializedName("total_inactive_time") private String totalInactiveTime = "--";
    @SerializedName("max_inactive_time") private String maxInactiveTime = "--";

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

    public int getTotalNoOfInactive() {
        return totalNoOfInactive;
    }

    public void setTotalNoOfInactive(int totalNoOfInactive) {
        this.totalNoOfInactive = totalNoOfInactive;
    }

    public String getTotalInactiveTime() {
        return totalInactiveTime;
    }

    public void setTotalInactiveTime(String totalInactiveTime) {
        this.totalInactiveTime = totalInactiveTime;
    }

    public String getMaxInactiveTime() {
        return maxInactiveTime;
    }

    public void setMaxInactiveTime(String maxInactiveTime) {
        this.maxInactiveTime = maxInactiveTime;
    }

    /** The summary shows these rows as cards only (InactiveSummaryAdapter): they have no table cells. */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // A fresh empty list is built on each call, so a caller that adds to it changes nothing
        // held by this item.
        return new ArrayList<>();
    }
}
