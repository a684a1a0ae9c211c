/*
 * Maps one Gson-parsed checkpoint record to a table row whose columns are chosen by the user's
 * customized report. Companion.getTitleItems rebuilds a static title list shared by every
 * instance, and getTableRowData then keeps only the cells whose keys appear in that list, in its
 * order. Titles must therefore be built before rows are read, and rebuilding them changes the
 * columns of every instance at once. The check point column is always placed first, whatever the
 * customized report lists.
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
 * One checkpoint of a job in the job temperature detail: its timing, temperature and load at
 * arrival and departure.
 */
public final class CalmeBexDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("pid") private String pid = "";
    @SerializedName("job_name") private String jobName = "--";
    @SerializedName("check_point") private String checkPoint = "--";
    @SerializedName("status") private String status = "--";
    @SerializedName("check_point_state") private String checkPointState = "--";
    @SerializedName("estimated_arrival") private String estimatedArrival = "--";
    @SerializedName("estimated_departure") private String estimatedDeparture = "--";
    @SerializedName("temperature_arrival") private String temperatureArrival = "--";
    @SerializedName("temperature_departure") private String temperatureDeparture = "--";
    @SerializedName("temperature_difference") private String temperatureDifference = "--";
    @SerializedName("temperature_unit") private String temperatureUnit = "";
    @SerializedName("load_arrival") private String loadArrival = "--";
    @SerializedName("load_departure") private String loadDeparture = "--";
    @SerializedName("load_difference") private String loadDifference = "--";
    @SerializedName("load_unit") private String loadUnit = "";
    @SerializedName("event") private String event = "--";
    @SerializedName("location") private String location = "--";
    /**
     * Coordinates keep the Java default of 0.0 when the response leaves them out.
     */
    @SerializedName("lat") private double lat;
    @SerializedName("lng") private double lng;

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

    public String getCheckPoint() {
        return checkPoint;
    }

    public void setCheckPoint(String checkPoint) {
        this.checkPoint = checkPoint;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCheckPointState() {
        return checkPointState;
    }

    public void setCheckPointState(String checkPointState) {
        this.checkPointState = checkPointState;
    }

    public String getEstimatedArrival() {
        return estimatedArrival;
    }

    public void setEstimatedArrival(String estimatedArrival) {
        this.estimatedArrival = estimatedArrival;
    }

    public String getEstimatedDeparture() {
        return estimatedDeparture;
    }

    public void setEstimatedDeparture(String estimatedDeparture) {
        this.estimatedDeparture = estimatedDeparture;
    }

    public String getTemperatureArrival() {
        return temperatureArrival;
    }

    public void setTemperatureArrival(String temperatureArrival) {
        this.temperatureArrival = temperatureArrival;
    }

    public String getTemperatureDeparture() {
        return temperatureDeparture;
    }

    public void setTemperatureDeparture(String temperatureDeparture) {
        this.temperatureDeparture = temperatureDeparture;
    }

    public String getTemperatureDifference() {
        return temperatureDifference;
    }

    public void setTemperatureDifference(String temperatureDifference) {
        this.temperatureDifference = temperatureDifference;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public String getLoadArrival() {
        return loadArrival;
    }

    public void setLoadArrival(String loadArrival) {
        this.loadArrival = loadArrival;
    }

    public String getLoadDeparture() {
        return loadDeparture;
    }

    public void setLoadDeparture(String loadDeparture) {
        this.loadDeparture = loadDeparture;
    }

    public String getLoadDifference() {
        return loadDifference;
    }

    public void setLoadDifference(String loadDifference) {
        this.loadDifference = loadDifference;
    }

    public String getLoadUnit() {
        return loadUnit;
    }

    public void setLoadUnit(String loadUnit) {
        this.loadUnit = loadUnit;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Only the title keys are compared, so a cell matches a title by key alone, whatever its
        // text or width.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // The cells are rebuilt on each call, so values changed through the setters show up in the
        // next row read.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // The loop runs over titles, not cells, so column order follows the title list: titles
        // check_point, event, status give those three cells in that order, and a title key with no
        // cell is skipped.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                // indexOf takes the first cell with that key; the nine cell keys are distinct, so
                // each title finds at most one cell.
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // Wrapping Arrays.asList in a new ArrayList makes the result resizable and matches the
        // declared return type.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(checkPoint, CHECK_POINT),
                new TableRowData(status, STATUS),
                new TableRowData(checkPointState, CHECK_POINT_STATE),
                new TableRowData(estimatedArrival, ESTIMATED_ARRIVAL),
                new TableRowData(estimatedDeparture, ESTIMATED_DEPARTURE),
                new TableRowData(temperatureArrival, TEMPERATURE_ARRIVAL),
                new TableRowData(temperatureDeparture, TEMPERATURE_DEPARTURE),
                new TableRowData(event, EVENT),
                new TableRowData("", SHOW_MAP)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String CHECK_POINT = "check_point";
    public static final String STATUS = "status";
    public static final String CHECK_POINT_STATE = "check_point_state";
    public static final String ESTIMATED_ARRIVAL = "estimated_arrival";
    public static final String ESTIMATED_DEPARTURE = "estimated_departure";
    public static final String TEMPERATURE_ARRIVAL = "temperature_arrival";
    public static final String TEMPERATURE_DEPARTURE = "temperature_departure";
    public static final String EVENT = "event";
    /**
     * The map column's cell carries empty text; only its key links it to the map title.
     */
    public static final String SHOW_MAP = "show_map";

    /**
     * Its constructor is private, so this single instance is the only way callers reach the shared
     * title list and its builders.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // A fresh list with freshly built titles is made on each call, and its text comes from
            // the given context's string resources.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.check_point);
            alResultTitleItem.add(new TitleItem(text, CHECK_POINT));
            text = context.getString(R.string.status);
            alResultTitleItem.add(new TitleItem(text, 120, STATUS));
            text = context.getString(R.string.check_points_status);
            alResultTitleItem.add(new TitleItem(text, 120, CHECK_POINT_STATE));
            text = context.getString(R.string.master_arrival);
            alResultTitleItem.add(new TitleItem(text, 200, ESTIMATED_ARRIVAL, ColumnType.DATE_TIME));
            text = context.getString(R.string.master_departure);
            alResultTitleItem.add(new TitleItem(text, 200, ESTIMATED_DEPARTURE, ColumnType.DATE_TIME));
            text = context.getString(R.string.start_temperature);
            alResultTitleItem.add(new TitleItem(text, 120, TEMPERATURE_ARRIVAL, ColumnType.DOUBLE));
            text = context.getString(R.string.end_temperature);
            alResultTitleItem.add(new TitleItem(text, 120, TEMPERATURE_DEPARTURE, ColumnType.DOUBLE));
            text = context.getString(R.string.event);
            alResultTitleItem.add(new TitleItem(text, 160, EVENT));
            text = context.getString(R.string.map);
            alResultTitleItem.add(new TitleItem(text, 100, SHOW_MAP));
            return alResultTitleItem;
        }

        /**
         * Returns the live static list, not a copy, so a caller that changes it changes the
         * columns of every row.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return CalmeBexDetailItem.alTitleItem;
        }

        /**
         * Replaces the list for all instances; later calls to getTitleItems clear and refill
         * whichever list was set last.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            CalmeBexDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the check point column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing first keeps repeated calls from piling up columns; the same list object is
            // refilled, so anyone holding it sees the new titles.
            getAlTitleItem().clear();
            String text = context.getString(R.string.check_point);
            // This fixed first column is added before the customized names are read, so it appears
            // even when the report lists nothing.
            getAlTitleItem().add(new TitleItem(text, CHECK_POINT, true));
            // A null report list fails at size(), after the shared list has already been cut down
            // to the check point column alone.
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // remove(Object) drops only the first "check_point", so names status, check_point,
            // event become status, event and the final titles are check_point, status, event; a
            // name listed twice still adds its column twice.
            alCustomizedItem.remove(CHECK_POINT);
            // Every column this report can show is built here, so a new column needs both a title
            // in createTitleItem and a cell with the same key in createTableRowData.
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Customized names with no matching title, such as "location" or "pid", are skipped,
            // since createTitleItem builds no title for them.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // The shared static list itself is returned, the same object that getTableRowData
            // reads.
            return getAlTitleItem();
        }
    }
}
