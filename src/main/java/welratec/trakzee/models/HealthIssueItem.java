/*
 * Holds a vehicle's OBD response as Gson reads it: a nested HealthIssue with a count and an error
 * list, plus two lists of OBD values and parameter icons. Both outer lists start empty, so an
 * omitted key leaves an empty list. healthIssue and its errors list have no default, so they stay
 * null when the JSON lacks them.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * OBD data of a vehicle: its health issues with their error codes, the OBD parameters and their
 * icons.
 */
public final class HealthIssueItem implements Serializable {
    @SerializedName("health_issue") private HealthIssue healthIssue;
    @SerializedName("obd_data") private ArrayList<ObdData> obdData = new ArrayList<>();
    @SerializedName("obd_parameters_icon") private ArrayList<ObdParametersIcon> obdParametersIcon = new ArrayList<>();

    public HealthIssue getHealthIssue() {
        return healthIssue;
    }

    public void setHealthIssue(HealthIssue healthIssue) {
        this.healthIssue = healthIssue;
    }

    public ArrayList<ObdData> getObdData() {
        return obdData;
    }

    public void setObdData(ArrayList<ObdData> obdData) {
        this.obdData = obdData;
    }

    public ArrayList<ObdParametersIcon> getObdParametersIcon() {
        return obdParametersIcon;
    }

    public void setObdParametersIcon(ArrayList<ObdParametersIcon> obdParametersIcon) {
        this.obdParametersIcon = obdParametersIcon;
    }

    /** Health issues: how many there are and the error codes behind them. */
    public static final class HealthIssue implements Serializable {
        /**
         * This is read as given, not counted from errors, so it need not equal that list's size.
         */
        @SerializedName("total") private int total;
        @SerializedName("errors") private ArrayList<Error> errors;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<Error> getErrors() {
            return errors;
        }

        public void setErrors(ArrayList<Error> errors) {
            this.errors = errors;
        }
    }
}
