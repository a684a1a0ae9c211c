/*
 * Holds one job check point as parsed from JSON: planned and actual times, vehicle, location,
 * coordinates and geofence corners. It also carries an expand flag that only the app changes.
 * getTableRowData turns the point into a row whose cells follow a static column list that every
 * instance shares. The Companion's getTitleItems fills that list from the customized report
 * headers; until it runs, every row has no cells. Because the list is static, all rows share one
 * layout, and Java serialization does not carry it with an item.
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
 * One check point of a job in the check point status report, shown as a card (with a map of the
 * point) and as a table row; a "poi" point opens on the map, any other opens its geofence.
 */
public final class RaldeViaDetailItem implements Serializable, TableRowProvider {

    /**
     * Shared column layout. getTitleItems clears and refills this list object, while
     * setAlTitleItem replaces it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Text fields start as "--", so a key missing from the response shows that text in its cell.
     */
    @SerializedName("check_point") private String checkpoint = "--";
    /** For example "Early Visited" or "Delay Visited". */
    @SerializedName("status") private String status = "--";
    @SerializedName("planned_arrival") private String plannedArrival = "--";
    @SerializedName("planned_halt") private String plannedHalt = "--";
    @SerializedName("actual_arrival") private String actualArrival = "--";
    @SerializedName("actual_halt") private String actualHalt = "--";
    @SerializedName("actual_departure") private String actualDeparture = "--";
    @SerializedName("vehicle_number") private String vehicleNumber = "--";
    @SerializedName("location") private String location = "--";
    /**
     * Both stay 0.0 when the response has no coordinates.
     */
    @SerializedName("lat") private double lat;
    @SerializedName("lon") private double lon;
    /** "poi" for a point of interest, otherwise the point is a geofence. */
    @SerializedName("point_type") private String pointType = "";
    /** Corners of the geofence. */
    @SerializedName("geofence_point") private ArrayList<GeofencePoint> geofencePoint = new ArrayList<>();
    /** Card state: true while the card shows its map. */
    private boolean expand;

    public String getCheckpoint() {
        return checkpoint;
    }

    public String getStatus() {
        return status;
    }

    public String getPlannedArrival() {
        return plannedArrival;
    }

    public String getPlannedHalt() {
        return plannedHalt;
    }

    public String getActualArrival() {
        return actualArrival;
    }

    public String getActualHalt() {
        return actualHalt;
    }

    public String getActualDeparture() {
        return actualDeparture;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getLocation() {
        return location;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getPointType() {
        return pointType;
    }

    public ArrayList<GeofencePoint> getGeofencePoint() {
        return geofencePoint;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Only the card reads this flag; it is not part of the table row.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /** One corner of a check point's geofence. */
    public static final class GeofencePoint implements Serializable {
        @SerializedName("lat") private double lat;
        @SerializedName("lon") private double lon;

        /**
         * Lets code build a corner without parsing; lat and lon are stored as given.
         */
        public GeofencePoint(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }

    /**
     * For each title key in column order, adds the cell with that key. Columns without a cell are
     * skipped, and cells without a column are left out. Example: titles check_point, status,
     * show_map give the check point text, the status text and an empty show_map cell.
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
     * The show_map cell has empty text and only holds a place for the map column. The vehicle cell
     * uses the key vehicle_number, matching this report's VEHICLE constant.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(checkpoint, CHECK_POINT),
                new TableRowData(status, STATUS),
                new TableRowData(plannedArrival, PLANNED_ARRIVAL),
                new TableRowData(plannedHalt, PLANNED_HALT),
                new TableRowData(actualArrival, ACTUAL_ARRIVAL),
                new TableRowData(actualHalt, ACTUAL_HALT),
                new TableRowData(actualDeparture, ACTUAL_DEPARTURE),
                new TableRowData(vehicleNumber, VEHICLE),
                new TableRowData(location, LOCATION),
                new TableRowData("", SHOW_MAP)
        ));
    }

    public static final String CHECK_POINT = "check_point";
    public static final String STATUS = "status";
    public static final String PLANNED_ARRIVAL = "planned_arrival";
    public static final String PLANNED_HALT = "planned_halt";
    public static final String ACTUAL_ARRIVAL = "actual_arrival";
    public static final String ACTUAL_HALT = "actual_halt";
    public static final String ACTUAL_DEPARTURE = "actual_departure";
    /**
     * The value differs from the constant name, so header names from the customized report must
     * say vehicle_number to select this column.
     */
    public static final String VEHICLE = "vehicle_number";
    public static final String LOCATION = "location";
    public static final String SHOW_MAP = "show_map";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Every column this report can show, in default order; getTitleItems picks from this by
         * key.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // Entries are looked up by key, so their order here does not set the order
            // getTitleItems returns; that follows the header order.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            alResultTitleItem.add(new TitleItem(context.getString(R.string.check_points), CHECK_POINT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.status), 120, STATUS));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.planned_arrival), 200, PLANNED_ARRIVAL, ColumnType.TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.planned_halt), 200, PLANNED_HALT, ColumnType.DURATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.actual_arrival), 200, ACTUAL_ARRIVAL, ColumnType.TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.actual_halt), 200, ACTUAL_HALT, ColumnType.DURATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.actual_departure), 200, ACTUAL_DEPARTURE, ColumnType.TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), 160, VEHICLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.location), 200, LOCATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.map), 80, SHOW_MAP));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return RaldeViaDetailItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            RaldeViaDetailItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the check_point column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();

            // Pinned first with a third argument of true, unlike the createTitleItem entries.
            // check_point is then removed from the header names so it is not added twice.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.check_points), CHECK_POINT, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // List.remove drops only the first match, so a header list naming check_point twice
            // still yields a second check point column.
            alCustomizedItem.remove(CHECK_POINT);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Unknown names are dropped, and a name listed twice adds its column twice. Example:
            // names status, check_point, show_map, speed give check_point, status, show_map,
            // because speed has no entry. An empty header list leaves only the check point column.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared list itself, so a caller that keeps it sees later rebuilds.
            return getAlTitleItem();
        }
    }
}
