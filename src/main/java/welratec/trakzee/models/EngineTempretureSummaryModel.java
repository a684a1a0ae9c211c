/*
 * Serializable Gson mapping of one summary row; a missing key leaves vehicleId at 0, the object
 * number showing "--", and the redirect screen id empty.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One vehicle of the engine temperature summary; the detail screen loads by vehicleId and
 * redirectScreenId.
 */
public final class EngineTempretureSummaryModel implements Serializable {
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("object_number") private String objectNumber = "--";
    /**
     * Kept as the string from the reply; this class neither checks nor converts it.
     */
    @SerializedName("redirect_screen_id") private String redirectScreenId = "";

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getObjectNumber() {
        return objectNumber;
    }

    public void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }

    public String getRedirectScreenId() {
        return redirectScreenId;
    }

    public void setRedirectScreenId(String redirectScreenId) {
        this.redirectScreenId = redirectScreenId;
    }
}
