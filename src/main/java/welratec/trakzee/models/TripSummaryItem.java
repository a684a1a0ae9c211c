/*
 * Holds one vehicle's trip summary as parsed by Gson and turns it into report table cells whose
 * order follows a column list. The companion's getTitleItems rebuilds the static alTitleItem from
 * the user's chosen headers and always puts the vehicle column first. getTableRowData on any
 * instance then reads that same static list to pick and order its cells. Because every instance
 * shares the list, getTitleItems must run before rows are built; until it does, each row comes
 * back empty. A later call changes the columns for every row built after it.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import com.google.gson.annotations.SerializedName;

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

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

public final class TripSummaryItem implements Serializable, TableRowProvider {
    /**
     * Singleton that holds the column-building methods; the null argument just selects the marker
     * constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Column keys shared by the title catalog and the row cells. getTableRowData matches cells to
     * columns by these strings, so a key changed in one place and not the other drops that column
     * from every row.
     */
    public static final String VEHICLE = "vehicle_info";
    public static final String NOOFTRIPS = "no_of_trip";
    public static final String DISTANCE = "total_running_km";
    public static final String RUNNINGTIME = "total_running_duration";
    public static final String AVG = "avg_speed";
    public static final String MAX = "max_speed";
    public static final String OVERSPEED = "overspeed";
    public static final String TOLLCOST = "toll_cost";
    public static final String ALERT = "alert";
    public static final String DRIVER = "driver_name";
    public static final String IMMOBILIZE_VALUE = "immobilize_value";
    /**
     * Current column list. As a static field it is shared by all instances and is not part of the
     * serialized form. getTitleItems clears and refills it in place, and setAlTitleItem can swap
     * the whole list.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("vehicle_no")
    private String vehicleNo = "";
    @SerializedName("vehicle_type")
    private String vehicleType = "";
    @SerializedName("duration")
    private String duration = "";
    @SerializedName("running_time")
    private String runningTime = "";
    @SerializedName("total_trips")
    private int totalTrips;
    @SerializedName("distance")
    private double distance;
    @SerializedName("avg")
    private int avg;
    @SerializedName("max")
    private int max;
    @SerializedName("overspeed")
    private int overSpeed;
    @SerializedName("alerts")
    private int alerts;
    @SerializedName("toll_cost")
    private int tollCost;
    @SerializedName("driver")
    private String driverName = "";
    /**
     * Unlike the other strings, this field starts as null, and its setter accepts null.
     */
    @SerializedName("sped_unit")
    private String spedUnit;
    @SerializedName("distance_unit")
    private String distanceUnit = "";
    @SerializedName("immobilize_value")
    private String immobilizeValue = "";

    /**
     * Builds one cell per column key in a fixed order, each tagged with its key. Numbers become
     * text through String.valueOf, and distance goes through getDistance. This order does not
     * decide the displayed order, which comes from alTitleItem.
     */
    private final ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(new TableRowData[]{new TableRowData(this.vehicleNo, (String) null, VEHICLE, 2, null), new TableRowData(String.valueOf(this.totalTrips), (String) null, NOOFTRIPS, 2, null), new TableRowData(getDistance(), (String) null, DISTANCE, 2, null), new TableRowData(this.runningTime, (String) null, RUNNINGTIME, 2, null), new TableRowData(String.valueOf(this.avg), (String) null, AVG, 2, null), new TableRowData(String.valueOf(this.max), (String) null, MAX, 2, null), new TableRowData(String.valueOf(this.overSpeed), (String) null, OVERSPEED, 2, null), new TableRowData(String.valueOf(this.tollCost), (String) null, TOLLCOST, 2, null), new TableRowData(String.valueOf(this.alerts), (String) null, ALERT, 2, null), new TableRowData(this.driverName, (String) null, DRIVER, 2, null), new TableRowData(this.immobilizeValue, (String) null, IMMOBILIZE_VALUE, 2, null)});
    }

    public final int getAlerts() {
        return this.alerts;
    }

    public final int getAvg() {
        return this.avg;
    }

    /**
     * Formats distance with two decimals, so 12.3 gives "12.30" and 7.0 gives "7.00".
     * Locale.ENGLISH keeps the decimal separator a dot whatever the device locale is.
     */
    public final String getDistance() {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.distance)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        return format;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getImmobilizeValue() {
        return this.immobilizeValue;
    }

    public final int getMax() {
        return this.max;
    }

    public final int getOverSpeed() {
        return this.overSpeed;
    }

    public final String getRunningTime() {
        return this.runningTime;
    }

    public final String getSpedUnit() {
        return this.spedUnit;
    }

    /**
     * Orders this row's cells by the shared column list. It collects the column keys, builds every
     * cell with createTableRowData, then adds, for each column key, the cell that carries it.
     * Columns with no matching cell are skipped, and cells without a column are dropped. For
     * example, columns [vehicle_info, avg_speed, no_of_trip] with avg 54 give the vehicleNo cell,
     * then "54", then the totalTrips cell.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> tableRowData = new ArrayList<>();
        ArrayList<TitleItem> alTitleItem = TripSummaryItem.alTitleItem;
        ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alTitleItem, 10));
        for (TitleItem titleItem : alTitleItem) {
            titleKeys.add(titleItem.getKey());
        }
        ArrayList<TableRowData> rowData = createTableRowData();
        ArrayList<String> rowKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowData, 10));
        Iterator<TableRowData> iterator = rowData.iterator();
        while (iterator.hasNext()) {
            rowKeys.add(iterator.next().getKey());
        }
        // indexOf returns the first cell with the key, so a key listed twice in the columns adds
        // the same cell object twice.
        for (String key : titleKeys) {
            if (rowKeys.contains(key)) {
                tableRowData.add(rowData.get(rowKeys.indexOf(key)));
            }
        }
        return tableRowData;
    }

    public final int getTollCost() {
        return this.tollCost;
    }

    public final int getTotalTrips() {
        return this.totalTrips;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setAlerts(int alerts) {
        this.alerts = alerts;
    }

    public final void setAvg(int avg) {
        this.avg = avg;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setDistanceUnit(String distanceUnit) {
        // Rejects null with an exception, as do the other String setters here except setSpedUnit.
        Intrinsics.checkNotNullParameter(distanceUnit, "<set-?>");
        this.distanceUnit = distanceUnit;
    }

    public final void setDriverName(String driverName) {
        Intrinsics.checkNotNullParameter(driverName, "<set-?>");
        this.driverName = driverName;
    }

    public final void setDuration(String duration) {
        Intrinsics.checkNotNullParameter(duration, "<set-?>");
        this.duration = duration;
    }

    public final void setImmobilizeValue(String immobilizeValue) {
        Intrinsics.checkNotNullParameter(immobilizeValue, "<set-?>");
        this.immobilizeValue = immobilizeValue;
    }

    public final void setMax(int max) {
        this.max = max;
    }

    public final void setOverSpeed(int overSpeed) {
        this.overSpeed = overSpeed;
    }

    public final void setRunningTime(String runningTime) {
        Intrinsics.checkNotNullParameter(runningTime, "<set-?>");
        this.runningTime = runningTime;
    }

    public final void setSpedUnit(String spedUnit) {
        this.spedUnit = spedUnit;
    }

    public final void setTollCost(int tollCost) {
        this.tollCost = tollCost;
    }

    public final void setTotalTrips(int totalTrips) {
        this.totalTrips = totalTrips;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleNo(String vehicleNo) {
        Intrinsics.checkNotNullParameter(vehicleNo, "<set-?>");
        this.vehicleNo = vehicleNo;
    }

    public final void setVehicleType(String vehicleType) {
        Intrinsics.checkNotNullParameter(vehicleType, "<set-?>");
        this.vehicleType = vehicleType;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rebuilds the shared column list from the user's header choices and returns that same
         * list object, not a copy. The vehicle column is always added first. Each header name that
         * matches a catalog key is then appended in header order, and unknown names are dropped.
         * For example, headers [avg_speed, vehicle_info, foo, no_of_trip] give vehicle, average,
         * trips.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clearing first makes repeated calls replace the columns instead of appending to
            // them. Any caller still holding an earlier returned list sees the new contents.
            getAlTitleItem().clear();
            // The forced first column is built here with arguments that differ from the vehicle
            // entry in createTitleItem. That catalog entry is therefore not picked up once the key
            // is removed below.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object),0, false, 0, TripSummaryItem.VEHICLE, null, true, 46, null));
            ArrayList<String> headerNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));

            for (Header header : alCustomizedReportItem) {
                headerNames.add(header.getName());
            }
            // Removes only the first vehicle_info name, so the forced column is not added twice. A
            // second occurrence would still match the catalog and be appended.
            headerNames.remove(TripSummaryItem.VEHICLE);
            // A fresh catalog is built on every call from the context's strings, so the titles
            // follow the current resources.
            ArrayList<TitleItem> allTitleItems = createTitleItem(context);
            ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTitleItems, 10));
            for (TitleItem titleItem : allTitleItems) {
                titleKeys.add(titleItem.getKey());
            }

            // Follows header order, which becomes the column order and so the cell order in
            // getTableRowData.
            Iterator it = headerNames.iterator();
            while (it.hasNext()) {
                String name = (String) it.next();
                if (titleKeys.contains(name)) {
                    getAlTitleItem().add(allTitleItems.get(titleKeys.indexOf(name)));
                }
            }
            return getAlTitleItem();
        }

        /**
         * Lists every column this report can show, one per key constant, in a fixed order;
         * getTitleItems picks from it by key. Each call creates new TitleItem objects.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList arrayList = new ArrayList();
            String string = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
            arrayList.add(
                    new TitleItem(
                            string,
                            0,
                            false,
                            0,
                            TripSummaryItem.VEHICLE,
                            null,
                            false,
                            110,
                            null
                    )
            );
            String string2 = context.getString(R.string.master_no_trip);
            // This ColumnType.INT value is reused for the average, maximum, overspeed, toll cost
            // and alert columns below. Columns given null instead, such as running time, driver
            // and immobilize, get no column type.
            ColumnType columnType = ColumnType.INT;
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.master_no_trip)");
            arrayList.add(
                    new TitleItem(
                            string2,
                            80,
                            false,
                            8388613,
                            TripSummaryItem.NOOFTRIPS,
                            columnType,
                            false,
                            68,
                            null
                    )
            );
            String string3 = context.getString(R.string.master_distance);
            ColumnType columnType2 = ColumnType.DOUBLE;
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.master_distance)");
            arrayList.add(
                    new TitleItem(
                            string3,
                            80,
                            false,
                            8388613,
                            TripSummaryItem.DISTANCE,
                            columnType2,
                            false,
                            68,
                            null
                    )
            );
            String string4 = context.getString(R.string.running);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.running)");
            arrayList.add(
                    new TitleItem(
                            string4,
                            80,
                            false,
                            0,
                            TripSummaryItem.RUNNINGTIME,
                            null,
                            false,
                            108,
                            null
                    )
            );
            String string5 = context.getString(R.string.master_avg);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.master_avg)");
            arrayList.add(
                    new TitleItem(
                            string5,
                            120,
                            false,
                            0,
                            TripSummaryItem.AVG,
                            columnType,
                            false,
                            76,
                            null
                    )
            );
            String string6 = context.getString(R.string.master_max);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.master_max)");
            arrayList.add(
                    new TitleItem(
                            string6,
                            120,
                            false,
                            0,
                            TripSummaryItem.MAX,
                            columnType,
                            false,
                            76,
                            null
                    )
            );
            String string7 = context.getString(R.string.master_overspeed_only);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.master_overspeed_only)");
            arrayList.add(
                    new TitleItem(
                            string7,
                            120,
                            false,
                            0,
                            TripSummaryItem.OVERSPEED,
                            columnType,
                            false,
                            76,
                            null
                    )
            );
            String string8 = context.getString(R.string.approx_toll_cost);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.approx_toll_cost)");
            arrayList.add(
                    new TitleItem(
                            string8,
                            120,
                            false,
                            0,
                            TripSummaryItem.TOLLCOST,
                            columnType,
                            false,
                            76,
                            null
                    )
            );

            String string9 = context.getString(R.string.master_alert);
            Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.master_alert)");
            arrayList.add(
                    new TitleItem(
                            string9,
                            80,
                            false,
                            8388613,
                            TripSummaryItem.ALERT,
                            columnType,
                            false,
                            68,
                            null
                    )
            );
            String string10 = context.getString(R.string.driver);
            Intrinsics.checkNotNullExpressionValue(string10, "context.getString(R.string.driver)");
            arrayList.add(
                    new TitleItem(
                            string10,
                            120,
                            false,
                            0,
                            TripSummaryItem.DRIVER,
                            null,
                            false,
                            108,
                            null
                    )
            );
            String string11 = context.getString(R.string.immobilize);
            Intrinsics.checkNotNullExpressionValue(string11, "context.getString(R.string.immobilize)");
            arrayList.add(
                    new TitleItem(
                            string11,
                            80,
                            false,
                            0,
                            TripSummaryItem.IMMOBILIZE_VALUE,
                            null,
                            false,
                            108,
                            null
                    )
            );
            return arrayList;
        }

        /**
         * Returns the live static list, so changes made through it affect every row.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return TripSummaryItem.alTitleItem;
        }

        /**
         * Replaces the shared list. getTableRowData reads the field on each call, so the new list
         * takes effect for rows built afterwards.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            TripSummaryItem.alTitleItem = arrayList;
        }
    }
}
