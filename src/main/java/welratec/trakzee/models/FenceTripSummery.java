/*
 * A trip record between two fences, filled from JSON through Gson's SerializedName keys, that
 * hands its values to a report table as keyed cells. The Companion keeps one static title list
 * shared by every instance: getTitleItems rebuilds it from a list of customized headers, and
 * getTableRowData reads it to choose and order this instance's cells. Rows follow whichever
 * columns were set last, so getTitleItems or setAlTitleItem must run before rows are built, or
 * each row comes back empty. The key constants name the JSON field, the title column and the cell
 * alike.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FenceTripSummery implements Serializable, TableRowProvider {

    /**
     * Single holder of the title helpers; its public constructor only forwards to the private one,
     * so the null argument carries nothing.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Static, so one column set serves every FenceTripSummery at once. getTitleItems and
     * setAlTitleItem change it for all instances, and each instance's getTableRowData reads it on
     * every call.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName(FenceTripSummery.VEHICLE)
    private String vehicleName = "";

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("vehicle_type")
    private String vehicleType = "";

    @SerializedName(FenceTripSummery.DRIVER_NAME)
    private String driverName = "";

    @SerializedName(FenceTripSummery.START_FENCE)
    private String startFence = "";

    @SerializedName(FenceTripSummery.START_LOCATION)
    private String startLocation = "";

    @SerializedName(FenceTripSummery.START_TIME)
    private String startTime = "";

    @SerializedName(FenceTripSummery.START_TEMPERATURE)
    private String startTemperature = "";

    @SerializedName(FenceTripSummery.END_FENCE)
    private String endFence = "";

    @SerializedName(FenceTripSummery.END_LOCATION)
    private String endLocation = "";

    @SerializedName(FenceTripSummery.END_TIME)
    private String endTime = "";

    @SerializedName(FenceTripSummery.END_TEMPERATURE)
    private String endTemperature = "";

    @SerializedName(FenceTripSummery.DISTANCE)
    private double distance;

    @SerializedName(FenceTripSummery.LAST_DISTANCE)
    private double lastDistance;

    @SerializedName(FenceTripSummery.RUNNING_DURATION)
    private String runningTime = "";

    @SerializedName(FenceTripSummery.IDLE_DURATION)
    private String idleTime = "";

    @SerializedName(FenceTripSummery.STOP_DURATION)
    private String stopTime = "";

    /**
     * Starts as Km and stays so unless the JSON has output_scaling; it gets no table cell and is
     * only readable through its getter.
     */
    @SerializedName("output_scaling")
    private String distanceUnit = "Km";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new catalogue of all 15 possible columns on each call, each keyed by the same
         * constant as the matching cell, so getTitleItems can look a column up by name. Its order
         * only serves that lookup; the order here, which puts end temperature before end time,
         * never reaches the table because getTitleItems follows the customized list instead.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            final ArrayList<TitleItem> alTitleItem = new ArrayList<>();
            // getTitleItems removes VEHICLE from the requested names before the lookup, so it
            // builds its own leading vehicle column rather than taking this entry.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE, null, false, 110, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.driver), 160, false, 0, DRIVER_NAME, null, true, 44, null));

            alTitleItem.add(new TitleItem(context.getString(R.string.strat_fence), 160, false, 0, START_FENCE, null, true, 44, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.master_start_location), 200, false, 0, START_LOCATION, null, false, 108, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.start_time), 0, false, 0, START_TIME, null, false, 110, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.start_temperature), 0, false, 0, START_TEMPERATURE, null, false, 110, null));

            alTitleItem.add(new TitleItem(context.getString(R.string.end_fence), 0, false, 0, END_FENCE, null, true, 46, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.master_end_location), 200, false, 0, END_LOCATION, null, false, 108, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.end_temperature), 0, false, 0, END_TEMPERATURE, null, false, 110, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.end_time), 0, false, 0, END_TIME, null, false, 110, null));

            // The two distance columns are the only ones given ColumnType.DOUBLE; every other
            // entry passes null there.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_distance), 0, false, 0, DISTANCE, ColumnType.DOUBLE, false, 78, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.last_distance), 0, false, 0, LAST_DISTANCE, ColumnType.DOUBLE, false, 78, null));


            alTitleItem.add(new TitleItem(context.getString(R.string.running), 0, false, 0, RUNNING_DURATION, null, false, 110, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.idle), 0, false, 0, IDLE_DURATION, null, false, 110, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.stop), 0, false, 0, STOP_DURATION, null, false, 110, null));
            return alTitleItem;
        }

        /**
         * Returns the live shared list itself, so changes a caller makes to it change the columns
         * of every row.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return FenceTripSummery.alTitleItem;
        }

        /**
         * Swaps in a whole new shared list for all instances; a null list is rejected before the
         * assignment.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> titleItems) {
            Intrinsics.checkNotNullParameter(titleItems, "<set-?>");
            FenceTripSummery.alTitleItem = titleItems;
        }

        // Rebuilds the shared title list: the vehicle column first, then the customized columns in their given order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clearing first keeps a second call from appending to the columns of the first; the
            // same list object is kept and returned, so earlier holders of it see the new columns.
            getAlTitleItem().clear();
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE, null, true, 46, null));
            // Collects only the header names; no other header data plays a part in choosing
            // columns.
            ArrayList alListOfCustomItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            Iterator it = alCustomizedReportItem.iterator();
            while (it.hasNext()) {
                alListOfCustomItems.add(((Header) it.next()).getName());
            }
            // ArrayList.remove drops just the first VEHICLE name, since the vehicle column is
            // already in place; a second VEHICLE name would still match the catalogue and add
            // another vehicle column.
            alListOfCustomItems.remove(VEHICLE);
            ArrayList<TitleItem> createTitleItem = createTitleItem(context);
            // Keys are copied into a list parallel to the catalogue, so indexOf on a name gives
            // the index of its TitleItem.
            ArrayList alTitles = new ArrayList(CollectionsKt.collectionSizeOrDefault(createTitleItem, 10));
            Iterator titleIterator = createTitleItem.iterator();
            while (titleIterator.hasNext()) {
                alTitles.add(((TitleItem) titleIterator.next()).getKey());
            }
            Iterator nameIterator = alListOfCustomItems.iterator();
            while (nameIterator.hasNext()) {
                String name = (String) nameIterator.next();
                // Unknown names are skipped and known ones kept in header order; for example
                // headers end_time, vehicle_information, foo, driver_name give the columns
                // vehicle, end time, driver. A name listed twice adds the same TitleItem object
                // twice.
                if (alTitles.contains(name)) {
                    getAlTitleItem().add(createTitleItem.get(alTitles.indexOf(name)));
                }
            }
            return getAlTitleItem();
        }
    }

    /**
     * Makes a fresh cell for each of the 15 keyed values on every call; the doubles go through
     * String.valueOf, so 12.5 shows as 12.5 and 3 as 3.0. Vehicle id, vehicle type and distance
     * unit get no cell.
     */
    private final ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(new TableRowData(vehicleName, null, VEHICLE, 2, null), new TableRowData(driverName, null, DRIVER_NAME, 2, null), new TableRowData(startFence, null, START_FENCE, 2, null), new TableRowData(startLocation, null, START_LOCATION, 2, null), new TableRowData(startTime, null, START_TIME, 2, null), new TableRowData(startTemperature, null, START_TEMPERATURE, 2, null),
                new TableRowData(endFence, null, END_FENCE, 2, null), new TableRowData(endLocation, null, END_LOCATION, 2, null), new TableRowData(endTime, null, END_TIME, 2, null), new TableRowData(endTemperature, null, END_TEMPERATURE, 2, null),
                new TableRowData(String.valueOf(distance), null, DISTANCE, 2, null), new TableRowData(String.valueOf(lastDistance), null, LAST_DISTANCE, 2, null), new TableRowData(runningTime, null, RUNNING_DURATION, 2, null),
                         new TableRowData(idleTime, null, IDLE_DURATION, 2, null), new TableRowData(stopTime, null, STOP_DURATION, 2, null));
    }

    /**
     * Each constant is at once the Gson field name, the title key and the cell key, so changing
     * one value renames all three; the distance pair maps to the running_km names.
     */
    public static final String VEHICLE = "vehicle_information";
    public static final String DRIVER_NAME = "driver_name";
    public static final String START_FENCE = "start_fence";
    public static final String START_LOCATION = "start_location";
    public static final String START_TIME = "start_time";
    public static final String START_TEMPERATURE = "start_temperature";
    public static final String END_FENCE = "end_fence";
    public static final String END_LOCATION = "end_location";
    public static final String END_TIME = "end_time";
    public static final String END_TEMPERATURE = "end_temperature";
    public static final String DISTANCE = "running_km";
    public static final String LAST_DISTANCE = "last_running_km";
    public static final String RUNNING_DURATION = "running_duration";
    public static final String IDLE_DURATION = "idle_duration";
    public static final String STOP_DURATION = "stop_duration";
    public static final String PLAYBACK = "preview";

    public final double getDistance() {
        return this.distance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final String getEndFence() {
        return this.endFence;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final String getEndTemperature() {
        return this.endTemperature;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getIdleTime() {
        return this.idleTime;
    }

    public final double getLastDistance() {
        return this.lastDistance;
    }

    public final String getRunningTime() {
        return this.runningTime;
    }

    public final String getStartFence() {
        return this.startFence;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final String getStartTemperature() {
        return this.startTemperature;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getStopTime() {
        return this.stopTime;
    }

    // Returns only the cells whose column is currently shown, in the order of the title items.
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTable = new ArrayList<>();
        // Takes the keys of the shared titles at the moment of the call; an empty title list
        // yields an empty row.
        final ArrayList<String> tableTitle = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alTitleItem, 10));
        Iterator<TitleItem> it = alTitleItem.iterator();
        while (it.hasNext()) {
            tableTitle.add(it.next().getKey());
        }
        final ArrayList<TableRowData> tableRowData = createTableRowData();
        // Cell keys go into a parallel list, so indexOf on a title finds the matching cell.
        final ArrayList<String> tableRow = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tableRowData, 10));
        Iterator<TableRowData> rowIterator = tableRowData.iterator();
        while (rowIterator.hasNext()) {
            tableRow.add(rowIterator.next().getKey());
        }
        Iterator<String> titleIterator = tableTitle.iterator();
        while (titleIterator.hasNext()) {
            final String title = titleIterator.next();
            // Titles with no cell are skipped and the rest keep the title order: titles
            // vehicle_information, end_time, driver_name give the cells vehicleName, endTime,
            // driverName.
            if (tableRow.contains(title)) {
                alTable.add(tableRowData.get(tableRow.indexOf(title)));
            }
        }
        return alTable;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleName() {
        return this.vehicleName;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    /**
     * The double and int setters take any value; each String setter below rejects null before
     * assigning, so a setter never replaces the empty-string defaults with null.
     */
    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setDistanceUnit(String distanceUnit) {
        Intrinsics.checkNotNullParameter(distanceUnit, "<set-?>");
        this.distanceUnit = distanceUnit;
    }

    public final void setDriverName(String driverName) {
        Intrinsics.checkNotNullParameter(driverName, "<set-?>");
        this.driverName = driverName;
    }

    public final void setEndFence(String endFence) {
        Intrinsics.checkNotNullParameter(endFence, "<set-?>");
        this.endFence = endFence;
    }

    public final void setEndLocation(String endLocation) {
        Intrinsics.checkNotNullParameter(endLocation, "<set-?>");
        this.endLocation = endLocation;
    }

    public final void setEndTemperature(String endTemperature) {
        Intrinsics.checkNotNullParameter(endTemperature, "<set-?>");
        this.endTemperature = endTemperature;
    }

    public final void setEndTime(String endTime) {
        Intrinsics.checkNotNullParameter(endTime, "<set-?>");
        this.endTime = endTime;
    }

    public final void setIdleTime(String idleTime) {
        Intrinsics.checkNotNullParameter(idleTime, "<set-?>");
        this.idleTime = idleTime;
    }

    public final void setLastDistance(double lastDistance) {
        this.lastDistance = lastDistance;
    }

    public final void setRunningTime(String runningTime) {
        Intrinsics.checkNotNullParameter(runningTime, "<set-?>");
        this.runningTime = runningTime;
    }

    public final void setStartFence(String startFence) {
        Intrinsics.checkNotNullParameter(startFence, "<set-?>");
        this.startFence = startFence;
    }

    public final void setStartLocation(String startLocation) {
        Intrinsics.checkNotNullParameter(startLocation, "<set-?>");
        this.startLocation = startLocation;
    }

    public final void setStartTemperature(String startTemperature) {
        Intrinsics.checkNotNullParameter(startTemperature, "<set-?>");
        this.startTemperature = startTemperature;
    }

    public final void setStartTime(String startTime) {
        Intrinsics.checkNotNullParameter(startTime, "<set-?>");
        this.startTime = startTime;
    }

    public final void setStopTime(String stopTime) {
        Intrinsics.checkNotNullParameter(stopTime, "<set-?>");
        this.stopTime = stopTime;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleName(String vehicleName) {
        Intrinsics.checkNotNullParameter(vehicleName, "<set-?>");
        this.vehicleName = vehicleName;
    }

    public final void setVehicleType(String vehicleType) {
        Intrinsics.checkNotNullParameter(vehicleType, "<set-?>");
        this.vehicleType = vehicleType;
    }
}
