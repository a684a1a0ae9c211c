/*
 * Holds one dashboard widget as Gson fills it from JSON keys: a header, a type string and one
 * chart data object, each read and replaced through plain getters and setters.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * Dashboard widget data for the active e-lock widget, in the shape of the other chart widgets.
 */
public final class ActiveCyviLixBean {
    @SerializedName("widget_header") private String widgetHeader = "";
    @SerializedName("widget_type") private String widgetType = "";
    /**
     * Unlike the two strings, which start empty, this has no default and stays null when the JSON
     * lacks chart_data.
     */
    @SerializedName("chart_data") private ChartData chartData;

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

    public ChartData getChartData() {
        return chartData;
    }

    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
    }
}
