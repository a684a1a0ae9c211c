/*
 * Holds a vehicle's load readings, read from JSON, with a unit kept beside the list. Each LoadData
 * reading turns itself into table cells whose columns the user can pick.
 * LoadData.Companion.getTitleItems rebuilds a static title list shared by every reading: the date
 * column first, then the picked columns in the customized report's order. getTableRowData matches
 * a reading's cells against that list and returns them in title order, so titles must be built
 * before rows are read, and a rebuild changes every reading's row.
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
import report.overview.model.TableRowItem;
import report.overview.model.TitleItem;

/** Load chart of a vehicle: its load readings, shown as a chart and a table. */
public final class LoadChartReportItem implements Serializable {
    /**
     * No cell in this file includes the unit.
     */
    @SerializedName("load_unit") private String loadUnit = "";
    /**
     * Empty rather than null when the JSON has no load_data, as the initializer runs before Gson
     * sets fields.
     */
    @SerializedName("load_data") private ArrayList<LoadData> loadData = new ArrayList<>();

    public String getLoadUnit() {
        return loadUnit;
    }

    public void setLoadUnit(String loadUnit) {
        this.loadUnit = loadUnit;
    }

    public ArrayList<LoadData> getLoadData() {
        return loadData;
    }

    public void setLoadData(ArrayList<LoadData> loadData) {
        this.loadData = loadData;
    }

    /** One load reading. */
    public static final class LoadData implements Serializable, TableRowItem {
        /**
         * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
         * show columns once titles have been built.
         */
        private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

        /**
         * A reading without date_time or location keeps "--", since the implicit no-arg
         * constructor sets these defaults.
         */
        @SerializedName("date_time") private String dateTime = "--";
        /**
         * No column uses millis; getTableRowData never reads it.
         */
        @SerializedName("millis") private long millis;
        /**
         * Shown through String.valueOf, so 12.5 gives "12.5" and 12 gives "12.0".
         */
        @SerializedName("load") private double load;
        @SerializedName("location") private String location = "--";

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public long getMillis() {
            return millis;
        }

        public void setMillis(long millis) {
            this.millis = millis;
        }

        public double getLoad() {
            return load;
        }

        public void setLoad(double load) {
            this.load = load;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        @Override
        public ArrayList<TableRowData> getTableRowData() {
            // Returns cells only for keys in the shared title list, in that list's order.
            ArrayList<TableRowData> alTableRowData = new ArrayList<>();
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }
            // Built again on each call, so values set through the setters show in the next row.
            ArrayList<TableRowData> alRowItem = createTableRowData();
            List<String> alRow = new ArrayList<>(alRowItem.size());
            for (TableRowData item : alRowItem) {
                alRow.add(item.getKey());
            }
            // For example, titles date_time, location give the date cell then the location cell,
            // and the load cell is dropped; with no titles the row is empty.
            for (String item : alTitle) {
                if (alRow.contains(item)) {
                    // Keys are unique among the cells, so indexOf picks the single match.
                    alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
                }
            }
            return alTableRowData;
        }

        /** Each cell's key must equal a title key, or the cell never appears. */
        private ArrayList<TableRowData> createTableRowData() {
            return new ArrayList<>(Arrays.asList(
                    new TableRowData(dateTime, DATE_TIME),
                    new TableRowData(String.valueOf(load), LOAD),
                    new TableRowData(location, LOCATION)
            ));
        }

        /** Column keys shared by titles and cells, matched against the customized report names. */
        public static final String DATE_TIME = "date_time";
        public static final String LOAD = "load";
        public static final String LOCATION = "location";

        /**
         * The only Companion instance; its constructor is private.
         */
        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            /** Every column this report can show, in default order; getTitleItems picks from this by key. */
            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
                String text;
                text = context.getString(R.string.date);
                // The date column in this full list carries the DATE_TIME type but no width
                // argument, unlike the other two.
                alResultTitleItem.add(new TitleItem(text, DATE_TIME, ColumnType.DATE_TIME));
                text = context.getString(R.string.load_label);
                alResultTitleItem.add(new TitleItem(text, 100, LOAD, ColumnType.DOUBLE));
                text = context.getString(R.string.location);
                alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
                return alResultTitleItem;
            }

            /**
             * The live shared list, not a copy; edits through it change every reading's columns.
             */
            public ArrayList<TitleItem> getAlTitleItem() {
                return LoadData.alTitleItem;
            }

            /**
             * Every reading uses the new list from its next getTableRowData call.
             */
            public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                LoadData.alTitleItem = alTitleItem;
            }

            /**
             * Rebuilds the shared title list: the date time column always comes first, then the other
             * columns in the order the customized report lists them; unknown names are skipped.
             */
            public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
                // Cleared in place, so a list returned by an earlier call changes along with it.
                getAlTitleItem().clear();
                String text = context.getString(R.string.date);
                // The date column is always first, built with its own nine-argument TitleItem
                // instead of the one from createTitleItem.
                getAlTitleItem().add(new TitleItem(text, 0, false, 0, DATE_TIME, ColumnType.DATE_TIME, true, 14, null));
                // Throws at size() if the header list is null.
                List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
                for (Header item : alCustomizedReportItem) {
                    alCustomizedItem.add(item.getName());
                }
                // DATE_TIME is a String, so remove(Object) runs and drops the first "date_time",
                // which keeps the date column from being added a second time.
                alCustomizedItem.remove(DATE_TIME);
                // New title objects on each call, with labels read from the given context.
                ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
                List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
                for (TitleItem item : alAllTitleItem) {
                    alTitle.add(item.getKey());
                }
                // For example, names location, load, other give titles date_time, location, load;
                // other matches no key and is skipped.
                for (String item : alCustomizedItem) {
                    if (alTitle.contains(item)) {
                        getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                    }
                }
                return getAlTitleItem();
            }
        }
    }
}
