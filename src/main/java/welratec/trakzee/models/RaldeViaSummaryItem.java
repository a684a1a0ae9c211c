/*
 * Holds one job's summary as parsed from JSON and turns it into a table row for an overview
 * report. The nested Companion builds the list of visible columns from a caller-given header list.
 * It stores that list in a static field that every instance shares, and getTableRowData then reads
 * it to pick and order this item's cells. So getTitleItems must run before getTableRowData, or
 * every item yields an empty row. Column keys are the string constants at the bottom, each equal
 * to the JSON name of the field it shows.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import report.overview.model.ColumnType;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One summary record: fields are filled from the JSON names in their annotations and read back as
 * report cells keyed by the matching constants.
 */
public final class RaldeViaSummaryItem implements Serializable, TableRowProvider {

    /**
     * Column titles in force for all instances at once; Companion.getTitleItems rebuilds it and
     * getTableRowData reads it. Being static it is not part of the serialized form, and it starts
     * empty, so rows stay empty until titles are set.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("pid")
    private String pId = "";

    @SerializedName("object_id")
    private int objectId;

    /**
     * Starts as "--" rather than empty; since the class has a no-arg constructor, Gson keeps this
     * initializer when the JSON lacks "job", so such an item still shows a placeholder name.
     */
    @SerializedName("job")
    private String jobName = "--";

    @SerializedName("status")
    private String status = "";

    @SerializedName("estimated_start")
    private String plannedStartTime = "";

    @SerializedName("actual_start")
    private String actualStartTime = "";

    @SerializedName("estimated_end")
    private String plannedEndTime = "";

    @SerializedName("work_end_time")
    private String workEndTime = "";

    @SerializedName("actual_end")
    private String actualEndTime = "";

    @SerializedName("start_millis")
    private long startMillis;

    @SerializedName("end_millis")
    private long endMillis;

    @SerializedName("distance")
    private double jobDistance;

    @SerializedName("duration")
    private String jobDuration = "";

    @SerializedName("driver")
    private String driver = "";

    @SerializedName("vehicle")
    private String vehicle = "";

    @SerializedName("job_close_status")
    private String jobCloseStatus = "";

    @SerializedName("alerts")
    private int alert;

    @SerializedName("speed_unit")
    private String speedUnit = "";

    @SerializedName("object_type")
    private String objectType = "";

    /**
     * Builds all eighteen cells, then returns only those whose key matches a current title key, in
     * title order rather than cell order. For example, titles keyed job, alerts, vehicle give the
     * jobName, alert and vehicle cells in that order. A title with no matching cell is skipped,
     * and with no titles the result is empty.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Sized to the title count; collectionSizeOrDefault falls back to 10 only for a
        // non-collection, which an ArrayList never is.
        ArrayList<String> headers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alTitleItem, 10));
        for (TitleItem title : alTitleItem) {
            headers.add(title.getKey());
        }
        // A fresh cell list on each call, so current field values are always read; listKeys below
        // mirrors it index for index.
        ArrayList<TableRowData> listTempData = createTableRowData();
        List<String> listKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listTempData, 10));
        for (TableRowData row : listTempData) {
            listKeys.add(row.getKey());
        }

        // Keep only the rows whose key has a title, in the order of the titles
        ArrayList<TableRowData> data = new ArrayList<>();
        // indexOf finds the first cell with the key, and the eighteen cell keys are all distinct,
        // so each title maps to exactly one cell; a title repeated in the list adds its cell once
        // per repeat.
        for (String header : headers) {
            if (listKeys.contains(header)) {
                data.add(listTempData.get(listKeys.indexOf(header)));
            }
        }
        return data;
    }

    /**
     * Makes one cell per shown field, each keyed by its column constant. Numbers go through
     * String.valueOf, so a distance of 12.5 becomes "12.5", an alert count of 3 becomes "3", and a
     * double cost left at its default becomes "0.0"; strings pass through as they are.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(new TableRowData[]{
                new TableRowData(jobName, null, JOB_NAME, 2, null),
                new TableRowData(status, null, STATUS, 2, null),
                new TableRowData(plannedStartTime, null, PLANNED_START_TIME, 2, null),
                new TableRowData(actualStartTime.toString(), null, ACTUAL_START, 2, null),
                new TableRowData(plannedEndTime, null, PLANNED_END_TIME, 2, null),
                new TableRowData(workEndTime, null, WORK_END_TIME, 2, null),
                new TableRowData(actualEndTime, null, ACTUAL_END, 2, null),
                new TableRowData(String.valueOf(jobDistance), null, JOB_DISTANCE, 2, null),
                new TableRowData(jobDuration, null, JOB_DURATION, 2, null),
                new TableRowData(String.valueOf(jobCost), null, JOB_COST, 2, null),
                new TableRowData(String.valueOf(plannedCheckPoints), null, PLANNED_CHECK_POINTS, 2, null),
                new TableRowData(String.valueOf(visitedPoints), null, VISITED_POINTS, 2, null),
                new TableRowData(String.valueOf(missedPoints), null, MISSED_POINTS, 2, null),
                new TableRowData(vehicle, null, VEHICLE, 2, null),
                new TableRowData(driver, null, DRIVER, 2, null),
                new TableRowData(String.valueOf(alert), null, ALERT, 2, null),
                new TableRowData(jobCloseStatus, null, JOB_CLOSE_STATUS, 2, null),
                new TableRowData(String.valueOf(totalLoad), null, TOTAL_LOAD, 2, null)
        });
    }

    /**
     * Point counts, cost and load feed the INT and DOUBLE columns; their JSON names, such as
     * "total", "visited" and "missed", are also their column keys.
     */
    @SerializedName("total")
    private int plannedCheckPoints;

    @SerializedName("visited")
    private int visitedPoints;

    @SerializedName("missed")
    private int missedPoints;

    @SerializedName("job_cost")
    private double jobCost;

    @SerializedName("total_load")
    private double totalLoad;

    public final String getPId() {
        return pId;
    }

    /**
     * Each String setter runs a Kotlin null check that throws on null, so a setter never stores
     * null; the numeric setters need no such check.
     */
    public final void setPId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        pId = value;
    }

    public final int getObjectId() {
        return objectId;
    }

    public final void setObjectId(int value) {
        objectId = value;
    }

    public final String getJobName() {
        return jobName;
    }

    public final void setJobName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        jobName = value;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        status = value;
    }

    public final String getPlannedStartTime() {
        return plannedStartTime;
    }

    public final void setPlannedStartTime(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        plannedStartTime = value;
    }

    public final String getActualStartTime() {
        return actualStartTime;
    }

    public final void setActualStartTime(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        actualStartTime = value;
    }

    public final String getPlannedEndTime() {
        return plannedEndTime;
    }

    public final void setPlannedEndTime(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        plannedEndTime = value;
    }

    public final String getWorkEndTime() {
        return workEndTime;
    }

    public final void setWorkEndTime(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        workEndTime = value;
    }

    public final String getActualEndTime() {
        return actualEndTime;
    }

    public final void setActualEndTime(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        actualEndTime = value;
    }

    public final long getStartMillis() {
        return startMillis;
    }

    public final void setStartMillis(long value) {
        startMillis = value;
    }

    public final long getEndMillis() {
        return endMillis;
    }

    public final void setEndMillis(long value) {
        endMillis = value;
    }

    public final double getJobDistance() {
        return jobDistance;
    }

    public final void setJobDistance(double value) {
        jobDistance = value;
    }

    public final String getJobDuration() {
        return jobDuration;
    }

    public final void setJobDuration(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        jobDuration = value;
    }

    public final String getDriver() {
        return driver;
    }

    public final void setDriver(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        driver = value;
    }

    public final String getVehicle() {
        return vehicle;
    }

    public final void setVehicle(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        vehicle = value;
    }

    public final String getJobCloseStatus() {
        return jobCloseStatus;
    }

    public final void setJobCloseStatus(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        jobCloseStatus = value;
    }

    public final int getAlert() {
        return alert;
    }

    public final void setAlert(int value) {
        alert = value;
    }

    public final String getSpeedUnit() {
        return speedUnit;
    }

    public final void setSpeedUnit(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        speedUnit = value;
    }

    public final String getObjectType() {
        return objectType;
    }

    public final void setObjectType(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        objectType = value;
    }

    public final int getPlannedCheckPoints() {
        return plannedCheckPoints;
    }

    public final void setPlannedCheckPoints(int value) {
        plannedCheckPoints = value;
    }

    public final int getVisitedPoints() {
        return visitedPoints;
    }

    public final void setVisitedPoints(int value) {
        visitedPoints = value;
    }

    public final int getMissedPoints() {
        return missedPoints;
    }

    public final void setMissedPoints(int value) {
        missedPoints = value;
    }

    public final double getJobCost() {
        return jobCost;
    }

    public final void setJobCost(double value) {
        jobCost = value;
    }

    public final double getTotalLoad() {
        return totalLoad;
    }

    public final void setTotalLoad(double value) {
        totalLoad = value;
    }

    /**
     * Helpers for the shared title list, reached through the single Companion instance held by the
     * outer class.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared list itself, not a copy, so changes made through it reach every
         * instance's next getTableRowData.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return RaldeViaSummaryItem.alTitleItem;
        }

        /**
         * Replaces the shared list outright; every instance's next getTableRowData uses the new
         * one. A null list throws.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            RaldeViaSummaryItem.alTitleItem = list;
        }

        /**
         * Rebuilds the shared title list: job name first, then each header name that matches a
         * known column key, in the header list's order, with unknown names dropped. Example:
         * headers named alerts, job, foo, vehicle give titles job, alerts, vehicle. The list
         * returned is the shared static list, so a later call overwrites what an earlier caller
         * holds.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Cleared in place rather than replaced, so a reference returned by an earlier call
            // sees the new contents too.
            getAlTitleItem().clear();
            // Job name is the first column whatever the headers say; its label comes from the same
            // string resource as in createTitleItem.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.job_name), 0, false, 0, JOB_NAME, null, true, 46, null));
            ArrayList<String> headers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            for (Header reportItem : alCustomizedReportItem) {
                headers.add(reportItem.getName());
            }
            // Drops the header list's "job" entry so the job column is not added a second time;
            // ArrayList.remove takes out just the first occurrence.
            headers.remove(JOB_NAME);

            // Full catalogue of titles, rebuilt on each call so labels follow the given context's
            // resources; listKeys mirrors it by index for the lookups below.
            ArrayList<TitleItem> title = createTitleItem(context);
            List<String> listKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(title, 10));
            for (TitleItem item : title) {
                listKeys.add(item.getKey());
            }

            // Order comes from the headers, not the catalogue; a name given twice adds its title
            // twice.
            for (String header : headers) {
                if (listKeys.contains(header)) {
                    getAlTitleItem().add(title.get(listKeys.indexOf(header)));
                }
            }

            // Same object as the static field, now holding the job title plus the matched titles.
            return getAlTitleItem();
        }

        /**
         * Lists every known column once, in the same order as the cells in createTableRowData,
         * each with a localized label and its column key. Numeric columns pass ColumnType.DOUBLE
         * or ColumnType.INT; text columns pass null.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> data = new ArrayList<>();
            String string = context.getString(R.string.job_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.job_name)");
            data.add(new TitleItem(string, 0, false, 0, JOB_NAME, null, true, 46, null));
            String string2 = context.getString(R.string.status);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.status)");
            data.add(new TitleItem(string2, 0, false, 0, STATUS, null, false, 110, null));
            String string3 = context.getString(R.string.planned_start_time);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.planned_start_time)");
            data.add(new TitleItem(string3, 0, false, 0, PLANNED_START_TIME, null, false, 110, null));
            String string4 = context.getString(R.string.actual_start_time);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.actual_start_time)");
            data.add(new TitleItem(string4, 0, false, 0, ACTUAL_START, null, false, 110, null));
            String string5 = context.getString(R.string.planned_end_time);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.planned_end_time)");
            data.add(new TitleItem(string5, 0, false, 0, PLANNED_END_TIME, null, false, 110, null));
            String string6 = context.getString(R.string.work_end_time);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.work_end_time)");
            data.add(new TitleItem(string6, 0, false, 0, WORK_END_TIME, null, false, 110, null));
            String string7 = context.getString(R.string.actual_end_time);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.actual_end_time)");
            data.add(new TitleItem(string7, 0, false, 0, ACTUAL_END, null, false, 110, null));
            String string8 = context.getString(R.string.job_distance);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.job_distance)");
            // Distance, cost and load are doubles in the model, so their titles carry
            // ColumnType.DOUBLE; the counts below carry ColumnType.INT to match their int fields.
            data.add(new TitleItem(string8, 0, false, 0, JOB_DISTANCE, ColumnType.DOUBLE, false, 78, null));
            String string9 = context.getString(R.string.job_duration);
            Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.string.job_duration)");
            data.add(new TitleItem(string9, 0, false, 0, JOB_DURATION, null, false, 110, null));
            String string10 = context.getString(R.string.job_cost);
            Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.job_cost)");
            data.add(new TitleItem(string10, 0, false, 0, JOB_COST, ColumnType.DOUBLE, false, 78, null));
            String string11 = context.getString(R.string.planned_checkpoints);
            Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.planned_checkpoints)");
            data.add(new TitleItem(string11, 0, false, 0, PLANNED_CHECK_POINTS, ColumnType.INT, false, 78, null));
            String string12 = context.getString(R.string.visited_points);
            Intrinsics.checkNotNullExpressionValue(string12, "getString(R.string.visited_points)");
            data.add(new TitleItem(string12, 0, false, 0, VISITED_POINTS, ColumnType.INT, false, 78, null));
            String string13 = context.getString(R.string.missed_points);
            Intrinsics.checkNotNullExpressionValue(string13, "getString(R.string.missed_points)");
            data.add(new TitleItem(string13, 0, false, 0, MISSED_POINTS, ColumnType.INT, false, 78, null));
            String string14 = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string14, "getString(R.string.master_object)");
            // The vehicle column's label is taken from the master_object string, while its key
            // stays "vehicle".
            data.add(new TitleItem(string14, 0, false, 0, VEHICLE, null, true, 46, null));
            String string15 = context.getString(R.string.driver);
            Intrinsics.checkNotNullExpressionValue(string15, "getString(R.string.driver)");
            data.add(new TitleItem(string15, 0, false, 0, DRIVER, null, true, 46, null));
            String string16 = context.getString(R.string.alert);
            Intrinsics.checkNotNullExpressionValue(string16, "getString(R.string.alert)");
            data.add(new TitleItem(string16, 0, false, 0, ALERT, ColumnType.INT, false, 78, null));
            String string17 = context.getString(R.string.job_close_status);
            Intrinsics.checkNotNullExpressionValue(string17, "context.getString(R.string.job_close_status)");
            data.add(new TitleItem(string17, 0, false, 0, JOB_CLOSE_STATUS, null, false, 110, null));
            String string18 = context.getString(R.string.total_load_label);
            Intrinsics.checkNotNullExpressionValue(string18, "getString(R.string.total_load_label)");
            data.add(new TitleItem(string18, 0, false, 0, TOTAL_LOAD, ColumnType.DOUBLE, false, 78, null));
            return data;
        }
    }

    /**
     * Column keys shared by titles and cells; each equals the JSON name of the field it shows.
     * Changing one means changing the constant and any Header name meant to select that column.
     */
    public static final String JOB_NAME = "job";

    public static final String STATUS = "status";

    public static final String PLANNED_START_TIME = "estimated_start";

    public static final String ACTUAL_START = "actual_start";

    public static final String PLANNED_END_TIME = "estimated_end";

    public static final String WORK_END_TIME = "work_end_time";

    public static final String ACTUAL_END = "actual_end";

    public static final String JOB_DISTANCE = "distance";

    public static final String JOB_DURATION = "duration";

    public static final String JOB_COST = "job_cost";

    /**
     * The planned checkpoint column is keyed "total", the same as the JSON name of
     * plannedCheckPoints, not a name built from the field.
     */
    public static final String PLANNED_CHECK_POINTS = "total";

    public static final String VISITED_POINTS = "visited";

    public static final String MISSED_POINTS = "missed";

    public static final String VEHICLE = "vehicle";

    public static final String DRIVER = "driver";

    public static final String ALERT = "alerts";

    public static final String JOB_CLOSE_STATUS = "job_close_status";

    public static final String PLAYBACK = "preview";

    public static final String TOTAL_LOAD = "total_load";

    /**
     * Single entry point for the title helpers, created once when the class loads.
     */
    public static final Companion Companion = new Companion(null);

}
