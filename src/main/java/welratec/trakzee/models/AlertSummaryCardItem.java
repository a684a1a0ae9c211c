/*
 * Holds one row of the alert summary as Gson reads it: a vehicle, an alert type, an alert count
 * and a duration text. String fields start as "--", so a key the JSON leaves out still shows a
 * placeholder, while the int fields fall back to 0. As a TableRowProvider it gives no cells.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;

/**
 * One vehicle and alert type of the alert summary; opening it loads that pair in the alert detail.
 */
public final class AlertSummaryCardItem implements Serializable, TableRowProvider {
    /**
     * The two ids default to 0 when the JSON has no such key; the name fields beside them carry
     * the text that is shown.
     */
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("alert_type_id") private int alertTypeId;
    @SerializedName("alert_type") private String alertType = "--";
    /**
     * totalAlert is a count, but alertDuration is kept as the server's ready-made text and is
     * never parsed here.
     */
    @SerializedName("total_alert") private int totalAlert;
    @SerializedName("alert_duration") private String alertDuration = "--";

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

    public int getAlertTypeId() {
        return alertTypeId;
    }

    public void setAlertTypeId(int alertTypeId) {
        this.alertTypeId = alertTypeId;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public int getTotalAlert() {
        return totalAlert;
    }

    public void setTotalAlert(int totalAlert) {
        this.totalAlert = totalAlert;
    }

    public String getAlertDuration() {
        return alertDuration;
    }

    public void setAlertDuration(String alertDuration) {
        this.alertDuration = alertDuration;
    }

    /** The alert report shows these rows as cards only (AlertSummaryAdapter): they have no table cells. */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // A fresh empty list on each call, so a caller that adds to it changes nothing held by
        // this item.
        return new ArrayList<>();
    }
}
