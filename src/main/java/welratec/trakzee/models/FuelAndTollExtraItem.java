/*
 * Holds three pre-fill values parsed by Gson from the keys odometer, work_hour and
 * location_address. All three are Strings that start empty, so a key missing from the JSON leaves
 * an empty value rather than null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** Values the expense form pre-fills for a fuel or toll expense at the chosen time. */
public final class FuelAndTollExtraItem {
    @SerializedName("odometer") private String odometer = "";
    @SerializedName("work_hour") private String workHour = "";
    @SerializedName("location_address") private String locationAddress = "";

    public String getOdometer() {
        return odometer;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    public String getWorkHour() {
        return workHour;
    }

    public void setWorkHour(String workHour) {
        this.workHour = workHour;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }
}
