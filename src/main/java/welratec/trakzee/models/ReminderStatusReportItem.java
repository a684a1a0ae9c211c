/*
 * Holds one object reminder as parsed from JSON, with flags for what it tracks. Its odometer and
 * engine hour values can be overwritten through setDistance and setHour. getTableRowData turns the
 * reminder into a row whose cells follow a static column list that every instance shares. The
 * Companion's getTitleItems fills that list from the customized report headers; until then, every
 * row has no cells. Because the list is static, all rows share one layout, and Java serialization
 * does not carry it with an item.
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
import report.overview.model.TableRowItem;
import report.overview.model.TitleItem;

/**
 * One reminder of an object in the reminder status report; a reminder that can be acknowledged
 * opens the acknowledge screen.
 */
public final class ReminderStatusReportItem implements Serializable, TableRowItem {

    /**
     * Shared column layout. getTitleItems clears and refills this list object, while
     * setAlTitleItem replaces it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Both ids stay 0 when absent from the response.
     */
    @SerializedName("reminder_id") private int reminderId;
    @SerializedName("vehicle_id") private int vehicleId;
    /**
     * Text fields start as "--", so a key absent from the response shows that text.
     * lastAcknowledgeDate starts empty instead, so its cell is blank.
     */
    @SerializedName("object") private String objectName = "--";
    @SerializedName("reminder_type") private String reminderType = "--";
    /** "overdue", "due" or "upcoming". */
    @SerializedName("status") private String status = "--";
    @SerializedName("due_on") private String dueOn = "--";
    /** In the user's date format; a new acknowledgement must be later. */
    @SerializedName("last_acknowledge_date") private String lastAcknowledgeDate = "";
    /** Text of the acknowledge cell; "--" or empty when there is nothing to acknowledge. */
    @SerializedName("ack_reminder") private String ackReminder = "--";
    /** Whether the reminder tracks distance, engine hours and/or days. */
    @SerializedName("is_distance") private boolean distance;
    @SerializedName("is_hour") private boolean hour;
    @SerializedName("is_date") private boolean date;
    /** Odometer and engine hours at the acknowledge date, filled on the acknowledge screen. */
    @SerializedName("odometer") private double odometer;
    @SerializedName("engine_hour") private double engineHour;

    public int getReminderId() {
        return reminderId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getStatus() {
        return status;
    }

    public String getLastAcknowledgeDate() {
        return lastAcknowledgeDate;
    }

    public String getAckReminder() {
        return ackReminder;
    }

    public boolean isDistance() {
        return distance;
    }

    public boolean isHour() {
        return hour;
    }

    public boolean isDate() {
        return date;
    }

    /**
     * Despite its name, this returns the odometer value, not the is_distance flag that isDistance
     * reads.
     */
    public double getDistance() {
        return odometer;
    }

    /**
     * Overwrites the odometer value parsed from the response.
     */
    public void setDistance(double odometer) {
        this.odometer = odometer;
    }

    /**
     * Returns the engine hour value; isHour reads the is_hour flag.
     */
    public double getHour() {
        return engineHour;
    }

    public void setHour(double engineHour) {
        this.engineHour = engineHour;
    }

    /**
     * For each title key in column order, adds the cell with the same key, and columns without a
     * cell are skipped. Example: titles object, status, ack_reminder give the object name, the
     * status text and the acknowledge text. The odometer, the engine hours and the flags never
     * become cells.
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
     * Keys here must equal those in createTitleItem, or the cell is dropped from the row.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(objectName, OBJECT),
                new TableRowData(reminderType, REMINDER_TYPE),
                new TableRowData(status, STATUS),
                new TableRowData(dueOn, DUE_ON),
                new TableRowData(lastAcknowledgeDate, LAST_ACKNOWLEDGE_DATE),
                new TableRowData(ackReminder, ACK_REMINDER)
        ));
    }

    public static final String OBJECT = "object";
    public static final String REMINDER_TYPE = "reminder_type";
    public static final String STATUS = "status";
    public static final String DUE_ON = "due_on";
    public static final String LAST_ACKNOWLEDGE_DATE = "last_acknowledge_date";
    public static final String ACK_REMINDER = "ack_reminder";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Every column this report can show, in default order; getTitleItems picks from this by
         * key.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // Lookup is by key, so this order does not set the output order of getTitleItems.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), OBJECT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.reminder_type), 160, REMINDER_TYPE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_status), 120, STATUS));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.due_on), 200, DUE_ON, ColumnType.DATE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.last_acknowledge_date), 200, LAST_ACKNOWLEDGE_DATE, ColumnType.DATE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.acknowledge), 160, ACK_REMINDER));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return ReminderStatusReportItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            ReminderStatusReportItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the object column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();

            // Pinned first with a third argument of true, unlike the createTitleItem entries. The
            // object name is then removed from the headers so it is not added twice.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), OBJECT, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // remove drops only the first match, so a header list naming object twice still gives
            // a second object column.
            alCustomizedItem.remove(OBJECT);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Follows header order; unknown names are dropped and repeated names add a column
            // twice. Example: names ack_reminder, object, due_on, odometer give object,
            // ack_reminder, due_on, because odometer has no column entry. An empty header list
            // leaves only the object column.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared list itself, so a caller holding it sees later rebuilds.
            return getAlTitleItem();
        }
    }
}
