/*
 * Turns one work period into a row of report cells whose order and set follow a title list shared
 * by every instance. Companion.getTitleItems fills that shared list from the user's customized
 * report headers, with the start time column always first. getTableRowData then reads the list, so
 * getTitleItems must run before rows are built; until then the list is empty and every row comes
 * out empty. Changing the titles changes all rows built afterwards, since no instance keeps its
 * own copy.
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
 * One work period of a vehicle in the work hour detail; its path column opens the period's route.
 */
public final class WorkHourDetailItem implements Serializable, TableRowItem {

    /**
     * Static and shared by all rows; getTitleItems refills it in place, and getTableRowData reads
     * it on every call.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * These "--" defaults stay when the JSON omits a field, so a cell shows a dash instead of
     * being empty.
     */
    @SerializedName("start_time") private String startTime = "--";
    @SerializedName("end_time") private String endTime = "--";
    @SerializedName("start_millis") private long startMillis;
    @SerializedName("end_millis") private long endMillis;
    @SerializedName("duration") private String duration = "--";
    @SerializedName("distance") private String distance = "--";
    @SerializedName("start_location") private String startLocation = "--";
    @SerializedName("end_location") private String endLocation = "--";

    public long getStartMillis() {
        return startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Builds every cell, then keeps only those whose key is in the shared title list, in that
        // list's order; a title with no matching cell is skipped.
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

        // Example: titles start_time, distance, show_path give the cells startTime, distance and
        // an empty path cell, in that order; duration and the locations are dropped.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /**
     * Holds one cell for each column the report can show; the path cell has no text because that
     * column only opens the period's route.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(startTime, START_TIME),
                new TableRowData(endTime, END_TIME),
                new TableRowData(duration, DURATION),
                new TableRowData(distance, DISTANCE),
                new TableRowData(startLocation, START_LOCATION),
                new TableRowData(endLocation, END_LOCATION),
                new TableRowData("", SHOW_PATH)
        ));
    }

    /**
     * Keys are matched against both the title keys and the customized report's header names, so
     * they must match those names exactly.
     */
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String DURATION = "duration";
    public static final String DISTANCE = "distance";
    public static final String START_LOCATION = "start_location";
    public static final String END_LOCATION = "end_location";
    public static final String SHOW_PATH = "show_path";

    /**
     * Single holder for the shared title list and the column builders, used through
     * WorkHourDetailItem.Companion.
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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.start_date_time), START_TIME, ColumnType.DATE_TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.end_time), 200, END_TIME, ColumnType.DATE_TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_duration), 200, DURATION, ColumnType.DURATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_distance), 200, DISTANCE, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_start_location), 200, START_LOCATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_end_location), 200, END_LOCATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.map), 80, SHOW_PATH));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return WorkHourDetailItem.alTitleItem;
        }

        /**
         * Replaces the shared list; the next getTitleItems call clears whatever list was set here.
         */
        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            WorkHourDetailItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the start_time column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clears in place, so a list obtained earlier from getAlTitleItem or given to
            // setAlTitleItem is emptied and refilled too.
            getAlTitleItem().clear();

            // The fixed first column is built with its own arguments here, not taken from
            // createTitleItem.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.start_date_time), 0, false, 0, START_TIME, ColumnType.DATE_TIME, true, 14, null));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Removes only the first start_time name, so the fixed column is not added twice; a
            // second start_time name would still add it again.
            alCustomizedItem.remove(START_TIME);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Names with no matching column are skipped, and a repeated name adds the same column
            // again.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
