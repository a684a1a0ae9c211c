/*
 * Holds one vehicle's reminder acknowledgement record as read from JSON and turns it into table
 * cells whose set and order follow a static title list shared by all instances.
 * Companion.getTitleItems must run first: it clears that list, puts the vehicle column at the
 * front, then appends catalogue columns in the order the customized report's header names list
 * them. getTableRowData then builds all four cells and keeps only those whose key matches a title,
 * in title order. Every instance renders against whichever titles were built last, and
 * setAlTitleItem can swap the list for another.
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

/** One vehicle of the reminder acknowledgement history report. */
public final class AcknowledgementHistoryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Gson fills each field from the JSON name in its annotation. A name the JSON leaves out keeps
     * the initializer, so text cells show "--" and the count shows "0". vehicleId feeds no cell
     * and is reached only through its getter.
     */
    @SerializedName("vehicle_id") private int vehicleId;
    /**
     * The JSON name is vehicle_no but the cell key is VEHICLE ("vehicle_info"), so the JSON name
     * and the column key change independently.
     */
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("reminder_type") private String reminderType = "--";
    /**
     * Turned into cell text with String.valueOf, so a missing count reads "0".
     */
    @SerializedName("total_acknowledgement") private int totalAcknowledgement;
    /**
     * Passed to the cell as received; nothing here parses or formats the date text.
     */
    @SerializedName("last_acknowledged_on") private String lastAcknowledgedOn = "--";

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getReminderType() {
        return reminderType;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    public int getTotalAcknowledgement() {
        return totalAcknowledgement;
    }

    public void setTotalAcknowledgement(int totalAcknowledgement) {
        this.totalAcknowledgement = totalAcknowledgement;
    }

    public String getLastAcknowledgedOn() {
        return lastAcknowledgedOn;
    }

    public void setLastAcknowledgedOn(String lastAcknowledgedOn) {
        this.lastAcknowledgedOn = lastAcknowledgedOn;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Row cells in title order, which may be shorter than the title list.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys in display order. With an empty shared list, for example before getTitleItems
        // has run, nothing matches and the row comes back empty.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Built fresh on every call, so setter changes show on the next call.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        // Parallel key list: index i here is cell i in alRowItem, which is what lets indexOf below
        // pick the right cell.
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Walks titles rather than cells, so the title order sets the column order, and a title
        // with no matching cell adds nothing. Example: titles [last_acknowledged_on, vehicle_info]
        // give cells [lastAcknowledgedOn, vehicleNo].
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // The order here does not matter, because getTableRowData reorders the cells by title.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(reminderType, REMINDER_TYPE),
                new TableRowData(String.valueOf(totalAcknowledgement), TOTAL_ACKNOWLEDGEMENT),
                new TableRowData(lastAcknowledgedOn, LAST_ACKNOWLEDGED_ON)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    public static final String REMINDER_TYPE = "reminder_type";
    public static final String TOTAL_ACKNOWLEDGEMENT = "total_acknowledgement";
    public static final String LAST_ACKNOWLEDGED_ON = "last_acknowledged_on";

    /**
     * The only instance, since the constructor is private. Java callers use
     * AcknowledgementHistoryItem.Companion.getTitleItems(...).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // A new list on every call, with labels read from the given Context's resources.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.reminder_type);
            alResultTitleItem.add(new TitleItem(text, 160, REMINDER_TYPE));
            text = context.getString(R.string.total);
            alResultTitleItem.add(new TitleItem(text, 120, TOTAL_ACKNOWLEDGEMENT, ColumnType.INT));
            text = context.getString(R.string.date);
            alResultTitleItem.add(new TitleItem(text, 200, LAST_ACKNOWLEDGED_ON, ColumnType.DATE));
            return alResultTitleItem;
        }

        /**
         * Returns the live static list, not a copy, so changing it changes what every row shows.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return AcknowledgementHistoryItem.alTitleItem;
        }

        /**
         * Replaces the shared reference. The next getTitleItems clears and refills whatever list
         * was passed in here.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AcknowledgementHistoryItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing first keeps repeated calls from stacking columns onto a previous build.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_object);
            // Added whatever the headers say, so even an empty header list yields [vehicle].
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Dropping the vehicle name keeps the catalogue's own vehicle entry from being
            // appended after the fixed one.
            alCustomizedItem.remove(VEHICLE);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Header order decides column order, and names matched by exact string only. Example:
            // [total_acknowledgement, vehicle_info, foo, reminder_type] gives vehicle, total,
            // reminder type; foo is skipped.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // The same object getAlTitleItem returns, so the caller and getTableRowData see one
            // list.
            return getAlTitleItem();
        }
    }
}
