/*
 * Models one abnormal fuel event as a report table row. The Companion's getTitleItems must run
 * first to rebuild the static title list from the customized column names. getTableRowData on each
 * instance then returns the cells whose keys appear in that list, in title order. Here the date
 * time column always leads, and Gson fills the fields from the JSON names in the annotations.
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
 * One abnormal fuel event of a vehicle; the preview column plays it back and the chart column opens
 * its fuel chart.
 */
public final class FuelAbnormalDetailsItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("date_time") private String dateTime = "--";
    @SerializedName("event") private String event = "--";
    @SerializedName("fuel_before") private String fuelBefore = "--";
    @SerializedName("fuel_after") private String fuelAfter = "--";
    @SerializedName("difference") private String difference = "--";
    @SerializedName("location") private String location = "--";
    /**
     * lat, lng, startMillis and endMillis start at 0 and have no cell; they are read only through
     * their getters. The String fields start as "--".
     */
    @SerializedName("lat") private double lat;
    @SerializedName("lng") private double lng;
    @SerializedName("start_millis") private long startMillis;
    @SerializedName("end_millis") private long endMillis;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getFuelBefore() {
        return fuelBefore;
    }

    public void setFuelBefore(String fuelBefore) {
        this.fuelBefore = fuelBefore;
    }

    public String getFuelAfter() {
        return fuelAfter;
    }

    public void setFuelAfter(String fuelAfter) {
        this.fuelAfter = fuelAfter;
    }

    public String getDifference() {
        return difference;
    }

    public void setDifference(String difference) {
        this.difference = difference;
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

    public long getStartMillis() {
        return startMillis;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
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
        // Walks titles, not cells, so cells follow title order. Example: titles keyed date_time,
        // difference, preview give the dateTime cell, the difference cell and an empty preview
        // cell, and the other five are dropped. A title key listed twice yields its cell twice.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                // All eight cell keys are distinct, so indexOf picks exactly one cell for each
                // matching title.
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // The preview and chart cells carry empty text instead of a field value; only their keys
        // let titles select them. A fresh list is built on each call, so cells reflect current
        // field values.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(dateTime, DATE_TIME),
                new TableRowData(event, EVENT),
                new TableRowData(fuelBefore, FUEL_BEFORE),
                new TableRowData(fuelAfter, FUEL_AFTER),
                new TableRowData(difference, DIFFERENCE),
                new TableRowData(location, LOCATION),
                new TableRowData("", PREVIEW),
                new TableRowData("", FUEL_CHART)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String DATE_TIME = "date_time";
    public static final String EVENT = "event";
    public static final String FUEL_BEFORE = "fuel_before";
    public static final String FUEL_AFTER = "fuel_after";
    public static final String DIFFERENCE = "difference";
    public static final String LOCATION = "location";
    public static final String PREVIEW = "preview";
    /**
     * The chart key is fuel_chart_button, so a customized report name must carry that exact string
     * to get the chart column.
     */
    public static final String FUEL_CHART = "fuel_chart_button";

    /**
     * Only this Companion exists, as its constructor is private; its methods act on the static
     * title list.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_date_time);
            alResultTitleItem.add(new TitleItem(text, DATE_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.event);
            alResultTitleItem.add(new TitleItem(text, 120, EVENT));
            text = context.getString(R.string.start_fuel_level);
            alResultTitleItem.add(new TitleItem(text, 100, FUEL_BEFORE, ColumnType.DOUBLE));
            text = context.getString(R.string.last_fuel_level);
            alResultTitleItem.add(new TitleItem(text, 100, FUEL_AFTER, ColumnType.DOUBLE));
            text = context.getString(R.string.fuel);
            alResultTitleItem.add(new TitleItem(text, 100, DIFFERENCE, ColumnType.DOUBLE));
            text = context.getString(R.string.location);
            alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
            text = context.getString(R.string.map);
            alResultTitleItem.add(new TitleItem(text, 100, PREVIEW));
            text = context.getString(R.string.chart);
            alResultTitleItem.add(new TitleItem(text, 100, FUEL_CHART));
            return alResultTitleItem;
        }

        /**
         * Returns the shared list itself, so edits to it change the columns of every row.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return FuelAbnormalDetailsItem.alTitleItem;
        }

        /**
         * Replaces the shared list; a null makes the next getTitleItems or getTableRowData throw
         * NullPointerException.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelAbnormalDetailsItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the date time column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clears in place, so any list returned earlier is emptied and refilled too.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_date_time);
            // The leading date time title is built here with a nine-argument constructor, so it
            // leads even when the customized names omit it. It is a separate object from the
            // DATE_TIME entry in createTitleItem and is built with different arguments.
            getAlTitleItem().add(new TitleItem(text, 0, false, 0, DATE_TIME, ColumnType.DATE_TIME, true, 14, null));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Only the first date_time name is removed; a repeated one would still match below and
            // add a second date time column.
            alCustomizedItem.remove(DATE_TIME);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Example: names location, date_time, fuel_chart_button, speed become location,
            // fuel_chart_button, speed, giving titles date time, location, chart. Speed matches no
            // key and is skipped, and an empty customized list leaves only the date time column.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
