/*
 * Holds the parsed JSON of a distance classification widget; Gson fills each field from the key in
 * its SerializedName, and the accessors only read or replace fields, with no checks or copies.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Distance classification widget: one WidgetData per distance band, and the total distance. */
public final class DistanceClassificationBean {
    @SerializedName("widget_header") private String widgetHeader = "";
    @SerializedName("widget_type") private String widgetType = "";
    /**
     * Starts empty, so a response that omits widget_data gives zero bands; the getter returns this
     * same list, so edits through it change the bean.
     */
    @SerializedName("widget_data") private ArrayList<WidgetData> widgetData = new ArrayList<>();
    /**
     * chartData and totalDistance have no default, so they stay null when the response omits their
     * keys; check before use.
     */
    @SerializedName("chart_data") private ChartData chartData;
    @SerializedName("total_distance") private AvgDistance totalDistance;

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

    public ArrayList<WidgetData> getWidgetData() {
        return widgetData;
    }

    public void setWidgetData(ArrayList<WidgetData> widgetData) {
        this.widgetData = widgetData;
    }

    public ChartData getChartData() {
        return chartData;
    }

    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
    }

    public AvgDistance getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(AvgDistance totalDistance) {
        this.totalDistance = totalDistance;
    }
}
