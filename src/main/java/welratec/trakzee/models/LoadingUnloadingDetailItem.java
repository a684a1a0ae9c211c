/*
 * Holds one loading or unloading event read from JSON through the Gson names on its fields, and
 * turns it into table cells for the report view. The companion builds the column titles into a
 * static list that every instance shares. Each instance's getTableRowData then reads that list to
 * choose and order its cells. Call getTitleItems before asking any row for cells: while the title
 * list is empty, every row yields no cells. Because the list is static, building titles for one
 * screen changes the columns of every LoadingUnloadingDetailItem row at once.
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

/** One loading or unloading event of a vehicle and where it happened. */
public final class LoadingUnloadingDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * srNo stays 0 when the JSON has no sr_no key.
     */
    @SerializedName("sr_no") private int srNo;
    /** "loading" or "unloading". */
    @SerializedName("event") private String event = "";
    /**
     * eventStart, loadValue and location start as "--", so a missing JSON key shows as a dash
     * cell. Gson builds the object through the implicit no-argument constructor, so these initial
     * values survive when a key is absent.
     */
    @SerializedName("event_start") private String eventStart = "--";
    @SerializedName("load_value") private String loadValue = "--";
    /**
     * unit, lat and lon get no cell in createTableRowData; callers reach them only through their
     * getters.
     */
    @SerializedName("unit") private String unit = "";
    @SerializedName("location") private String location = "--";
    @SerializedName("lat") private double lat;
    @SerializedName("lon") private double lon;
    /**
     * Whether the card is expanded in the detail list; screen state only, not part of the JSON.
     */
    private boolean isExpand;

    public int getSrNo() {
        return srNo;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEventStart() {
        return eventStart;
    }

    public void setEventStart(String eventStart) {
        this.eventStart = eventStart;
    }

    public String getLoadValue() {
        return loadValue;
    }

    public void setLoadValue(String loadValue) {
        this.loadValue = loadValue;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Walks the titles in their order and keeps the cell whose key matches. Cell order
        // therefore follows title order, and cells with no title are dropped. Example: titles
        // sr_no, location, event give the srNo, location and event cells in that order, and the
        // load_value cell is left out.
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
            // indexOf returns the first cell with that key. The keys in createTableRowData are
            // distinct, so each title yields at most one cell. A title with no matching cell is
            // skipped rather than filled with a blank.
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // Builds a fresh list on each call. srNo becomes text through String.valueOf, so 7 shows
        // as "7".
        return new ArrayList<>(Arrays.asList(
                new TableRowData(String.valueOf(srNo), SR_NO),
                new TableRowData(event, EVENT),
                new TableRowData(eventStart, EVENT_START),
                new TableRowData(loadValue, LOAD_VALUE),
                new TableRowData(location, LOCATION)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String SR_NO = "sr_no";
    public static final String EVENT = "event";
    public static final String EVENT_START = "event_start";
    public static final String LOAD_VALUE = "load_value";
    public static final String LOCATION = "location";

    /**
     * Sole holder of the static helpers: the Companion constructor is private, so this field is
     * the only instance.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // getTitleItems removes one sr_no from the customized names and adds its own sr_no
            // title first. The sr_no entry built here is therefore picked only if sr_no is listed
            // twice.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            // Titles come from the context's current resources, so they follow the app language at
            // the moment they are built.
            text = context.getString(R.string.sr_no);
            alResultTitleItem.add(new TitleItem(text, SR_NO, ColumnType.INT));
            text = context.getString(R.string.event);
            alResultTitleItem.add(new TitleItem(text, 120, EVENT));
            text = context.getString(R.string.master_event_start_time);
            alResultTitleItem.add(new TitleItem(text, 200, EVENT_START, ColumnType.DATE_TIME));
            text = context.getString(R.string.load_label);
            alResultTitleItem.add(new TitleItem(text, 100, LOAD_VALUE, ColumnType.DOUBLE));
            text = context.getString(R.string.location);
            alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            // Returns the live static list, not a copy. Changes made through it are seen by every
            // row's getTableRowData.
            return LoadingUnloadingDetailItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Replaces the shared list outright. Lists handed out earlier keep their old contents
            // and no longer drive the rows.
            LoadingUnloadingDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the sr no column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place means a list returned by an earlier call now holds the new titles
            // too.
            getAlTitleItem().clear();
            String text = context.getString(R.string.sr_no);
            getAlTitleItem().add(new TitleItem(text, 0, false, 0, SR_NO, ColumnType.INT, true, 14, null));
            // alCustomizedReportItem must not be null, since size() is called on it. An empty list
            // leaves only the sr_no column.
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // remove(Object) drops only the first sr_no, which keeps the fixed first column from
            // appearing twice when sr_no is listed once.
            alCustomizedItem.remove(SR_NO);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // The customized order wins. Example: names location, sr_no, event, speed become
            // location, event, speed, giving titles sr_no, location, event. speed has no title in
            // createTitleItem and is skipped. A name listed twice adds the same TitleItem twice.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
