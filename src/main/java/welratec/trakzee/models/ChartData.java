/*
 * Gson fills each field from the key in its annotation. Every string starts empty and the value
 * list starts as an empty ArrayList, so absent keys never leave a null here.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Chart of a dashboard widget: the axis labels and units, and one ChartValue per bar or slice.
 */
public final class ChartData {
    @SerializedName("x_label") private String xLabel = "";
    @SerializedName("y1_label") private String y1Label = "";
    @SerializedName("y2_label") private String y2Label = "";
    /**
     * Only the x axis and the first y axis have a unit field; the second y axis has a label but no
     * unit.
     */
    @SerializedName("x_unit") private String xUnit = "";
    @SerializedName("y1_unit") private String y1Unit = "";
    @SerializedName("chart_value") private ArrayList<ChartValue> chartValue = new ArrayList<>();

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

    public String getY2Label() {
        return y2Label;
    }

    public void setY2Label(String y2Label) {
        this.y2Label = y2Label;
    }

    public String getXUnit() {
        return xUnit;
    }

    public void setXUnit(String xUnit) {
        this.xUnit = xUnit;
    }

    public String getY1Unit() {
        return y1Unit;
    }

    public void setY1Unit(String y1Unit) {
        this.y1Unit = y1Unit;
    }

    public ArrayList<ChartValue> getChartValue() {
        return chartValue;
    }

    /**
     * The setter keeps the passed list itself, so later changes to that list show through
     * getChartValue.
     */
    public void setChartValue(ArrayList<ChartValue> chartValue) {
        this.chartValue = chartValue;
    }
}
