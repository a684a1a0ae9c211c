package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** Vehicles on rent on one week day on the rent dashboard. */
public final class VorRentDataModel {

    @SerializedName("week_days") private String weekDays = "";
    @SerializedName("rent") private float rent;

    public String getWeekDays() {
        return weekDays;
    }

    public float getRent() {
        return rent;
    }
}
