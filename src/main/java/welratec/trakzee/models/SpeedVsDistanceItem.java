/*
 * Holds a vehicle's total distance plus ten values keyed by speed range, read from JSON by Gson,
 * and turns them into report table cells that line up with a configurable set of column titles.
 * Companion.getTitleItems rebuilds a static title list shared by every instance: the vehicle
 * column first, then each customized header that matches a known column key, in header order.
 * getTableRowData reads that same list and emits this item's cells in matching key order. Titles
 * must therefore be built before rows are requested, and rebuilding them changes the layout of
 * every row built afterward.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

public final class SpeedVsDistanceItem implements TableRowProvider {
    /**
     * Column keys shared by title items and row cells; a title and a cell pair up only when these
     * strings are equal. The speed columns use keys col4 through col13 rather than their range
     * names, so header names from the customized report must use these exact values.
     */
    public static final String DISTANCE = "total_running_km";
    public static final String DRIVER = "driver_name";
    public static final String SPEED_0_20 = "col4";
    public static final String SPEED_101_120 = "col9";
    public static final String SPEED_121_140 = "col10";
    public static final String SPEED_141_160 = "col11";
    public static final String SPEED_161_180 = "col12";
    public static final String SPEED_181_200 = "col13";
    public static final String SPEED_21_40 = "col5";
    public static final String SPEED_41_60 = "col6";
    public static final String SPEED_61_80 = "col7";
    public static final String SPEED_81_100 = "col8";
    public static final String VEHICLE = "vehicle_info";
    /**
     * Single holder instance through which callers reach the title-building methods and the shared
     * title list.
     */
    public static final Companion Companion = new Companion();
    /**
     * Static, so one title list governs the column order of every instance; getTitleItems clears
     * and refills it in place, and getTableRowData reads it directly.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @Expose
    @SerializedName("total_distance")
    private double totalDistance;
    /**
     * vehicleId is parsed but never placed in a row cell; the vehicle column shows vehicleNumber.
     */
    @Expose
    @SerializedName("vehicle_id")
    private String vehicleId = "";
    @Expose
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";
    @Expose
    @SerializedName("driver_name")
    private String driverName = "";
    /**
     * Speed fields start at 0.0, so a range missing from the JSON shows as "0.0" in its cell.
     */
    @Expose
    @SerializedName("speed_0_20")
    private double speed_0_20 = 0.0d;
    @Expose
    @SerializedName("speed_21_40")
    private double speed_21_40 = 0.0d;
    @Expose
    @SerializedName("speed_41_60")
    private double speed_41_60 = 0.0d;
    @Expose
    @SerializedName("speed_61_80")
    private double speed_61_80 = 0.0d;
    @Expose
    @SerializedName("speed_81_100")
    private double speed_81_100 = 0.0d;
    @Expose
    @SerializedName("speed_101_120")
    private double speed_101_120 = 0.0d;
    @Expose
    @SerializedName("speed_121_140")
    private double speed_121_140 = 0.0d;
    @Expose
    @SerializedName("speed_141_160")
    private double speed_141_160 = 0.0d;
    @Expose
    @SerializedName("speed_161_180")
    private double speed_161_180 = 0.0d;
    @Expose
    @SerializedName("speed_181_200")
    private double speed_181_200 = 0.0d;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the full catalogue of thirteen known columns, one per key constant, with fresh
         * TitleItem objects on each call; vehicle and driver get no column type, while distance
         * and the ten speed columns are marked DOUBLE.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> arrayList = new ArrayList<>();
            String string = context.getString(R.string.master_object);
            arrayList.add(new TitleItem(string, 0, false, 0, SpeedVsDistanceItem.VEHICLE, null, false, 110, null));
            String string2 = context.getString(R.string.master_driver);
            arrayList.add(new TitleItem(string2, 0, false, 0, SpeedVsDistanceItem.DRIVER, null, false, 110, null));
            String string3 = context.getString(R.string.master_distance);
            ColumnType columnType = ColumnType.DOUBLE;
            arrayList.add(new TitleItem(string3, 0, false, 0, SpeedVsDistanceItem.DISTANCE, columnType, false, 78, null));
            String string4 = context.getString(R.string.master_speed_0_20);
            arrayList.add(new TitleItem(string4, 0, false, 0, SpeedVsDistanceItem.SPEED_0_20, columnType, false, 78, null));
            String string5 = context.getString(R.string.master_speed_21_40);
            arrayList.add(new TitleItem(string5, 0, false, 0, SpeedVsDistanceItem.SPEED_21_40, columnType, false, 78, null));
            String string6 = context.getString(R.string.master_speed_41_60);
            arrayList.add(new TitleItem(string6, 0, false, 0, SpeedVsDistanceItem.SPEED_41_60, columnType, false, 78, null));
            String string7 = context.getString(R.string.master_speed_61_80);
            arrayList.add(new TitleItem(string7, 0, false, 0, SpeedVsDistanceItem.SPEED_61_80, columnType, false, 78, null));
            String string8 = context.getString(R.string.master_speed_81_100);
            arrayList.add(new TitleItem(string8, 0, false, 0, SpeedVsDistanceItem.SPEED_81_100, columnType, false, 78, null));
            String string9 = context.getString(R.string.master_speed_101_120);
            arrayList.add(new TitleItem(string9, 0, false, 0, SpeedVsDistanceItem.SPEED_101_120, columnType, false, 78, null));
            String string10 = context.getString(R.string.master_speed_121_140);
            arrayList.add(new TitleItem(string10, 0, false, 0, SpeedVsDistanceItem.SPEED_121_140, columnType, false, 78, null));
            String string11 = context.getString(R.string.master_speed_141_160);
            arrayList.add(new TitleItem(string11, 0, false, 0, SpeedVsDistanceItem.SPEED_141_160, columnType, false, 78, null));
            String string12 = context.getString(R.string.master_speed_161_180);
            arrayList.add(new TitleItem(string12, 0, false, 0, SpeedVsDistanceItem.SPEED_161_180, columnType, false, 78, null));
            String string13 = context.getString(R.string.master_speed_181_200);
            arrayList.add(new TitleItem(string13, 0, false, 0, SpeedVsDistanceItem.SPEED_181_200, columnType, false, 78, null));
            return arrayList;
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return SpeedVsDistanceItem.alTitleItem;
        }

        /**
         * Rebuilds the shared title list for the given customized headers and returns that same
         * list object, not a copy, so a list returned by an earlier call changes too.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing first keeps repeated calls from stacking columns; without it each call
            // would append another full set.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alTitleItem = getAlTitleItem();
            String string = context.getString(R.string.master_object);
            // The vehicle column is added whatever the headers say, with constructor arguments
            // that differ from the catalogue's vehicle entry (true and 46 instead of false and
            // 110).
            alTitleItem.add(new TitleItem(string, 0, false, 0, SpeedVsDistanceItem.VEHICLE, null, true, 46, null));
            // Header names are collected in input order, and that order decides the column order
            // after the vehicle column.
            ArrayList headerNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            Iterator it = alCustomizedReportItem.iterator();
            while (it.hasNext()) {
                headerNames.add(((Header) it.next()).getName());
            }
            // The vehicle column is always added first, so skip it among the customized columns
            headerNames.remove("vehicle_info");
            ArrayList<TitleItem> allTitleItems = createTitleItem(context);
            // Keys are collected in catalogue order, so an index found in titleKeys is also the
            // index of the matching item in allTitleItems.
            ArrayList titleKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(allTitleItems, 10));
            Iterator titleIterator = allTitleItems.iterator();
            while (titleIterator.hasNext()) {
                titleKeys.add(((TitleItem) titleIterator.next()).getKey());
            }
            // Example: headers [vehicle_info, col6, driver_name, speed] give titles vehicle, the
            // col6 column, then driver; "speed" matches no key and is dropped.
            Iterator nameIterator = headerNames.iterator();
            while (nameIterator.hasNext()) {
                String name = (String) nameIterator.next();
                if (titleKeys.contains(name)) {
                    // A header name listed twice adds the same TitleItem object twice, producing
                    // two identical columns.
                    getAlTitleItem().add(allTitleItems.get(titleKeys.indexOf(name)));
                }
            }
            return getAlTitleItem();
        }

        /**
         * Replaces the shared list outright; later getTitleItems calls clear and fill whatever
         * list was set here.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            SpeedVsDistanceItem.alTitleItem = arrayList;
        }
    }

    /**
     * Produces all thirteen cells for this item, keyed with the same constants as the catalogue
     * titles. Doubles become text through String.valueOf, e.g. 12.5 gives "12.5", 0 gives "0.0"
     * and 10000000.0 gives "1.0E7".
     */
    private final ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(new TableRowData(this.vehicleNumber, null, VEHICLE, 2, null), new TableRowData(this.driverName, null, DRIVER, 2, null), new TableRowData(String.valueOf(this.totalDistance), null, DISTANCE, 2, null), new TableRowData(String.valueOf(this.speed_0_20), null, SPEED_0_20, 2, null), new TableRowData(String.valueOf(this.speed_21_40), null, SPEED_21_40, 2, null), new TableRowData(String.valueOf(this.speed_41_60), null, SPEED_41_60, 2, null), new TableRowData(String.valueOf(this.speed_61_80), null, SPEED_61_80, 2, null), new TableRowData(String.valueOf(this.speed_81_100), null, SPEED_81_100, 2, null), new TableRowData(String.valueOf(this.speed_101_120), null, SPEED_101_120, 2, null), new TableRowData(String.valueOf(this.speed_121_140), null, SPEED_121_140, 2, null), new TableRowData(String.valueOf(this.speed_141_160), null, SPEED_141_160, 2, null), new TableRowData(String.valueOf(this.speed_161_180), null, SPEED_161_180, 2, null), new TableRowData(String.valueOf(this.speed_181_200), null, SPEED_181_200, 2, null));
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final double getSpeed_0_20() {
        return this.speed_0_20;
    }

    public final double getSpeed_101_120() {
        return this.speed_101_120;
    }

    public final double getSpeed_121_140() {
        return this.speed_121_140;
    }

    public final double getSpeed_141_160() {
        return this.speed_141_160;
    }

    public final double getSpeed_161_180() {
        return this.speed_161_180;
    }

    public final double getSpeed_181_200() {
        return this.speed_181_200;
    }

    public final double getSpeed_21_40() {
        return this.speed_21_40;
    }

    public final double getSpeed_41_60() {
        return this.speed_41_60;
    }

    public final double getSpeed_61_80() {
        return this.speed_61_80;
    }

    public final double getSpeed_81_100() {
        return this.speed_81_100;
    }

    // Returns the row cells in the order of the currently selected title columns
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList tableRowData = new ArrayList();
        // Reads the static list at call time, so if getTitleItems has not run yet the list is
        // empty and this returns no cells.
        ArrayList<TitleItem> titleItems = alTitleItem;
        ArrayList titleKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
        Iterator it = titleItems.iterator();
        while (it.hasNext()) {
            titleKeys.add(((TitleItem) it.next()).getKey());
        }
        // All cells are built on every call, and only those whose key appears among the titles are
        // kept.
        ArrayList<TableRowData> rowData = createTableRowData();
        ArrayList rowKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(rowData, 10));
        Iterator rowIterator = rowData.iterator();
        while (rowIterator.hasNext()) {
            rowKeys.add(((TableRowData) rowIterator.next()).getKey());
        }
        // Trace: titles keyed [vehicle_info, col5, total_running_km] give the cells for
        // vehicleNumber, speed_21_40 and totalDistance in that order; a title key with no cell is
        // skipped, and a key repeated among the titles yields the same cell twice.
        Iterator keyIterator = titleKeys.iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            if (rowKeys.contains(key)) {
                tableRowData.add(rowData.get(rowKeys.indexOf(key)));
            }
        }
        return tableRowData;
    }

    public final double getTotalDistance() {
        return this.totalDistance;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public final void setSpeed_0_20(double speed_0_20) {
        this.speed_0_20 = speed_0_20;
    }

    public final void setSpeed_101_120(double speed_101_120) {
        this.speed_101_120 = speed_101_120;
    }

    public final void setSpeed_121_140(double speed_121_140) {
        this.speed_121_140 = speed_121_140;
    }

    public final void setSpeed_141_160(double speed_141_160) {
        this.speed_141_160 = speed_141_160;
    }

    public final void setSpeed_161_180(double speed_161_180) {
        this.speed_161_180 = speed_161_180;
    }

    public final void setSpeed_181_200(double speed_181_200) {
        this.speed_181_200 = speed_181_200;
    }

    public final void setSpeed_21_40(double speed_21_40) {
        this.speed_21_40 = speed_21_40;
    }

    public final void setSpeed_41_60(double speed_41_60) {
        this.speed_41_60 = speed_41_60;
    }

    public final void setSpeed_61_80(double speed_61_80) {
        this.speed_61_80 = speed_61_80;
    }

    public final void setSpeed_81_100(double speed_81_100) {
        this.speed_81_100 = speed_81_100;
    }

    public final void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public final void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
