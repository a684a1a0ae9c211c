/*
 * Holds one vehicle's e-lock violation counts as Gson reads them from JSON, each kept as the text
 * the JSON carries rather than as a number. When a key is missing, the field keeps its initial
 * value, "0" for counts and "--" for the name. The getters only return the fields, and as a
 * TableRowProvider it supplies no cells.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;

/** E-lock violation counts of one vehicle; opening it shows the vehicle's violations. */
public final class ViolationSummaryItem implements Serializable, TableRowProvider {

    /** Decimal vehicle id. */
    @SerializedName("vehicle_id") private String vehicleId = "0";
    /**
     * "--" is what shows when the response has no vehicle name.
     */
    @SerializedName("vehicle_name") private String vehicleName = "--";
    /**
     * Counts stay strings, so a caller that needs arithmetic must parse them first.
     */
    @SerializedName("tamper") private String tamper = "0";
    @SerializedName("unlock_attempts") private String unlockAttempts = "0";
    @SerializedName("steel_pipe_cut") private String steelPipeCut = "0";
    @SerializedName("open_back_cap_attempts") private String openBackCapAttempts = "0";
    @SerializedName("wrong_password") private String wrongPassword = "0";
    @SerializedName("unauthorized_password") private String unauthorizedPassword = "0";

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getTamper() {
        return tamper;
    }

    public String getUnlockAttempts() {
        return unlockAttempts;
    }

    public String getSteelPipeCut() {
        return steelPipeCut;
    }

    public String getOpenBackCapAttempts() {
        return openBackCapAttempts;
    }

    public String getWrongPassword() {
        return wrongPassword;
    }

    public String getUnauthorizedPassword() {
        return unauthorizedPassword;
    }

    /** The summary shows these rows as cards only (ViolationSummaryAdapter): they have no table cells. */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // A new empty list is built on each call, so a caller that adds to it changes nothing
        // here.
        return new ArrayList<>();
    }
}
