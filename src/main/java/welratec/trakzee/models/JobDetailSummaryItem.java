/*
 * Represents one job row of the waste job detail report and supplies its table cells and column
 * titles. Gson fills the fields. The nested Companion builds the title list from the user's
 * customized report and stores it in a static list that all instances share. getTableRowData then
 * picks from each item's cells only those whose keys match those titles, in title order. Titles
 * therefore have to be built before rows are rendered, and rebuilding them changes the columns of
 * every item at once. Because the list is static, it is not part of an item's serialized state.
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
 * One job of a waste job detail: its plan against what happened, and its checkpoint progress.
 */
public final class JobDetailSummaryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Text fields default to "--" and counts to 0, so a key missing from the JSON shows as a dash
     * or a zero in its cell. jobDistance starts at "0" and the checkpoint share at "0%".
     */
    @SerializedName("entity_id") private String entityId = "";
    @SerializedName("job_name") private String jobName = "--";
    /**
     * This is parsed from the key "vehicle" but shown under the column key "vehicle_info", so a
     * customized report has to name "vehicle_info" for this column to appear.
     */
    @SerializedName("vehicle") private String vehicle = "--";
    @SerializedName("status") private String status = "--";
    @SerializedName("planned_start_time") private String plannedStartTime = "--";
    @SerializedName("planned_end_time") private String plannedEndTime = "--";
    @SerializedName("actual_start_time") private String actualStartTime = "--";
    @SerializedName("actual_end_time") private String actualEndTime = "--";
    @SerializedName("job_duration") private String jobDuration = "--";
    @SerializedName("job_distance") private String jobDistance = "0";
    @SerializedName("distance_completed") private String distanceCompleted = "--";
    /** Share of checkpoints done, e.g. "75%". */
    @SerializedName("checkpoints_complete_status") private String checkpointsCompleteStatus = "0%";
    /**
     * The point counts are ints and become text through String.valueOf when cells are built. The
     * early and delayed counts get no cell.
     */
    @SerializedName("visited_points") private int visitedPoints;
    @SerializedName("missed_points") private int missedPoints;
    @SerializedName("early_visited_points") private int earlyVisitedPoints;
    @SerializedName("delayed_visited_points") private int delayedVisitedPoints;
    @SerializedName("alerts") private int alerts;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlannedStartTime() {
        return plannedStartTime;
    }

    public void setPlannedStartTime(String plannedStartTime) {
        this.plannedStartTime = plannedStartTime;
    }

    public String getPlannedEndTime() {
        return plannedEndTime;
    }

    public void setPlannedEndTime(String plannedEndTime) {
        this.plannedEndTime = plannedEndTime;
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

    public String getJobDuration() {
        return jobDuration;
    }

    public void setJobDuration(String jobDuration) {
        this.jobDuration = jobDuration;
    }

    public String getJobDistance() {
        return jobDistance;
    }

    public void setJobDistance(String jobDistance) {
        this.jobDistance = jobDistance;
    }

    public String getDistanceCompleted() {
        return distanceCompleted;
    }

    public void setDistanceCompleted(String distanceCompleted) {
        this.distanceCompleted = distanceCompleted;
    }

    public String getCheckpointsCompleteStatus() {
        return checkpointsCompleteStatus;
    }

    public void setCheckpointsCompleteStatus(String checkpointsCompleteStatus) {
        this.checkpointsCompleteStatus = checkpointsCompleteStatus;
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

    public int getEarlyVisitedPoints() {
        return earlyVisitedPoints;
    }

    public void setEarlyVisitedPoints(int earlyVisitedPoints) {
        this.earlyVisitedPoints = earlyVisitedPoints;
    }

    public int getDelayedVisitedPoints() {
        return delayedVisitedPoints;
    }

    public void setDelayedVisitedPoints(int delayedVisitedPoints) {
        this.delayedVisitedPoints = delayedVisitedPoints;
    }

    public int getAlerts() {
        return alerts;
    }

    public void setAlerts(int alerts) {
        this.alerts = alerts;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Title keys and cell keys are gathered into parallel string lists, so indexOf on a key
        // gives the position of the matching object in the original list.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Cells are rebuilt from the current field values on every call, so a change made through
        // a setter shows on the next render.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // The loop walks titles rather than cells, so the row follows the customized column order,
        // and a title without a cell or a cell without a title is dropped. For example, titles
        // [status, alerts, job_name] give the cells status, String.valueOf(alerts) and jobName in
        // that order. A key repeated in the titles repeats its cell, because indexOf finds the
        // first match.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // Ten of the fields get cells here. Their order does not matter, because getTableRowData
        // reorders them by title.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(status, STATUS),
                new TableRowData(jobName, JOB_NAME),
                new TableRowData(vehicle, VEHICLE),
                new TableRowData(plannedStartTime, PLANNED_START_TIME),
                new TableRowData(plannedEndTime, PLANNED_END_TIME),
                new TableRowData(actualStartTime, ACTUAL_START_TIME),
                new TableRowData(actualEndTime, ACTUAL_END_TIME),
                new TableRowData(String.valueOf(visitedPoints), VISITED_POINTS),
                new TableRowData(String.valueOf(missedPoints), MISSED_POINTS),
                new TableRowData(String.valueOf(alerts), ALERTS)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String STATUS = "status";
    public static final String JOB_NAME = "job_name";
    public static final String VEHICLE = "vehicle_info";
    public static final String PLANNED_START_TIME = "planned_start_time";
    public static final String PLANNED_END_TIME = "planned_end_time";
    public static final String ACTUAL_START_TIME = "actual_start_time";
    public static final String ACTUAL_END_TIME = "actual_end_time";
    public static final String VISITED_POINTS = "visited_points";
    public static final String MISSED_POINTS = "missed_points";
    public static final String ALERTS = "alerts";

    /**
     * This static holder carries the title-building methods, so callers reach them as
     * JobDetailSummaryItem.Companion without needing an item.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The constructor is private, so the static instance above is the only one.
         */
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // Labels come from string resources, so the Context decides their language, and each
            // title carries the same key that its cell uses.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.status);
            alResultTitleItem.add(new TitleItem(text, STATUS));
            text = context.getString(R.string.job_name);
            alResultTitleItem.add(new TitleItem(text, 160, JOB_NAME));
            text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, 160, VEHICLE));
            text = context.getString(R.string.planned_start_time);
            alResultTitleItem.add(new TitleItem(text, 200, PLANNED_START_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.planned_end_time);
            alResultTitleItem.add(new TitleItem(text, 200, PLANNED_END_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.actual_start_time);
            alResultTitleItem.add(new TitleItem(text, 200, ACTUAL_START_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.actual_end_time);
            alResultTitleItem.add(new TitleItem(text, 200, ACTUAL_END_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.visited_points);
            alResultTitleItem.add(new TitleItem(text, 100, VISITED_POINTS, ColumnType.INT));
            text = context.getString(R.string.missed_points);
            alResultTitleItem.add(new TitleItem(text, 100, MISSED_POINTS, ColumnType.INT));
            text = context.getString(R.string.alerts);
            alResultTitleItem.add(new TitleItem(text, 80, ALERTS, ColumnType.INT));
            return alResultTitleItem;
        }

        /**
         * This returns the shared list itself, not a copy, so a caller's edits affect the columns
         * of every row.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return JobDetailSummaryItem.alTitleItem;
        }

        /**
         * This replaces the shared list. The next getTitleItems call clears and refills whichever
         * list was set here, including one the caller still holds.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            JobDetailSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the status column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing first keeps titles from an earlier report out of the new one. The list
            // returned at the end is this same shared object.
            getAlTitleItem().clear();
            String text = context.getString(R.string.status);
            // The status title is built here with a third argument, true, unlike the status title
            // in createTitleItem, and it goes ahead of all customized columns.
            getAlTitleItem().add(new TitleItem(text, STATUS, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // This drops the "status" name so the column added above is not repeated from the
            // customized list. List.remove(Object) removes only the first occurrence.
            alCustomizedItem.remove(STATUS);
            // The full default set serves as a lookup: a customized name yields a title only if a
            // default title has that key.
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // For example, names [alerts, status, job_name, foo] become [alerts, job_name, foo]
            // after the removal, and the titles end as status, alerts, job_name, with foo skipped.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
