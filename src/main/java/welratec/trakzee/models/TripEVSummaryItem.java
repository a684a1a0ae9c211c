/*
 * Holds the EV trip totals of one vehicle as Gson fills them and builds table cells ordered by a
 * static title list that all summary rows share. Companion.getTitleItems resets that list to the
 * vehicle column first, then adds the customized headers that match a column key, in their order.
 * getTableRowData creates the four cells and keeps the ones whose key is in the list, in list
 * order. The vehicle id and type are not cells; they are read only through their getters.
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

/** EV trips of one vehicle in the EV trip summary; the vehicle id keys the detail. */
public final class TripEVSummaryItem implements Serializable, TableRowProvider {

    /**
     * Static, so one column list serves every summary row. It is empty until getTitleItems or
     * setAlTitleItem runs, and Java serialization skips it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Stays 0 when the JSON lacks the key, since it is a primitive int.
     */
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    /**
     * Defaults to "" rather than "--", and no cell shows it.
     */
    @SerializedName("vehicle_type") private String vehicleType = "";
    /**
     * An int, turned into text when the cells are built, so a missing key shows as "0".
     */
    @SerializedName("no_of_trips") private int noOfTrips;
    @SerializedName("distance") private String distance = "--";
    @SerializedName("duration") private String duration = "--";

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

        // Title keys are taken from the shared list at call time.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }

        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        // The result follows title order. Example: titles vehicle_no, duration give the vehicle
        // cell and then the duration cell, and trips and distance are dropped.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    private ArrayList<TableRowData> createTableRowData() {
        // String.valueOf turns the trip count into text. Example: 7 becomes "7".
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(String.valueOf(noOfTrips), NO_OF_TRIPS),
                new TableRowData(distance, DISTANCE),
                new TableRowData(duration, DURATION)
        ));
    }

    /**
     * The vehicle column's key is "vehicle_no", the same as the JSON name, and a Header must use
     * that string.
     */
    public static final String VEHICLE = "vehicle_no";
    public static final String NO_OF_TRIPS = "no_of_trips";
    public static final String DISTANCE = "distance";
    public static final String DURATION = "duration";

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
            // This vehicle column is replaced in getTitleItems by its own first column, because
            // "vehicle_no" is taken out of the customized names.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), VEHICLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_no_trip), 200, NO_OF_TRIPS, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_distance), 200, DISTANCE, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_duration), 200, DURATION, ColumnType.DURATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return TripEVSummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            // Stores the caller's list itself, which the next getTitleItems call clears.
            TripEVSummaryItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the vehicle_no column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clears the one shared list, so earlier returned references also become empty.
            getAlTitleItem().clear();

            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Removes the first "vehicle_no" name only, which keeps that entry from adding the
            // vehicle column a second time.
            alCustomizedItem.remove(VEHICLE);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Names without a column are skipped. Example: headers duration, vehicle_no, speed
            // give vehicle_no, duration.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared list, not a copy.
            return getAlTitleItem();
        }
    }
}
