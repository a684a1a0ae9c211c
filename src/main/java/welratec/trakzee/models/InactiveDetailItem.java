/*
 * Holds one inactive span of a vehicle as Gson reads it from JSON and gives its row for the
 * inactive detail table. The span carries its start and end date and time, duration, both
 * locations, driver and coordinates. The Companion's getTitleItems rebuilds a static title list
 * that every instance shares, with the inactive number column fixed first and the rest taken from
 * the customized report names. getTableRowData then keeps only the cells whose keys match those
 * titles, in title order. Titles must be built before rows, and a rebuild changes the columns of
 * every row.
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
 * One inactive span of a vehicle: from where it stopped sending data (from) to where it came back
 * (to). inactiveNo is numbered by the detail screen.
 */
public final class InactiveDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    private String inactiveNo = "";
    /**
     * Date and time parts default to empty text, and createTableRowData joins each pair with one
     * space. With both parts empty, the start or end cell holds a single space rather than a
     * placeholder.
     */
    @SerializedName("start_date") private String startDate = "";
    @SerializedName("start_time") private String startTime = "";
    @SerializedName("end_date") private String endDate = "";
    @SerializedName("end_time") private String endTime = "";
    /** Inactive duration; the spelling follows the callers. */
    @SerializedName("inactive_duration") private String incativeDuration = "--";
    @SerializedName("location") private String location = "--";
    @SerializedName("active_location") private String activeLocation = "--";
    @SerializedName("driver") private String driver = "--";
    /**
     * lat and lng are doubles that default to 0.0, while the from and to coordinates below are
     * kept as strings that default to "0". None of the coordinates feeds a table cell.
     */
    @SerializedName("lat") private double lat;
    @SerializedName("lng") private double lng;
    @SerializedName("from_lat") private String fromLat = "0";
    @SerializedName("from_lon") private String fromLon = "0";
    @SerializedName("to_lat") private String toLat = "0";
    @SerializedName("to_lon") private String toLon = "0";
    /**
     * Whether the card is expanded in the detail list; screen state only, not part of the JSON.
     */
    private boolean isExpand;

    public String getInactiveNo() {
        return inactiveNo;
    }

    public void setInactiveNo(String inactiveNo) {
        this.inactiveNo = inactiveNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIncativeDuration() {
        return incativeDuration;
    }

    public void setIncativeDuration(String incativeDuration) {
        this.incativeDuration = incativeDuration;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getActiveLocation() {
        return activeLocation;
    }

    public void setActiveLocation(String activeLocation) {
        this.activeLocation = activeLocation;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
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

    public String getFromLat() {
        return fromLat;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public String getFromLon() {
        return fromLon;
    }

    public void setFromLon(String fromLon) {
        this.fromLon = fromLon;
    }

    public String getToLat() {
        return toLat;
    }

    public void setToLat(String toLat) {
        this.toLat = toLat;
    }

    public String getToLon() {
        return toLon;
    }

    public void setToLon(String toLon) {
        this.toLon = toLon;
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
        // A new list is made per call, so callers may change it without touching the shared
        // titles.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // The seven cells are rebuilt from the current field values on every call, including the
        // joined date and time text.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Walking the titles sets the cell order. Example: titles inactive_no, inactive_duration,
        // start_time give the number, the duration and the joined start date and time, in that
        // order. The end, location, active location and driver cells are dropped. A title without
        // a cell is skipped, and a key listed twice repeats the same cell.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // The start and end cells join date and time with one space, so startDate D and startTime
        // T give "D T". indexOf takes the first cell with a key, and all seven keys differ, so
        // each title finds at most one cell.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(inactiveNo, INACTIVE_NO),
                new TableRowData(startDate + " " + startTime, START_TIME),
                new TableRowData(endDate + " " + endTime, END_TIME),
                new TableRowData(incativeDuration, DURATION),
                new TableRowData(location, LOCATION),
                new TableRowData(activeLocation, ACTIVE_LOCATION),
                new TableRowData(driver, DRIVER)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String INACTIVE_NO = "inactive_no";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    /**
     * The duration column is keyed inactive_duration, the same string as its JSON name. The driver
     * column's key driver_name differs from the JSON field driver. Customized names are compared
     * with these keys only.
     */
    public static final String DURATION = "inactive_duration";
    public static final String LOCATION = "location";
    public static final String ACTIVE_LOCATION = "active_location";
    public static final String DRIVER = "driver_name";

    /**
     * This is the only instance, since the constructor is private.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_inactive_order);
            // This inactive_no entry is reached only when the customized names hold inactive_no
            // more than once, since getTitleItems removes the first occurrence before matching.
            alResultTitleItem.add(new TitleItem(text, INACTIVE_NO, ColumnType.INT));
            text = context.getString(R.string.master_start_time);
            alResultTitleItem.add(new TitleItem(text, 200, START_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.end_time);
            alResultTitleItem.add(new TitleItem(text, 200, END_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.duration);
            alResultTitleItem.add(new TitleItem(text, 100, DURATION, ColumnType.DURATION));
            text = context.getString(R.string.location);
            alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
            text = context.getString(R.string.active_location);
            alResultTitleItem.add(new TitleItem(text, 200, ACTIVE_LOCATION));
            text = context.getString(R.string.driver);
            alResultTitleItem.add(new TitleItem(text, 160, DRIVER));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            // Returns the shared list itself, not a copy, so changes made by a caller reach every
            // row.
            return InactiveDetailItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Swaps in the caller's list. getTitleItems then clears and refills that object.
            InactiveDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the inactive no column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // The list is cleared in place so that references handed out earlier see the rebuilt
            // titles.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_inactive_order);
            // The fixed first column is built here with a longer constructor call than the entries
            // in createTitleItem, so it is a separate TitleItem from the inactive_no entry there.
            getAlTitleItem().add(new TitleItem(text, 0, false, 0, INACTIVE_NO, ColumnType.INT, true, 14, null));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Only the first inactive_no is removed, which normally keeps the fixed column from
            // being added twice.
            alCustomizedItem.remove(INACTIVE_NO);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Example: names driver_name, location, y give the inactive number, driver, then
            // location, because y matches no key and is skipped. An empty names list leaves only
            // the inactive number column.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared list itself, the same object that getTableRowData reads for every
            // instance.
            return getAlTitleItem();
        }
    }
}
