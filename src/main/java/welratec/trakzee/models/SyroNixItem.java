/*
 * Represents one vehicle visit to a point of interest as a row in a report table whose columns the
 * user chooses. Gson fills the annotated fields, and Companion.getTitleItems turns Header names
 * into the static alTitleItem shared by all instances. getTableRowData builds five keyed cells per
 * item and keeps those whose key is in that list, in column order. Rows therefore depend on
 * getTitleItems having run first, and each rebuild changes the columns of every item. Every String
 * field is public with no default, and its getter throws while the field is still null.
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
import com.google.gson.annotations.Expose;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyroNixItem implements Serializable, TableRowProvider {
    public static final Companion Companion = new Companion(null);
    /**
     * Column keys shared between title items and row cells. VEHICLE's value is also the key of the
     * fixed first column that getTitleItems always adds.
     */
    public static final String DRIVER = "driver_name";
    public static final String POI_NAME = "poi_name";
    public static final String POI_TYPE = "poi_type";
    public static final String VEHICLE = "vehicle_info";
    public static final String VISIT = "visit_duration";
    /**
     * Shared static column list. It stays empty until getTitleItems runs, and an empty list yields
     * empty rows.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Left null when the JSON lacks driver_name. The public field can then be read directly as
     * null, while getDriverName throws.
     */
    @Expose
    @SerializedName(value = "driver_name")
    public String driverName;

    @Expose
    @SerializedName(value = "image")
    public String image;

    /**
     * The int ids stay 0 when absent from the JSON, and none of them appears in a table cell.
     */
    @Expose
    @SerializedName(value = "poi_id")
    private int poiId;

    @Expose
    @SerializedName(value = "poi_name")
    public String poiName;

    @Expose
    @SerializedName(value = "poi_type")
    public String poiType;

    @Expose
    @SerializedName(value = "poi_type_id")
    private int poiTypeId;

    @Expose
    @SerializedName(value = "vehicle_id")
    private int vehicleId;

    @Expose
    @SerializedName(value = "vehicle_number")
    public String vehicleNumber;

    @Expose
    @SerializedName(value = "visited")
    public String visited;

    /**
     * Calls all five getters before any filtering. An item missing, say, visited therefore throws
     * UninitializedPropertyAccessException even when the visit column is not shown.
     */
    private final ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(new TableRowData[]{
                new TableRowData(getVehicleNumber(), null, "vehicle_info", 2, null),
                new TableRowData(getVisited(), null, "visit_duration", 2, null),
                new TableRowData(getPoiName(), null, "poi_name", 2, null),
                new TableRowData(getPoiType(), null, "poi_type", 2, null),
                new TableRowData(getDriverName(), null, "driver_name", 2, null)});
    }

    /**
     * Returns the field, or throws UninitializedPropertyAccessException naming driverName when it
     * is null. The same pattern guards image, poiName, poiType, vehicleNumber and visited.
     */
    public final String getDriverName() {
        String str = this.driverName;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("driverName");
        return null;
    }

    public final String getImage() {
        String str = this.image;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("image");
        return null;
    }

    public final int getPoiId() {
        return this.poiId;
    }

    public final String getPoiName() {
        String str = this.poiName;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("poiName");
        return null;
    }

    public final String getPoiType() {
        String str = this.poiType;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("poiType");
        return null;
    }

    public final int getPoiTypeId() {
        return this.poiTypeId;
    }

    // Orders the row cells by the keys of the current title columns
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> tableRowData = new ArrayList<>();
        // Reads the shared list at call time, so the cells follow the latest getTitleItems result.
        Iterable<TitleItem> titleItems = alTitleItem;
        ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
        for (TitleItem titleItem : titleItems) {
            titleKeys.add(titleItem.getKey());
        }
        ArrayList<TableRowData> rowData = createTableRowData();
        ArrayList<String> rowKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowData, 10));
        Iterator<TableRowData> rowIterator = rowData.iterator();
        while (rowIterator.hasNext()) {
            rowKeys.add(rowIterator.next().getKey());
        }
        // Example: columns keyed [vehicle_info, driver_name, visit_duration] give the cells
        // vehicleNumber, driverName and visited in that order. Keys without a cell are skipped,
        // and indexOf makes the first cell with a key win.
        Iterator<String> keyIterator = titleKeys.iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            if (rowKeys.contains(key)) {
                tableRowData.add(rowData.get(rowKeys.indexOf(key)));
            }
        }
        return tableRowData;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNumber() {
        String str = this.vehicleNumber;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vehicleNumber");
        return null;
    }

    public final String getVisited() {
        String str = this.visited;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("visited");
        return null;
    }

    /**
     * The String setters reject null by throwing, so values assigned through them keep the
     * matching getters from throwing.
     */
    public final void setDriverName(String driverName) {
        Intrinsics.checkNotNullParameter(driverName, "<set-?>");
        this.driverName = driverName;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public final void setPoiName(String poiName) {
        Intrinsics.checkNotNullParameter(poiName, "<set-?>");
        this.poiName = poiName;
    }

    public final void setPoiType(String poiType) {
        Intrinsics.checkNotNullParameter(poiType, "<set-?>");
        this.poiType = poiType;
    }

    public final void setPoiTypeId(int poiTypeId) {
        this.poiTypeId = poiTypeId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        Intrinsics.checkNotNullParameter(vehicleNumber, "<set-?>");
        this.vehicleNumber = vehicleNumber;
    }

    public final void setVisited(String visited) {
        Intrinsics.checkNotNullParameter(visited, "<set-?>");
        this.visited = visited;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Lists the five selectable columns, with labels resolved through the given context on
         * each call. Each column carries the same key string as one cell of createTableRowData.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> arrayList = new ArrayList<>();
            String string = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
            arrayList.add(new TitleItem(string, 0, false, 0, "vehicle_info", null, false, 110, null));
            String string2 = context.getString(R.string.master_visit);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.master_visit)");
            arrayList.add(new TitleItem(string2, 0, false, 8388613, "visit_duration", null, false, 102, null));
            String string3 = context.getString(R.string.master_poi_name);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.master_poi_name)");
            arrayList.add(new TitleItem(string3, 0, false, 8388611, "poi_name", null, false, 102, null));
            String string4 = context.getString(R.string.master_poi_type);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.master_poi_type)");
            arrayList.add(new TitleItem(string4, 0, false, 8388611, "poi_type", null, false, 102, null));
            String string5 = context.getString(R.string.master_driver);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.master_driver)");
            arrayList.add(new TitleItem(string5, 0, false, 8388611, "driver_name", null, false, 102, null));
            return arrayList;
        }

        /**
         * Hands out the shared list itself, so callers see later rebuilds and their own changes
         * reach every row.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return SyroNixItem.alTitleItem;
        }

        /**
         * Rebuilds the shared list in place. It always starts with the object column keyed
         * vehicle_info and drops the first vehicle_info from the header names to avoid a second
         * copy. It then appends, in header order, each createTitleItem column whose key matches a
         * name, ignoring unknown names. Example: headers [driver_name, vehicle_info, poi_name]
         * become [driver_name, poi_name] and yield object, driver and POI name columns. A name
         * given twice adds its column twice, and vehicle_info given twice also adds the object
         * column from createTitleItem.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            getAlTitleItem().clear();
            String string = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
            SyroNixItem.alTitleItem.add(new TitleItem(string, 0, false, 0, "vehicle_info", null, true, 46, null));
            List<Header> list = alCustomizedReportItem;
            ArrayList<String> headerNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Header header : list) {
                headerNames.add(header.getName());
            }
            headerNames.remove("vehicle_info");
            ArrayList<TitleItem> allTitleItems = createTitleItem(context);
            ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTitleItems, 10));
            for (TitleItem titleItem : allTitleItems) {
                titleKeys.add(titleItem.getKey());
            }
            for (String name : headerNames) {
                if (titleKeys.contains(name)) {
                    SyroNixItem.Companion.getAlTitleItem().add(allTitleItems.get(titleKeys.indexOf(name)));
                }
            }
            return getAlTitleItem();
        }

        /**
         * Swaps the shared reference, so the next getTitleItems call clears and fills the list
         * passed here.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            SyroNixItem.alTitleItem = arrayList;
        }
    }
}
