/*
 * Two-level Gson mapping of a dashboard widget reply: header and type strings at the top level and
 * a nested counts object under chart_data. The nested class holds the four battery bands, the
 * charging count, and two label strings; every count is an int and every label starts empty.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * E-lock battery widget data: how many locks are in each battery band and how many are charging.
 */
public final class ElockBatteryStatusBean {
    @SerializedName("widget_header") private String widgetHeader = "";
    @SerializedName("widget_type") private String widgetType = "";
    /**
     * Null until set or parsed from a reply that has chart_data, so callers must check it before
     * reading any count or label.
     */
    @SerializedName("chart_data") private ChartDataElockBatteryStatus chartData;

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

    public ChartDataElockBatteryStatus getChartData() {
        return chartData;
    }

    public void setChartData(ChartDataElockBatteryStatus chartData) {
        this.chartData = chartData;
    }

    /** Lock counts per battery band; total is the maximum of every bar. */
    public static final class ChartDataElockBatteryStatus {
        /**
         * Every count is an int that stays 0 when its key is missing, so an absent band reads the
         * same as an empty one.
         */
        @SerializedName("total") private int total;
        @SerializedName("percentage_0_to_25") private int percentage0To25;
        @SerializedName("percentage_25_to_50") private int percentage25To50;
        @SerializedName("percentage_50_to_75") private int percentage50To75;
        @SerializedName("percentage_75_to_100") private int percentage75To100;
        /**
         * Counted on its own: nothing in this class ties charging to total or to the sum of the
         * four bands.
         */
        @SerializedName("charging") private int charging;
        /**
         * Label texts come from the reply as they are and stay empty when their keys are missing.
         */
        @SerializedName("battery_percent_label") private String batteryPercentLabel = "";
        @SerializedName("charging_label") private String chargingLabel = "";

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPercentage0To25() {
            return percentage0To25;
        }

        public void setPercentage0To25(int percentage0To25) {
            this.percentage0To25 = percentage0To25;
        }

        public int getPercentage25To50() {
            return percentage25To50;
        }

        public void setPercentage25To50(int percentage25To50) {
            this.percentage25To50 = percentage25To50;
        }

        public int getPercentage50To75() {
            return percentage50To75;
        }

        public void setPercentage50To75(int percentage50To75) {
            this.percentage50To75 = percentage50To75;
        }

        public int getPercentage75To100() {
            return percentage75To100;
        }

        public void setPercentage75To100(int percentage75To100) {
            this.percentage75To100 = percentage75To100;
        }

        public int getCharging() {
            return charging;
        }

        public void setCharging(int charging) {
            this.charging = charging;
        }

        public String getBatteryPercentLabel() {
            return batteryPercentLabel;
        }

        public void setBatteryPercentLabel(String batteryPercentLabel) {
            this.batteryPercentLabel = batteryPercentLabel;
        }

        public String getChargingLabel() {
            return chargingLabel;
        }

        public void setChargingLabel(String chargingLabel) {
            this.chargingLabel = chargingLabel;
        }
    }
}
