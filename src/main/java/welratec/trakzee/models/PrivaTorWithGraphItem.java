/*
 * Holds one fuel detail response: graph points and report entries read from JSON, plus a
 * date-grouped list. Each FuelDetailGraphData point carries a date text, an event type and a fuel
 * amount. PrivaTorDateWiseItem pairs a date with a list of report entries.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PrivaTorWithGraphItem {

    @SerializedName("graph_data")
    private ArrayList<FuelDetailGraphData> graphData = new ArrayList();

    @SerializedName("report_data")
    private ArrayList<PrivaTorDetailItem> reportData = new ArrayList();

    private final ArrayList<PrivaTorDateWiseItem> dateWiseData = new ArrayList<>();

    public static final class PrivaTorDateWiseItem {

        @SerializedName("list")
        private ArrayList<PrivaTorDetailItem> reportData;

        @SerializedName("date")
        private String date;

        /**
         * The date may be null, but reportData is checked and must not be.
         */
        public PrivaTorDateWiseItem(String date, ArrayList<PrivaTorDetailItem> reportData) {
            Intrinsics.checkNotNullParameter(reportData, "reportData");
            this.date = date;
            this.reportData = reportData;
        }

        public final String getDate() {
            return this.date;
        }

        public final ArrayList<PrivaTorDetailItem> getReportData() {
            return this.reportData;
        }

        public final void setDate(String date) {
            this.date = date;
        }

        public final void setReportData(ArrayList<PrivaTorDetailItem> reportData) {
            Intrinsics.checkNotNullParameter(reportData, "<set-?>");
            this.reportData = reportData;
        }
    }

    public final ArrayList<PrivaTorDateWiseItem> getDateWiseData() {
        return this.dateWiseData;
    }

    public final ArrayList<FuelDetailGraphData> getGraphData() {
        return this.graphData;
    }

    public final ArrayList<PrivaTorDetailItem> getReportData() {
        return this.reportData;
    }

    public final void setGraphData(ArrayList<FuelDetailGraphData> graphData) {
        Intrinsics.checkNotNullParameter(graphData, "<set-?>");
        this.graphData = graphData;
    }

    public final void setReportData(ArrayList<PrivaTorDetailItem> reportData) {
        Intrinsics.checkNotNullParameter(reportData, "<set-?>");
        this.reportData = reportData;
    }

    public static final class FuelDetailGraphData {

        /**
         * Read from the JSON "date" key, and its getter and setter are named after the field, not
         * the key.
         */
        @SerializedName("date")
        private String rdate = "";

        @SerializedName("event_type")
        private String eventType = "";

        /**
         * A float rather than a double, and 0 when the key is absent.
         */
        @SerializedName("fuel_ltr")
        private float fuelLtr;

        public final String getEventType() {
            return this.eventType;
        }

        public final float getFuelLtr() {
            return this.fuelLtr;
        }

        public final String getRdate() {
            return this.rdate;
        }

        public final void setEventType(String eventType) {
            Intrinsics.checkNotNullParameter(eventType, "<set-?>");
            this.eventType = eventType;
        }

        public final void setFuelLtr(float fuelLtr) {
            this.fuelLtr = fuelLtr;
        }

        public final void setRdate(String rdate) {
            Intrinsics.checkNotNullParameter(rdate, "<set-?>");
            this.rdate = rdate;
        }
    }
}
