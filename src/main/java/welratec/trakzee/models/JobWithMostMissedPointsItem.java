/*
 * Gson-mapped data for one job widget: a header, a type, two axis labels, the chart entries and a
 * table. The strings start empty and the chart list starts as an empty list, so a response that
 * omits those keys still gives non-null values. Gson fills the fields by their serialized names,
 * and each field also has a getter and setter.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Data of the job widgets (most missed points, most alerts, progress): one chart entry per job and
 * the table the footer opens.
 */
public final class JobWithMostMissedPointsItem {
    @SerializedName("widget_header") private String widgetHeader = "";
    @SerializedName("widget_type") private String widgetType = "";
    @SerializedName("x_label") private String xLabel = "";
    @SerializedName("y1_label") private String y1Label = "";
    @SerializedName("chart_data") private ArrayList<ChartData> chartData = new ArrayList<>();
    /**
     * This field has no default, so it stays null when the response has no table key; check it
     * before use.
     */
    @SerializedName("table") private Table table;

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

    public String getY1Label() {
        return y1Label;
    }

    public void setY1Label(String y1Label) {
        this.y1Label = y1Label;
    }

    /**
     * This returns the live list rather than a copy, so a caller that changes it changes this
     * widget's data.
     */
    public ArrayList<ChartData> getChartData() {
        return chartData;
    }

    /**
     * A null argument replaces the empty default, and later calls to getChartData then return
     * null.
     */
    public void setChartData(ArrayList<ChartData> chartData) {
        this.chartData = chartData;
    }

    public Table getTable() {
        return table;
    }

    public void setTable(Table table) {
        this.table = table;
    }

    /** One job of the widget and its value. */
    public static final class ChartData {
        /**
         * This is the label of one chart entry; it stays empty when the key is absent.
         */
        @SerializedName("x") private String x = "";
        /**
         * This is a float, and it reads 0 when y1 is missing, so a missing value cannot be told
         * apart from a real zero.
         */
        @SerializedName("y1") private float y1;

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public float getY1() {
            return y1;
        }

        public void setY1(float y1) {
            this.y1 = y1;
        }
    }
}
