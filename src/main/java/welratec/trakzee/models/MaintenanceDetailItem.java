/*
 * Holds one maintenance entry from JSON, both as a report row and as the record handed to the edit
 * screen, with display strings for the table and ids and epoch-millisecond dates for editing. The
 * companion fills a static title list that all instances share, and each row's getTableRowData
 * matches its cells to those titles by key. Unlike the other reports, getTitleItems takes no
 * customized list and always builds all nine columns, so every cell appears once titles are built.
 * Until getTitleItems has run, every row returns no cells. No setters are declared, so values come
 * from the JSON or the field defaults.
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
 * One maintenance entry of a vehicle: the row of the maintenance detail report, and the record the
 * maintenance screen opens for editing (passed as the "maintenanceDetail" extra).
 */
public final class MaintenanceDetailItem implements Serializable, TableRowProvider {

    /**
     * Shared by every instance and not part of the serialized form, since static fields are not
     * serialized. getTitleItems fills it and getTableRowData reads it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The ids stay 0 when the JSON lacks their keys. They are read by the edit screen through
     * getters and never shown as cells.
     */
    @SerializedName("maintenance_id") private int maintenanceId;
    @SerializedName("company_id") private int companyId;
    @SerializedName("branch_id") private int branchId;
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("maintenance_type_id") private int maintenanceTypeId;
    /**
     * The display strings start as "--", so a missing key shows a dash cell. Gson creates the
     * object through the implicit no-argument constructor, so the initial values survive.
     */
    @SerializedName("company") private String company = "--";
    @SerializedName("branch") private String branch = "--";
    @SerializedName("vehicle") private String vehicle = "--";
    @SerializedName("maintenance_type") private String maintenanceType = "--";
    /**
     * Dates as the server formats them for the table; the *Millies fields hold the same dates as
     * epoch milliseconds for the edit screen, 0 when not set.
     */
    @SerializedName("maintenance_date") private String maintenanceDate = "--";
    @SerializedName("estimated_recovery_date") private String estimatedRecoveryDate = "--";
    @SerializedName("recovery_date") private String recoveryDate = "--";
    @SerializedName("maintenance_date_millis") private long maintenanceDateMillies;
    @SerializedName("estimated_recovery_date_millis") private long estimateRecoveryMillies;
    @SerializedName("recovery_date_millis") private long recoveryDateMillies;
    @SerializedName("remark") private String remark = "--";
    /**
     * vehicleInMaintenance feeds the status cell as the text "true" or "false".
     */
    @SerializedName("in_maintenance") private boolean vehicleInMaintenance;

    public int getMaintenanceId() {
        return maintenanceId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getBranchId() {
        return branchId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public int getMaintenanceTypeId() {
        return maintenanceTypeId;
    }

    public String getCompany() {
        return company;
    }

    public String getBranch() {
        return branch;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getMaintenanceType() {
        return maintenanceType;
    }

    public long getMaintenanceDateMillies() {
        return maintenanceDateMillies;
    }

    public long getEstimateRecoveryMillies() {
        return estimateRecoveryMillies;
    }

    public long getRecoveryDateMillies() {
        return recoveryDateMillies;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isVehicleInMaintenance() {
        return vehicleInMaintenance;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Keeps the cells whose keys appear among the titles, in title order. With the nine titles
        // from getTitleItems, the result is vehicle, maintenance type, maintenance date, status,
        // estimated recovery date, recovery date, remark, company, branch.
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }

        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        for (String item : alTitle) {
            // indexOf returns the first cell with the key. The nine keys here are distinct, so
            // each title gives at most one cell.
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    private ArrayList<TableRowData> createTableRowData() {
        // Nine cells, one for each key constant. The ids and the millisecond dates get no cell.
        // The status cell is String.valueOf of a boolean, so it reads "true" or "false".
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicle, VEHICLE),
                new TableRowData(maintenanceType, MAINTENANCE_TYPE),
                new TableRowData(maintenanceDate, MAINTENANCE_DATE),
                new TableRowData(String.valueOf(vehicleInMaintenance), STATUS),
                new TableRowData(estimatedRecoveryDate, ESTIMATED_RECOVERY_DATE),
                new TableRowData(recoveryDate, RECOVERY_DATE),
                new TableRowData(remark, REMARK),
                new TableRowData(company, COMPANY),
                new TableRowData(branch, BRANCH)
        ));
    }

    public static final String VEHICLE = "vehicle";
    public static final String MAINTENANCE_TYPE = "maintenance_type";
    public static final String MAINTENANCE_DATE = "maintenance_date";
    /**
     * "status" is only a column key here; the boolean behind it is read from the in_maintenance
     * JSON name.
     */
    public static final String STATUS = "status";
    public static final String ESTIMATED_RECOVERY_DATE = "estimated_recovery_date";
    public static final String RECOVERY_DATE = "recovery_date";
    public static final String REMARK = "remark";
    public static final String COMPANY = "company";
    public static final String BRANCH = "branch";

    /**
     * Sole instance of the static helpers, since the Companion constructor is private.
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
            // The vehicle entry built here is always skipped by getTitleItems, which adds its own
            // vehicle title first and filters VEHICLE out of this list.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), VEHICLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.maintenance), MAINTENANCE_TYPE));
            // The date columns use ColumnType.DATE, while their cell values stay the server's
            // formatted strings.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.maintenance_date), 200, MAINTENANCE_DATE, ColumnType.DATE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.status), 200, STATUS));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.estimate_recovery_date), 200, ESTIMATED_RECOVERY_DATE, ColumnType.DATE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.recovery), 200, RECOVERY_DATE, ColumnType.DATE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.remark), 200, REMARK));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.company), COMPANY));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.branch), BRANCH));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            // Returns the static list itself, not a copy.
            return MaintenanceDetailItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            // Replaces the static list. Lists returned before keep their old titles and no longer
            // drive the rows.
            MaintenanceDetailItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list with every column, the vehicle column first; this report
         * has no customized column list.
         */
        public ArrayList<TitleItem> getTitleItems(Context context) {
            // Clearing in place also empties any list an earlier call returned, since it is the
            // same object.
            getAlTitleItem().clear();
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            // Appends the remaining eight titles in createTitleItem order, so the result always
            // has nine columns with vehicle first.
            for (TitleItem item : createTitleItem(context)) {
                // Comparing by key drops only the vehicle entry. Calling VEHICLE.equals keeps this
                // safe if a key were null.
                if (!VEHICLE.equals(item.getKey())) {
                    getAlTitleItem().add(item);
                }
            }
            return getAlTitleItem();
        }
    }
}
