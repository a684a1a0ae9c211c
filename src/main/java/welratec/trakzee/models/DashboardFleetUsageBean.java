/*
 * Holds the fleet usage widget as Gson parses it: two header strings, three summary figures and
 * the chart data. Each is mapped from its JSON key by @SerializedName and exposed through plain
 * getters and setters.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** Fleet usage widget data: the three totals shown above the chart and the chart itself. */
public final class DashboardFleetUsageBean {
    /**
     * Both strings start empty, so a missing header or type key gives "" rather than null.
     */
    @SerializedName("widget_header") private String widgetHeader = "";
    @SerializedName("widget_type") private String widgetType = "";
    /**
     * total_distance is read into the same AvgDistance type as avg_distance. Like the other three
     * objects, it has no default and stays null when its key is absent.
     */
    @SerializedName("total_distance") private AvgDistance totalDistance;
    @SerializedName("avg_distance") private AvgDistance avgDistance;
    @SerializedName("avg_driving_time") private AvgDrivingTime avgDrivingTime;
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

    public AvgDistance getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(AvgDistance totalDistance) {
        this.totalDistance = totalDistance;
    }

    public AvgDistance getAvgDistance() {
        return avgDistance;
    }

    public void setAvgDistance(AvgDistance avgDistance) {
        this.avgDistance = avgDistance;
    }

    public AvgDrivingTime getAvgDrivingTime() {
        return avgDrivingTime;
    }

    public void setAvgDrivingTime(AvgDrivingTime avgDrivingTime) {
        this.avgDrivingTime = avgDrivingTime;
    }

    public ChartData getChartData() {
        return chartData;
    }

    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
    }
}
