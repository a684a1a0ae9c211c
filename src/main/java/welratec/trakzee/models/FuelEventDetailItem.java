/*
 * Carries one fuel fill or drain from JSON and turns it into a table row. Companion.getTitleItems
 * fills the static title list with all five columns in a fixed order, with no customized headers
 * involved, and getTableRowData returns each instance's cells in that list's key order, so titles
 * must be built before rows are read. Static forms of getTitleItems and getAlTitleItem reach the
 * same shared list.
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

/** One fuel fill or drain of a vehicle and where it happened. */
public final class FuelEventDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /** "fill" or "drain". */
    @SerializedName("action") private String action = "--";
    /**
     * These strings keep "--" when the JSON lacks their key, as Gson fills an object made by the
     * no-argument constructor; lat and lng stay 0.0.
     */
    @SerializedName("date_time") private String dateTime = "--";
    @SerializedName("quantity") private String quantity = "--";
    @SerializedName("location") private String location = "--";
    @SerializedName("lat") private double lat;
    @SerializedName("lng") private double lng;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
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
     * Keeps only cells whose key appears among the shared titles, in title order; before
     * getTitleItems has run the title list is empty and so is the row.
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
        // Since getTitleItems adds all five keys, every cell appears once it has run, in the order
        // action, date, quantity, location, map.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // The show_map cell has empty text; it only fills the map column.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(action, ACTION),
                new TableRowData(dateTime, DATE_TIME),
                new TableRowData(quantity, QUANTITY),
                new TableRowData(location, LOCATION),
                new TableRowData("", SHOW_MAP)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String ACTION = "action";
    public static final String DATE_TIME = "date_time";
    public static final String QUANTITY = "quantity";
    public static final String LOCATION = "location";
    public static final String SHOW_MAP = "show_map";

    /**
     * The one instance; its private constructor keeps callers on this field.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.action);
            alResultTitleItem.add(new TitleItem(text, ACTION));
            text = context.getString(R.string.master_date_time);
            alResultTitleItem.add(new TitleItem(text, 200, DATE_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.fuel);
            alResultTitleItem.add(new TitleItem(text, 100, QUANTITY, ColumnType.DOUBLE));
            text = context.getString(R.string.location);
            alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
            text = context.getString(R.string.map);
            alResultTitleItem.add(new TitleItem(text, 100, SHOW_MAP));
            return alResultTitleItem;
        }

        /**
         * Returns the shared list itself, so edits change every row's columns.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return FuelEventDetailItem.alTitleItem;
        }

        /**
         * A replacement list is used by getTableRowData from its next call on, while lists
         * returned earlier keep the old object.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelEventDetailItem.alTitleItem = alTitleItem;
        }

        /** Rebuilds the shared title list with every column, the action column first and fixed. */
        public ArrayList<TitleItem> getTitleItems(Context context) {
            // Clearing in place also empties and refills any list that an earlier call returned.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            String text = context.getString(R.string.action);
            // Replaces index 0 with a flagged action title; this relies on createTitleItem adding
            // the action column first, and moving it would replace a different column.
            alAllTitleItem.set(0, new TitleItem(text, ACTION, true));
            // Copies the titles into the shared list, which is what the caller gets back.
            getAlTitleItem().addAll(alAllTitleItem);
            return getAlTitleItem();
        }
    }

    /** Static form of Companion.getTitleItems, for Kotlin callers. */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // Delegates to the single Companion instance, so both forms rebuild the same list.
        return Companion.getTitleItems(context);
    }

    /**
     * The same object Companion.getAlTitleItem returns, read without rebuilding it.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
}
