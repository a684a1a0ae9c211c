/*
 * Holds one vehicle's trip count, distance and duration for the geofence to geofence summary, as
 * parsed from the JSON, and lays them out as a table row. The Companion builds the column titles
 * into a list shared by every instance: the vehicle column first, then the columns the customized
 * report names, in the report's order. getTableRowData reads that list, so rows are empty until
 * getTitleItems has run, and each rebuild changes the columns of every instance.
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

/** One vehicle of the geofence to geofence summary. */
public final class GeofenceToGeofenceSummery implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * vehicleId and vehicleType have no table cell. totalTrip is an int that stays 0 if absent,
     * and the other text fields default to "--".
     */
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_name") private String vehicleName = "--";
    @SerializedName("vehicle_type") private String vehicleType = "";
    @SerializedName("total_trip") private int totalTrip;
    @SerializedName("distance") private String distance = "--";
    @SerializedName("duration") private String duration = "--";

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getTotalTrip() {
        return totalTrip;
    }

    public void setTotalTrip(int totalTrip) {
        this.totalTrip = totalTrip;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // The output follows the shared title order and keeps only titles that have a cell. For
        // example, the titles vehicle_info, duration and total_trip give vehicleName, then
        // duration, then the trip count as text.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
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
            // indexOf returns the first cell with this key; a title key that appears twice adds
            // that cell twice.
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // totalTrip is turned into text here, so a missing count shows as "0".
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleName, VEHICLE),
                new TableRowData(String.valueOf(totalTrip), TOTAL_TRIP),
                new TableRowData(distance, DISTANCE),
                new TableRowData(duration, DURATION)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    public static final String TOTAL_TRIP = "total_trip";
    public static final String DISTANCE = "distance";
    public static final String DURATION = "duration";

    /**
     * The private Companion constructor makes this field the sole way to reach the title helpers.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_object);
            // The vehicle column has no width or type. Trips is typed INT, distance DOUBLE and
            // duration DURATION, and each width goes straight to TitleItem.
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.trips);
            alResultTitleItem.add(new TitleItem(text, 100, TOTAL_TRIP, ColumnType.INT));
            text = context.getString(R.string.distance);
            alResultTitleItem.add(new TitleItem(text, 100, DISTANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.duration);
            alResultTitleItem.add(new TitleItem(text, 120, DURATION, ColumnType.DURATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            // This returns the live shared list, not a copy.
            return GeofenceToGeofenceSummery.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // This replaces the list that getTitleItems clears and refills and that
            // getTableRowData reads, so it must not be null.
            GeofenceToGeofenceSummery.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Emptying the list first means repeated calls rebuild the titles instead of appending
            // to them.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_object);
            // The vehicle title is added before the customized names are read, so it comes first
            // whatever order the report gives.
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // remove drops only the first vehicle_info. If the report names it twice, the second
            // match adds the plain vehicle title from createTitleItem after the fixed one.
            alCustomizedItem.remove(VEHICLE);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            for (String item : alCustomizedItem) {
                // Example: the report names duration, vehicle_info, total_trip and an unknown
                // name. The result is vehicle (fixed), duration, total_trip; the unknown name is
                // skipped, and an empty report list leaves only the vehicle column.
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
