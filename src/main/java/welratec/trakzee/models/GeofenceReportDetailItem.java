/*
 * Holds one geofence visit record mapped from JSON and turns it into table cells. The nested
 * Companion fills a static title list with the geofence number column first, then the columns
 * named by a customized report, in that report's order. getTableRowData on any instance keeps only
 * the cells whose keys appear in that list and orders them by it. Each rebuild of the titles
 * changes every instance's row.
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
 * One visit of a vehicle to a geofence. geofenceNo is filled by the detail screen ("Visit 2
 * <driver>").
 */
public final class GeofenceReportDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    private String geofenceNo = "";
    /**
     * The driver name, both millisecond times and distanceUnit never become cells; only their
     * getters expose them.
     */
    @SerializedName("driver_name") private String driver_name = "";
    @SerializedName("arrival_time") private String arrivalTime = "--";
    @SerializedName("arrival_location") private String arrivalLocation = "--";
    @SerializedName("arrival_time_millies") private long arrivalTimeMillies;
    @SerializedName("departure_time") private String departureTime = "--";
    @SerializedName("depart_location") private String departLocation = "--";
    @SerializedName("departure_time_millies") private long departureTimeMillies;
    @SerializedName("duration") private String duration = "--";
    /**
     * The distance cell shows this text as received, without distanceUnit appended.
     */
    @SerializedName("travel_distance") private String travelDistance = "--";
    @SerializedName("distance_unit") private String distanceUnit = "";

    public String getGeofenceNo() {
        return geofenceNo;
    }

    public void setGeofenceNo(String geofenceNo) {
        this.geofenceNo = geofenceNo;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public void setArrivalLocation(String arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public long getArrivalTimeMillies() {
        return arrivalTimeMillies;
    }

    public void setArrivalTimeMillies(long arrivalTimeMillies) {
        this.arrivalTimeMillies = arrivalTimeMillies;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getDepartLocation() {
        return departLocation;
    }

    public void setDepartLocation(String departLocation) {
        this.departLocation = departLocation;
    }

    public long getDepartureTimeMillies() {
        return departureTimeMillies;
    }

    public void setDepartureTimeMillies(long departureTimeMillies) {
        this.departureTimeMillies = departureTimeMillies;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTravelDistance() {
        return travelDistance;
    }

    public void setTravelDistance(String travelDistance) {
        this.travelDistance = travelDistance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys are copied into a string list so contains and indexOf compare keys, not
        // TitleItem objects.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Cells are rebuilt from the current fields on each call, so calling setGeofenceNo before
        // the row is read is what puts the visit label in the first cell.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Titles drive the loop, so the row follows their order and cells without a title are
        // dropped. Example: titles [geofence_no, duration, arrival_time] give the visit, duration
        // and arrival time cells in that order, and the four other cells are left out.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // All seven keys are distinct, so indexOf in getTableRowData finds exactly one cell for
        // each matching title.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(geofenceNo, GEOFENCE_NO),
                new TableRowData(arrivalTime, ARRIVAL_TIME),
                new TableRowData(arrivalLocation, ARRIVAL_LOCATION),
                new TableRowData(departureTime, DEPARTURE_TIME),
                new TableRowData(departLocation, DEPART_LOCATION),
                new TableRowData(duration, DURATION),
                new TableRowData(travelDistance, TRAVEL_DISTANCE)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String GEOFENCE_NO = "geofence_no";
    public static final String ARRIVAL_TIME = "arrival_time";
    public static final String ARRIVAL_LOCATION = "arrival_location";
    public static final String DEPARTURE_TIME = "departure_time";
    public static final String DEPART_LOCATION = "depart_location";
    public static final String DURATION = "duration";
    public static final String TRAVEL_DISTANCE = "travel_distance";

    /**
     * A single static instance acts as a companion object; with its constructor private, it is the
     * way in to the title methods.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // A new list with strings from the context is built on each call, so the titles follow
            // the context's current resources.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_visit);
            // Plain geofence number title. getTitleItems normally never picks it, because it
            // removes geofence_no from the customized names and adds its own three-argument
            // version first.
            alResultTitleItem.add(new TitleItem(text, GEOFENCE_NO));
            text = context.getString(R.string.master_arrival);
            alResultTitleItem.add(new TitleItem(text, 200, ARRIVAL_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.master_event_start_address);
            alResultTitleItem.add(new TitleItem(text, 200, ARRIVAL_LOCATION));
            text = context.getString(R.string.master_departure);
            alResultTitleItem.add(new TitleItem(text, 200, DEPARTURE_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.master_event_end_address);
            alResultTitleItem.add(new TitleItem(text, 200, DEPART_LOCATION));
            text = context.getString(R.string.duration);
            alResultTitleItem.add(new TitleItem(text, 100, DURATION, ColumnType.DURATION));
            text = context.getString(R.string.distance);
            alResultTitleItem.add(new TitleItem(text, 100, TRAVEL_DISTANCE, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return GeofenceReportDetailItem.alTitleItem;
        }

        /**
         * Swaps the list object. getTableRowData reads the static field on every call, so rows
         * follow whichever list was set last.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            GeofenceReportDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the geofence no column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Cleared first so repeated calls do not stack titles, which would repeat cells in
            // every row.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_visit);
            // Added before, and regardless of, the customized report, so the visit column is
            // present and first even when the report list is empty.
            getAlTitleItem().add(new TitleItem(text, GEOFENCE_NO, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // List.remove(Object) drops the first geofence_no name so the loop below does not add
            // that column a second time.
            alCustomizedItem.remove(GEOFENCE_NO);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Order comes from the customized names, not from createTitleItem. Trace: names
            // [duration, geofence_no, unknown_col, arrival_time] become [duration, unknown_col,
            // arrival_time]. unknown_col has no title and is skipped, giving titles [geofence_no,
            // duration, arrival_time].
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared list itself, so a caller holding it sees it cleared and refilled
            // on the next call.
            return getAlTitleItem();
        }
    }
}
