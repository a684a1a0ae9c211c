/*
 * Gson fills the x axis label, the first y axis label and the bar values from their keys. Labels
 * and the list start empty, so missing keys leave no nulls.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Bar chart of the object mode widgets. */
public final class ChartDataObjectMode {
    @SerializedName("x_label") private String xLabel = "";
    @SerializedName("y1_label") private String y1Label = "";
    /**
     * Elements are ChartValueObjectMode, not the ChartValue that ChartData uses, so lists from the
     * two chart classes cannot be swapped.
     */
    @SerializedName("chart_value") private ArrayList<ChartValueObjectMode> chartValue = new ArrayList<>();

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

    public ArrayList<ChartValueObjectMode> getChartValue() {
        return chartValue;
    }

    public void setChartValue(ArrayList<ChartValueObjectMode> chartValue) {
        this.chartValue = chartValue;
    }
}
