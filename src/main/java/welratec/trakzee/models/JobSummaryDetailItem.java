/*
 * Holds one run of a job, read from JSON, and builds its table row against a column list chosen at
 * run time. Companion.getTitleItems fills the static alTitleItem from the customized report
 * headers, and getTableRowData on every instance then keeps and orders only the cells whose keys
 * appear in it. Calls therefore need titles built before rows are read; otherwise each row is
 * empty. Titles and cells are tied only by the string key constants, and since the list is shared,
 * rebuilding it for one screen changes the rows of all instances.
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

/** One run of a job in the job detail. */
public final class JobSummaryDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Missing JSON keys keep "--" as the shown text; the two point counts start at 0 instead.
     */
    @SerializedName("status") private String status = "--";
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("planned_start_time") private String plannedStartTime = "--";
    @SerializedName("actual_start_time") private String actualStartTime = "--";
    @SerializedName("actual_end_time") private String actualEndTime = "--";
    /**
     * Ints here, unlike the string fields, so an absent value shows as "0" rather than "--".
     */
    @SerializedName("visited_points") private int visitedPoints;
    @SerializedName("missed_points") private int missedPoints;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getPlannedStartTime() {
        return plannedStartTime;
    }

    public void setPlannedStartTime(String plannedStartTime) {
        this.plannedStartTime = plannedStartTime;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(String actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public int getVisitedPoints() {
        return visitedPoints;
    }

    public void setVisitedPoints(int visitedPoints) {
        this.visitedPoints = visitedPoints;
    }

    public int getMissedPoints() {
        return missedPoints;
    }

    public void setMissedPoints(int missedPoints) {
        this.missedPoints = missedPoints;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys and cell keys go into string lists so they can be compared with contains and
        // indexOf.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Order comes from the titles. Example: titles [status, missed_points, vehicle_info] give
        // cells [status, "missedPoints as text", vehicleNo]; the three time cells and
        // visited_points are left out. indexOf returns the first match, so a key listed twice in
        // the titles gives its cell twice.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // A fresh list on each call, so the filtering above never alters stored data; the counts
        // are turned into text with String.valueOf, e.g. 4 becomes "4".
        return new ArrayList<>(Arrays.asList(
                new TableRowData(status, STATUS),
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(plannedStartTime, PLANNED_START_TIME),
                new TableRowData(actualStartTime, ACTUAL_START_TIME),
                new TableRowData(actualEndTime, ACTUAL_END_TIME),
                new TableRowData(String.valueOf(visitedPoints), VISITED_POINTS),
                new TableRowData(String.valueOf(missedPoints), MISSED_POINTS)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String STATUS = "status";
    /**
     * The vehicle key is "vehicle_info", which differs from the JSON name "vehicle_no"; headers
     * must name the column by this key.
     */
    public static final String VEHICLE = "vehicle_info";
    public static final String PLANNED_START_TIME = "planned_start_time";
    public static final String ACTUAL_START_TIME = "actual_start_time";
    public static final String ACTUAL_END_TIME = "actual_end_time";
    public static final String VISITED_POINTS = "visited_points";
    public static final String MISSED_POINTS = "missed_points";

    /**
     * The title methods are reached through this one static field.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.status);
            // Because getTitleItems strips "status" from the header names, this entry is normally
            // not picked; the shown status title is made separately with the boolean form of
            // TitleItem.
            alResultTitleItem.add(new TitleItem(text, STATUS));
            text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, 160, VEHICLE));
            text = context.getString(R.string.planned_start_time);
            // The three time columns are declared DATE_TIME, while the cells still carry the times
            // as the strings received.
            alResultTitleItem.add(new TitleItem(text, 200, PLANNED_START_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.actual_start_time);
            alResultTitleItem.add(new TitleItem(text, 200, ACTUAL_START_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.actual_end_time);
            alResultTitleItem.add(new TitleItem(text, 200, ACTUAL_END_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.visited_points);
            alResultTitleItem.add(new TitleItem(text, 100, VISITED_POINTS, ColumnType.INT));
            text = context.getString(R.string.missed_points);
            alResultTitleItem.add(new TitleItem(text, 100, MISSED_POINTS, ColumnType.INT));
            return alResultTitleItem;
        }

        /**
         * Hands out the static list itself, not a copy; changes made through it affect the rows of
         * every instance.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return JobSummaryDetailItem.alTitleItem;
        }

        /**
         * Swaps the shared reference; lists returned before the swap stop tracking later rebuilds.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            JobSummaryDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the status column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clears the same list object in place, so an earlier returned reference sees the new
            // titles too.
            getAlTitleItem().clear();
            String text = context.getString(R.string.status);
            // Status is placed first regardless of the headers, so an empty header list still
            // gives [status].
            getAlTitleItem().add(new TitleItem(text, STATUS, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // remove(Object) takes out only the first "status"; a repeated one would pick the
            // status entry below and show status twice.
            alCustomizedItem.remove(STATUS);
            // Made anew each call from the Context, so titles use its current string resources.
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Example: names [actual_end_time, status, unknown_col, visited_points] become
            // [actual_end_time, unknown_col, visited_points]; unknown_col matches no key and is
            // skipped, so titles are [status, actual_end_time, visited_points]. A null header list
            // fails earlier, when its size is read.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
