package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** Invoice amount of one week day on the rent dashboard. */
public final class VorInvoiceModel {

    @SerializedName("week_days") private String weekDays = "";
    @SerializedName("invoice") private Double invoice = 0.0;

    public String getWeekDays() {
        return weekDays;
    }

    public Double getInvoice() {
        return invoice;
    }
}
