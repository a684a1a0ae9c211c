/*
 * Holds the fuel price widget as parsed by Gson: header, type, axis labels and fuel labels as
 * text, plus the per-state data list, all with plain accessors.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Fuel price widget data: one FuelWidgetData per state. */
public final class FuelPriceItem {
    /**
     * Every text field defaults to "", so a reply missing a key gives empty text rather than null.
     */
    @SerializedName("widget_header") private String widgetHeader = "";
    @SerializedName("widget_type") private String widgetType = "";
    @SerializedName("x_label") private String xLabel = "";
    @SerializedName("y_label") private String yLabel = "";
    @SerializedName("petrol_label") private String petrolLabel = "";
    @SerializedName("diesel_label") private String dieselLabel = "";
    @SerializedName("widget_data") private ArrayList<FuelWidgetData> widgetData = new ArrayList<>();

    public String getWidgetHeader() {
        return widgetHeader;
    }

    public void setWidgetHeader(String widgetHeader) {
        this.widgetHeader = widgetHeader;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    public String getXLabel() {
        return xLabel;
    }

    public void setXLabel(String xLabel) {
        this.xLabel = xLabel;
    }

    public String getYLabel() {
        return yLabel;
    }

    public void setYLabel(String yLabel) {
        this.yLabel = yLabel;
    }

    public String getPetrolLabel() {
        return petrolLabel;
    }

    public void setPetrolLabel(String petrolLabel) {
        this.petrolLabel = petrolLabel;
    }

    public String getDieselLabel() {
        return dieselLabel;
    }

    public void setDieselLabel(String dieselLabel) {
        this.dieselLabel = dieselLabel;
    }

    /**
     * Returns the live list, so callers that add or remove entries change this item; it starts
     * empty when widget_data is absent.
     */
    public ArrayList<FuelWidgetData> getWidgetData() {
        return widgetData;
    }

    public void setWidgetData(ArrayList<FuelWidgetData> widgetData) {
        this.widgetData = widgetData;
    }
}
