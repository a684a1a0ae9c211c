/*
 * Holds one tracking device's utilization figures as parsed by Gson and converts them into report
 * table cells ordered by a column list. The companion's getTitleItems refills the static
 * alTitleItem from the user's chosen headers, always starting with the device name column.
 * getTableRowData on each instance reads that shared list to choose and order its cells.
 * getTitleItems therefore has to run before rows are built, or each row is empty. Vehicle number,
 * duration, distance unit, lat and lng are kept on the item but never become cells.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

public final class UtilizationSummaryItem implements Serializable, TableRowProvider {
    public static final Companion Companion = new Companion(null);
    /**
     * Column keys matched by string between the title catalog and the row cells. Several differ
     * from their constant names; CURRENT_GPS_DISTANCE, for example, is total_km.
     */
    public static final String TRACKING_DEVICE_NAME = "tracking_device_name";
    public static final String IMEI = "imei_no";
    public static final String TRACKING_DEVICE_BRANCH = "tracking_device_branch";
    public static final String TOTAL_ENGINE_HOURS = "total_engine_hours";
    public static final String CURRENT_GPS_DISTANCE = "total_km";
    public static final String TOTAL_ENGINE_HOURS_DEFINED = "total_engine_hours_define";
    public static final String TOTAL_GPS_DISTANCE_DEFINED = "total_gps_distance";
    public static final String CURRENT_LOCATION = "location";
    public static final String MAP = "maplocation";
    /**
     * Shared by all instances and, as a static field, excluded from serialization. getTitleItems
     * clears and refills it in place.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_no")
    private String vehicleNo = "--";
    @SerializedName("tracking_device_name")
    private String trackingDeviceName = "";
    @SerializedName("imei_no")
    private long imeiNo;
    @SerializedName("tracking_device_branch")
    private String trackingDeviceBranch = "";
    @SerializedName("total_engine_hours")
    private String totalEngineHours = "";
    @SerializedName("total_km")
    private double currentGpsDistance;
    @SerializedName("total_engine_hours_define")
    private String totalEngineHoursDefine = "";
    @SerializedName("total_gps_distance")
    private double totalGpsDistanceDefined;
    @SerializedName("duration")
    private String duration = "--";
    @SerializedName("location")
    private String currentLocation = "";
    @SerializedName("distance_unit")
    private String distanceUnit = "--";
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    /**
     * Builds one cell per key in a fixed order. IMEI and both distances go through String.valueOf,
     * so 12.5 becomes "12.5" and 3.0 becomes "3.0", with no fixed number of decimals. The map cell
     * always carries an empty string; here only its key matters.
     */
    private final ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(new TableRowData[]{new TableRowData(this.trackingDeviceName, (String) null, TRACKING_DEVICE_NAME, 2, null), new TableRowData(String.valueOf(this.imeiNo), (String) null, IMEI, 2, null), new TableRowData(this.trackingDeviceBranch, (String) null, TRACKING_DEVICE_BRANCH, 2, null), new TableRowData(this.totalEngineHours, (String) null, TOTAL_ENGINE_HOURS, 2, null), new TableRowData(String.valueOf(this.currentGpsDistance), (String) null, CURRENT_GPS_DISTANCE, 2, null), new TableRowData(this.totalEngineHoursDefine, (String) null, TOTAL_ENGINE_HOURS_DEFINED, 2, null), new TableRowData(String.valueOf(this.totalGpsDistanceDefined), (String) null, TOTAL_GPS_DISTANCE_DEFINED, 2, null), new TableRowData(this.currentLocation, (String) null, CURRENT_LOCATION, 2, null), new TableRowData("", (String) null, MAP, 2, null)});
    }

    public final double getCurrentGpsDistance() {
        return this.currentGpsDistance;
    }

    public final String getCurrentLocation() {
        return this.currentLocation;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final long getImeiNo() {
        return this.imeiNo;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    /**
     * For each column key, in alTitleItem order, adds the first cell that has that key; keys
     * without a cell are skipped, and cells without a column are dropped. With columns
     * [tracking_device_name, total_km] and currentGpsDistance 40.25, the result is the device name
     * cell followed by "40.25".
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> tableRowData = new ArrayList<>();
        ArrayList<TitleItem> alTitleItem = UtilizationSummaryItem.alTitleItem;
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
        for (String key : titleKeys) {
            if (rowKeys.contains(key)) {
                tableRowData.add(rowData.get(rowKeys.indexOf(key)));
            }
        }
        return tableRowData;
    }

    public final String getTotalEngineHours() {
        return this.totalEngineHours;
    }

    public final String getTotalEngineHoursDefine() {
        return this.totalEngineHoursDefine;
    }

    public final double getTotalGpsDistanceDefined() {
        return this.totalGpsDistanceDefined;
    }

    public final String getTrackingDeviceBranch() {
        return this.trackingDeviceBranch;
    }

    public final String getTrackingDeviceName() {
        return this.trackingDeviceName;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setCurrentGpsDistance(double currentGpsDistance) {
        this.currentGpsDistance = currentGpsDistance;
    }

    public final void setCurrentLocation(String currentLocation) {
        Intrinsics.checkNotNullParameter(currentLocation, "<set-?>");
        this.currentLocation = currentLocation;
    }

    public final void setDistanceUnit(String distanceUnit) {
        Intrinsics.checkNotNullParameter(distanceUnit, "<set-?>");
        this.distanceUnit = distanceUnit;
    }

    public final void setDuration(String duration) {
        Intrinsics.checkNotNullParameter(duration, "<set-?>");
        this.duration = duration;
    }

    public final void setImeiNo(long imeiNo) {
        this.imeiNo = imeiNo;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final void setTotalEngineHours(String totalEngineHours) {
        Intrinsics.checkNotNullParameter(totalEngineHours, "<set-?>");
        this.totalEngineHours = totalEngineHours;
    }

    public final void setTotalEngineHoursDefine(String totalEngineHoursDefine) {
        Intrinsics.checkNotNullParameter(totalEngineHoursDefine, "<set-?>");
        this.totalEngineHoursDefine = totalEngineHoursDefine;
    }

    public final void setTotalGpsDistanceDefined(double totalGpsDistanceDefined) {
        this.totalGpsDistanceDefined = totalGpsDistanceDefined;
    }

    public final void setTrackingDeviceBranch(String trackingDeviceBranch) {
        Intrinsics.checkNotNullParameter(trackingDeviceBranch, "<set-?>");
        this.trackingDeviceBranch = trackingDeviceBranch;
    }

    public final void setTrackingDeviceName(String trackingDeviceName) {
        Intrinsics.checkNotNullParameter(trackingDeviceName, "<set-?>");
        this.trackingDeviceName = trackingDeviceName;
    }

    public final void setVehicleNo(String vehicleNo) {
        Intrinsics.checkNotNullParameter(vehicleNo, "<set-?>");
        this.vehicleNo = vehicleNo;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rebuilds and returns the shared column list itself, not a copy. The device name column
         * goes first. Each header name found in the catalog is then appended in header order, so
         * headers [location, foo, imei_no] give device name, location, IMEI.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clearing makes each call replace the previous columns, and earlier returned
            // references see the change.
            getAlTitleItem().clear();
            getAlTitleItem().add(new TitleItem(context.getString(R.string.tracking_device_name), 0, false, 0, UtilizationSummaryItem.TRACKING_DEVICE_NAME, null, true, 46, null));

            ArrayList<String> headerNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));

            for (Header header : alCustomizedReportItem) {
                headerNames.add(header.getName());
            }
            // Only the first tracking_device_name entry is removed. That keeps the forced first
            // column from appearing twice when the name is listed once.
            headerNames.remove(UtilizationSummaryItem.TRACKING_DEVICE_NAME);
            ArrayList<TitleItem> allTitleItems = createTitleItem(context);
            ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTitleItems, 10));
            for (TitleItem titleItem : allTitleItems) {
                titleKeys.add(titleItem.getKey());
            }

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
         * Catalog of all nine columns keyed by the constants, in a fixed order. Its device name
         * entry is built with the same arguments as the forced first column in getTitleItems. New
         * objects are created on every call.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList arrayList = new ArrayList();
            String string = context.getString(R.string.tracking_device_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tracking_device_name)");
            arrayList.add(new TitleItem(string, 0, false, 0, UtilizationSummaryItem.TRACKING_DEVICE_NAME, null, true, 46, null));
            String string2 = context.getString(R.string.imei_number);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.imei_number)");
            ColumnType columnType = ColumnType.INT;
            arrayList.add(new TitleItem(string2, 200, false, 0, UtilizationSummaryItem.IMEI, columnType, false, 76, null));
            String string3 = context.getString(R.string.tracking_device_branch);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.tracking_device_branch)");
            arrayList.add(new TitleItem(string3, 0, false, 0, UtilizationSummaryItem.TRACKING_DEVICE_BRANCH, null, false, 110, null));
            String string4 = context.getString(R.string.total_engine_hours);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.total_engine_hours)");
            arrayList.add(new TitleItem(string4, 0, false, 0, UtilizationSummaryItem.TOTAL_ENGINE_HOURS, null, false, 110, null));
            String string5 = context.getString(R.string.current_gps_distance);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.current_gps_distance)");
            // Both distance columns are typed DOUBLE, in line with their double fields, while the
            // engine hour and location columns get no column type.
            arrayList.add(new TitleItem(string5, 0, false, 0, UtilizationSummaryItem.CURRENT_GPS_DISTANCE, ColumnType.DOUBLE, false, 78, null));
            String string6 = context.getString(R.string.total_engine_hours_defined_period);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.stri\u2026ine_hours_defined_period)");
            arrayList.add(new TitleItem(string6, 0, false, 0, UtilizationSummaryItem.TOTAL_ENGINE_HOURS_DEFINED, null, false, 110, null));
            String string7 = context.getString(R.string.total_gps_distance_defined_period);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.total\u2026_distance_defined_period)");
            arrayList.add(new TitleItem(string7, 0, false, 0, UtilizationSummaryItem.TOTAL_GPS_DISTANCE_DEFINED, ColumnType.DOUBLE, false, 78, null));
            String string8 = context.getString(R.string.current_location);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.current_location)");
            arrayList.add(new TitleItem(string8, 200, false, 8388611, UtilizationSummaryItem.CURRENT_LOCATION, null, false, 100, null));
            String string9 = context.getString(R.string.map);
            Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.string.map)");
            arrayList.add(new TitleItem(string9, 0, false, 0, UtilizationSummaryItem.MAP, null, false, 110, null));
            return arrayList;
        }

        /**
         * Returns the live static list, so edits through it reach every row built later.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return UtilizationSummaryItem.alTitleItem;
        }

        /**
         * Swaps the shared list; getTableRowData reads the field each time, so rows built
         * afterwards use the new one.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            UtilizationSummaryItem.alTitleItem = arrayList;
        }
    }
}
