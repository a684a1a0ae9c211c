/*
 * Read-only holder that Gson fills with the axis labels and the chart points. It has no setters,
 * so its values come only from parsing.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Chart of the state-of-charge dashboard widget. */
public final class SOCChartData {

    @SerializedName("x_label") private String xLabel = "";
    @SerializedName("y1_label") private String y1Label = "";
    /**
     * Starts empty, so a response without chart_value still yields a list.
     */
    @SerializedName("chart_value") private ArrayList<ChartValueSOC> chartValue = new ArrayList<>();

    public String getXLabel() {
        return xLabel;
    }

    public String getY1Label() {
        return y1Label;
    }

    public ArrayList<ChartValueSOC> getChartValue() {
        return chartValue;
    }
}
