/*
 * Carries one alert type for the alert filter lists: Gson fills the id and name, and isCheck
 * records whether the entry is ticked. The extra constructors let code build entries directly
 * instead of parsing them.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One alert type of the alert filters; id 0 is the "All" entry the adapters add. */
public final class AlertTypeBean implements Serializable {
    @SerializedName("alert_id") private int alertId;
    @SerializedName("type_name") private String typeName = "";
    private boolean isCheck;

    public AlertTypeBean() {
    }

    public AlertTypeBean(int alertId, String typeName) {
        this.alertId = alertId;
        this.typeName = typeName;
    }

    public AlertTypeBean(int alertId, String typeName, boolean isCheck) {
        this.alertId = alertId;
        this.typeName = typeName;
        this.isCheck = isCheck;
    }

    public int getAlertId() {
        return alertId;
    }

    public void setAlertId(int alertId) {
        this.alertId = alertId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
