package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of the bar/pie dashboard widgets (object mode, logs, expenses): the header, the chart
 * and, for widgets with a "view more" list, the table.
 */
public final class ObjectModeBean {

    @SerializedName("chart_data") private ChartDataObjectMode chartData;
    @SerializedName("widget_header") private String widgetHeader = "";
    @SerializedName("widget_type") private String widgetType = "";
    @SerializedName("table") private Table table;

    public ChartDataObjectMode getChartData() {
        return chartData;
    }

    public String getWidgetHeader() {
        return widgetHeader;
    }

    public Table getTable() {
        return table;
    }
}
