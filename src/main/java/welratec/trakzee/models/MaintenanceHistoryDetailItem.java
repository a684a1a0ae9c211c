/*
 * Turns one maintenance record, filled by Gson from the JSON field names, into table cells whose
 * columns and order come from a title list that every instance shares. The nested Companion
 * rebuilds that static list from the customized report headers in getTitleItems. getTableRowData
 * then keeps only those of this record's eight cells whose keys appear in the list, in title
 * order. getTitleItems must therefore run before rows are built; while the list is still empty,
 * each row comes back empty. The string constants are the keys that both sides match on.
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
 * One maintenance entry in the maintenance history detail of a branch (opened from a
 * MaintenanceHistoryItem row).
 */
public final class MaintenanceHistoryDetailItem implements Serializable, TableRowProvider {

    /**
     * Static, so one column list serves every instance; getTitleItems clears and refills it in
     * place, and setAlTitleItem swaps in another list, which changes the columns of every row
     * built afterwards.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle") private String vehicle = "--";
    @SerializedName("maintenance_type") private String maintenanceType = "--";
    @SerializedName("maintenance_date") private String maintenanceDate = "--";
    @SerializedName("estimated_recovery_date") private String estimatedRecoveryDate = "--";
    @SerializedName("recovery_date") private String recoveryDate = "--";
    @SerializedName("duration") private String duration = "--";
    @SerializedName("expense") private double expense;
    @SerializedName("remark") private String remark = "--";

    /**
     * Returns this record's cells in the order of the shared titles, matched by key; a title with
     * no matching cell is skipped and a cell with no title is left out. Example: titles
     * [maintenance_type, expense] with expense 150 give two cells, the maintenance type text and
     * then "150.0".
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }

        // The cells are built fresh on each call, so they carry the field values as they are now.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        // indexOf finds the first cell with that key; the cell keys are all distinct, so each
        // title maps to at most one cell.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /**
     * A cell's key must equal a title key or the cell never shows; String.valueOf renders the
     * double expense, so an unset expense appears as "0.0".
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicle, VEHICLE),
                new TableRowData(maintenanceType, MAINTENANCE_TYPE),
                new TableRowData(maintenanceDate, MAINTENANCE_DATE),
                new TableRowData(estimatedRecoveryDate, ESTIMATED_RECOVERY_DATE),
                new TableRowData(recoveryDate, RECOVERY_DATE),
                new TableRowData(duration, DURATION),
                new TableRowData(String.valueOf(expense), EXPENSE),
                new TableRowData(remark, REMARK)
        ));
    }

    /**
     * Keys that cells, titles and customized report header names must all match; here each one
     * equals the JSON field name.
     */
    public static final String VEHICLE = "vehicle";
    public static final String MAINTENANCE_TYPE = "maintenance_type";
    public static final String MAINTENANCE_DATE = "maintenance_date";
    public static final String ESTIMATED_RECOVERY_DATE = "estimated_recovery_date";
    public static final String RECOVERY_DATE = "recovery_date";
    public static final String DURATION = "duration";
    public static final String EXPENSE = "expense";
    public static final String REMARK = "remark";

    /**
     * The only instance, since the Companion constructor is private.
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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.maintenance), MAINTENANCE_TYPE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.maintenance_date), 200, MAINTENANCE_DATE, ColumnType.DATE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.estimate_recovery_date), 200, ESTIMATED_RECOVERY_DATE, ColumnType.DATE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.recovery), 200, RECOVERY_DATE, ColumnType.DATE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_duration), 200, DURATION, ColumnType.DURATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.expense), 200, EXPENSE, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.remark), 200, REMARK));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return MaintenanceHistoryDetailItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            MaintenanceHistoryDetailItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the maintenance (service) column, which the screen's corner
         * names, always comes first, then the other columns in the order the customized report
         * lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Cleared in place, so any list returned earlier by this method or passed to
            // setAlTitleItem changes too.
            getAlTitleItem().clear();

            // Built here rather than taken from createTitleItem; it passes true, where
            // createTitleItem's own maintenance_type entry uses the shorter constructor.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.maintenance), MAINTENANCE_TYPE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Removes the header for the column already pinned above so it is not added twice;
            // List.remove(Object) drops only the first match.
            alCustomizedItem.remove(MAINTENANCE_TYPE);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Header order sets column order, and names with no entry in createTitleItem are
            // skipped. Example: headers [expense, maintenance_type, vehicle, foo] give the columns
            // maintenance_type, expense, vehicle.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared static list itself, which getTableRowData then reads for every
            // instance.
            return getAlTitleItem();
        }
    }
}
