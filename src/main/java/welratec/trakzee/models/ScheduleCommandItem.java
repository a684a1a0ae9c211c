/*
 * Holds one scheduled command and turns it into table cells for the schedule command overview.
 * Companion.getTitleItems rebuilds the static column list shared by every instance, with the
 * company column first. getTableRowData picks each row's cells by key, in that list's order. The
 * history column has an empty cell whose only role is to match its title key. The list starts
 * empty, so getTitleItems must run before rows are built.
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
 * One scheduled command in the schedule command overview; its history column opens the runs of the
 * schedule.
 */
public final class ScheduleCommandItem implements Serializable, TableRowProvider {

    /**
     * Shared column list; getTableRowData reads it on each call, so a rebuild changes every row.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The schedule id has no cell and is only read through getScheduleId. The text fields fall
     * back to "--" when the response leaves them out.
     */
    @SerializedName("schedule_id") private int scheduleId;
    @SerializedName("company") private String company = "--";
    @SerializedName("objects") private String objects = "--";
    @SerializedName("command") private String command = "--";
    @SerializedName("schedule_time") private String scheduleTime = "--";
    @SerializedName("repeat") private String repeat = "--";
    @SerializedName("created_by") private String createdBy = "--";

    public int getScheduleId() {
        return scheduleId;
    }

    /**
     * For each title key in order, it adds the first cell with that key. With titles [company,
     * command, history], a row gives company, command and the empty history cell, and the other
     * four cells are dropped.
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
     * Seven cells, one per column key. The history cell carries empty text because no response
     * field fills it.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(company, COMPANY),
                new TableRowData(objects, OBJECTS),
                new TableRowData(command, COMMAND),
                new TableRowData(scheduleTime, SCHEDULE_TIME),
                new TableRowData(repeat, REPEAT),
                new TableRowData(createdBy, CREATED_BY),
                new TableRowData("", HISTORY)
        ));
    }

    /**
     * Each key must match a customized header name for its column to be chosen; HISTORY has no
     * JSON counterpart.
     */
    public static final String COMPANY = "company";
    public static final String OBJECTS = "objects";
    public static final String COMMAND = "command";
    public static final String SCHEDULE_TIME = "schedule_time";
    public static final String REPEAT = "repeat";
    public static final String CREATED_BY = "created_by";
    public static final String HISTORY = "history";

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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.object), 200, OBJECTS));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.command), 160, COMMAND));
            // SCHEDULE_TIME is the only column here tagged with a ColumnType, TIME.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.schedule_time), 200, SCHEDULE_TIME, ColumnType.TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.repeat), 120, REPEAT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.created_by), 160, CREATED_BY));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.history), 80, HISTORY));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return ScheduleCommandItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            ScheduleCommandItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the company column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clears the same list object it returns, so a result held from an earlier call
            // changes as well.
            getAlTitleItem().clear();

            getAlTitleItem().add(new TitleItem(context.getString(R.string.company), COMPANY, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Drops the first company name so the fixed column is not repeated. Unknown names find
            // no key below and are skipped. Example: names [history, company, repeat] give
            // company, history, repeat.
            alCustomizedItem.remove(COMPANY);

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
            // Resolves the title strings through the application instance when the caller has no
            // Context.
            return getTitleItems(VTSApplication.Companion.getInstance(), alCustomizedReportItem);
        }
    }
}
