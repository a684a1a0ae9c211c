/*
 * Turns one job record, filled by Gson from the JSON field names, into table cells whose columns
 * and order come from a static title list shared by all instances. Companion.getTitleItems
 * rebuilds that list from the customized report headers, always putting job_name first.
 * getTableRowData then keeps only the cells whose keys are in the list, in its order. The titles
 * must be built before any row is, or rows come back empty.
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

/** One job of an object in the object job detail; opening it shows that job's status by pid. */
public final class MiteToDetailItem implements Serializable, TableRowProvider {

    /**
     * Shared by every instance; getTitleItems refills it in place and setAlTitleItem replaces it,
     * and either change affects all rows built afterwards.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * pid is not among the cells, so it never becomes a column; unlike the other fields, it starts
     * out empty rather than "--".
     */
    @SerializedName("pid") private String pId = "";
    @SerializedName("job_name") private String jobName = "--";
    @SerializedName("driver") private String driver = "--";
    @SerializedName("status") private String status = "--";
    @SerializedName("start_time") private String startTime = "--";
    @SerializedName("end_time") private String endTime = "--";
    @SerializedName("distance") private String distance = "--";

    public String getPId() {
        return pId;
    }

    public String getJobName() {
        return jobName;
    }

    /**
     * Orders this job's cells by the shared title keys and skips titles with no cell. Example:
     * titles [job_name, status] give two cells, the job name and then the status text; driver,
     * times and distance are left out.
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
     * Every value here is already a String, so each cell carries the text as parsed; a cell whose
     * key has no title never shows.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(jobName, JOB_NAME),
                new TableRowData(driver, DRIVER),
                new TableRowData(status, STATUS),
                new TableRowData(startTime, START_TIME),
                new TableRowData(endTime, END_TIME),
                new TableRowData(distance, DISTANCE)
        ));
    }

    /**
     * Keys that titles, cells and customized report header names must match; each equals its JSON
     * field name.
     */
    public static final String JOB_NAME = "job_name";
    public static final String DRIVER = "driver";
    public static final String STATUS = "status";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String DISTANCE = "distance";

    /**
     * The only instance, since the Companion constructor is private.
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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.job), JOB_NAME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.driver), 160, DRIVER));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.status), 120, STATUS));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_start_time), 200, START_TIME, ColumnType.DATE_TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.end_time), 200, END_TIME, ColumnType.DATE_TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.job_distance), 200, DISTANCE, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return MiteToDetailItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            MiteToDetailItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the job_name column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Cleared in place, so lists returned earlier from this method see the new columns
            // too.
            getAlTitleItem().clear();

            // Built here with true instead of being taken from createTitleItem, whose job entry
            // uses the shorter constructor.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.job), JOB_NAME, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Keeps job_name from being added a second time; only its first occurrence is removed.
            alCustomizedItem.remove(JOB_NAME);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Columns follow header order, and unknown names are skipped. Example: headers
            // [distance, job_name, status] give job_name, distance, status.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared static list itself, not a copy.
            return getAlTitleItem();
        }
    }
}
