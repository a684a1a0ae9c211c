/*
 * Holds one vehicle's travel-and-stop summary, filled by Gson from the JSON keys in the
 * SerializedName annotations, and turns it into table cells for a report. The Companion builds the
 * column titles into one static list that every instance shares. getTitleItems must run before
 * getTableRowData, because each row reads that list to pick and order its cells, and a row is
 * empty while the list is empty. The string constants are the keys that link each title to its
 * cell, so a title and a cell with the same key land in the same column.
 */
package welratec.trakzee.models;

import android.content.Context;

import androidx.core.view.GravityCompat;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import report.overview.model.ColumnType;

import com.google.gson.annotations.SerializedName;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

public final class TravelAndStopSummaryItem implements Serializable, TableRowProvider {

    /**
     * Column keys: each constant serves both as a TitleItem key and as a TableRowData key.
     * getTitleItems and getTableRowData match columns only by these strings, so changing one value
     * changes the key on both sides at once.
     */
    public static final String START_ODOMETER = "start_odometer";

    public static final String DISTANCE = "running_km";

    public static final String RUNNING = "running_duration";

    public static final String IDLE = "idle_duration";

    public static final String STOP = "stop_duration";

    public static final String INACTIVE = "inactive_duration";

    public static final String VEHICLE = "vehicle_information";

    /**
     * Matched against the header names passed to getTitleItems, so a header must carry exactly
     * this string for the average-speed column to appear.
     */
    public static final String AVG = "avg_spped";

    public static final String MAX = "max_speed";

    public static final String DRIVER = "driver_name";

    public static final String TOLL_COST = "toll_cost";

    public static final String STOP_ODOMETER = "end_odometer";

    public static final String START_LOCATION = "start_location";
    public static final String END_LOCATION = "end_location";

    /**
     * Single holder of the title-building methods, reachable as
     * TravelAndStopSummaryItem.Companion.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * String fields default to an empty string. Gson builds the object through the implicit no-arg
     * constructor, so a JSON reply that omits a key leaves "" in place.
     */
    @SerializedName("COMPANY")
    private String company = "";
    @SerializedName("VEHICLE_TYPE")
    private String vehicleType = "";
    @SerializedName("VEHICLE_NUMBER")
    private String vehicleNumber = "";
    @SerializedName("STOPTIME")
    private String stopTime = "";
    @SerializedName("RUNNINGTIME")
    private String runningTime = "";
    @SerializedName("AVGSPEED")
    private String avgSpeed = "";
    @SerializedName("MAXSPEED")
    private String maxSpeed = "";
    @SerializedName("IDELTIME")
    private String idelTime = "";
    @SerializedName("INACTIVETIME")
    private String inactiveTime = "";
    @SerializedName("ALERT")
    private String alert = "";
    @SerializedName("DATE")
    private String date = "";
    @SerializedName("SPEEDUNIT")
    private String speedUnit = "";
    @SerializedName("driver")
    private String driverName = "";
    @SerializedName("distance_unit")
    private String distanceUnit = "";
    @SerializedName("start_location")
    private String startLocation="";
    @SerializedName("end_location")
    private String endLocation="";
    /**
     * Numeric fields stay zero when their key is absent. This distance is shown rounded to two
     * places, while both odometers are shown with Double's default text.
     */
    @SerializedName("RUNNINGDISTANCE")
    private double runningDistance;

    @SerializedName("start_odometer")
    private double startOdometer;

    @SerializedName("end_odometer")
    private double stopOdometer;

    @SerializedName("VEHICLE_ID")
    private int vehicleID;

    /**
     * Shown through String.valueOf, so 150 gives the cell text "150".
     */
    @SerializedName("toll_cost")
    private int tollCost;

    /**
     * Shared by every instance and refilled by Companion.getTitleItems. getTableRowData reads it,
     * so the last rebuild decides the columns of every row built afterwards, whatever instance
     * builds it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    public String getAlert() {
        return alert;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getCompany() {
        return company;
    }

    public String getDate() {
        return date;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getDriverName() {
        return driverName;
    }


    public String getEndLocation() {
        return endLocation;
    }

    public String getIdelTime() {
        return idelTime;
    }

    public String getInactiveTime() {
        return inactiveTime;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public double getRunningDistance() {
        return runningDistance;
    }

    public String getRunningTime() {
        return runningTime;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public double getStartOdometer() {
        return startOdometer;
    }

    public double getStopOdometer() {
        return stopOdometer;
    }

    public String getStopTime() {
        return stopTime;
    }

    public int getTollCost() {
        return tollCost;
    }

    public int getVehicleID() {
        return vehicleID;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * Like the other String setters, it rejects null through the Kotlin null check, which throws
     * before the field is touched.
     */
    public void setAlert(String alert) {
        Intrinsics.checkNotNullParameter(alert, "<set-?>");
        this.alert = alert;
    }

    public void setAvgSpeed(String avgSpeed) {
        Intrinsics.checkNotNullParameter(avgSpeed, "<set-?>");
        this.avgSpeed = avgSpeed;
    }

    public void setCompany(String company) {
        Intrinsics.checkNotNullParameter(company, "<set-?>");
        this.company = company;
    }

    public void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public void setDistanceUnit(String distanceUnit) {
        Intrinsics.checkNotNullParameter(distanceUnit, "<set-?>");
        this.distanceUnit = distanceUnit;
    }

    public void setDriverName(String driverName) {
        Intrinsics.checkNotNullParameter(driverName, "<set-?>");
        this.driverName = driverName;
    }

    public void setEndLocation(String endLocation) {
        Intrinsics.checkNotNullParameter(endLocation, "<set-?>");
        this.endLocation = endLocation;
    }

    public void setIdelTime(String idelTime) {
        Intrinsics.checkNotNullParameter(idelTime, "<set-?>");
        this.idelTime = idelTime;
    }

    public void setInactiveTime(String inactiveTime) {
        Intrinsics.checkNotNullParameter(inactiveTime, "<set-?>");
        this.inactiveTime = inactiveTime;
    }

    public void setMaxSpeed(String maxSpeed) {
        Intrinsics.checkNotNullParameter(maxSpeed, "<set-?>");
        this.maxSpeed = maxSpeed;
    }

    /**
     * The numeric setters take primitives, so they have no null check.
     */
    public void setRunningDistance(double runningDistance) {
        this.runningDistance = runningDistance;
    }

    public void setRunningTime(String runningTime) {
        Intrinsics.checkNotNullParameter(runningTime, "<set-?>");
        this.runningTime = runningTime;
    }

    public void setSpeedUnit(String speedUnit) {
        Intrinsics.checkNotNullParameter(speedUnit, "<set-?>");
        this.speedUnit = speedUnit;
    }

    public void setStartLocation(String startLocation) {
        Intrinsics.checkNotNullParameter(startLocation, "<set-?>");
        this.startLocation = startLocation;
    }

    public void setStartOdometer(double startOdometer) {
        this.startOdometer = startOdometer;
    }

    public void setStopOdometer(double stopOdometer) {
        this.stopOdometer = stopOdometer;
    }

    public void setStopTime(String stopTime) {
        Intrinsics.checkNotNullParameter(stopTime, "<set-?>");
        this.stopTime = stopTime;
    }

    public void setTollCost(int tollCost) {
        this.tollCost = tollCost;
    }

    public void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public void setVehicleNumber(String vehicleNumber) {
        Intrinsics.checkNotNullParameter(vehicleNumber, "<set-?>");
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleType(String vehicleType) {
        Intrinsics.checkNotNullParameter(vehicleType, "<set-?>");
        this.vehicleType = vehicleType;
    }

    public static final class Companion {
        /**
         * Private, so outside code can reach the Companion only through the static field.
         */
        private Companion() {
        }

        /**
         * Marker constructor used when the static Companion field is created with a null argument.
         * It only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }


        /**
         * Builds a fresh list of all fourteen candidate columns, each keyed by one of the outer
         * constants. getTitleItems looks columns up here by key, so a column whose key is missing
         * from this list can never be shown. Columns with numeric content carry ColumnType.DOUBLE
         * or INT, and text and duration columns pass null.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            String vehicleTitle = context.getString(R.string.master_object);
            // Each lookup is followed by a Kotlin check that throws if getString returned null.
            Intrinsics.checkNotNullExpressionValue(vehicleTitle, "context.getString(R.string.master_object)");
            titleItems.add(new TitleItem(vehicleTitle, 0, false, 0, TravelAndStopSummaryItem.VEHICLE, null, false, 110,null));
            String startLocationTitle = context.getString(R.string.master_start_location);
            Intrinsics.checkNotNullExpressionValue(startLocationTitle, "context.getString(R.string.master_start_location)");
            titleItems.add(new TitleItem(startLocationTitle, 0, false, 0, TravelAndStopSummaryItem.START_LOCATION, null, false, 110,null));
            String startOdometerTitle = context.getString(R.string.start_odometer);
            ColumnType doubleType = ColumnType.DOUBLE;
            Intrinsics.checkNotNullExpressionValue(startOdometerTitle, "getString(R.string.start_odometer)");
            titleItems.add(new TitleItem(startOdometerTitle, 0, false, 0, TravelAndStopSummaryItem.START_ODOMETER, doubleType, false, 78,null));
            String distanceTitle = context.getString(R.string.master_distance);
            Intrinsics.checkNotNullExpressionValue(distanceTitle, "getString(R.string.master_distance)");
            // Distance passes GravityCompat.END as the fourth argument, where every other column
            // passes 0.
            titleItems.add(new TitleItem(distanceTitle, 80, false, GravityCompat.END, TravelAndStopSummaryItem.DISTANCE, doubleType, false, 68,null));
            String runningTitle = context.getString(R.string.running);
            Intrinsics.checkNotNullExpressionValue(runningTitle, "context.getString(R.string.running)");
            titleItems.add(new TitleItem(runningTitle, 80, false, 0, TravelAndStopSummaryItem.RUNNING, null, false, 108,null));
            String idleTitle = context.getString(R.string.master_idle);
            Intrinsics.checkNotNullExpressionValue(idleTitle, "context.getString(R.string.master_idle)");
            titleItems.add(new TitleItem(idleTitle, 80, false, 0, TravelAndStopSummaryItem.IDLE, null, false, 108,null));
            String stopTitle = context.getString(R.string.master_stop);
            Intrinsics.checkNotNullExpressionValue(stopTitle, "context.getString(R.string.master_stop)");
            titleItems.add(new TitleItem(stopTitle, 80, false, 0, TravelAndStopSummaryItem.STOP, null, false, 108,null));
            String inactiveTitle = context.getString(R.string.master_inactive);
            Intrinsics.checkNotNullExpressionValue(inactiveTitle, "context.getString(R.string.master_inactive)");
            titleItems.add(new TitleItem(inactiveTitle, 80, false, 0, TravelAndStopSummaryItem.INACTIVE, null, false, 108,null));
            String avgTitle = context.getString(R.string.master_avg);
            ColumnType intType = ColumnType.INT;
            Intrinsics.checkNotNullExpressionValue(avgTitle, "getString(R.string.master_avg)");
            titleItems.add(new TitleItem(avgTitle, 120, false, 0, TravelAndStopSummaryItem.AVG, intType, false, 76,null));
            String maxTitle = context.getString(R.string.master_max);
            Intrinsics.checkNotNullExpressionValue(maxTitle, "getString(R.string.master_max)");
            titleItems.add(new TitleItem(maxTitle, 120, false, 0, TravelAndStopSummaryItem.MAX, intType, false, 76,null));
            String driverTitle = context.getString(R.string.driver);
            Intrinsics.checkNotNullExpressionValue(driverTitle, "context.getString(R.string.driver)");
            // Driver comes before toll cost here but last in createTableRowData. Neither order
            // matters, because both lists are searched by key.
            titleItems.add(new TitleItem(driverTitle, 0, false, 0, TravelAndStopSummaryItem.DRIVER, null, false, 110,null));
            String tollCostTitle = context.getString(R.string.approx_toll_cost);
            Intrinsics.checkNotNullExpressionValue(tollCostTitle, "getString(R.string.approx_toll_cost)");
            titleItems.add(new TitleItem(tollCostTitle, 0, false, 0, TravelAndStopSummaryItem.TOLL_COST, doubleType, false, 78,null));
            String endLocationTitle = context.getString(R.string.master_end_location);
            Intrinsics.checkNotNullExpressionValue(endLocationTitle, "context.getString(R.string.master_end_location)");
            titleItems.add(new TitleItem(endLocationTitle, 0, false, 0, TravelAndStopSummaryItem.END_LOCATION, null, false, 110,null));
            String endOdometerTitle = context.getString(R.string.end_odometer);
            Intrinsics.checkNotNullExpressionValue(endOdometerTitle, "context.getString(R.string.end_odometer)");
            titleItems.add(new TitleItem(endOdometerTitle, 0, false, 0, TravelAndStopSummaryItem.STOP_ODOMETER, doubleType, false, 78,null));
            return titleItems;
        }



        /**
         * Returns the static list itself, so a caller that modifies it changes the columns for
         * every row.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return TravelAndStopSummaryItem.alTitleItem;
        }

        // Rebuilds the shared title list: the vehicle column first, then the customized report columns in their given order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Rejects null arguments before the shared list is touched.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clearing first stops repeated calls from appending to an earlier result. The same
            // list object is refilled, so references obtained earlier see the new columns.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alTitleItem = getAlTitleItem();
            String vehicleTitle = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(vehicleTitle, "context.getString(R.string.master_object)");
            // The vehicle column is always added first with true and 46 in its later arguments,
            // instead of the createTitleItem entry, which has false and 110.
            alTitleItem.add(new TitleItem(vehicleTitle, 0, false, 0, TravelAndStopSummaryItem.VEHICLE, null, true, 46,null));
            List<Header> headers = alCustomizedReportItem;
            // collectionSizeOrDefault only presizes the list: it uses the collection's size, or 10
            // for an iterable that is not a Collection.
            ArrayList<String> headerNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(headers, 10));
            Iterator<Header> headerIterator = headers.iterator();
            while (headerIterator.hasNext()) {
                headerNames.add(headerIterator.next().getName());
            }
            // ArrayList.remove(Object) drops only the first vehicle_information name, so when the
            // headers name the vehicle once, the column added above is not repeated.
            headerNames.remove(TravelAndStopSummaryItem.VEHICLE);
            // Built anew on each call, so the TitleItems placed in the shared list are new objects
            // every time.
            ArrayList<TitleItem> allTitleItems = createTitleItem(context);
            ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTitleItems, 10));
            Iterator<TitleItem> titleIterator = allTitleItems.iterator();
            while (titleIterator.hasNext()) {
                titleKeys.add(titleIterator.next().getKey());
            }
            // Output follows the header order. Names without a matching title are skipped, and a
            // name given twice adds the same TitleItem twice. Example: headers driver_name,
            // vehicle_information, running_km and foo give vehicle, driver, distance.
            for (String name : headerNames) {
                if (titleKeys.contains(name)) {
                    // createTableRowData's sibling createTitleItem uses distinct keys, so after
                    // the contains check indexOf finds the one matching title.
                    TravelAndStopSummaryItem.alTitleItem.add(allTitleItems.get(titleKeys.indexOf(name)));
                }
            }
            return getAlTitleItem();
        }

        /**
         * Replaces the shared list object outright. Lists obtained earlier from getAlTitleItem
         * then no longer decide the columns of new rows. Null is rejected.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            TravelAndStopSummaryItem.alTitleItem = arrayList;
        }
    }

    /**
     * Builds one cell per candidate column, keyed like the titles, so getTableRowData can pick
     * cells by key and the order here does not matter. Besides its text and key, every cell passes
     * the same 2 and null arguments.
     */
    private final ArrayList<TableRowData> createTableRowData() {
        // Average and maximum speed keep only the text before the first space, so "45 km/h"
        // becomes "45". An empty string splits into one empty piece, so get(0) yields "" and does
        // not fail. Odometers use String.valueOf, so 1234.0 shows as "1234.0".
        return CollectionsKt.arrayListOf(new TableRowData(this.vehicleNumber, null, VEHICLE, 2, null), new TableRowData(this.startLocation, null, START_LOCATION, 2, null),
                new TableRowData(String.valueOf(this.startOdometer), null, START_ODOMETER, 2, null),
                new TableRowData(getRoundRunningDistance(), null, DISTANCE, 2, null),
                new TableRowData(this.runningTime, null, RUNNING, 2, null),
                new TableRowData(this.idelTime, null, IDLE, 2, null),
                new TableRowData(this.stopTime, null, STOP, 2, null),
                new TableRowData(this.inactiveTime, null, INACTIVE, 2, null),
                new TableRowData(StringsKt.split(this.avgSpeed, new String[]{" "}, false, 0).get(0), null, AVG, 2, null),
                new TableRowData(StringsKt.split(this.maxSpeed, new String[]{" "}, false, 0).get(0), null, MAX, 2, null),
                new TableRowData(String.valueOf(this.tollCost), null, TOLL_COST, 2, null),
                new TableRowData(this.endLocation, null, END_LOCATION, 2, null),
                new TableRowData(String.valueOf(this.stopOdometer), null, STOP_ODOMETER,2, null),
                new TableRowData(this.driverName, null, DRIVER, 2, null));
    }

    /**
     * Formats with two decimals under Locale.ENGLISH, so the separator is a dot whatever the
     * device locale. For example, 12.3 gives "12.30" and 3.14159 gives "3.14".
     */
    private final String getRoundRunningDistance() {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Locale locale = Locale.ENGLISH;
        // The args array and the copyOf call mirror a Kotlin vararg call. The formatted result is
        // the same as passing the value directly.
        Object[] args = {Double.valueOf(this.runningDistance)};
        String formatted = String.format(locale, "%.2f", Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
        return formatted;
    }

    // Returns the row cells ordered like the current title columns, skipping columns without a cell.
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> rowData = new ArrayList<>();
        // Reads the static title list, so the columns come from the latest getTitleItems or
        // setAlTitleItem call. If neither has filled it, the row comes back empty.
        ArrayList<TitleItem> titleItems = alTitleItem;
        ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
        Iterator<TitleItem> titleIterator = titleItems.iterator();
        while (titleIterator.hasNext()) {
            titleKeys.add(titleIterator.next().getKey());
        }
        // Cells are rebuilt from the current field values on each call, so a change made through a
        // setter shows up the next time a row is built.
        ArrayList<TableRowData> allRowData = createTableRowData();
        ArrayList<String> rowKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allRowData, 10));
        Iterator<TableRowData> rowIterator = allRowData.iterator();
        while (rowIterator.hasNext()) {
            rowKeys.add(rowIterator.next().getKey());
        }
        // The cell keys from createTableRowData are distinct, so indexOf finds the one cell for
        // each title. A title that appears twice in the list repeats the same cell object.
        for (String key : titleKeys) {
            if (rowKeys.contains(key)) {
                rowData.add(allRowData.get(rowKeys.indexOf(key)));
            }
        }
        return rowData;
    }


}
