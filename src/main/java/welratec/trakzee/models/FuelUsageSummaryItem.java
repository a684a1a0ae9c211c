/*
 * Holds one vehicle's distance, fuel usage and mileage, as parsed from the JSON, and lays them out
 * as a table row for the report overview. The Companion fills a static title list from string
 * resources, and every instance's getTableRowData keeps only the cells whose key appears in that
 * list, in the list's order. The titles therefore have to be built before rows are requested, and
 * a rebuild changes the columns of every instance at once.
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

/** One vehicle of the fuel usage summary; vehicleId is the id the detail loads by. */
public final class FuelUsageSummaryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * vehicleId is a String that defaults to "0" and has no table cell. The other text fields
     * default to "--" when the JSON omits their key.
     */
    @SerializedName("vehicle_id") private String vehicleId = "0";
    @SerializedName("vehicle_no") private String vehicleNumber = "--";
    @SerializedName("distance") private String distance = "--";
    @SerializedName("fuel_usage") private String fuelUsage = "--";
    @SerializedName("mileage") private String mileage = "--";

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // A cell is output for each title key that has a matching cell, in title order. Titles
        // with no matching cell and cells with no title are dropped, so an empty title list gives
        // an empty row. For example, the titles vehicle_info, mileage and distance give the cells
        // vehicleNumber, mileage and distance, in that order.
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
            // Only the first cell with this key is taken, so the same title key given twice
            // repeats that cell.
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // All four values are already strings from the JSON and go into the cells unchanged.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNumber, VEHICLE),
                new TableRowData(distance, DISTANCE),
                new TableRowData(fuelUsage, FUEL_USAGE),
                new TableRowData(mileage, MILEAGE)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    public static final String DISTANCE = "distance";
    public static final String FUEL_USAGE = "fuel_usage";
    public static final String MILEAGE = "mileage";

    /**
     * The only instance, since the Companion constructor is private; the title helpers are reached
     * through it.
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
            // Apart from the vehicle column, every column is typed DOUBLE, with its width passed
            // straight to TitleItem.
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.distance);
            alResultTitleItem.add(new TitleItem(text, 100, DISTANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.fuel_usage);
            alResultTitleItem.add(new TitleItem(text, 120, FUEL_USAGE, ColumnType.DOUBLE));
            text = context.getString(R.string.fuel_mileage);
            alResultTitleItem.add(new TitleItem(text, 100, MILEAGE, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            // Hands out the static list itself, so later clears and refills show through any
            // reference a caller has kept.
            return FuelUsageSummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // This replaces the list that getTitleItems refills and getTableRowData reads; a null
            // list here would make both of them fail.
            FuelUsageSummaryItem.alTitleItem = alTitleItem;
        }

        /** Rebuilds the shared title list with every column, the vehicle column first and fixed. */
        public ArrayList<TitleItem> getTitleItems(Context context) {
            // The list is emptied in place rather than replaced, so any reference taken earlier
            // sees the new titles.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            String text = context.getString(R.string.master_object);
            // The first default entry is the vehicle title; swapping it for the three-argument
            // form with true is the only change made to the default columns.
            alAllTitleItem.set(0, new TitleItem(text, VEHICLE, true));
            getAlTitleItem().addAll(alAllTitleItem);
            return getAlTitleItem();
        }
    }
}
