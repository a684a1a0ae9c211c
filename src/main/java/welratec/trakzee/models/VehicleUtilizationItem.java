/*
 * Models the vehicle utilization summary that Gson parses: the response and each of its rows share
 * this type, with the rows held in items. Each row turns its fields into table cells for the
 * report overview through getTableRowData. That method keeps the cells named by a static title
 * list shared by all instances and puts them in that list's order. Companion.getTitleItems
 * rebuilds the list with every column, company first, and must run before rows are built, because
 * an empty list leaves every row empty. Group and vehicle fields are kept for callers and are
 * never shown as cells.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import report.overview.model.ColumnType;
import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;
import report.overview.model.TitleItem;

/**
 * One row of the vehicle utilization summary (per company, branch and vehicle model); the response
 * itself is one of these carrying the rows in items. A row opens the utilization detail of its
 * vehicle.
 */
public final class VehicleUtilizationItem implements Serializable, TableRowProvider {

    /**
     * Shared by every instance, both the response object and the rows in its items. Being static,
     * it is not written by Serializable.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Empty-string defaults stay in place when the JSON leaves a key out, and they then show as
     * blank cells.
     */
    @SerializedName("company_name") private String companyName = "";
    @SerializedName("branch_name") private String branchName = "";
    @SerializedName("vehicle_model") private String vehicleModel = "";
    @SerializedName("total_vehicles") private int totalVehicles;
    @SerializedName("utilized_vehicles") private int utilizedVehicles;
    @SerializedName("running_duration") private String runningDuration = "";
    @SerializedName("idle_duration") private String idleDuration = "";
    @SerializedName("distance") private double distance;
    @SerializedName("utilization_percent") private double utilizationPercent;
    @SerializedName("group_id") private int groupId;
    @SerializedName("group_name") private String groupName = "";
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_type") private int vehicleType;
    @SerializedName("vehicle_name") private String vehicleName = "";
    @SerializedName("vehicle_no") private String vehicleNo = "";
    /**
     * Rows of the response. Because each row has the same type, each row also has an items list,
     * which is empty unless the JSON gives one.
     */
    @SerializedName("items") private ArrayList<VehicleUtilizationItem> items = new ArrayList<>();

    public String getCompanyName() {
        return companyName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public int getTotalVehicles() {
        return totalVehicles;
    }

    public int getUtilizedVehicles() {
        return utilizedVehicles;
    }

    public String getRunningDuration() {
        return runningDuration;
    }

    public String getIdleDuration() {
        return idleDuration;
    }

    public double getDistance() {
        return distance;
    }

    public double getUtilizationPercent() {
        return utilizationPercent;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public ArrayList<VehicleUtilizationItem> getItems() {
        return items;
    }

    /** Same as Companion.getTitleItems, for callers that use the class name. */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        return Companion.getTitleItems(context);
    }

    /**
     * Example: with the full list from getTitleItems, a row with 10 total vehicles, 7 utilized and
     * distance 120.5 gives company, branch and model, then "10", "7", the running and idle texts,
     * "120.5" and the utilization text, in that order.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

        // Keys are copied into a plain list so that contains and indexOf compare them with
        // String.equals.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }

        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        // Walking the titles rather than the cells sets the cell order. A title whose key has no
        // cell adds nothing, and a key listed twice yields its cell twice.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /**
     * Numbers become text here: ints as plain digits, and doubles through String.valueOf, so a
     * distance of 0 shows as "0.0". Durations pass through as received.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(companyName, COMPANY),
                new TableRowData(branchName, BRANCH),
                new TableRowData(vehicleModel, VEHICLE_MODEL),
                new TableRowData(String.valueOf(totalVehicles), TOTAL_VEHICLES),
                new TableRowData(String.valueOf(utilizedVehicles), UTILIZED_VEHICLES),
                new TableRowData(runningDuration, RUNNING_DURATION),
                new TableRowData(idleDuration, IDLE_DURATION),
                new TableRowData(String.valueOf(distance), DISTANCE),
                new TableRowData(String.valueOf(utilizationPercent), UTILIZATION_PERCENT)
        ));
    }

    /**
     * Each key equals the JSON name of its field; titles and cells are paired by these keys.
     */
    public static final String COMPANY = "company_name";
    public static final String BRANCH = "branch_name";
    public static final String VEHICLE_MODEL = "vehicle_model";
    public static final String TOTAL_VEHICLES = "total_vehicles";
    public static final String UTILIZED_VEHICLES = "utilized_vehicles";
    public static final String RUNNING_DURATION = "running_duration";
    public static final String IDLE_DURATION = "idle_duration";
    public static final String DISTANCE = "distance";
    public static final String UTILIZATION_PERCENT = "utilization_percent";

    /**
     * Single Companion; its methods act on the static title list, not on an instance.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Every column this report can show, in default order; getTitleItems picks from this by
         * key.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            alResultTitleItem.add(new TitleItem(context.getString(R.string.company), COMPANY));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.branch), 160, BRANCH));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_vehicle_model), 160, VEHICLE_MODEL));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_vehicles), 200, TOTAL_VEHICLES, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.utilized_vehicles), 200, UTILIZED_VEHICLES, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.running), 200, RUNNING_DURATION, ColumnType.DURATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.idle), 200, IDLE_DURATION, ColumnType.DURATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_distance), 200, DISTANCE, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.vehicle_utilization), 200, UTILIZATION_PERCENT, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return VehicleUtilizationItem.alTitleItem;
        }

        /**
         * Replaces the shared list object; getTitleItems then clears and refills whichever list is
         * current, so a list passed here gets modified.
         */
        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            VehicleUtilizationItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list with every column, the company_name column first; this report
         * has no customized column list.
         */
        public ArrayList<TitleItem> getTitleItems(Context context) {
            // Clearing first stops repeated calls from adding the columns twice. The same list
            // object is returned each time, so earlier results change with it.
            getAlTitleItem().clear();
            // The company column is built separately with the extra true argument, so the loop
            // skips the company item from createTitleItem, leaving nine columns in all.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.company), COMPANY, true));
            for (TitleItem item : createTitleItem(context)) {
                if (!COMPANY.equals(item.getKey())) {
                    getAlTitleItem().add(item);
                }
            }
            return getAlTitleItem();
        }
    }
}
