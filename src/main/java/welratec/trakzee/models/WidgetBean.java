package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Payload of one dashboard widget: its header and, depending on the widget, its values, chart or
 * table.
 */
public final class WidgetBean {

    @SerializedName("widget_id") private int widgetId;
    @SerializedName("widget_header") private String widgetHeader = "";
    @SerializedName("widget_data") private ArrayList<WidgetData> widgetData = new ArrayList<>();
    @SerializedName("chart_data") private ChartData chartData;
    @SerializedName("table") private Table table;
    /** Cell whose table the "view more" link opens, if any. */
    @SerializedName("read_more") private TableData readMore;
    @SerializedName("total") private Total total;
    @SerializedName("notes") private String notes = "";

    public int getWidgetId() {
        return widgetId;
    }

    public String getWidgetHeader() {
        return widgetHeader;
    }

    public ArrayList<WidgetData> getWidgetData() {
        return widgetData;
    }

    public ChartData getChartData() {
        return chartData;
    }

    public Table getTable() {
        return table;
    }

    public TableData getReadMore() {
        return readMore;
    }

    public Total getTotal() {
        return total;
    }

    public String getNotes() {
        return notes;
    }
}
