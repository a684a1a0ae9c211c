/*
 * Holds the price block for one state as parsed by Gson: each fuel's price as text, a status
 * string and a numeric difference, with plain getters and setters.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Today's petrol and diesel price of a state and how each moved ("up" or "down"). */
public final class FuelPrice implements Serializable {
    /**
     * Prices stay Strings as sent and default to "", not "--", so an absent key shows as empty
     * text.
     */
    @SerializedName("petrol") private String petrol = "";
    @SerializedName("diesel") private String diesel = "";
    @SerializedName("petrol_price_status") private String petrolPriceStatus = "";
    /**
     * The differences are doubles and read as 0.0 when absent, which looks the same as no change.
     */
    @SerializedName("petrol_price_difference") private double petrolPriceDifference;
    @SerializedName("diesel_price_status") private String dieselPriceStatus = "";
    @SerializedName("diesel_price_diff") private double dieselPriceDiff;

    public String getPetrol() {
        return petrol;
    }

    public void setPetrol(String petrol) {
        this.petrol = petrol;
    }

    public String getDiesel() {
        return diesel;
    }

    public void setDiesel(String diesel) {
        this.diesel = diesel;
    }

    public String getPetrolPriceStatus() {
        return petrolPriceStatus;
    }

    public void setPetrolPriceStatus(String petrolPriceStatus) {
        this.petrolPriceStatus = petrolPriceStatus;
    }

    public double getPetrolPriceDifference() {
        return petrolPriceDifference;
    }

    public void setPetrolPriceDifference(double petrolPriceDifference) {
        this.petrolPriceDifference = petrolPriceDifference;
    }

    public String getDieselPriceStatus() {
        return dieselPriceStatus;
    }

    public void setDieselPriceStatus(String dieselPriceStatus) {
        this.dieselPriceStatus = dieselPriceStatus;
    }

    public double getDieselPriceDiff() {
        return dieselPriceDiff;
    }

    public void setDieselPriceDiff(double dieselPriceDiff) {
        this.dieselPriceDiff = dieselPriceDiff;
    }
}
