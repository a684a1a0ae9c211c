/*
 * Describes one widget read from JSON: header text, id, zone label and zone choices, and a chart
 * whose slices each carry a label, text and background colors, a count, a percentage, a clickable
 * flag and an optional table. Every member is read-only here, so values arrive only through
 * deserialization; slices are reached through getChartData().getData().
 */
package welratec.trakzee.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class JobStatusItem implements Serializable {

    public final class Data implements Serializable {
        @SerializedName("label")
        private final String label;

        @SerializedName("color")
        private final String color;

        @SerializedName("bgcolor")
        private final String bgColor;

        @SerializedName("count")
        private int count;
        @SerializedName("percentage")
        private double percentage;

        /**
         * Has no initializer, so getDataTable() returns null whenever no table was supplied, and
         * callers need to check before use.
         */
        @SerializedName("data_table")
        private Table dataTable;

        @SerializedName("isClickable")
        private boolean isClickable;

        /**
         * Constructor defaults give an empty label and background color and a text color of
         * "#000000", while count and percentage start at 0 and isClickable at false.
         */
        public Data() {
            bgColor = "";
            color = "#000000";
            label = "";
        }

        public final String getBgColor() {
            return bgColor;
        }

        public final String getColor() {
            return color;
        }

        public final int getCount() {
            return count;
        }

        public final Table getDataTable() {
            return dataTable;
        }

        public final String getLabel() {
            return label;
        }

        public final double getPercentage() {
            return percentage;
        }

        public final boolean isClickable() {
            return isClickable;
        }
    }

    public final class ChartData implements Serializable {
        /**
         * Kept separately from the slices; nothing here checks that slice counts add up to this
         * total or that percentages add up to 100.
         */
        @SerializedName("total_vehicle")
        private int totalVehicle;

        @SerializedName("data")
        private final ArrayList<Data> data = new ArrayList<>();

        @SerializedName("total_label")
        private final String totalLabel;

        public ChartData() {
            totalLabel = "";
        }

        public final ArrayList<Data> getData() {
            return data;
        }

        public final String getTotalLabel() {
            return totalLabel;
        }

        public final int getTotalVehicle() {
            return totalVehicle;
        }
    }

    @SerializedName("widget_header")
    private final String widgetHeader;

    @SerializedName("widget_id")
    private int widgetId;

    @SerializedName("zone_label")
    private final String zoneLabel;

    @SerializedName("zone_list")
    private final ArrayList<DefaultItem> zoneList = new ArrayList<>();

    /**
     * Has no default, so it stays null until filled from JSON.
     */
    @SerializedName("chart_data")
    private ChartData chartData;

    public JobStatusItem() {
        widgetHeader = "";
        zoneLabel = "";
    }

    public final ChartData getChartData() {
        return chartData;
    }

    public final String getWidgetHeader() {
        return widgetHeader;
    }

    public final int getWidgetId() {
        return widgetId;
    }

    public final String getZoneLabel() {
        return zoneLabel;
    }

    public final ArrayList<DefaultItem> getZoneList() {
        return zoneList;
    }
}
