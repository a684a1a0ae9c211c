/*
 * Holds the data and styling for one chart: a title, the data points as strings, a graph type
 * string, line and fill colors, and an isTime flag. Every field can be changed through its setter.
 * Non-null checks on title, graphData and graphType throw if any of them is null.
 */
package welratec.trakzee.models;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseGraphModel {
    private String title;
    private ArrayList<String> graphData;
    private String graphType;
    private int lineColor;
    private int fillColor;
    private boolean isTime;

    public BaseGraphModel(String title, ArrayList<String> graphData, String graphType, int lineColor, int fillColor, boolean isTime) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(graphData, "graphData");
        Intrinsics.checkNotNullParameter(graphType, "graphType");
        this.title = title;
        // Stores the caller's list itself, so later changes to that list show up through
        // getGraphData.
        this.graphData = graphData;
        this.graphType = graphType;
        this.lineColor = lineColor;
        this.fillColor = fillColor;
        this.isTime = isTime;
    }

    // Bits of mask select which arguments fall back to their defaults
    public BaseGraphModel(String title, ArrayList<String> graphData, String graphType, int lineColor, int fillColor, boolean isTime, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x38 keeps title, graphData and graphType, sets both colors to
        // R.color.chart_line and sets isTime to false. Bit 4 has no effect, because graphType is
        // always passed through and must be non-null. The default colors are resource ids, not
        // resolved color values.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? new ArrayList<String>() : graphData, graphType,
                (mask & 8) != 0 ? R.color.chart_line : lineColor, (mask & 0x10) != 0 ? R.color.chart_line : fillColor,
                (mask & 0x20) != 0 ? false : isTime);
    }

    public final int getFillColor() {
        return this.fillColor;
    }

    public final ArrayList<String> getGraphData() {
        return this.graphData;
    }

    public final String getGraphType() {
        return this.graphType;
    }

    public final int getLineColor() {
        return this.lineColor;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isTime() {
        return this.isTime;
    }

    public final void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public final void setGraphData(ArrayList<String> graphData) {
        Intrinsics.checkNotNullParameter(graphData, "<set-?>");
        this.graphData = graphData;
    }

    public final void setGraphType(String graphType) {
        Intrinsics.checkNotNullParameter(graphType, "<set-?>");
        this.graphType = graphType;
    }

    public final void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public final void setTime(boolean isTime) {
        this.isTime = isTime;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
