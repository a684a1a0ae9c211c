/*
 * Holds one device log entry for a vehicle read through Gson and turns it into a table row whose
 * columns follow the user's chosen headers. The companion's getTitleItems clears and refills the
 * class-wide alTitleItem list, always starting with the object column. Each instance's
 * getTableRowData reads that list to keep and order its four cells by key. Rows built before
 * getTitleItems has run come back empty, and a later call changes the columns for every instance.
 */
package welratec.trakzee.models;

import android.content.Context;
import android.view.Gravity;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SystemLogReportItem implements Serializable, TableRowProvider {

    /**
     * Keys that pair a title with a cell; getTitleItems compares them with Header names and
     * getTableRowData with cell keys.
     */
    public static final String OBJECT = "vehicle_no";
    public static final String STATUS = "error_id";
    public static final String DATA_ACTUAL_TIME = "data_actual_time";
    public static final String DATA_RECEIVED_TIME = "last_updated_time";

    public static final Companion Companion = new Companion(null);

    /**
     * Shared by every instance and replaced or refilled through the companion. Being static, it is
     * left out of an item's Java serialization.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList();

    /**
     * These fields start as null because the constructor sets only vehicleId. A date or time
     * missing from the payload therefore shows as "null" in the joined cell text; for example,
     * date "X" with no time gives "X null".
     */
    @SerializedName("DATA_ACTUAL_DATE")
    public String dataActualDate;

    @SerializedName("DATA_ACTUAL_TIME")
    public String dataActualTime;

    @SerializedName("DATA_RECEIVED_DATE")
    public String dataReceivedDate;

    @SerializedName("DATA_RECEIVED_TIME")
    public String dataReceivedTime;

    /**
     * dataString and vehicleType are stored but feed no cell.
     */
    @SerializedName("DATA_STRING")
    public String dataString;
    @SerializedName("VEHICLE_ID")
    private String vehicleId = "";

    @SerializedName("VEHICLE_NO")
    public String vehicleNo;

    @SerializedName("VEHICLE_TYPE")
    public String vehicleType;

    /**
     * Starts empty and stays empty unless the payload's ERROR_STATUS array replaces it.
     */
    @SerializedName("ERROR_STATUS")
    private ArrayList<ErrorStatus> errorStatuses = new ArrayList<>();

    /**
     * One entry of that array. Its errorId is what the status cell shows when the list holds
     * exactly one entry.
     */
    public static final class ErrorStatus implements Serializable {

        @SerializedName("ERROR_ID")
        public String errorId;

        @SerializedName("ERROR_MSG")
        public String errorMsg;

        public final String getErrorId() {
            return this.errorId;
        }

        public final void setErrorId(String errorId) {
            Intrinsics.checkNotNullParameter(errorId, "<set-?>");
            this.errorId = errorId;
        }

        public final String getErrorMsg() {
            return this.errorMsg;
        }

        public final void setErrorMsg(String errorMsg) {
            Intrinsics.checkNotNullParameter(errorMsg, "<set-?>");
            this.errorMsg = errorMsg;
        }
    }

    public final String getDataActualDate() {
        return this.dataActualDate;
    }

    public final void setDataActualDate(String dataActualDate) {
        Intrinsics.checkNotNullParameter(dataActualDate, "<set-?>");
        this.dataActualDate = dataActualDate;
    }

    public final String getDataActualTime() {
        return this.dataActualTime;
    }

    public final void setDataActualTime(String dataActualTime) {
        Intrinsics.checkNotNullParameter(dataActualTime, "<set-?>");
        this.dataActualTime = dataActualTime;
    }

    public final String getDataReceivedDate() {
        return this.dataReceivedDate;
    }

    public final void setDataReceivedDate(String dataReceivedDate) {
        Intrinsics.checkNotNullParameter(dataReceivedDate, "<set-?>");
        this.dataReceivedDate = dataReceivedDate;
    }

    public final String getDataReceivedTime() {
        return this.dataReceivedTime;
    }

    public final void setDataReceivedTime(String dataReceivedTime) {
        Intrinsics.checkNotNullParameter(dataReceivedTime, "<set-?>");
        this.dataReceivedTime = dataReceivedTime;
    }

    public final String getDataString() {
        return this.dataString;
    }

    public final void setDataString(String dataString) {
        Intrinsics.checkNotNullParameter(dataString, "<set-?>");
        this.dataString = dataString;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(String vehicleId) {
        Intrinsics.checkNotNullParameter(vehicleId, "<set-?>");
        this.vehicleId = vehicleId;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        Intrinsics.checkNotNullParameter(vehicleNo, "<set-?>");
        this.vehicleNo = vehicleNo;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setVehicleType(String vehicleType) {
        Intrinsics.checkNotNullParameter(vehicleType, "<set-?>");
        this.vehicleType = vehicleType;
    }

    public final ArrayList<ErrorStatus> getErrorStatuses() {
        return this.errorStatuses;
    }

    public final void setErrorStatuses(ArrayList<ErrorStatus> errorStatuses) {
        Intrinsics.checkNotNullParameter(errorStatuses, "<set-?>");
        this.errorStatuses = errorStatuses;
    }

    /**
     * Builds all four cells before any filtering. The status cell calls get(0) whenever the list
     * has at most one entry, so errorStatuses must hold at least one entry before rows are built;
     * when it is empty, get(0) throws IndexOutOfBoundsException.
     */
    private final ArrayList<TableRowData> createTableRowData() {
        // mask 2 leaves the second constructor argument at its default; several statuses show as "n"
        return CollectionsKt.arrayListOf(
                new TableRowData(getVehicleNo(), null, OBJECT, 2, null)
                , new TableRowData(errorStatuses.size() > 1 ? "n" : errorStatuses.get(0).getErrorId(), null, STATUS, 2, null)
                , new TableRowData(getDataActualDate() + " " + getDataActualTime(), null, DATA_ACTUAL_TIME, 2, null)
                , new TableRowData(getDataReceivedDate() + " " + getDataReceivedTime(), null, DATA_RECEIVED_TIME, 2, null)
        );
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // keeps only the cells whose keys match the current title columns, in title order
        ArrayList<TableRowData> alRowData = new ArrayList();
        // The row depends on the last getTitleItems call made for this class, not on anything held
        // by this instance.
        ArrayList<String> allKey = (ArrayList<String>) alTitleItem.stream().map(TitleItem::getKey).collect(Collectors.toList());
        ArrayList<TableRowData> alCustomizeReport = createTableRowData();
        // allKey1 matches alCustomizeReport index for index, so indexOf finds the cell for a title
        // key; a title key with no cell is skipped.
        ArrayList<String> allKey1 = (ArrayList<String>) alCustomizeReport.stream().map(TableRowData::getKey).collect(Collectors.toList());

        // Example: titles keyed vehicle_no, last_updated_time, error_id give the object,
        // received-time and status cells in that order, and the actual-time cell is dropped.
        for (String key : allKey) {
            if (allKey1.contains(key)) {
                TableRowData tableRowData = alCustomizeReport.get(allKey1.indexOf(key));
                alRowData.add(tableRowData);
            }
        }
        return alRowData;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Refills the shared list in place and returns that same object, so results from earlier
         * calls change too.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");

            getAlTitleItem().clear();
            // The object column is always first and is added even when no header names it.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, OBJECT, null, false, 110, null));

            ArrayList<String> allKey = alCustomizedReportItem.stream().map(Header::getName).collect(Collectors.toCollection(ArrayList::new));
            // Removes only the first vehicle_no among the header names, so a single listing does
            // not add the object column twice.
            allKey.remove(OBJECT);
            // This local list hides the static field of the same name, so the shared list is
            // reached here only through getAlTitleItem.
            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            ArrayList<String> allKey1 = alTitleItem.stream().map(TitleItem::getKey).collect(Collectors.toCollection(ArrayList::new));

            // Header order decides column order and unknown names are skipped. For example,
            // headers [data_actual_time, vehicle_no, error_id] leave [data_actual_time, error_id]
            // and give the columns object, actual time, status.
            for (String key : allKey) {
                if (allKey1.contains(key)) {
                    TitleItem titleItem = alTitleItem.get(allKey1.indexOf(key));
                    getAlTitleItem().add(titleItem);
                }
            }
            return getAlTitleItem();
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return alTitleItem;
        }

        /**
         * Replaces the list object for all instances; the next getTitleItems call clears and
         * refills whichever list is set.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> titleItems) {
            Intrinsics.checkNotNullParameter(titleItems, "<set-?>");
            alTitleItem = titleItems;
        }

        /**
         * Builds a new candidate list on each call, one title per key, used only as a lookup by
         * key; the status title is the one aligned with Gravity.END.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alTitleItem = new ArrayList();
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, OBJECT, null, false, 110, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.master_status), 80, false, Gravity.END, STATUS, null, false, 100, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.master_data_actual_time), 200, false, 0, DATA_ACTUAL_TIME, null, false, 108, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.master_data_received_time), 200, false, 0, DATA_RECEIVED_TIME, null, false, 108, null));
            return alTitleItem;
        }
    }

    /**
     * Sets only vehicleId, which its declaration already starts as "", so the other strings stay
     * null and errorStatuses stays empty.
     */
    public SystemLogReportItem() {
        this.vehicleId = "";
    }
}
