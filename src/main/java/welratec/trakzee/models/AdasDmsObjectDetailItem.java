/*
 * Holds one ADAS or DMS event as read from JSON, plus a UI expand flag, and turns it into table
 * cells whose set and order follow a static title list shared by all instances.
 * Companion.getTitleItems must run first: it clears that list, puts the event time column at the
 * front, then appends catalogue columns in the order the customized report's header names list
 * them. getTableRowData then builds seven cells and keeps only those whose key matches a title, in
 * title order. The video and map cells carry marker text rather than data, and the coordinates
 * reach no cell at all.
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
 * One ADAS or DMS event of an object or driver, with its place and the video recorded for it.
 */
public final class AdasDmsObjectDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Gson fills each field from the JSON name in its annotation. A name the JSON leaves out keeps
     * the initializer, so text cells show "--".
     */
    @SerializedName("driver") private String driver = "--";
    @SerializedName("event_time") private String eventTime = "--";
    @SerializedName("event_name") private String eventName = "--";
    @SerializedName("event_type") private String eventType = "--";
    @SerializedName("location") private String location = "--";
    /**
     * Coordinates default to 0.0 when absent. No cell carries them, so only the getters expose
     * them.
     */
    @SerializedName("lat") private double lat;
    @SerializedName("lon") private double lon;
    /**
     * Defaults to "" rather than "--" so that a missing URL falls into the empty check in
     * createTableRowData and reads as having no video.
     */
    @SerializedName("video_url") private String videoUrl = "";
    /**
     * Whether the card is expanded in the detail list; screen state only, not part of the JSON.
     */
    private boolean isExpand;

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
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

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Row cells in title order, which may be shorter than the title list.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys in display order. With an empty shared list, for example before getTitleItems
        // has run, the row comes back empty.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Built fresh on every call, so setter changes show on the next call.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        // Parallel key list: index i here is cell i in alRowItem, which is what lets indexOf below
        // pick the right cell.
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Walks titles rather than cells, so the title order sets the column order, and a title
        // with no cell adds nothing. Example: titles [event_time, show_map, driver_name] give
        // cells [eventTime, "", driver].
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // The video cell reads "--" when the URL is null or empty and is empty text otherwise, so
        // the URL itself never shows as text; for example, "" gives "--" and any non-empty URL
        // gives "". The map cell is always empty text.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(eventTime, EVENT_TIME),
                new TableRowData(eventName, EVENT_NAME),
                new TableRowData(eventType, EVENT_TYPE),
                new TableRowData(driver, DRIVER),
                new TableRowData(location, LOCATION),
                new TableRowData(videoUrl == null || videoUrl.isEmpty() ? "--" : "", VIDEO),
                new TableRowData("", SHOW_MAP)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String EVENT_TIME = "event_time";
    public static final String EVENT_NAME = "event_name";
    public static final String EVENT_TYPE = "event_type";
    /**
     * The column key is "driver_name" while the JSON name is "driver"; the two are matched
     * nowhere.
     */
    public static final String DRIVER = "driver_name";
    public static final String LOCATION = "location";
    public static final String VIDEO = "video";
    /**
     * VIDEO and SHOW_MAP have no JSON field behind them and exist only as column keys.
     */
    public static final String SHOW_MAP = "show_map";

    /**
     * The only instance, since the constructor is private. Java callers use
     * AdasDmsObjectDetailItem.Companion.getTitleItems(...).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // A new list on every call, with labels read from the given Context's resources. The
            // first entry uses the shortest constructor, unlike the others.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.event_time);
            alResultTitleItem.add(new TitleItem(text, EVENT_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.event_name);
            alResultTitleItem.add(new TitleItem(text, 160, EVENT_NAME));
            text = context.getString(R.string.event_type);
            alResultTitleItem.add(new TitleItem(text, 120, EVENT_TYPE));
            text = context.getString(R.string.driver);
            alResultTitleItem.add(new TitleItem(text, 160, DRIVER));
            text = context.getString(R.string.location);
            alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
            text = context.getString(R.string.playback_video);
            alResultTitleItem.add(new TitleItem(text, 100, VIDEO));
            text = context.getString(R.string.map);
            alResultTitleItem.add(new TitleItem(text, 100, SHOW_MAP));
            return alResultTitleItem;
        }

        /**
         * Returns the live static list, not a copy, so changing it changes what every row shows.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return AdasDmsObjectDetailItem.alTitleItem;
        }

        /**
         * Replaces the shared reference. The next getTitleItems clears and refills whatever list
         * was passed in here.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AdasDmsObjectDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the event time column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing first keeps repeated calls from stacking columns onto a previous build.
            getAlTitleItem().clear();
            String text = context.getString(R.string.event_time);
            // The fixed first column is built here with the long constructor, not taken from
            // createTitleItem, so its settings can differ from the catalogue's event time entry.
            // It is added even for an empty header list.
            getAlTitleItem().add(new TitleItem(text, 0, false, 0, EVENT_TIME, ColumnType.DATE_TIME, true, 14, null));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Dropping event_time keeps the catalogue's event time entry from being appended after
            // the fixed one.
            alCustomizedItem.remove(EVENT_TIME);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Header order decides column order, and names matched by exact string only. Example:
            // [video, event_time, driver_name, bogus] gives event time, video, driver; bogus is
            // skipped.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // The same object getAlTitleItem returns, so the caller and getTableRowData see one
            // list.
            return getAlTitleItem();
        }
    }
}
