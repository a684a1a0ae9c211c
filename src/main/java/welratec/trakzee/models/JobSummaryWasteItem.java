/*
 * Holds one waste job summary record, read from JSON, and builds its table row against a column
 * list chosen at run time. Companion.getTitleItems rebuilds the static alTitleItem from the
 * customized report headers, always starting with the job name. getTableRowData on every instance
 * then keeps and orders only the cells whose keys appear in that list, so titles must be built
 * before rows are read. Because the list is static, rebuilding it for one screen changes the rows
 * of all instances.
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
 * One job of the waste job summary with its place in the town/zone/ward tree; entityId is the key
 * the detail loads by.
 */
public final class JobSummaryWasteItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Not a table cell; it is only carried along and read through its getter.
     */
    @SerializedName("entity_id") private String entityId = "";
    @SerializedName("job_name") private String jobName = "--";
    /**
     * Town, zone and ward names have no column key and never appear as cells.
     */
    @SerializedName("town_name") private String townName = "";
    @SerializedName("zone_name") private String zoneName = "";
    @SerializedName("ward_name") private String wardName = "";
    /**
     * Kept as a string, unlike the other counts, so it is shown exactly as received and stays "0"
     * when the key is missing.
     */
    @SerializedName("total_jobs") private String totalJobs = "0";
    /**
     * Ints default to 0 and are turned into text with String.valueOf when the row is built.
     */
    @SerializedName("completed_without_issue") private int completedWithoutIssue;
    @SerializedName("completed_with_issue") private int completedWithIssue;
    @SerializedName("failed") private int failed;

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

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getWardName() {
        return wardName;
    }

    public void setWardName(String wardName) {
        this.wardName = wardName;
    }

    public String getTotalJobs() {
        return totalJobs;
    }

    public void setTotalJobs(String totalJobs) {
        this.totalJobs = totalJobs;
    }

    public int getCompletedWithoutIssue() {
        return completedWithoutIssue;
    }

    public void setCompletedWithoutIssue(int completedWithoutIssue) {
        this.completedWithoutIssue = completedWithoutIssue;
    }

    public int getCompletedWithIssue() {
        return completedWithIssue;
    }

    public void setCompletedWithIssue(int completedWithIssue) {
        this.completedWithIssue = completedWithIssue;
    }

    public int getFailed() {
        return failed;
    }

    public void setFailed(int failed) {
        this.failed = failed;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys and cell keys are copied into string lists so they can be matched with
        // contains and indexOf.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Title order wins. Example: titles [job_name, failed, total_jobs] give cells [jobName,
        // failed as text, totalJobs], and both completed cells are dropped. A key listed twice in
        // the titles repeats its cell, since indexOf returns the first match.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // Built fresh on each call, so the filtering above leaves the stored fields untouched;
        // e.g. failed 2 becomes the text "2".
        return new ArrayList<>(Arrays.asList(
                new TableRowData(jobName, JOB_NAME),
                new TableRowData(totalJobs, TOTAL_JOBS),
                new TableRowData(String.valueOf(completedWithoutIssue), COMPLETED_WITHOUT_ISSUE),
                new TableRowData(String.valueOf(completedWithIssue), COMPLETED_WITH_ISSUE),
                new TableRowData(String.valueOf(failed), FAILED)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String JOB_NAME = "job_name";
    /**
     * These keys match the JSON names one for one, so header names must use the same strings.
     */
    public static final String TOTAL_JOBS = "total_jobs";
    public static final String COMPLETED_WITHOUT_ISSUE = "completed_without_issue";
    public static final String COMPLETED_WITH_ISSUE = "completed_with_issue";
    public static final String FAILED = "failed";

    /**
     * Callers use the title methods through this one static field.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.job_name);
            // getTitleItems removes "job_name" from the header names before picking, so this entry
            // is normally not chosen; the shown job name title uses the boolean form of TitleItem
            // instead.
            alResultTitleItem.add(new TitleItem(text, JOB_NAME));
            text = context.getString(R.string.total_job);
            alResultTitleItem.add(new TitleItem(text, 100, TOTAL_JOBS, ColumnType.INT));
            text = context.getString(R.string.completed_without_issue);
            alResultTitleItem.add(new TitleItem(text, 120, COMPLETED_WITHOUT_ISSUE, ColumnType.INT));
            text = context.getString(R.string.completed_with_issue);
            alResultTitleItem.add(new TitleItem(text, 120, COMPLETED_WITH_ISSUE, ColumnType.INT));
            text = context.getString(R.string.failed);
            alResultTitleItem.add(new TitleItem(text, 100, FAILED, ColumnType.INT));
            return alResultTitleItem;
        }

        /**
         * Returns the shared static list itself, so changing it changes what every row returns.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return JobSummaryWasteItem.alTitleItem;
        }

        /**
         * Replaces the shared reference; a list returned before this call stops following later
         * rebuilds.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            JobSummaryWasteItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the job name column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clears the existing list object, so a reference from an earlier call is emptied and
            // refilled as well.
            getAlTitleItem().clear();
            String text = context.getString(R.string.job_name);
            // Added first whatever the headers say, so an empty header list still yields
            // [job_name].
            getAlTitleItem().add(new TitleItem(text, JOB_NAME, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // remove(Object) drops only the first "job_name"; a second one would pick the full
            // list's job name entry and show the column twice.
            alCustomizedItem.remove(JOB_NAME);
            // Built anew from the Context on each call, so titles follow its current string
            // resources.
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Example: names [failed, job_name, town_name, total_jobs] become [failed, town_name,
            // total_jobs]; town_name has no column key and is skipped, so titles are [job_name,
            // failed, total_jobs]. A null header list fails earlier, when its size is read.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
