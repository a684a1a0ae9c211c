/*
 * Holds one job's totals read from JSON and turns them into the cells of a report table whose
 * columns the user can pick. Companion.getTitleItems rebuilds a static title list shared by every
 * instance: the job name column first, then the picked columns in the customized report's order.
 * getTableRowData matches this job's cells against that list and returns them in title order. Rows
 * are empty until titles have been built, and a rebuild changes the output of all existing
 * instances.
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

/** One job of the job summary; pid is the key the detail loads by. */
public final class JobSummaryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * pid becomes no cell in this file.
     */
    @SerializedName("pid") private String pid = "";
    /**
     * Stays "--" when the JSON has no job_name, since the initializer runs in the implicit no-arg
     * constructor before Gson fills fields.
     */
    @SerializedName("job_name") private String jobName = "--";
    /**
     * The counts default to 0 when absent and are shown through String.valueOf, so 0 appears as
     * "0".
     */
    @SerializedName("total_jobs") private int totalJobs;
    @SerializedName("completed") private int completed;
    @SerializedName("pending") private int pending;
    @SerializedName("failed") private int failed;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getTotalJobs() {
        return totalJobs;
    }

    public void setTotalJobs(int totalJobs) {
        this.totalJobs = totalJobs;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getPending() {
        return pending;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }

    public int getFailed() {
        return failed;
    }

    public void setFailed(int failed) {
        this.failed = failed;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // The result keeps the title order, not the order in createTableRowData.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // New cells on every call, so later setter changes show in the next row.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // For example, titles job_name, failed, total_jobs with totalJobs 5 and failed 2 give
        // cells "--" or the name, then "2", then "5"; completed and pending are left out.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                // Each key appears once among the cells, so indexOf finds exactly the matching
                // one.
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(jobName, JOB_NAME),
                new TableRowData(String.valueOf(totalJobs), TOTAL_JOBS),
                new TableRowData(String.valueOf(completed), COMPLETED),
                new TableRowData(String.valueOf(pending), PENDING),
                new TableRowData(String.valueOf(failed), FAILED)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String JOB_NAME = "job_name";
    public static final String TOTAL_JOBS = "total_jobs";
    public static final String COMPLETED = "completed";
    public static final String PENDING = "pending";
    public static final String FAILED = "failed";

    /**
     * Single instance; the private constructor allows no other.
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
            alResultTitleItem.add(new TitleItem(text, JOB_NAME));
            text = context.getString(R.string.total_job);
            alResultTitleItem.add(new TitleItem(text, 100, TOTAL_JOBS, ColumnType.INT));
            text = context.getString(R.string.completed);
            alResultTitleItem.add(new TitleItem(text, 100, COMPLETED, ColumnType.INT));
            text = context.getString(R.string.pending);
            alResultTitleItem.add(new TitleItem(text, 100, PENDING, ColumnType.INT));
            text = context.getString(R.string.failed);
            alResultTitleItem.add(new TitleItem(text, 100, FAILED, ColumnType.INT));
            return alResultTitleItem;
        }

        /**
         * Gives out the shared list, not a copy; changes to it reach every row.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return JobSummaryItem.alTitleItem;
        }

        /**
         * A new list is used by every instance on their next getTableRowData call.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            JobSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the job name column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Empties the same list object, so lists handed out before are refilled, not kept.
            getAlTitleItem().clear();
            String text = context.getString(R.string.job_name);
            // The job name column is fixed first even if the customized report leaves it out.
            getAlTitleItem().add(new TitleItem(text, JOB_NAME, true));
            // A null list of headers throws here at size().
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // With a String argument this is remove(Object): it drops the first "job_name", so
            // that column is not added twice.
            alCustomizedItem.remove(JOB_NAME);
            // Fresh title objects each time, labelled from the given context.
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // For example, names pending, x, completed give titles job_name, pending, completed; x
            // has no matching key and is ignored.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
