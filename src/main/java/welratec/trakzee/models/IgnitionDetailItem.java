/*
 * Holds one ignition span as Gson reads it from JSON, and turns it into a row for the report
 * table. Columns are keyed by the string constants. The Companion's getTitleItems builds the
 * static title list that every instance shares, taking names from the customized report.
 * getTableRowData then keeps only this item's cells whose keys match those titles, in title order.
 * Titles must be built before rows are asked for, and rebuilding them changes the columns of every
 * row at once.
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

/** One ignition on/off span of a vehicle. The millis bound the path drawn on the map screen. */
public final class IgnitionDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /** "on" or "off". */
    @SerializedName("status") private String status = "--";
    /**
     * Text fields start at "--", so a key missing from the JSON leaves that placeholder in the
     * table. Gson keeps these initializers because the class has an implicit no-arg constructor.
     */
    @SerializedName("start_time") private String startTime = "--";
    @SerializedName("start_location") private String startLocation = "--";
    @SerializedName("end_time") private String endTime = "--";
    @SerializedName("end_location") private String endLocation = "--";
    /**
     * Coordinates and millis default to 0 when absent. None of them appears in createTableRowData,
     * so they never reach a table cell.
     */
    @SerializedName("start_lat") private double startLat;
    @SerializedName("start_lng") private double startLng;
    @SerializedName("end_lat") private double endLat;
    @SerializedName("end_lng") private double endLng;
    @SerializedName("start_millis") private long startMillis;
    @SerializedName("reach_millis") private long reachMillis;
    @SerializedName("running") private String running = "--";
    @SerializedName("idle") private String idle = "--";
    /**
     * createTableRowData reads this only as a flag. The show_path cell gets empty text when it is
     * true and "--" when it is false, so the boolean itself is never shown as text.
     */
    @SerializedName("show_path") private boolean isShowPath;
    /**
     * Whether the card is expanded in the detail list; screen state only, not part of the JSON.
     */
    private boolean isExpand;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public void setEndLng(double endLng) {
        this.endLng = endLng;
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

    public boolean isShowPath() {
        return isShowPath;
    }

    public void setShowPath(boolean isShowPath) {
        this.isShowPath = isShowPath;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // A new list is built on each call and handed to the caller, so changing it does not touch
        // the shared titles.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys are copied into a plain string list so that contains and indexOf compare them
        // with String.equals.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // All eight cells are rebuilt from the current field values on every call, so a setter
        // called after one call shows up on the next.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Walking the titles rather than the cells makes the row follow title order. Example:
        // titles status, running, start_time give the status, running and start_time cells in that
        // order, and the other five cells are dropped. A title key with no cell is skipped, so the
        // row can be shorter than the titles. A key listed twice in the titles yields the same
        // cell object twice.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // indexOf returns the first cell with a given key. The eight keys here all differ, so each
        // title finds at most one cell, and the order of this list does not affect the row.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(status, STATUS),
                new TableRowData(startTime, START_TIME),
                new TableRowData(startLocation, START_LOCATION),
                new TableRowData(endTime, END_TIME),
                new TableRowData(endLocation, END_LOCATION),
                new TableRowData(running, RUNNING),
                new TableRowData(idle, IDLE),
                new TableRowData(isShowPath ? "" : "--", SHOW_PATH)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String STATUS = "status";
    /**
     * These keys are separate from the JSON names above, even where the strings coincide. Changing
     * one alters which titles and customized names match, not how the JSON is read.
     */
    public static final String START_TIME = "start_time";
    public static final String START_LOCATION = "start_location";
    public static final String END_TIME = "end_time";
    public static final String END_LOCATION = "end_location";
    public static final String RUNNING = "running";
    public static final String IDLE = "idle";
    public static final String SHOW_PATH = "show_path";

    /**
     * This is the only instance, since the constructor is private. Callers reach the title methods
     * through this static field.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // getTitleItems calls this afresh each time, so the labels come from the given
            // Context's string resources at that moment.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.status);
            // This status entry is picked only when the customized names list status more than
            // once, because getTitleItems removes the first status before matching.
            alResultTitleItem.add(new TitleItem(text, STATUS));
            text = context.getString(R.string.master_start_time);
            alResultTitleItem.add(new TitleItem(text, 200, START_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.master_start_location);
            alResultTitleItem.add(new TitleItem(text, 200, START_LOCATION));
            text = context.getString(R.string.end_time);
            alResultTitleItem.add(new TitleItem(text, 200, END_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.master_end_location);
            alResultTitleItem.add(new TitleItem(text, 200, END_LOCATION));
            text = context.getString(R.string.running);
            alResultTitleItem.add(new TitleItem(text, 100, RUNNING, ColumnType.DURATION));
            text = context.getString(R.string.idle);
            alResultTitleItem.add(new TitleItem(text, 100, IDLE, ColumnType.DURATION));
            text = context.getString(R.string.map);
            alResultTitleItem.add(new TitleItem(text, 100, SHOW_PATH));
            return alResultTitleItem;
        }

        /**
         * Returns the shared list itself, not a copy, so a caller that changes it changes the
         * columns of every row.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return IgnitionDetailItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Replaces the shared list with the caller's object. A later getTitleItems clears and
            // refills that same object.
            IgnitionDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the status column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place, rather than assigning a new list, keeps any reference handed out
            // earlier pointing at the current titles.
            getAlTitleItem().clear();
            String text = context.getString(R.string.status);
            // The fixed first column is a fresh TitleItem built here, separate from the status
            // entry in createTitleItem.
            getAlTitleItem().add(new TitleItem(text, STATUS, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // List.remove(Object) drops only the first "status", so normally the fixed column is
            // not added a second time. A further "status" in the names would still match below and
            // add createTitleItem's status title too.
            alCustomizedItem.remove(STATUS);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Example: names running, foo, start_time give the titles status, running, start_time,
            // because foo matches no key and is skipped. An empty names list leaves status as the
            // only column.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // The shared list is returned, so this caller and every getTableRowData call see the
            // same object.
            return getAlTitleItem();
        }
    }
}
