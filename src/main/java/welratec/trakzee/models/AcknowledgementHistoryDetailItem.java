/*
 * Holds one acknowledged reminder read from JSON by Gson and turns it into table cells. The
 * Companion's getTitleItems refills the class-wide alTitleItem with the reminder type column
 * first, then the customized report's columns in that report's order. getTableRowData reads that
 * same list to pick and order this row's four cells, so the titles have to be built first. Each
 * key equals the JSON name of its field.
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

/** One acknowledged reminder of a vehicle in the acknowledgement history detail. */
public final class AcknowledgementHistoryDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * All fields are text. A key missing from the JSON keeps "--", which then shows as the cell
     * text.
     */
    @SerializedName("reminder_type") private String reminderType = "--";
    @SerializedName("acknowledged_on") private String acknowledgedOn = "--";
    @SerializedName("acknowledged_by") private String acknowledgedBy = "--";
    @SerializedName("remark") private String remark = "--";

    public String getReminderType() {
        return reminderType;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    public String getAcknowledgedOn() {
        return acknowledgedOn;
    }

    public void setAcknowledgedOn(String acknowledgedOn) {
        this.acknowledgedOn = acknowledgedOn;
    }

    public String getAcknowledgedBy() {
        return acknowledgedBy;
    }

    public void setAcknowledgedBy(String acknowledgedBy) {
        this.acknowledgedBy = acknowledgedBy;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * For each title key in order, adds the cell with that key; cells without a title are left
     * out. Example: titles [reminder_type, remark] give cells [reminderType, remark] and drop
     * acknowledgedOn and acknowledgedBy. If no titles have been built yet, the row is empty.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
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

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // acknowledgedOn goes in as the raw string; its title gives the column the DATE type.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(reminderType, REMINDER_TYPE),
                new TableRowData(acknowledgedOn, ACKNOWLEDGED_ON),
                new TableRowData(acknowledgedBy, ACKNOWLEDGED_BY),
                new TableRowData(remark, REMARK)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String REMINDER_TYPE = "reminder_type";
    /**
     * Renaming a key changes which customized report name selects the column, and the change has
     * to match in both builders.
     */
    public static final String ACKNOWLEDGED_ON = "acknowledged_on";
    public static final String ACKNOWLEDGED_BY = "acknowledged_by";
    public static final String REMARK = "remark";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // The date, master_name and description resources label the acknowledged-on,
            // acknowledged-by and remark columns; only the keys tie these labels to their fields.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.reminder_type);
            alResultTitleItem.add(new TitleItem(text, REMINDER_TYPE));
            text = context.getString(R.string.date);
            alResultTitleItem.add(new TitleItem(text, 200, ACKNOWLEDGED_ON, ColumnType.DATE));
            text = context.getString(R.string.master_name);
            alResultTitleItem.add(new TitleItem(text, 160, ACKNOWLEDGED_BY));
            text = context.getString(R.string.description);
            alResultTitleItem.add(new TitleItem(text, 200, REMARK));
            return alResultTitleItem;
        }

        /**
         * Returns the live static list, so any caller that modifies it changes the columns of
         * every row.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return AcknowledgementHistoryDetailItem.alTitleItem;
        }

        /**
         * Replaces the shared list; the next getTitleItems call clears and refills the newly set
         * list.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AcknowledgementHistoryDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the reminder type column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place also empties any list an earlier call returned, because the same
            // object comes back each time.
            getAlTitleItem().clear();
            String text = context.getString(R.string.reminder_type);
            getAlTitleItem().add(new TitleItem(text, REMINDER_TYPE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Keeps reminder_type from being added again after the pinned first column.
            alCustomizedItem.remove(REMINDER_TYPE);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Example: names [remark, foo, acknowledged_on] give titles [reminder type, remark,
            // acknowledged on], since foo has no title. A repeated name adds its title twice.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
