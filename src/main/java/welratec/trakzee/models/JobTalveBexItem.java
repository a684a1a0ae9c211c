/*
 * Models one row of a job report table and decides which columns that table shows. The companion
 * builds a shared static column list: job name first, then those of the eleven known keys that the
 * customized report headers name, in header order. getTableRowData turns this row's values into
 * text cells and keeps only cells whose keys appear in that list, in its order, so every instance
 * shows the same columns. getTitleItems must run before rows are read; until then the list is
 * empty and each row yields no cells.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import report.overview.model.TitleItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import report.overview.model.TableRowProvider;
import report.overview.model.TableRowData;
import report.overview.model.ColumnType;

public final class JobTalveBexItem implements Serializable, TableRowProvider {

    /**
     * Holds the class-wide column logic; its single instance is created in the static Companion
     * field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a fresh list of all eleven possible columns, each with localized header text, a
         * key and a column type: none for job name, DOUBLE for distance, cost and fuel values, INT
         * for the counts. These keys must stay identical to those in createTableRowData and the
         * string constants, because both lists are matched by key alone.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            String jobNameTitle = context.getString(R.string.job_name);
            Intrinsics.checkNotNullExpressionValue(jobNameTitle, "context.getString(R.string.job_name)");
            titleItems.add(new TitleItem(jobNameTitle, 0, false, 0, "job_name", null, false, 110, null));
            String approxDistanceTitle = context.getString(R.string.approx_distance);
            ColumnType doubleType = ColumnType.DOUBLE;
            Intrinsics.checkNotNullExpressionValue(approxDistanceTitle, "getString(R.string.approx_distance)");
            titleItems.add(new TitleItem(approxDistanceTitle, 200, false, 0, "approx_distance", doubleType, false, 76, null));
            String jobCostTitle = context.getString(R.string.total_job_cost);
            Intrinsics.checkNotNullExpressionValue(jobCostTitle, "getString(R.string.total_job_cost)");
            titleItems.add(new TitleItem(jobCostTitle, 0, false, 0, "job_cost", doubleType, false, 78, null));
            String totalJobsTitle = context.getString(R.string.total_job);
            ColumnType intType = ColumnType.INT;
            Intrinsics.checkNotNullExpressionValue(totalJobsTitle, "getString(R.string.total_job)");
            titleItems.add(new TitleItem(totalJobsTitle, 0, false, 0, "total_jobs", intType, false, 78, null));
            String completedWithoutIssueTitle = context.getString(R.string.completed_without_issue);
            Intrinsics.checkNotNullExpressionValue(completedWithoutIssueTitle, "getString(R.string.completed_without_issue)");
            titleItems.add(new TitleItem(completedWithoutIssueTitle, 0, false, 0, "completed_without_error", intType, false, 78, null));
            String completedWithIssueTitle = context.getString(R.string.completed_with_issue);
            Intrinsics.checkNotNullExpressionValue(completedWithIssueTitle, "getString(R.string.completed_with_issue)");
            titleItems.add(new TitleItem(completedWithIssueTitle, 0, false, 0, "completed_with_error", intType, false, 78, null));
            String estFuelConsumptionTitle = context.getString(R.string.estimate_fuel_consumption);
            Intrinsics.checkNotNullExpressionValue(estFuelConsumptionTitle, "getString(R.string.estimate_fuel_consumption)");
            titleItems.add(new TitleItem(estFuelConsumptionTitle, 0, false, 0, "est_fuel_consumption", doubleType, false, 78, null));
            String actualFuelConsumptionTitle = context.getString(R.string.approx_actual_fuel_consumption);
            Intrinsics.checkNotNullExpressionValue(actualFuelConsumptionTitle, "getString(R.string.approx_actual_fuel_consumption)");
            titleItems.add(new TitleItem(actualFuelConsumptionTitle, 0, false, 0, "actual_fuel_consumption", doubleType, false, 78, null));
            String estFuelCostTitle = context.getString(R.string.estimate_fuel_cost);
            Intrinsics.checkNotNullExpressionValue(estFuelCostTitle, "getString(R.string.estimate_fuel_cost)");
            titleItems.add(new TitleItem(estFuelCostTitle, 0, false, 0, "est_fuel_cost", doubleType, false, 78, null));
            String failedTitle = context.getString(R.string.failed);
            Intrinsics.checkNotNullExpressionValue(failedTitle, "getString(R.string.failed)");
            titleItems.add(new TitleItem(failedTitle, 0, false, 0, "failed", intType, false, 78, null));
            String totalAlertTitle = context.getString(R.string.total_alert);
            Intrinsics.checkNotNullExpressionValue(totalAlertTitle, "getString(R.string.total_alert)");
            titleItems.add(new TitleItem(totalAlertTitle, 0, false, 0, "total_alert", intType, false, 78, null));
            return titleItems;
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return JobTalveBexItem.alTitleItem;
        }

        // Rebuilds the shared title list: job name first, then the customized report columns in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clearing first keeps repeated calls from appending a second set of columns to the
            // shared list.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alTitleItem = getAlTitleItem();
            String jobNameTitle = context.getString(R.string.job_name);
            Intrinsics.checkNotNullExpressionValue(jobNameTitle, "context.getString(R.string.job_name)");
            // The job name column is added unconditionally and is the only one built here with
            // true as its seventh argument; every item from createTitleItem passes false there.
            alTitleItem.add(new TitleItem(jobNameTitle, 0, false, 0, "job_name", null, true, 46, null));
            ArrayList headerNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            Iterator headerIterator = alCustomizedReportItem.iterator();
            while (headerIterator.hasNext()) {
                headerNames.add(((Header) headerIterator.next()).getName());
            }
            ArrayList<String> reportKeys = new ArrayList<>(headerNames);
            // remove(Object) drops only the first "job_name" header name, so job name, already
            // placed first, is not added a second time from the headers.
            reportKeys.remove("job_name");
            ArrayList<TitleItem> allTitleItems = createTitleItem(context);
            ArrayList titleKeyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(allTitleItems, 10));
            for (TitleItem titleItem : allTitleItems) {
                titleKeyList.add(titleItem.getKey());
            }
            ArrayList<String> titleKeys = new ArrayList<>(titleKeyList);
            // Headers are walked in their own order and unknown names are skipped. Example:
            // headers total_jobs, job_name, failed, speed leave total_jobs, failed, speed after
            // the removal, and the list becomes job name, total jobs, failed. A name listed twice
            // adds its column twice.
            for (String key : reportKeys) {
                if (titleKeys.contains(key)) {
                    getAlTitleItem().add(allTitleItems.get(titleKeys.indexOf(key)));
                }
            }
            // Returns the shared list itself; a later call clears and refills this same object,
            // and getTableRowData of every instance reads it.
            return getAlTitleItem();
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            Intrinsics.checkNotNullParameter(alTitleItem, "<set-?>");
            // Replaces the shared list for all instances; later getTitleItems calls clear and fill
            // the given list instead of the old one.
            JobTalveBexItem.alTitleItem = alTitleItem;
        }
    }

    private final ArrayList<TableRowData> createTableRowData() {
        // Builds a new list on each call with one text cell per known key, in the same key order
        // as createTitleItem. Numbers go through String.valueOf without formatting, so a distance
        // of 12.5 becomes "12.5", a job count of 3 becomes "3" and an unset double "0.0"; the
        // distance unit and pid go into no cell.
        return CollectionsKt.arrayListOf(new TableRowData(jobName, null, "job_name", 2, null), new TableRowData(String.valueOf(approxDistance), null, "approx_distance", 2, null), new TableRowData(String.valueOf(totalJobCost), null, "job_cost", 2, null), new TableRowData(String.valueOf(totalJobs), null, "total_jobs", 2, null), new TableRowData(String.valueOf(completedWithoutIssue), null, "completed_without_error", 2, null), new TableRowData(String.valueOf(completedWithIssue), null, "completed_with_error", 2, null), new TableRowData(String.valueOf(estFuelConsumption), null, "est_fuel_consumption", 2, null), new TableRowData(String.valueOf(approxActualFuelConsumption), null, "actual_fuel_consumption", 2, null), new TableRowData(String.valueOf(estFuelCost), null, "est_fuel_cost", 2, null), new TableRowData(String.valueOf(failed), null, "failed", 2, null), new TableRowData(String.valueOf(totalAlert), null, "total_alert", 2, null));
    }

    public final double getApproxActualFuelConsumption() {
        return approxActualFuelConsumption;
    }

    public final double getApproxDistance() {
        return approxDistance;
    }

    public final int getCompletedWithIssue() {
        return completedWithIssue;
    }

    public final int getCompletedWithoutIssue() {
        return completedWithoutIssue;
    }

    public final String getDistanceUnit() {
        return distanceUnit;
    }

    public final double getEstFuelConsumption() {
        return estFuelConsumption;
    }

    public final double getEstFuelCost() {
        return estFuelCost;
    }

    public final int getFailed() {
        return failed;
    }

    public final String getJobName() {
        return jobName;
    }

    public final String getPid() {
        return pid;
    }

    // Row cells filtered and ordered by the keys of the current title columns.
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList rowData = new ArrayList();
        // Reads the static list shared by all instances; static fields are not part of Java
        // serialization, so a deserialized row uses whatever columns the current process has set.
        ArrayList<TitleItem> titleItems = alTitleItem;
        ArrayList titleKeyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
        Iterator<TitleItem> titleIterator = titleItems.iterator();
        while (titleIterator.hasNext()) {
            titleKeyList.add(titleIterator.next().getKey());
        }
        ArrayList<String> titleKeys = new ArrayList<>(titleKeyList);
        ArrayList<TableRowData> allRowData = createTableRowData();
        ArrayList rowKeyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(allRowData, 10));
        Iterator<TableRowData> rowIterator = allRowData.iterator();
        while (rowIterator.hasNext()) {
            rowKeyList.add(rowIterator.next().getKey());
        }
        ArrayList<String> rowKeys = new ArrayList<>(rowKeyList);
        // Cells follow the title order, not the row's own order. With titles job name, total jobs,
        // failed, the result is the job name, total jobs and failed cells; a title key with no
        // cell is skipped, and an empty title list gives an empty result.
        for (String key : titleKeys) {
            if (rowKeys.contains(key)) {
                rowData.add(allRowData.get(rowKeys.indexOf(key)));
            }
        }
        return rowData;
    }

    public final int getTotalAlert() {
        return totalAlert;
    }

    public final double getTotalJobCost() {
        return totalJobCost;
    }

    public final int getTotalJobs() {
        return totalJobs;
    }

    public final void setApproxActualFuelConsumption(double approxActualFuelConsumption) {
        this.approxActualFuelConsumption = approxActualFuelConsumption;
    }

    public final void setApproxDistance(double approxDistance) {
        this.approxDistance = approxDistance;
    }

    public final void setCompletedWithIssue(int completedWithIssue) {
        this.completedWithIssue = completedWithIssue;
    }

    public final void setCompletedWithoutIssue(int completedWithoutIssue) {
        this.completedWithoutIssue = completedWithoutIssue;
    }

    public final void setDistanceUnit(String distanceUnit) {
        // Setters for text fields reject null, while numeric setters accept any value, including
        // negatives.
        Intrinsics.checkNotNullParameter(distanceUnit, "<set-?>");
        this.distanceUnit = distanceUnit;
    }

    public final void setEstFuelConsumption(double estFuelConsumption) {
        this.estFuelConsumption = estFuelConsumption;
    }

    public final void setEstFuelCost(double estFuelCost) {
        this.estFuelCost = estFuelCost;
    }

    public final void setFailed(int failed) {
        this.failed = failed;
    }

    public final void setJobName(String jobName) {
        Intrinsics.checkNotNullParameter(jobName, "<set-?>");
        this.jobName = jobName;
    }

    public final void setPid(String pid) {
        Intrinsics.checkNotNullParameter(pid, "<set-?>");
        this.pid = pid;
    }

    public final void setTotalAlert(int totalAlert) {
        this.totalAlert = totalAlert;
    }

    public final void setTotalJobCost(double totalJobCost) {
        this.totalJobCost = totalJobCost;
    }

    public final void setTotalJobs(int totalJobs) {
        this.totalJobs = totalJobs;
    }

    /**
     * Key constants match the JSON names and the keys that createTitleItem and createTableRowData
     * spell out as literals.
     */
    public static final String APPROX_DISTANCE = "approx_distance";
    public static final String JOB_NAME = "job_name";
    public static final String JOB_COST = "job_cost";
    public static final String TOTAL_JOBS = "total_jobs";
    public static final String COMPLETED_WITHOUT_ERROR = "completed_without_error";
    public static final String COMPLETED_WITH_ERROR = "completed_with_error";
    public static final String EST_FUEL_CONSUMPTION = "est_fuel_consumption";
    public static final String ACTUAL_FUEL_CONSUMPTION = "actual_fuel_consumption";
    public static final String EST_FUEL_COST = "est_fuel_cost";
    public static final String FAILED = "failed";
    public static final String TOTAL_ALERT = "total_alert";

    /**
     * Gson maps JSON keys by these names, which differ from some field names: "job_cost" fills
     * totalJobCost and "completed_with_error" fills completedWithIssue, so renaming a field leaves
     * the JSON mapping unchanged.
     */
    @SerializedName("pid")
    private String pid = "";
    /**
     * Job name and distance unit default to "--" and the numbers to 0, so a row missing these
     * values shows "--", "0" or "0.0" cells.
     */
    @SerializedName("job_name")
    private String jobName = "--";
    @SerializedName("distance_unit")
    private String distanceUnit = "--";
    @SerializedName("approx_distance")
    private double approxDistance = 0.0d;
    @SerializedName("job_cost")
    private double totalJobCost = 0.0d;
    @SerializedName("total_jobs")
    private int totalJobs = 0;
    @SerializedName("completed_without_error")
    private int completedWithoutIssue = 0;
    @SerializedName("completed_with_error")
    private int completedWithIssue = 0;
    @SerializedName("est_fuel_consumption")
    private double estFuelConsumption = 0.0d;
    @SerializedName("actual_fuel_consumption")
    private double approxActualFuelConsumption = 0.0d;
    @SerializedName("est_fuel_cost")
    private double estFuelCost = 0.0d;
    @SerializedName("failed")
    private int failed = 0;
    @SerializedName("total_alert")
    private int totalAlert = 0;

    public static final Companion Companion = new Companion(null);
    /**
     * Static and mutable, shared by every instance and filled by Companion.getTitleItems.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
}
