/*
 * Turns one object's job totals, filled by Gson, into table cells whose columns and order come
 * from a static title list shared by every instance. Companion.getTitleItems rebuilds that list
 * from the customized report headers with the object column pinned first. getTableRowData converts
 * the numeric totals to text and keeps only the cells whose keys are in the list, in title order.
 * The titles have to be set before rows are built; with the list empty, each row is empty.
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

/** One object of the object job summary; pid is the key its job detail loads by. */
public final class MiteToSummaryItem implements Serializable, TableRowProvider {

    /**
     * One list for all instances; getTitleItems clears and refills it in place, and setAlTitleItem
     * replaces it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * pid is not turned into a cell, so it never shows as a column.
     */
    @SerializedName("pid") private String pid = "";
    @SerializedName("object") private String objectName = "--";
    @SerializedName("object_type") private String objectType = "--";
    @SerializedName("total_job") private int totalJob;
    @SerializedName("completed_without_issue") private int completedWithoutIssue;
    @SerializedName("completed_with_issue") private int completedWithIssue;
    @SerializedName("failed") private int failed;
    @SerializedName("total_distance") private double totalDistance;
    @SerializedName("total_alert") private int totalAlert;

    public String getPid() {
        return pid;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getObjectType() {
        return objectType;
    }

    /**
     * Cells follow the title order and are matched by key; titles without a cell are skipped.
     * Example: titles [object, total_job, total_distance] with totalJob 12 and totalDistance 3.5
     * give the object name, "12", "3.5".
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
     * String.valueOf turns the int totals into text such as "7" and the double distance into text
     * such as "3.5"; totals the JSON leaves out stay at "0" or "0.0".
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(objectName, OBJECT),
                new TableRowData(objectType, OBJECT_TYPE),
                new TableRowData(String.valueOf(totalJob), TOTAL_JOB),
                new TableRowData(String.valueOf(completedWithoutIssue), COMPLETED_WITHOUT_ISSUE),
                new TableRowData(String.valueOf(completedWithIssue), COMPLETED_WITH_ISSUE),
                new TableRowData(String.valueOf(failed), FAILED),
                new TableRowData(String.valueOf(totalDistance), DISTANCE),
                new TableRowData(String.valueOf(totalAlert), ALERT)
        ));
    }

    /**
     * Header names and title keys must use these string values; note that DISTANCE and ALERT hold
     * "total_distance" and "total_alert", not the constant names.
     */
    public static final String OBJECT = "object";
    public static final String OBJECT_TYPE = "object_type";
    public static final String TOTAL_JOB = "total_job";
    public static final String COMPLETED_WITHOUT_ISSUE = "completed_without_issue";
    public static final String COMPLETED_WITH_ISSUE = "completed_with_issue";
    public static final String FAILED = "failed";
    public static final String DISTANCE = "total_distance";
    public static final String ALERT = "total_alert";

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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), OBJECT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.object_type), 160, OBJECT_TYPE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_job), 200, TOTAL_JOB, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.completed_without_issue), 200, COMPLETED_WITHOUT_ISSUE, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.completed_with_issue), 200, COMPLETED_WITH_ISSUE, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.failed), 200, FAILED, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_distance), 200, DISTANCE, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_alert), 200, ALERT, ColumnType.INT));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return MiteToSummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            MiteToSummaryItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the object column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Cleared in place rather than replaced, so every holder of this list, and every row
            // built afterwards, sees the new columns.
            getAlTitleItem().clear();

            // Built here with true; createTitleItem's object entry uses the shorter constructor
            // and is never picked, because OBJECT is removed from the headers below.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), OBJECT, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Prevents a second object column; List.remove(Object) drops just the first match.
            alCustomizedItem.remove(OBJECT);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Header order decides column order, and names with no matching title are skipped.
            // Example: headers [failed, object, total_alert] give object, failed, total_alert.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared list itself, which getTableRowData reads for every instance.
            return getAlTitleItem();
        }
    }
}
