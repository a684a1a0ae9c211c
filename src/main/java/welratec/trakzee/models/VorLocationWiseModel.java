package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** Invoice amount of one area on the rent dashboard. */
public final class VorLocationWiseModel {

    @SerializedName("area") private String area = "";
    @SerializedName("invoice") private double invoice;

    public String getArea() {
        return area;
    }

    public double getInvoice() {
        return invoice;
    }
}
