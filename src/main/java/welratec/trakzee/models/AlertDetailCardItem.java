/*
 * Holds one alert as Gson reads it from the report JSON and turns it into cells for the report
 * overview table. The column layout lives in one static title list shared by every instance.
 * Companion.getTitleItems, or its static wrapper, rebuilds that list from the customized report
 * headers, and getTableRowData then picks this alert's cells in title order. Titles must be built
 * before rows, or every row comes back empty; each rebuild changes the cells of every instance at
 * once.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.android.gms.maps.model.LatLng;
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
 * One alert of a vehicle in the alert detail report. The dashboard table also builds one from a
 * cell to open the alert map.
 */
public final class AlertDetailCardItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Text fields default to "--", so a key missing from the JSON shows as a dash. Gson keeps
     * these defaults because the class has a no-arg constructor, but an explicit JSON null still
     * sets the field to null.
     */
    @SerializedName("event_start_date_time") private String eventStartDateTime = "--";
    @SerializedName("event_end_date_time") private String eventEndDateTime = "--";
    /** Empty when the alert has no duration; the card then hides it. */
    @SerializedName("total_duration") private String totalDuration = "";
    @SerializedName("location") private String location = "--";
    /**
     * Missing coordinates stay 0.0, and getPosition then returns the point 0,0 instead of failing.
     */
    @SerializedName("lat") private double lat;
    @SerializedName("lng") private double lng;
    @SerializedName("comment") private String comment = "--";
    /**
     * Defaults to empty rather than "--", so a missing driver gives a blank cell.
     */
    @SerializedName("driver") private String driver = "";
    /**
     * email and sms are read from the JSON but are not among the table cells.
     */
    @SerializedName("email") private boolean email;
    @SerializedName("sms") private boolean sms;

    public String getEventStartDateTime() {
        return eventStartDateTime;
    }

    public void setEventStartDateTime(String eventStartDateTime) {
        this.eventStartDateTime = eventStartDateTime;
    }

    public String getEventEndDateTime() {
        return eventEndDateTime;
    }

    public void setEventEndDateTime(String eventEndDateTime) {
        this.eventEndDateTime = eventEndDateTime;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public boolean getEmail() {
        return email;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public boolean getSms() {
        return sms;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    /** A new LatLng on every call, built from lat and lng. */
    public LatLng getPosition() {
        return new LatLng(lat, lng);
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys in display order; with an empty shared list nothing is added and the method
        // returns an empty row.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Cells are built fresh on each call from the current field values, so a setter takes
        // effect on the next call.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Walks the titles, not the cells, so the row takes the title order and drops any cell
        // without a title. Example: titles event_start_date_time, driver_name, comment give the
        // start, driver and comment cells in that order, and end, duration and location are left
        // out. indexOf finds the first cell with a key, so a title key listed twice repeats that
        // cell.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(eventStartDateTime, EVENT_START),
                new TableRowData(eventEndDateTime, EVENT_END),
                new TableRowData(totalDuration, DURATION),
                new TableRowData(location, LOCATION),
                new TableRowData(driver, DRIVER),
                new TableRowData(comment, COMMENT)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String EVENT_START = "event_start_date_time";
    public static final String EVENT_END = "event_end_date_time";
    public static final String DURATION = "total_duration";
    public static final String LOCATION = "location";
    /**
     * The driver column key is driver_name, not the JSON name driver, so a customized report must
     * name driver_name for the driver cell to appear.
     */
    public static final String DRIVER = "driver_name";
    public static final String COMMENT = "comment";

    /**
     * Single instance whose methods read and replace the outer static title list.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_event_start_time);
            // getTitleItems removes the first event_start_date_time from the requested names
            // before matching, so this entry is added only when that name is listed twice.
            alResultTitleItem.add(new TitleItem(text, EVENT_START, ColumnType.DATE_TIME));
            text = context.getString(R.string.master_event_end_time);
            alResultTitleItem.add(new TitleItem(text, 200, EVENT_END, ColumnType.DATE_TIME));
            text = context.getString(R.string.total_duration);
            alResultTitleItem.add(new TitleItem(text, 120, DURATION, ColumnType.DURATION));
            text = context.getString(R.string.location);
            alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
            text = context.getString(R.string.driver);
            alResultTitleItem.add(new TitleItem(text, 160, DRIVER));
            text = context.getString(R.string.comment);
            alResultTitleItem.add(new TitleItem(text, 200, COMMENT));
            return alResultTitleItem;
        }

        /**
         * Returns the live shared list, not a copy, so changes made through it reach every
         * instance's rows.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return AlertDetailCardItem.alTitleItem;
        }

        /**
         * Replaces the list for all instances; later getTitleItems calls clear and fill the new
         * list.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AlertDetailCardItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the event start column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing first keeps repeated calls from piling up columns. The list is cleared in
            // place, so a caller still holding an earlier result sees it rebuilt.
            // alCustomizedReportItem must not be null, since its size is read.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_event_start_time);
            getAlTitleItem().add(new TitleItem(text, 0, false, 0, EVENT_START, ColumnType.DATE_TIME, true, 14, null));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Drops the start name so the fixed first column is not added a second time; remove
            // takes only the first occurrence.
            alCustomizedItem.remove(EVENT_START);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Order follows the customized list, not createTitleItem. Example: location,
            // event_start_date_time, comment, speed gives start, location, comment, and speed has
            // no title so it is skipped. An empty list leaves only the start column.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }

    /** Static form of Companion.getTitleItems, for Kotlin callers. */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    /**
     * Same shared list as Companion.getAlTitleItem, for static callers.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
}
