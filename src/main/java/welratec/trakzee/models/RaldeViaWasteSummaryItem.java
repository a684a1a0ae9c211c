/*
 * Models one job row of the summary report, filled by Gson through the field annotations. The
 * Companion turns the customized report's header names into the static title list. Each instance's
 * getTableRowData then keeps only the cells whose keys appear in that list, in the same order.
 * getTitleItems must therefore run before any row is built, and every row follows whatever titles
 * were built last.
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
 * One job of the job (waste collection) summary with its check point progress; opening it shows the
 * job detail by pid.
 */
public final class RaldeViaWasteSummaryItem implements Serializable, TableRowProvider {

    /**
     * Shared by every instance: getTitleItems fills it, and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Empty rather than "--" when the JSON has no pid; the class keeps a no-argument constructor,
     * so Gson runs these initializers and each default stays for any key the JSON omits.
     */
    @SerializedName("pid") private String pId = "";
    @SerializedName("job") private String jobName = "--";
    @SerializedName("status") private String status = "--";
    @SerializedName("estimated_start") private String plannedStartTime = "--";
    @SerializedName("estimated_end") private String plannedEndTime = "--";
    @SerializedName("actual_start") private String actualStartTime = "--";
    @SerializedName("actual_end") private String actualEndTime = "--";
    /**
     * Read from "total", not "total_check_points"; the planned check points column shows this
     * field, and totalCheckPoints is reachable only through its getter.
     */
    @SerializedName("total") private int plannedCheckpoints;
    @SerializedName("total_check_points") private int totalCheckPoints;
    @SerializedName("missed") private int missedCheckpoints;
    /** Percentage of check points done, as whole-number text. */
    @SerializedName("checkpoints_complete_status") private String checkpointsCompleteStatus = "0";
    /** Job distance in km. */
    @SerializedName("distance") private String distance = "0";
    /** Percentage of the distance covered. */
    @SerializedName("distance_completed") private String distanceCompleted = "0";
    /**
     * These visit counts and the percentage fields above get no table cell; they are read only
     * through their getters.
     */
    @SerializedName("early_visited") private int earlyVisited;
    @SerializedName("delay_visited") private int delayVisited;
    @SerializedName("on_time_visited_points") private int onTimeVisitedPoints;

    public String getPId() {
        return pId;
    }

    public String getJobName() {
        return jobName;
    }

    public String getStatus() {
        return status;
    }

    public String getPlannedStartTime() {
        return plannedStartTime;
    }

    public String getPlannedEndTime() {
        return plannedEndTime;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public int getPlannedCheckpoints() {
        return plannedCheckpoints;
    }

    public int getTotalCheckPoints() {
        return totalCheckPoints;
    }

    public int getMissedCheckpoints() {
        return missedCheckpoints;
    }

    public String getCheckpointsCompleteStatus() {
        return checkpointsCompleteStatus;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceCompleted() {
        return distanceCompleted;
    }

    public int getEarlyVisited() {
        return earlyVisited;
    }

    public int getDelayVisited() {
        return delayVisited;
    }

    public int getOnTimeVisitedPoints() {
        return onTimeVisitedPoints;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

        // Reads the static title list at call time, so a row built before getTitleItems comes back
        // empty.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }

        // Cells are rebuilt on each call, so they always carry the fields' current values.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        // Walks the titles, not the cells, so cell order matches the header. For example, titles
        // [job, missed, distance] yield the jobName, "missed" and distance cells in that order.
        // Keys are unique, so indexOf finds the one cell for each key.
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
        // Cell order here does not matter, because getTableRowData reorders the cells by title.
        // Int fields become text through String.valueOf, so 0 missed shows as "0".
        return new ArrayList<>(Arrays.asList(
                new TableRowData(jobName, JOB_NAME),
                new TableRowData(status, STATUS),
                new TableRowData(plannedStartTime, PLANNED_START_TIME),
                new TableRowData(actualStartTime, ACTUAL_START),
                new TableRowData(plannedEndTime, PLANNED_END_TIME),
                new TableRowData(actualEndTime, ACTUAL_END),
                new TableRowData(String.valueOf(plannedCheckpoints), PLANNED_CHECK_POINTS),
                new TableRowData(String.valueOf(missedCheckpoints), MISSED_POINTS),
                new TableRowData(distance, JOB_DISTANCE)
        ));
    }

    /**
     * Column keys shared by titles and cells; they are matched against the names the customized
     * report returns, so changing one hides that column.
     */
    public static final String JOB_NAME = "job";
    public static final String STATUS = "status";
    /**
     * Each key's text equals the JSON name, not the constant's name: planned start is
     * "estimated_start" and planned check points is "total".
     */
    public static final String PLANNED_START_TIME = "estimated_start";
    public static final String ACTUAL_START = "actual_start";
    public static final String PLANNED_END_TIME = "estimated_end";
    public static final String ACTUAL_END = "actual_end";
    public static final String PLANNED_CHECK_POINTS = "total";
    public static final String MISSED_POINTS = "missed";
    public static final String JOB_DISTANCE = "distance";

    /**
     * The constructor is private, so this field holds the only Companion.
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
            // getTitleItems never picks this job entry, because it drops job from the customized
            // names and adds its own job title first.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.job_name), JOB_NAME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.status), 120, STATUS));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.planned_start_time), 200, PLANNED_START_TIME, ColumnType.TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.actual_start_time), 200, ACTUAL_START, ColumnType.TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.planned_end_time), 200, PLANNED_END_TIME, ColumnType.TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.actual_end_time), 200, ACTUAL_END, ColumnType.TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.planned_checkpoints), 200, PLANNED_CHECK_POINTS, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.missed_points), 200, MISSED_POINTS, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.job_distance), 200, JOB_DISTANCE, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return RaldeViaWasteSummaryItem.alTitleItem;
        }

        /**
         * The list passed in becomes the shared list itself, so a later getTitleItems clears and
         * refills that same object.
         */
        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            RaldeViaWasteSummaryItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the job column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing first stops repeated calls from piling up columns.
            getAlTitleItem().clear();

            // Added whatever the headers say, so an empty header list still gives one job column.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.job_name), JOB_NAME, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // JOB_NAME is a String, so this calls remove(Object), not remove by index, and drops
            // only the first job name.
            alCustomizedItem.remove(JOB_NAME);

            // This local list shadows the static field of the same name; it is a fresh catalogue
            // built on each call.
            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // The customized order decides the column order, and names with no matching title are
            // skipped. For example, headers [status, job, foo, distance] give titles [job, status,
            // distance].
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared list itself, so a caller that edits it changes the columns of
            // every row.
            return getAlTitleItem();
        }
    }
}
