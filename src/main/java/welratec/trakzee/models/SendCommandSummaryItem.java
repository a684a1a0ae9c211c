/*
 * Holds one command sent to a vehicle and turns it into table cells for the send command overview.
 * Companion.getTitleItems refills the static column list shared by all instances, with the vehicle
 * column first. getTableRowData picks each row's cells by key, in that list's order. The list
 * starts empty, so rows read before a rebuild have no cells.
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
 * One command sent to a vehicle in the send command overview; the status column shows a check or
 * cross icon.
 */
public final class SendCommandSummaryItem implements Serializable, TableRowProvider {

    /**
     * Every instance reads this one list in getTableRowData, so a rebuild changes all rows at
     * once.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Missing text fields show "--", but commandStatus defaults to empty text, so an absent status
     * never equals "success".
     */
    @SerializedName("vehicle") private String vehicle = "--";
    @SerializedName("command") private String command = "--";
    @SerializedName("sent_time") private String sentTime = "--";
    @SerializedName("sent_by") private String sentBy = "--";
    /** "success" when the vehicle acknowledged the command. */
    @SerializedName("command_status") private String commandStatus = "";

    public String getCommandStatus() {
        return commandStatus;
    }

    /**
     * For each title key it adds the first matching cell. With titles [vehicle, command_status], a
     * row gives vehicle, then commandStatus, and the other three cells are left out.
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

    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicle, VEHICLE),
                new TableRowData(command, COMMAND),
                new TableRowData(sentTime, SENT_TIME),
                new TableRowData(sentBy, SENT_BY),
                new TableRowData(commandStatus, COMMAND_STATUS)
        ));
    }

    /**
     * The keys equal the JSON names and must match customized header names for their columns to be
     * chosen.
     */
    public static final String VEHICLE = "vehicle";
    public static final String COMMAND = "command";
    public static final String SENT_TIME = "sent_time";
    public static final String SENT_BY = "sent_by";
    public static final String COMMAND_STATUS = "command_status";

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
            // The vehicle column takes its heading from the master_object string; getTitleItems
            // uses the same string for its fixed first column.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), VEHICLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.command), 160, COMMAND));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_date_time), 200, SENT_TIME, ColumnType.DATE_TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.user_name), 160, SENT_BY));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.status), 120, COMMAND_STATUS));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return SendCommandSummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            SendCommandSummaryItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared list: the vehicle column comes first, then each customized name that
         * has a key in createTitleItem, in customized order. Example: names [sent_by, vehicle,
         * command] give vehicle, sent_by, command.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place also changes a list returned by an earlier call, since the same
            // object is returned.
            getAlTitleItem().clear();

            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Only the first vehicle name is removed, which keeps the fixed column from being
            // added twice; unknown names are skipped below.
            alCustomizedItem.remove(VEHICLE);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
