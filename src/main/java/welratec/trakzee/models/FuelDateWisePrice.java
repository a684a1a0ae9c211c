/*
 * Maps one dated pair of fuel prices from JSON. The date stays a string and is never parsed or
 * checked against its pattern here.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Petrol and diesel price on one date ("yyyy-MM-dd"). */
public final class FuelDateWisePrice implements Serializable {
    @SerializedName("date") private String date = "";
    /**
     * A missing price key leaves 0.0, which cannot be told apart from a real zero price.
     */
    @SerializedName("petrol") private double petrol;
    @SerializedName("diesel") private double diesel;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getPetrol() {
        return petrol;
    }

    public void setPetrol(double petrol) {
        this.petrol = petrol;
    }

    public double getDiesel() {
        return diesel;
    }

    public void setDiesel(double diesel) {
        this.diesel = diesel;
    }
}
