/*
 * Holds one fuel-usage trip record mapped from JSON by Gson and turns it into cells for the report
 * table. The nested Companion builds column titles from string resources into one static list.
 * getTableRowData on any instance reads that list, builds a cell for every field, and keeps only
 * the cells whose keys appear there, in the list's order. Rebuilding the titles therefore changes
 * every instance's row at once.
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
 * One trip of a vehicle with its fuel use. The table lists every column in a fixed order; the path
 * column must stay twelfth (index 11), where the table binds its icon.
 */
public final class FuelUsageDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Plain int with no placeholder: a record without trip_no keeps 0, and its cell reads "0"
     * rather than "--".
     */
    @SerializedName("trip_no") private int tripNo;
    /**
     * Gson runs the implicit no-arg constructor, so any text field whose key is missing from the
     * JSON keeps this "--" placeholder, and the placeholder is what its cell shows.
     */
    @SerializedName("start_time") private String startTime = "--";
    @SerializedName("start_location") private String startLocation = "--";
    @SerializedName("reach_time") private String reachTime = "--";
    @SerializedName("reach_location") private String reachLocation = "--";
    @SerializedName("distance") private String distance = "--";
    @SerializedName("running") private String running = "--";
    @SerializedName("idle") private String idle = "--";
    @SerializedName("fuel_usage") private String fuelUsage = "--";
    @SerializedName("mileage") private String mileage = "--";
    @SerializedName("fuel_cost") private String fuelCost = "--";
    /**
     * The two millisecond fields never become cells; only their getters expose them.
     */
    @SerializedName("start_millis") private long startMillis;
    @SerializedName("reach_millis") private long reachMillis;
    /**
     * Decides the text of the SHOW_PATH cell in createTableRowData; it stays false when the key is
     * missing from the JSON.
     */
    @SerializedName("show_path") private boolean isShowPath;

    public int getTripNo() {
        return tripNo;
    }

    public void setTripNo(int tripNo) {
        this.tripNo = tripNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getReachTime() {
        return reachTime;
    }

    public void setReachTime(String reachTime) {
        this.reachTime = reachTime;
    }

    public String getReachLocation() {
        return reachLocation;
    }

    public void setReachLocation(String reachLocation) {
        this.reachLocation = reachLocation;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getRunning() {
        return running;
    }

    public void setRunning(String running) {
        this.running = running;
    }

    public String getIdle() {
        return idle;
    }

    public void setIdle(String idle) {
        this.idle = idle;
    }

    public String getFuelUsage() {
        return fuelUsage;
    }

    public void setFuelUsage(String fuelUsage) {
        this.fuelUsage = fuelUsage;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getFuelCost() {
        return fuelCost;
    }

    public void setFuelCost(String fuelCost) {
        this.fuelCost = fuelCost;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public long getReachMillis() {
        return reachMillis;
    }

    public void setReachMillis(long reachMillis) {
        this.reachMillis = reachMillis;
    }

    public boolean isShowPath() {
        return isShowPath;
    }

    public void setShowPath(boolean isShowPath) {
        this.isShowPath = isShowPath;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys are copied into a plain string list so contains and indexOf match by key
        // rather than by TitleItem.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Cells are rebuilt from the current field values on each call, so a setter's change shows
        // the next time the row is read.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Walks titles, not cells, so the row follows title order and drops any cell without a
        // title. Example: titles [start_time, trip_no] give the start time cell, then the trip
        // number cell, and the other ten cells are dropped. indexOf returns the first match, which
        // is enough because every cell key here is distinct.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // Cell order here does not decide display order, since getTableRowData reorders the cells
        // by title. The path cell has no text when isShowPath is true and the "--" placeholder
        // when it is false. tripNo becomes text through String.valueOf.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(String.valueOf(tripNo), TRIP_NO),
                new TableRowData(startTime, START_TIME),
                new TableRowData(startLocation, START_LOCATION),
                new TableRowData(reachTime, REACH_TIME),
                new TableRowData(reachLocation, REACH_LOCATION),
                new TableRowData(distance, DISTANCE),
                new TableRowData(running, RUNNING),
                new TableRowData(idle, IDLE),
                new TableRowData(fuelUsage, FUEL_USAGE),
                new TableRowData(mileage, MILEAGE),
                new TableRowData(fuelCost, FUEL_COST),
                new TableRowData(isShowPath ? "" : "--", SHOW_PATH)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String TRIP_NO = "trip_no";
    /**
     * Each key equals the JSON name of the matching field, but they are separate strings, so
     * renaming one leaves the other unchanged.
     */
    public static final String START_TIME = "start_time";
    public static final String START_LOCATION = "start_location";
    public static final String REACH_TIME = "reach_time";
    public static final String REACH_LOCATION = "reach_location";
    public static final String DISTANCE = "distance";
    public static final String RUNNING = "running";
    public static final String IDLE = "idle";
    public static final String FUEL_USAGE = "fuel_usage";
    public static final String MILEAGE = "mileage";
    public static final String FUEL_COST = "fuel_cost";
    public static final String SHOW_PATH = "show_path";

    /**
     * A single static instance acts as a companion object, so callers write
     * FuelUsageDetailItem.Companion.getTitleItems(context).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // A new list with freshly looked-up strings is built on each call, so the titles
            // follow the context's current resources.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_no);
            // Trip number is first here; getTitleItems swaps in a different TitleItem for it and
            // moves it to second place.
            alResultTitleItem.add(new TitleItem(text, TRIP_NO, ColumnType.INT));
            text = context.getString(R.string.master_start_time);
            alResultTitleItem.add(new TitleItem(text, 200, START_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.master_start_location);
            alResultTitleItem.add(new TitleItem(text, 200, START_LOCATION));
            text = context.getString(R.string.master_reach_time);
            alResultTitleItem.add(new TitleItem(text, 200, REACH_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.master_reach_location);
            alResultTitleItem.add(new TitleItem(text, 200, REACH_LOCATION));
            text = context.getString(R.string.distance);
            alResultTitleItem.add(new TitleItem(text, 100, DISTANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.running);
            alResultTitleItem.add(new TitleItem(text, 100, RUNNING, ColumnType.DURATION));
            text = context.getString(R.string.idle);
            alResultTitleItem.add(new TitleItem(text, 100, IDLE, ColumnType.DURATION));
            text = context.getString(R.string.fuel_usage);
            alResultTitleItem.add(new TitleItem(text, 100, FUEL_USAGE, ColumnType.DOUBLE));
            text = context.getString(R.string.fuel_mileage);
            alResultTitleItem.add(new TitleItem(text, 100, MILEAGE, ColumnType.DOUBLE));
            text = context.getString(R.string.estimate_fuel_cost);
            alResultTitleItem.add(new TitleItem(text, 100, FUEL_COST, ColumnType.DOUBLE));
            text = context.getString(R.string.map);
            alResultTitleItem.add(new TitleItem(text, 100, SHOW_PATH));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return FuelUsageDetailItem.alTitleItem;
        }

        /**
         * Replaces the list object itself. getTableRowData reads the static field on every call,
         * so the next row built uses the new list, and a list returned earlier by getTitleItems no
         * longer drives the rows.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelUsageDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list with every column: the start time column first and fixed
         * (the screen's label names it), then the trip no and the others.
         */
        public ArrayList<TitleItem> getTitleItems(Context context) {
            // Cleared first so a second call does not append another full set of titles, which
            // would make each cell appear twice in every row.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            String text = context.getString(R.string.master_no);
            // Replaces the plain trip number title at index 0 with one built by the longer
            // constructor; its key and column type stay TRIP_NO and INT.
            alAllTitleItem.set(0, new TitleItem(text, 0, false, 0, TRIP_NO, ColumnType.INT, true, 14, null));
            // remove(1) takes out the start time title and add(0, ...) puts it in front. Trace:
            // [trip_no, start_time, start_location, ...] becomes [start_time, trip_no,
            // start_location, ...], and the map title stays last, at index 11 of 12.
            alAllTitleItem.add(0, alAllTitleItem.remove(1));
            getAlTitleItem().addAll(alAllTitleItem);
            // Returns the shared list itself, not a copy, so a caller holding it sees it cleared
            // and refilled by the next call.
            return getAlTitleItem();
        }
    }

    /** Static form of Companion.getTitleItems, for Kotlin callers. */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // Delegates to the single Companion instance, so both entry points fill the same static
        // list.
        return Companion.getTitleItems(context);
    }

    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
}
