/*
 * Models the fuel trip detail reply: an outer item whose trip_data list holds one TripData per
 * trip. Each TripData carries the trip's times, places, distance, durations, alert count, fuel use
 * and cost, odometer readings and path points, all filled by Gson. getTableRowData turns a trip
 * into one table row with a fixed set of column keys. No shared title list is read here, unlike
 * the summary report items, so every row has the same eight cells whichever columns the table
 * shows.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;

/** Fuel trip detail of a vehicle: its trips with fuel use and cost. */
public final class FuelTripListItem implements Serializable {
    /**
     * Starts empty, so a reply without trip_data gives a list with no trips rather than null; the
     * getter returns this same list, so changes made through it change the item.
     */
    @SerializedName("trip_data") private ArrayList<TripData> tripData = new ArrayList<>();

    public ArrayList<TripData> getTripData() {
        return tripData;
    }

    public void setTripData(ArrayList<TripData> tripData) {
        this.tripData = tripData;
    }

    /** One trip with its fuel use and cost; path is drawn on the card map. */
    public static final class TripData implements Serializable, TableRowProvider {
        @SerializedName("trip_no") private int tripNo;
        @SerializedName("driver_name") private String driverName = "--";
        /**
         * Start and end dates and times default to "" rather than "--" because getTableRowData
         * joins each date and time into one cell and trims it, so missing parts leave no
         * placeholder text behind.
         */
        @SerializedName("start_date") private String startDate = "";
        @SerializedName("start_time") private String startTime = "";
        @SerializedName("start_location") private String startLocation = "--";
        @SerializedName("end_date") private String endDate = "";
        @SerializedName("end_time") private String endTime = "";
        @SerializedName("end_location") private String endLocation = "--";
        /**
         * Kept as a number with its unit in a separate field; the table cell shows only
         * String.valueOf of this value, for example 12.5 becomes "12.5" and an absent value "0.0",
         * with no unit added.
         */
        @SerializedName("travel_distance") private double travelDistance;
        @SerializedName("distance_unit") private String distanceUnit = "";
        @SerializedName("travel_duration") private String travelDuration = "--";
        @SerializedName("idle_time") private String idleTime = "--";
        @SerializedName("stop_time") private String stopTime = "--";
        /**
         * The alert count arrives as text and defaults to "0", not "--", so a trip without the key
         * reads as zero alerts.
         */
        @SerializedName("alerts") private String alerts = "0";
        @SerializedName("fuel_usage") private String fuelUsage = "--";
        @SerializedName("fuel_unit") private String fuelUnit = "";
        @SerializedName("fuel_cost") private String fuelCost = "--";
        @SerializedName("currency_unit") private String currencyUnit = "";
        /**
         * Odometer readings stay 0.0 when absent and feed no table cell.
         */
        @SerializedName("start_odometer") private double startOdometer;
        @SerializedName("end_odometer") private double endOdometer;
        /**
         * Points use the TripListItem.Path type and default to an empty list, so drawing code gets
         * no points rather than null when path is missing.
         */
        @SerializedName("path") private ArrayList<TripListItem.Path> path = new ArrayList<>();
        /**
         * Whether the card is expanded in the detail list; screen state only, not part of the JSON.
         */
        private boolean isExpand;

        public int getTripNo() {
            return tripNo;
        }

        public void setTripNo(int tripNo) {
            this.tripNo = tripNo;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartLocation() {
            return startLocation;
        }

        public void setStartLocation(String startLocation) {
            this.startLocation = startLocation;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndLocation() {
            return endLocation;
        }

        public void setEndLocation(String endLocation) {
            this.endLocation = endLocation;
        }

        public double getTravelDistance() {
            return travelDistance;
        }

        public void setTravelDistance(double travelDistance) {
            this.travelDistance = travelDistance;
        }

        public String getDistanceUnit() {
            return distanceUnit;
        }

        public void setDistanceUnit(String distanceUnit) {
            this.distanceUnit = distanceUnit;
        }

        public String getTravelDuration() {
            return travelDuration;
        }

        public void setTravelDuration(String travelDuration) {
            this.travelDuration = travelDuration;
        }

        public String getIdleTime() {
            return idleTime;
        }

        public void setIdleTime(String idleTime) {
            this.idleTime = idleTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public String getAlerts() {
            return alerts;
        }

        public void setAlerts(String alerts) {
            this.alerts = alerts;
        }

        public String getFuelUsage() {
            return fuelUsage;
        }

        public void setFuelUsage(String fuelUsage) {
            this.fuelUsage = fuelUsage;
        }

        public String getFuelUnit() {
            return fuelUnit;
        }

        public void setFuelUnit(String fuelUnit) {
            this.fuelUnit = fuelUnit;
        }

        public String getFuelCost() {
            return fuelCost;
        }

        public void setFuelCost(String fuelCost) {
            this.fuelCost = fuelCost;
        }

        public String getCurrencyUnit() {
            return currencyUnit;
        }

        public void setCurrencyUnit(String currencyUnit) {
            this.currencyUnit = currencyUnit;
        }

        public double getStartOdometer() {
            return startOdometer;
        }

        public void setStartOdometer(double startOdometer) {
            this.startOdometer = startOdometer;
        }

        public double getEndOdometer() {
            return endOdometer;
        }

        public void setEndOdometer(double endOdometer) {
            this.endOdometer = endOdometer;
        }

        public ArrayList<TripListItem.Path> getPath() {
            return path;
        }

        public void setPath(ArrayList<TripListItem.Path> path) {
            this.path = path;
        }

        /** The cells of the fuel trip detail table, in its columns' order (trip, start, end, distance, fuel). */
        @Override
        public ArrayList<TableRowData> getTableRowData() {
            // The order of the adds is the column order of the row, and each key must equal the
            // key of the matching column title; nothing is filtered against titles, so all eight
            // cells are always returned.
            ArrayList<TableRowData> cells = new ArrayList<>();
            // Shows 0 when the reply had no trip_no, since the int field then keeps its default.
            cells.add(new TableRowData(String.valueOf(tripNo), "trip_no"));
            // Joins date and time with a space and trims the ends: date "D" with time "T" gives "D
            // T", date "D" with empty time gives "D " trimmed to "D", and both empty give "".
            cells.add(new TableRowData((startDate + " " + startTime).trim(), "start_time"));
            cells.add(new TableRowData(startLocation, "start_location"));
            cells.add(new TableRowData((endDate + " " + endTime).trim(), "end_time"));
            cells.add(new TableRowData(endLocation, "end_location"));
            // Only the number goes into the cell; distanceUnit is not appended.
            cells.add(new TableRowData(String.valueOf(travelDistance), "travel_distance"));
            // Fuel use and cost pass through as received, showing "--" when absent, and fuelUnit
            // and currencyUnit are not appended.
            cells.add(new TableRowData(fuelUsage, "fuel_usage"));
            cells.add(new TableRowData(fuelCost, "fuel_cost"));
            return cells;
        }

        public boolean isExpand() {
            return isExpand;
        }

        /**
         * The setter is named setExpand while the field and getter use isExpand; callers toggle
         * the card through this pair.
         */
        public void setExpand(boolean isExpand) {
            this.isExpand = isExpand;
        }
    }
}
