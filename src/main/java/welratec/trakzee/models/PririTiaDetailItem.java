/*
 * Holds one geofence visit as Gson-filled fields and turns it into a table row whose cells follow
 * a column list that every instance shares. The Companion rebuilds that shared list from the
 * customized report headers, and getTableRowData reads it on each call. getTitleItems therefore
 * has to run before rows are built, or every row comes out empty. No instance keeps its own copy
 * of the columns, so rebuilding the list for another header set changes the cells of every visit
 * at once.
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

/** One visit of a vehicle to a geofence in the geofence visit detail. */
public final class PririTiaDetailItem implements Serializable, TableRowItem {

    /**
     * Static, so it is shared by all visit rows. getTableRowData reads it, and the Companion
     * clears, refills or replaces it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Keys missing from the JSON keep "--", because the class has a no-argument constructor that
     * Gson uses, so these initializers run first.
     */
    @SerializedName("geofence_name") private String geofenceName = "--";
    @SerializedName("arrival_time") private String arrivalTime = "--";
    @SerializedName("departure_time") private String departureTime = "--";
    @SerializedName("duration") private String duration = "--";
    @SerializedName("driver_name") private String driverName = "--";

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

        // Only the keys are needed, so the lookups below can use contains and indexOf on plain
        // strings.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }

        // All five cells are built on every call, whatever columns are chosen; the loop below
        // drops the unused ones.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        // The loop walks titles, not cells, so output order is title order. For example, titles
        // geofence_name, duration give the geofenceName cell and then the duration cell. A title
        // key with no matching cell is skipped, so a row can be shorter than the title list.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(geofenceName, GEOFENCE),
                new TableRowData(arrivalTime, ARRIVAL_TIME),
                new TableRowData(departureTime, DEPARTURE_TIME),
                new TableRowData(duration, DURATION),
                new TableRowData(driverName, DRIVER)
        ));
    }

    /**
     * These keys must equal both the keys used in createTitleItem and the header names of the
     * customized report. A key that differs in any character drops its column without error.
     */
    public static final String GEOFENCE = "geofence_name";
    public static final String ARRIVAL_TIME = "arrival_time";
    public static final String DEPARTURE_TIME = "departure_time";
    public static final String DURATION = "duration";
    public static final String DRIVER = "driver_name";

    /**
     * This is the only Companion instance, since the constructor is private; the column helpers
     * are reached through this field.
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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_geofence_name), GEOFENCE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_arrival), 200, ARRIVAL_TIME, ColumnType.DATE_TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_departure), 200, DEPARTURE_TIME, ColumnType.DATE_TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_duration), 200, DURATION, ColumnType.DURATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.driver), 160, DRIVER));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return PririTiaDetailItem.alTitleItem;
        }

        /**
         * Replaces the shared list object itself. A later getTitleItems clears and refills
         * whatever list was set here.
         */
        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            PririTiaDetailItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the geofence_name column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clears in place instead of making a new list, so a caller still holding the list
            // returned earlier sees the new columns too.
            getAlTitleItem().clear();

            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_geofence_name), GEOFENCE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Drops the fixed first key so it is not added a second time from the customized
            // names.
            alCustomizedItem.remove(GEOFENCE);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Order comes from the customized names, not from createTitleItem. Names with no
            // matching column are skipped, and any other name listed twice adds its column twice.
            // For example, headers duration, geofence_name, driver_name, foo give geofence_name,
            // duration, driver_name.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
