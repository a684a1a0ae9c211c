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
 * One vehicle reminder in the reminder status table; the same type also serves as a status choice
 * (title and value) in the reminder status filter.
 */
public final class ReminderStatusItem implements Serializable, TableRowProvider {

    /**
     * Shared by every instance: getTitleItems fills it, and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("vehicle") private String vehicle = "--";
    @SerializedName("reminder_type") private String reminderType = "--";
    /** "overdue", "due" or "upcoming"; the table shows it as a colour. */
    @SerializedName("status") private String statusName = "";
    @SerializedName("due_on") private String dueOn = "--";
    @SerializedName("last_maintenance_date") private String lastMaintenanceDate = "--";
    /** Same date in epoch milliseconds, 0 when unknown. */
    @SerializedName("last_maintenance_date_millis") private long lastMaintenanceDateMilli;
    /** Filter choice: label shown. */
    private String statusTitle = "";
    /** Filter choice: value sent when picked. */
    private String statusValue = "";

    public ReminderStatusItem() {
    }

    /** A status choice of the reminder status filter: its label and the value sent when picked. */
    public ReminderStatusItem(String statusTitle, String statusValue) {
        this.statusTitle = statusTitle;
        this.statusValue = statusValue;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getLastMaintenanceDate() {
        return lastMaintenanceDate;
    }

    public long getLastMaintenanceDateMilli() {
        return lastMaintenanceDateMilli;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getStatusValue() {
        return statusValue;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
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
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /**
     * Each cell's second argument must equal a title key below, or the cell never appears.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicle, VEHICLE),
                new TableRowData(reminderType, REMINDER_TYPE),
                new TableRowData(statusName, STATUS),
                new TableRowData(dueOn, DUE_ON),
                new TableRowData(lastMaintenanceDate, LAST_MAINTENANCE_DATE)
        ));
    }

    /**
     * Column keys shared by titles and cells; they are matched against the names the customized
     * report returns, so changing one hides that column.
     */
    public static final String VEHICLE = "vehicle";
    public static final String REMINDER_TYPE = "reminder_type";
    public static final String STATUS = "status";
    public static final String DUE_ON = "due_on";
    public static final String LAST_MAINTENANCE_DATE = "last_maintenance_date";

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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), VEHICLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.reminder_type), 160, REMINDER_TYPE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_status), 120, STATUS));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.due_on), 200, DUE_ON, ColumnType.DATE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.last_maintenance_date), 200, LAST_MAINTENANCE_DATE, ColumnType.DATE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return ReminderStatusItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            ReminderStatusItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list with every column, the vehicle column first; this report
         * has no customized column list.
         */
        public ArrayList<TitleItem> getTitleItems(Context context) {
            getAlTitleItem().clear();
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            for (TitleItem item : createTitleItem(context)) {
                if (!VEHICLE.equals(item.getKey())) {
                    getAlTitleItem().add(item);
                }
            }
            return getAlTitleItem();
        }
    }
}
