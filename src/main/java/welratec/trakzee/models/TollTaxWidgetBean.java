package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** Toll tax dashboard widget: the total toll paid and by how many vehicles. */
public final class TollTaxWidgetBean {

    @SerializedName("widget_header") private String widgetHeader = "";
    @SerializedName("total") private double total;
    @SerializedName("total_vehicle") private int totalVehicle;

    public String getWidgetHeader() {
        return widgetHeader;
    }

    public double getTotal() {
        return total;
    }

    public int getTotalVehicle() {
        return totalVehicle;
    }
}
