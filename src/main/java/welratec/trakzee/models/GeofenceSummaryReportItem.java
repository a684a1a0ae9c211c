/*
 * Holds one row of a geofence visit summary, filled from JSON by Gson through the @Expose and
 * @SerializedName fields, and supplies it as table cells. The companion's getTitleItems rebuilds a
 * static title list from customized headers, using a Context passed in by the caller.
 * getTableRowData then picks the cells whose keys match those titles, so titles must be built
 * first. The String getters throw while their field is null. Row building calls each of them, so a
 * missing vehicle number, geofence name, geofence type or driver name makes getTableRowData throw.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GeofenceSummaryReportItem implements Serializable, TableRowProvider {
    public static final Companion Companion = new Companion(null);
    /**
     * Column titles shared by every instance; getTitleItems refills it in place and setAlTitleItem
     * swaps the reference.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    /**
     * Column keys. Only some equal their fields' JSON names: TOTAL_VISIT is no_of_visits while its
     * field reads total_visit, so these keys are for matching columns, not for parsing.
     */
    public static final String GEOFENCE_NAME = "geofence_name";
    public static final String VEHICLE = "vehicle_info";
    public static final String DRIVER= "driver_name";
    public static final String GEOFENCE_TYPE = "geofence_type";
    public static final String TOTAL_VISIT = "no_of_visits";

    @Expose
    @SerializedName("vehicle_id")
    private int vehicleId;

    /**
     * Public, but row building reads it through getVehicleNo, which throws while it is null.
     */
    @Expose
    @SerializedName("vehicle_no")
    public String vehicleNo;

    @Expose
    @SerializedName("geofence_id")
    private int geofenceId;

    @Expose
    @SerializedName("geofence_name")
    public String geofenceName;

    @Expose
    @SerializedName("geofence_type")
    public String geofenceType;

    @Expose
    @SerializedName("no_of_geofence")
    private int noOfGeofence;

    /**
     * Stored as an int; getTotalVisit turns it into text for its cell.
     */
    @Expose
    @SerializedName("total_visit")
    private int totalVisit;

    @Expose
    @SerializedName("driver_name")
    public String driverName;

    @Expose
    @SerializedName("geofence_type_id")
    private int geofenceTypeId;

    private ArrayList<TableRowData> createTableRowData() {
        // Fixed cell order, one cell per column key. Each String getter used here throws if its
        // field is null, so this fails for a partly filled item. getTableRowData selects from this
        // list by title key.
        return CollectionsKt.arrayListOf(
                new TableRowData(getVehicleNo(), null, VEHICLE, 2, null),
                new TableRowData(getTotalVisit(), null, TOTAL_VISIT, 2, null),
                new TableRowData(getGeofenceName(), null, GEOFENCE_NAME, 2, null),
                new TableRowData(getGeofenceType(), null, GEOFENCE_TYPE, 2, null),
                new TableRowData(getDriverName(), null, DRIVER, 2, null)
        );
    }

    // Returns the row cells in the order of the currently selected title columns
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Orders cells by the title keys. Titles keyed vehicle_info, no_of_visits and driver_name
        // yield those three cells in that order, and the geofence name and type cells are dropped.
        // An empty title list gives an empty row.
        ArrayList<TableRowData> tableRowData = new ArrayList<>();
        ArrayList<String> keyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alTitleItem, 10));
        for (TitleItem titleItem : alTitleItem) {
            keyList.add(titleItem.getKey());
        }
        ArrayList<TableRowData> rowData = createTableRowData();
        ArrayList<String> valueList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowData, 10));
        for (TableRowData row : rowData) {
            valueList.add(row.getKey());
        }
        for (String key : keyList) {
            // indexOf returns the first cell with a key, so cell keys must stay unique for each
            // column to get its own value.
            if (valueList.contains(key))
                tableRowData.add(rowData.get(valueList.indexOf(key)));
        }
        return tableRowData;
    }

    public final String getDriverName() {
        // A null field makes Intrinsics throw UninitializedPropertyAccessException, Kotlin's
        // lateinit error, so the return after it is never reached. getGeofenceName,
        // getGeofenceType and getVehicleNo follow the same pattern.
        String driverName = this.driverName;
        if (driverName != null) {
            return driverName;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("driverName");
            return null;
        }
    }

    public final void setDriverName(String driverName) {
        // Throws on null, so a value set through a setter never trips the getter's check; the
        // other String setters do the same.
        Intrinsics.checkNotNullParameter(driverName, "<set-?>");
        this.driverName = driverName;
    }

    public final int getGeofenceId() {
        return this.geofenceId;
    }

    public final void setGeofenceId(int geofenceId) {
        this.geofenceId = geofenceId;
    }

    public final String getGeofenceName() {
        String geofenceName = this.geofenceName;
        if (geofenceName != null) {
            return geofenceName;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("geofenceName");
            return null;
        }
    }

    public final void setGeofenceName(String geofenceName) {
        Intrinsics.checkNotNullParameter(geofenceName, "<set-?>");
        this.geofenceName = geofenceName;
    }

    public final String getGeofenceType() {
        String geofenceType = this.geofenceType;
        if (geofenceType != null) {
            return geofenceType;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("geofenceType");
            return null;
        }
    }

    public final void setGeofenceType(String geofenceType) {
        Intrinsics.checkNotNullParameter(geofenceType, "<set-?>");
        this.geofenceType = geofenceType;
    }

    public final int getGeofenceTypeId() {
        return this.geofenceTypeId;
    }

    public final void setGeofenceTypeId(int geofenceTypeId) {
        this.geofenceTypeId = geofenceTypeId;
    }

    public final int getNoOfGeofence() {
        return this.noOfGeofence;
    }

    public final void setNoOfGeofence(int noOfGeofence) {
        this.noOfGeofence = noOfGeofence;
    }

    public final String getTotalVisit() {
        // Text form for the table cell; a count of 7 becomes "7". The matching title marks this
        // column as INT.
        return String.valueOf(this.totalVisit);
    }

    public final void setTotalVisit(int totalVisit) {
        this.totalVisit = totalVisit;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getVehicleNo() {
        String vehicleNo = this.vehicleNo;
        if (vehicleNo != null) {
            return vehicleNo;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vehicleNo");
            return null;
        }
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

        public final ArrayList<TitleItem> getAlTitleItem() {
            return GeofenceSummaryReportItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            GeofenceSummaryReportItem.alTitleItem = list;
        }

        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titles = new ArrayList<>();
            String string = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
            // getTitleItems removes the first vehicle_info header, so this entry is used only when
            // the headers list vehicle_info more than once.
            titles.add((new TitleItem(string, 0, false, 0, GeofenceSummaryReportItem.VEHICLE, null, false, 110, (DefaultConstructorMarker) null)));

            string = context.getString(R.string.master_no_of_visits);
            // The only column given a ColumnType; every other title here passes null.
            ColumnType columnType = ColumnType.INT;
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_no_of_visits)");
            titles.add((new TitleItem(string, 0, false, 8388613, GeofenceSummaryReportItem.TOTAL_VISIT, columnType, false, 70, (DefaultConstructorMarker) null)));

            string = context.getString(R.string.master_geofence_name);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_geofence_name)");
            titles.add((new TitleItem(string, 0, false, 8388611, GeofenceSummaryReportItem.GEOFENCE_NAME, null, false, 102, (DefaultConstructorMarker) null)));

            string = context.getString(R.string.master_geofence_type);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_geofence_type)");
            titles.add((new TitleItem(string, 0, false, 8388611, GeofenceSummaryReportItem.GEOFENCE_TYPE, null, false, 102, (DefaultConstructorMarker) null)));

            string = context.getString(R.string.master_driver);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_driver)");
            titles.add((new TitleItem(string, 0, false, 8388611, GeofenceSummaryReportItem.DRIVER, null, false, 102, (DefaultConstructorMarker) null)));
            return titles;
        }

        /**
         * Both arguments are checked for null. Labels come from the given context, not from a
         * global application instance.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clears the shared list in place, so any list returned by an earlier call changes
            // too.
            getAlTitleItem().clear();

            ArrayList<TitleItem> customizedTitle = getAlTitleItem();
            String string = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
            // The vehicle column always comes first, built apart from the createTitleItem entry
            // with the same key.
            customizedTitle.add(new TitleItem(string, 0, false, 0, VEHICLE, null, true, 46, (DefaultConstructorMarker) null));

            List<String> customizedTitleKeyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            for (Header header : alCustomizedReportItem) {
                customizedTitleKeyList.add(header.getName());
            }
            // Removes only the first vehicle_info header, so the fixed first column is not
            // repeated for a single such header.
            customizedTitleKeyList.remove(VEHICLE);

            List<TitleItem> alTitle = createTitleItem(context);
            List<String> titleKeyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alTitle, 10));
            for (TitleItem titleItem : alTitle) {
                titleKeyList.add(titleItem.getKey());
            }

            List<String> removeTitleKeyList = customizedTitleKeyList;

            // Keeps header order. Headers driver_name, vehicle_info, no_of_visits give the columns
            // vehicle, driver, visits. Header names with no matching title are skipped.
            for (String key : removeTitleKeyList) {
                if (titleKeyList.contains(key))
                    getAlTitleItem().add(alTitle.get(titleKeyList.indexOf(key)));
            }

            // Returns the static list that getTableRowData reads for every row.
            return getAlTitleItem();
        }
    }
}
