/*
 * Holds one vehicle's battery temperature figures read from JSON and exposes them as a report
 * table row. Column titles come from the Companion, which filters a customized report's header
 * names against a fixed set of five columns and stores the result in a static list.
 * getTableRowData reads that list to choose and order the cells, so it returns nothing useful
 * until getTitleItems has run. The list is shared by all instances, so rebuilding titles reshapes
 * every row of this type.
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
 * One vehicle of the battery temperature summary; the chart column opens its temperature graph.
 */
public final class BatteryBrareRiaItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The id is never turned into a cell, so no column displays it.
     */
    @SerializedName("vehicle_id") private int vehicleId;
    /**
     * The serialized name matches the VEHICLE key, so the JSON name, header name and column key
     * all coincide here.
     */
    @SerializedName("vehicle_info") private String vehicle = "--";
    @SerializedName("average_temperature") private String averageTemperature = "--";
    @SerializedName("max_temprature") private String maxTemperature = "--";
    @SerializedName("min_temprature") private String minTemperature = "--";
    /**
     * This field starts empty instead of "--", and neither a cell nor a title uses it; only its
     * getter exposes it.
     */
    @SerializedName("temperature_unit") private String temperatureUnit = "";

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getAverageTemperature() {
        return averageTemperature;
    }

    public void setAverageTemperature(String averageTemperature) {
        this.averageTemperature = averageTemperature;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public String getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(String minTemperature) {
        this.minTemperature = minTemperature;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys go into a string list so they can be matched against cell keys with contains
        // and indexOf.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Cells are rebuilt from the fields on every call, so the row always reflects the latest
        // setter values.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Example: the titles vehicle_info, temperature_graph, max_temprature give the cells
        // vehicle, the empty chart cell and maxTemperature, in that order; the average and min
        // cells are left out.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                // indexOf picks the first cell with the key, so a repeated title puts the same
                // cell in twice.
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicle, VEHICLE),
                new TableRowData(averageTemperature, AVERAGE_TEMPERATURE),
                new TableRowData(maxTemperature, MAX_TEMPERATURE),
                new TableRowData(minTemperature, MIN_TEMPERATURE),
                new TableRowData("", TEMPERATURE_GRAPH)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    public static final String AVERAGE_TEMPERATURE = "average_temperature";
    /**
     * These keys equal the serialized names of the matching fields, so each temperature column
     * uses one string for JSON, header name and key.
     */
    public static final String MAX_TEMPERATURE = "max_temprature";
    public static final String MIN_TEMPERATURE = "min_temprature";
    public static final String TEMPERATURE_GRAPH = "temperature_graph";

    /**
     * The private constructor makes this the single instance through which the static title list
     * is reached.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.master_average_temperature);
            // All three temperature columns are typed DOUBLE with the same width, while the chart
            // column below gets a width and no type.
            alResultTitleItem.add(new TitleItem(text, 120, AVERAGE_TEMPERATURE, ColumnType.DOUBLE));
            text = context.getString(R.string.master_max_temperature);
            alResultTitleItem.add(new TitleItem(text, 120, MAX_TEMPERATURE, ColumnType.DOUBLE));
            text = context.getString(R.string.master_min_temperature);
            alResultTitleItem.add(new TitleItem(text, 120, MIN_TEMPERATURE, ColumnType.DOUBLE));
            text = context.getString(R.string.chart);
            alResultTitleItem.add(new TitleItem(text, 100, TEMPERATURE_GRAPH));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            // Returns the shared static list itself, so changes made through it reach every row.
            return BatteryBrareRiaItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Swaps the shared reference, and getTitleItems later clears and refills the list
            // passed here.
            BatteryBrareRiaItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place keeps earlier references to the list in step with the rebuilt
            // titles.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_object);
            // The leading vehicle column is built here with a true flag, separate from the vehicle
            // entry in createTitleItem.
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Only the first vehicle_info name is removed, which is enough to stop the fixed
            // column being added again when the headers list it once.
            alCustomizedItem.remove(VEHICLE);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Example: the headers temperature_graph, min_temprature, humidity give the titles
            // vehicle, chart, min temperature. humidity matches no key and is skipped. Empty
            // headers leave only the vehicle column.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
