/*
 * Holds one run of a scheduled command and turns it into table cells for the command history
 * report. Companion.getTitleItems rebuilds the static column list from the customized header
 * names, with the object column first. getTableRowData selects each row's cells in that list's
 * order by key. A second getTitleItems overload supplies the application instance as context. The
 * shared list starts empty, so rows built before any rebuild have no cells.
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
import welratec.trakzee.extra.VTSApplication;

/**
 * One run of a scheduled command: when it was sent to which object, its result and whether the
 * result mail went out.
 */
public final class ScheduleCommandHistoryItem implements Serializable, TableRowProvider {

    /**
     * One column list for all instances; getTableRowData reads it on every call.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Text fields default to "--" when absent from the response, but reason and mailStatus default
     * to empty text, so their cells are blank instead.
     */
    @SerializedName("object") private String object = "--";
    @SerializedName("date_time") private String dateTime = "--";
    @SerializedName("command") private String command = "--";
    @SerializedName("status") private String status = "--";
    /** Failure reason; empty when there is none. */
    @SerializedName("reason") private String reason = "";
    /** "success" when the mail was sent. */
    @SerializedName("mail_status") private String mailStatus = "";

    public String getReason() {
        return reason;
    }

    public String getMailStatus() {
        return mailStatus;
    }

    /**
     * Walks the titles in order and, for each key found among the cells, adds the first such cell.
     * With titles [object, status, reason], a row gives object, status and reason, and the other
     * three cells are dropped.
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
     * All six cells in a fixed order; that order does not reach the table, because getTableRowData
     * reorders them by title.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(object, OBJECT),
                new TableRowData(dateTime, DATE_TIME),
                new TableRowData(command, COMMAND),
                new TableRowData(status, STATUS),
                new TableRowData(reason, REASON),
                new TableRowData(mailStatus, MAIL_STATUS)
        ));
    }

    /**
     * Each key equals this class's JSON name and must equal a customized header name for its
     * column to be picked.
     */
    public static final String OBJECT = "object";
    public static final String DATE_TIME = "date_time";
    public static final String COMMAND = "command";
    public static final String STATUS = "status";
    public static final String REASON = "reason";
    public static final String MAIL_STATUS = "mail_status";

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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.object), OBJECT));
            // Only the date-time column carries a ColumnType here.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_date_time), 200, DATE_TIME, ColumnType.DATE_TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.command), 160, COMMAND));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.status), 120, STATUS));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.reason), 200, REASON));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.mail_status), 120, MAIL_STATUS));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return ScheduleCommandHistoryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            ScheduleCommandHistoryItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the object column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place changes any list an earlier call returned, as the same object
            // comes back each time.
            getAlTitleItem().clear();

            getAlTitleItem().add(new TitleItem(context.getString(R.string.object), OBJECT, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Removing the first object name stops the fixed column from being added twice. A name
            // listed twice in the customized report adds its column twice, and unknown names are
            // skipped.
            alCustomizedItem.remove(OBJECT);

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

        /** Same as getTitleItems(Context, List), with the application as context. */
        public ArrayList<TitleItem> getTitleItems(List<Header> alCustomizedReportItem) {
            // Uses the application instance from VTSApplication.Companion to resolve the title
            // strings when the caller has no Context of its own.
            return getTitleItems(VTSApplication.Companion.getInstance(), alCustomizedReportItem);
        }
    }
}
