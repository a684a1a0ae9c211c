/*
 * Holds one RPM working period as strings and turns it into a table row. A static column list,
 * shared by every instance, picks the row's cells and sets their order. The Companion rebuilds
 * that list from the customized report headers, with from_date fixed first. getTableRowData then
 * keeps the cells whose keys appear in the list, in list order. The list must be built before rows
 * are read, and changing it changes every row.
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

/** One working period of a vehicle in the RPM detail summary, with the RPM seen in it. */
public final class RPMDetailSummaryItem implements Serializable, TableRowItem {

    /**
     * Static and shared: getTableRowData reads it, and getTitleItems clears and refills it. With
     * an empty list every row is empty.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Every value, the RPM ones included, is kept as a String whose default is "--". Keys missing
     * from the JSON keep that default because Gson uses the no-argument constructor.
     */
    @SerializedName("from_date") private String fromDate = "--";
    @SerializedName("to_date") private String toDate = "--";
    @SerializedName("duration") private String duration = "--";
    @SerializedName("min_rpm") private String minRpm = "--";
    @SerializedName("max_rpm") private String maxRpm = "--";
    @SerializedName("avg_rpm") private String avgRpm = "--";

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }

        // All six cells are built each time; the title list alone decides which are kept.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        // Cells follow the title order. For example, titles from_date, avg_rpm, duration give the
        // fromDate, avgRpm and duration cells in that order. Title keys with no cell are skipped.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /**
     * The min and max cells are listed as INT columns and the average as DOUBLE in
     * createTitleItem, yet each is passed here as its raw string, "--" included.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(fromDate, FROM_DATE),
                new TableRowData(toDate, TO_DATE),
                new TableRowData(duration, DURATION),
                new TableRowData(minRpm, MIN_RPM),
                new TableRowData(maxRpm, MAX_RPM),
                new TableRowData(avgRpm, AVG_RPM)
        ));
    }

    /**
     * Each key must match both createTitleItem and the header names; a mismatch hides that column.
     */
    public static final String FROM_DATE = "from_date";
    public static final String TO_DATE = "to_date";
    public static final String DURATION = "duration";
    public static final String MIN_RPM = "min_rpm";
    public static final String MAX_RPM = "max_rpm";
    public static final String AVG_RPM = "avg_rpm";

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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.from_working_date), FROM_DATE, ColumnType.DATE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.to_working_date), 200, TO_DATE, ColumnType.DATE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_duration), 200, DURATION, ColumnType.DURATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.min_rpm), 200, MIN_RPM, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.max_rpm), 200, MAX_RPM, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.avg_rpm), 200, AVG_RPM, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return RPMDetailSummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            // The list set here becomes the shared one, and the next getTitleItems clears and
            // refills it in place.
            RPMDetailSummaryItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the from_date column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place keeps lists returned earlier in step with the new columns.
            getAlTitleItem().clear();

            // Unlike the other entries, the fixed from_date column is built through the long
            // constructor. It carries ColumnType.DATE, as the from_date entry in createTitleItem
            // does.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.from_working_date), 0, false, 0, FROM_DATE, ColumnType.DATE, true, 14, null));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Removing from_date keeps it from being added a second time after the fixed column.
            alCustomizedItem.remove(FROM_DATE);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Header order decides the columns after from_date, and unknown names are skipped. For
            // example, headers avg_rpm, from_date, min_rpm, zzz give from_date, avg_rpm, min_rpm.
            // A name other than from_date that is listed twice adds its column twice.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
