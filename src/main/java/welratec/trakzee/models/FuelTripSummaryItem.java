/*
 * Models one vehicle row of the fuel trip cost summary and builds the table columns for it. Gson
 * fills the fields; Companion.getTitleItems then rebuilds the static title list from the
 * customized report headers, always putting the vehicle column first and following the header
 * order for the rest. getTableRowData on each instance reads that static list at call time and
 * keeps only the cells whose keys appear in it, in title order. Titles must therefore be rebuilt
 * before rows are drawn, and rebuilding them changes the columns of every instance at once.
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

/** One vehicle of the fuel trip cost summary; the preview column opens its playback. */
public final class FuelTripSummaryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The vehicle id feeds no table cell; only vehicleNo is shown for the vehicle column.
     */
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("vehicle_type") private String vehicleType = "";
    /** Speed unit; the spelling follows the callers. */
    @SerializedName("speed_unit") private String spedUnit = "";
    /**
     * The trip count is an int turned into text by String.valueOf, so a missing no_trip shows as
     * "0".
     */
    @SerializedName("no_trip") private int noTrip;
    @SerializedName("distance") private String distance = "--";
    @SerializedName("distance_unit") private String distanceUnit = "";
    /**
     * Running, idle and stop times arrive as text and default to "0"; their titles are typed
     * DURATION, but the strings go into the cells unchanged.
     */
    @SerializedName("running") private String running = "0";
    @SerializedName("idle") private String idle = "0";
    @SerializedName("stop") private String stop = "0";
    /**
     * Ignition times and places, alert count, speeds and the unit fields are parsed but feed no
     * table cell.
     */
    @SerializedName("first_ignition") private String firstIgnition = "--";
    @SerializedName("first_ignition_on_location") private String firstIgnitionOnLocation = "--";
    @SerializedName("last_ignition") private String lastIgnition = "--";
    @SerializedName("last_ignition_off_location") private String lastIgnitionOffLocation = "--";
    @SerializedName("alert") private int alert;
    @SerializedName("avg_speed") private String avgSpeed = "--";
    @SerializedName("max_speed") private String maxSpeed = "--";
    @SerializedName("fuel_usage") private String fuelUsage = "--";
    @SerializedName("fuel_unit") private String fuelUnit = "";
    @SerializedName("fuel_cost") private String fuelCost = "--";
    @SerializedName("currency_unit") private String currencyUnit = "";

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getSpedUnit() {
        return spedUnit;
    }

    public void setSpedUnit(String spedUnit) {
        this.spedUnit = spedUnit;
    }

    public int getNoTrip() {
        return noTrip;
    }

    public void setNoTrip(int noTrip) {
        this.noTrip = noTrip;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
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

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getFirstIgnition() {
        return firstIgnition;
    }

    public void setFirstIgnition(String firstIgnition) {
        this.firstIgnition = firstIgnition;
    }

    public String getFirstIgnitionOnLocation() {
        return firstIgnitionOnLocation;
    }

    public void setFirstIgnitionOnLocation(String firstIgnitionOnLocation) {
        this.firstIgnitionOnLocation = firstIgnitionOnLocation;
    }

    public String getLastIgnition() {
        return lastIgnition;
    }

    public void setLastIgnition(String lastIgnition) {
        this.lastIgnition = lastIgnition;
    }

    public String getLastIgnitionOffLocation() {
        return lastIgnitionOffLocation;
    }

    public void setLastIgnitionOffLocation(String lastIgnitionOffLocation) {
        this.lastIgnitionOffLocation = lastIgnitionOffLocation;
    }

    public int getAlert() {
        return alert;
    }

    public void setAlert(int alert) {
        this.alert = alert;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getFuelUsage() {
        return fuelUsage;
    }

    public void setFuelUsage(String fuelUsage) {
        this.fuelUsage = fuelUsage;
    }

    public String getFuelUnit() {
        return fuelUnit;
    }

    public void setFuelUnit(String fuelUnit) {
        this.fuelUnit = fuelUnit;
    }

    public String getFuelCost() {
        return fuelCost;
    }

    public void setFuelCost(String fuelCost) {
        this.fuelCost = fuelCost;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Reads the static title list as it is at this call; if getTitleItems has not run yet or
        // the customized list was empty, the row is empty or holds only the vehicle cell.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Walks titles, not cells, so output follows the title order: titles vehicle_info,
        // fuel_cost, no_trip give the vehicleNo, fuelCost and noTrip cells in that order, and a
        // title key with no cell is dropped. contains and indexOf scan linearly, so the cost is
        // titles times cells, at most 9 by 9 here.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                // indexOf returns the first match, so if two cells shared a key the first one
                // would always be used.
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // Arrays.asList is wrapped in a new ArrayList so the returned list can grow; the order
        // here does not affect the output because the titles decide it. The preview cell holds ""
        // rather than "--", so that column shows no value text.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(String.valueOf(noTrip), NO_TRIP),
                new TableRowData(distance, DISTANCE),
                new TableRowData(running, RUNNING),
                new TableRowData(idle, IDLE),
                new TableRowData(stop, STOP),
                new TableRowData(fuelUsage, FUEL_USAGE),
                new TableRowData(fuelCost, FUEL_COST),
                new TableRowData("", PREVIEW)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    /**
     * These strings are compared with Header names from the customized report, so changing one
     * drops that column for any customized list that uses the old name.
     */
    public static final String NO_TRIP = "no_trip";
    public static final String DISTANCE = "distance";
    public static final String RUNNING = "running";
    public static final String IDLE = "idle";
    public static final String STOP = "stop";
    public static final String FUEL_USAGE = "fuel_usage";
    public static final String FUEL_COST = "fuel_cost";
    public static final String PREVIEW = "preview";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_object);
            // getTitleItems adds its own vehicle title and removes one vehicle_info name from the
            // customized list before picking from this list.
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.trips);
            alResultTitleItem.add(new TitleItem(text, 80, NO_TRIP, ColumnType.INT));
            text = context.getString(R.string.distance);
            alResultTitleItem.add(new TitleItem(text, 100, DISTANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.running);
            alResultTitleItem.add(new TitleItem(text, 100, RUNNING, ColumnType.DURATION));
            text = context.getString(R.string.idle);
            alResultTitleItem.add(new TitleItem(text, 100, IDLE, ColumnType.DURATION));
            text = context.getString(R.string.stop);
            alResultTitleItem.add(new TitleItem(text, 100, STOP, ColumnType.DURATION));
            text = context.getString(R.string.fuel_usage);
            alResultTitleItem.add(new TitleItem(text, 100, FUEL_USAGE, ColumnType.DOUBLE));
            text = context.getString(R.string.estimate_fuel_cost);
            alResultTitleItem.add(new TitleItem(text, 100, FUEL_COST, ColumnType.DOUBLE));
            text = context.getString(R.string.map);
            // The preview title uses the same PREVIEW key as the empty last cell, which is how
            // that cell gets into a row.
            alResultTitleItem.add(new TitleItem(text, 100, PREVIEW));
            return alResultTitleItem;
        }

        /**
         * Returns the static list itself, so callers that edit it change the columns of every
         * instance.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return FuelTripSummaryItem.alTitleItem;
        }

        /**
         * Replaces the static reference; getTableRowData on every instance then reads the new
         * list.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelTripSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // clear empties the static list in place, so a list returned by an earlier call is the
            // same object and changes too.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_object);
            // Added before any customized name is looked at, so the vehicle column leads whatever
            // order the customized report gives.
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            // An empty customized list leaves only the vehicle title, and rows then show only the
            // vehicle cell.
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // remove(Object) drops the first vehicle_info name, so when the customized list holds
            // it once the vehicle column, already first, is not added a second time.
            alCustomizedItem.remove(VEHICLE);
            // Builds fresh TitleItems with localized text on each call; only their keys are used
            // for lookup.
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Order follows the customized list and unknown names are skipped: names fuel_cost,
            // vehicle_info, no_trip, speed give titles vehicle_info, fuel_cost, no_trip, because
            // vehicle_info was removed and speed has no title. A name listed twice adds the same
            // TitleItem twice.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the static list itself rather than a copy, so later calls change what
            // earlier callers hold.
            return getAlTitleItem();
        }
    }
}
