/*
 * Holds one row of an analog-port summary report, read from JSON through Gson, and turns it into
 * table cells whose order follows a column list shared by every instance. The Companion's
 * getTitleItems clears and refills the static alTitleItem from the user's customized headers,
 * always starting with the object column. Each item's getTableRowData then reads that same list
 * and picks its cells in matching key order. getTitleItems must therefore run before
 * getTableRowData; with the initial empty list every row comes back empty.
 */
package welratec.trakzee.models;

import android.content.Context;
import android.view.Gravity;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnalogDataSummaryItem implements Serializable, TableRowProvider {
    /**
     * Column keys join a TitleItem to its TableRowData cell and are matched against
     * Header.getName() values. They are separate from the JSON names in the annotations, so
     * CURRENT_VALUE is "last_value1" while its field reads "current_val".
     */
    public static final String VEHICLE = "vehicle_no";
    public static final String AI_PORT_NO = "ai_port_no";
    public static final String MAX_VALUE = "max_value";
    public static final String MIN_VALUE = "min_value";
    public static final String CURRENT_VALUE = "last_value1";
    public static final String LAST_DATA_TIME = "data_time";
    public static final String IMEI_NO = "imei_no";
    public static final String DEVICE_MODEL = "device_model";

    /**
     * image, vehicleId and aiPortId are carried with the item but never become table cells.
     */
    @SerializedName("image")
    private int image;

    @SerializedName("object")
    private String vehicleNo = "--";

    @SerializedName("imei_no")
    private String imeiNo = "--";

    @SerializedName("device_type")
    private String deviceType = "--";

    @SerializedName("ai_port_no")
    private String aiPortNo = "--";

    @SerializedName("max_val")
    private String maxVal = "--";

    @SerializedName("min_val")
    private String minVal = "--";

    @SerializedName("current_val")
    private String currentVal = "--";

    @SerializedName("last_data_time")
    private String lastDataTime = "--";

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("ai_port_id")
    private int aiPortId;

    public final int getImage() {
        return image;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final String getImeiNo() {
        return imeiNo;
    }

    public final String getDeviceType() {
        return deviceType;
    }

    public final String getAiPortNo() {
        return aiPortNo;
    }

    public final String getMaxVal() {
        return maxVal;
    }

    public final String getMinVal() {
        return minVal;
    }

    public final String getCurrentVal() {
        return currentVal;
    }

    public final String getLastDataTime() {
        return lastDataTime;
    }

    public final int getVehicleId() {
        return vehicleId;
    }

    public final int getAiPortId() {
        return aiPortId;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public final void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public final void setAiPortNo(String aiPortNo) {
        this.aiPortNo = aiPortNo;
    }

    public final void setMaxVal(String maxVal) {
        this.maxVal = maxVal;
    }

    public final void setMinVal(String minVal) {
        this.minVal = minVal;
    }

    public final void setCurrentVal(String currentVal) {
        this.currentVal = currentVal;
    }

    public final void setLastDataTime(String lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setAiPortId(int aiPortId) {
        this.aiPortId = aiPortId;
    }

    // The trailing mask and marker select the default value of the second argument.
    private ArrayList<TableRowData> createTableRowData() {
        // Builds one cell per text column, each tagged with its column key. getTableRowData picks
        // cells from this list by key, so the order here does not decide display order.
        ArrayList<TableRowData> al = new ArrayList<>();
        al.add(new TableRowData(vehicleNo, null, VEHICLE, 2, null));
        al.add(new TableRowData(imeiNo, null, IMEI_NO, 2, null));
        al.add(new TableRowData(deviceType, null, DEVICE_MODEL, 2, null));
        al.add(new TableRowData(aiPortNo, null, AI_PORT_NO, 2, null));
        al.add(new TableRowData(maxVal, null, MAX_VALUE, 2, null));
        al.add(new TableRowData(minVal, null, MIN_VALUE, 2, null));
        al.add(new TableRowData(currentVal, null, CURRENT_VALUE, 2, null));
        al.add(new TableRowData(lastDataTime, null, LAST_DATA_TIME, 2, null));
        return al;
    }

    /**
     * Returns cells in the order of the shared alTitleItem. It lists the title keys, builds all
     * eight cells, then for each title key takes the cell with that key, skipping title keys that
     * have no cell. For titles [vehicle_no, max_value, data_time] the result is vehicleNo, maxVal
     * and lastDataTime, in that order. If setAlTitleItem stored null, the loop over it throws
     * NullPointerException.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> al = new ArrayList<>();
        // collectionSizeOrDefault uses the list size as the starting capacity, falling back to 10
        // for non-collection iterables; it only sizes the buffer.
        ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alTitleItem, 10));
        for (Object item : alTitleItem) {
            titleKeys.add(((TitleItem) item).getKey());
        }

        ArrayList<TableRowData> tableRowData = createTableRowData();
        ArrayList<String> keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tableRowData, 10));
        for (Object item : tableRowData) {
            TableRowData row = (TableRowData) item;
            keys.add(row.getKey());
        }

        // indexOf finds the first cell with the key, so a title key repeated in alTitleItem yields
        // the same cell object again.
        for (String key : titleKeys) {
            if (keys.contains(key)) {
                al.add(tableRowData.get(keys.indexOf(key)));
            }
        }
        return al;
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Static and shared by all instances and callers. getTitleItems clears and refills this same
     * list in place, so a list returned earlier changes on the next call unless setAlTitleItem has
     * swapped in another list.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AnalogDataSummaryItem.alTitleItem = alTitleItem;
        }

        // The trailing mask and marker select which arguments keep their default values.
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // Builds fresh column definitions, with titles localized through the given Context;
            // the three value columns are typed ColumnType.INT. This serves only as a lookup table
            // for getTitleItems, which decides which entries appear and in what order.
            ArrayList<TitleItem> al = new ArrayList<>();
            String objectTitle = context.getString(R.string.master_object);
            al.add(new TitleItem(objectTitle, 0, false, 0, VEHICLE, null, false, 110, null));
            String imeiTitle = context.getString(R.string.imei_number);
            al.add(new TitleItem(imeiTitle, 160, false, Gravity.START, IMEI_NO, null, false, 100, null));
            String deviceModelTitle = context.getString(R.string.device_model);
            al.add(new TitleItem(deviceModelTitle, 0, false, Gravity.START, DEVICE_MODEL, null, false, 102, null));
            String aiPortTitle = context.getString(R.string.ai_port_no);
            al.add(new TitleItem(aiPortTitle, 0, false, Gravity.START, AI_PORT_NO, null, false, 102, null));
            String maxValueTitle = context.getString(R.string.max_value);
            al.add(new TitleItem(maxValueTitle, 0, false, 0, MAX_VALUE, ColumnType.INT, false, 78, null));
            String minValueTitle = context.getString(R.string.min_value);
            al.add(new TitleItem(minValueTitle, 0, false, 0, MIN_VALUE, ColumnType.INT, false, 78, null));
            String currentValueTitle = context.getString(R.string.current_value);
            al.add(new TitleItem(currentValueTitle, 0, false, 0, CURRENT_VALUE, ColumnType.INT, false, 78, null));
            String lastDataTimeTitle = context.getString(R.string.master_last_data_time);
            al.add(new TitleItem(lastDataTimeTitle, 200, false, 0, LAST_DATA_TIME, null, false, 108, null));
            return al;
        }

        /**
         * Rebuilds the shared column list. The object column always comes first, then one column
         * per header name that matches a createTitleItem key, in header order; unknown names are
         * skipped. For headers [max_value, vehicle_no, imei_no, speed] the keys become [max_value,
         * imei_no, speed], and the result is object, max value, IMEI. The returned list is
         * alTitleItem itself.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();
            ArrayList<TitleItem> titleItemList = getAlTitleItem();
            String objectTitle = context.getString(R.string.master_object);
            titleItemList.add(new TitleItem(objectTitle, 0, false, 0, VEHICLE, null, true, 46, null));
            ArrayList<String> keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            for (Object item : alCustomizedReportItem) {
                Header header = (Header) item;
                keys.add(header.getName());
            }

            // Drops vehicle_no so the object column is not added a second time from
            // createTitleItem. remove(Object) drops only the first occurrence, so a header list
            // naming it twice still gets a second object column.
            keys.remove(VEHICLE);
            ArrayList<TitleItem> titleItems = createTitleItem(context);

            ArrayList<String> remainingTitleItemKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
            for (Object item : titleItems) {
                TitleItem titleItem = (TitleItem) item;
                remainingTitleItemKeys.add(titleItem.getKey());
            }

            for (String key : keys) {
                if (remainingTitleItemKeys.contains(key)) {
                    getAlTitleItem().add(titleItems.get(remainingTitleItemKeys.indexOf(key)));
                }
            }
            return getAlTitleItem();
        }
    }
}
