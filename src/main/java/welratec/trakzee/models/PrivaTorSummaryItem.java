/*
 * Holds one vehicle's fuel summary from JSON and turns it into a report row whose columns the user
 * picks. Companion.getTitleItems fills a static title list with an object column followed by the
 * chosen columns, taken in the order of the header names passed in. getTableRowData on any
 * instance then reads that shared list to pick and order this item's cells by key. getTitleItems
 * must therefore run before rows are built. Every instance shares the one list, and calling
 * getTitleItems or setAlTitleItem again changes the columns of all rows built later.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

public final class PrivaTorSummaryItem implements TableRowProvider, Serializable {
    public static final String DATE_OF_INSTALLATION = "date_of_installation";
    public static final String DISTANCE = "distance";
    public static final String DRAIN = "drain";
    public static final String FILL = "fill";
    public static final String FUEL_CONSUMED = "fuel_consumed";
    public static final String FUEL_MILEAGE = "fuel_mileage";
    public static final String IDLE = "idle";
    public static final String IDLE_CONSUMED = "idle_fuel_consumed";
    public static final String INACTIVE = "inactive";
    public static final String LAST_FUEL_LEVEL = "last_fuel_level";
    public static final String MAX_STOPPAGE = "max_stoppage";
    public static final String PIN = "pin";
    public static final String RUNNING = "running";
    public static final String SENSOR = "sensor_imei";
    public static final String SENSOR_BRAND = "sensor_brand";
    public static final String SENSOR_MODEL = "sensor_model";
    public static final String SENSOR_TYPE = "sensor_type";
    public static final String START_FUEL_LITER = "start_fuel_lit";
    public static final String STOP = "stop";
    public static final String VEHICLE = "vehicle_id";
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every instance and, being static, left out of Java serialization. It is empty
     * until getTitleItems or setAlTitleItem runs, and while it is empty getTableRowData returns no
     * cells.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName(PIN)
    private final String pin;
    @SerializedName(DATE_OF_INSTALLATION)
    private final String dateOfInstallation;
    @SerializedName("vehicle_number")
    private final String vehicleNumber;
    @SerializedName(SENSOR)
    private final String sensor;
    @SerializedName(SENSOR_BRAND)
    private final String sensorBrand;
    @SerializedName(SENSOR_MODEL)
    private final String sensorModel;
    /**
     * The JSON name "sensor_model_type" differs from the column key SENSOR_TYPE ("sensor_type").
     * Header names must use the key, not the JSON name.
     */
    @SerializedName("sensor_model_type")
    private final String sensorType;
    @SerializedName("distance")
    private double distance;
    @SerializedName("last_fuel_level")
    private final String lastFuelLevel;
    @SerializedName(FUEL_CONSUMED)
    private double fuelConsumed;
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName(INACTIVE)
    private final String inactive;
    @SerializedName(MAX_STOPPAGE)
    private final String maxStoppage;
    @SerializedName(FILL)
    private final String fill;
    @SerializedName(DRAIN)
    private final String drain;
    @SerializedName(START_FUEL_LITER)
    private final String startFuelLiter;
    @SerializedName("idle")
    private final String idle;
    /**
     * Likewise read from "idle_consumed" but keyed as IDLE_CONSUMED ("idle_fuel_consumed") in both
     * cells and titles.
     */
    @SerializedName("idle_consumed")
    private double idleConsumed;
    @SerializedName(FUEL_MILEAGE)
    private double fuelMileage;
    @SerializedName("running")
    private final String running;
    @SerializedName(STOP)
    private final String stop;

    /**
     * Gson uses this no-argument constructor when present, so any key missing from the JSON keeps
     * these defaults. Numeric fields not set here stay at 0 or 0.0.
     */
    public PrivaTorSummaryItem() {
        running = "";
        idle = "";
        vehicleNumber = "";
        fill = "";
        drain = "";
        lastFuelLevel = "";
        sensorBrand = "";
        sensorModel = "";
        sensorType = "";
        sensor = "";
        pin = "";
        dateOfInstallation = "";
        // The only non-empty default, so a missing start fuel shows as "0.0", matching how the
        // double fields print.
        startFuelLiter = "0.0";
        stop = "";
        inactive = "";
        maxStoppage = "";
    }

    /**
     * Builds all 20 cells, one per key, whatever columns are chosen. Each cell is tagged with the
     * same key string that createTitleItem gives its title, so getTableRowData can match them.
     * Double fields print via String.valueOf; for example, a distance of 0 shows "0.0".
     */
    private ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(
                new TableRowData(vehicleNumber, null, "vehicle_id", 2, null),
                new TableRowData(running, null, "running", 2, null),
                new TableRowData(idle, null, "idle", 2, null),
                new TableRowData(stop, null, STOP, 2, null),
                new TableRowData(inactive, null, INACTIVE, 2, null),
                new TableRowData(String.valueOf(distance), null, "distance", 2, null),
                new TableRowData(maxStoppage, null, MAX_STOPPAGE, 2, null),
                new TableRowData(String.valueOf(fuelConsumed), null, FUEL_CONSUMED, 2, null),
                new TableRowData(fill, null, FILL, 2, null),
                new TableRowData(drain, null, DRAIN, 2, null),
                new TableRowData(lastFuelLevel, null, "last_fuel_level", 2, null),
                new TableRowData(sensorBrand, null, SENSOR_BRAND, 2, null),
                new TableRowData(sensorModel, null, SENSOR_MODEL, 2, null),
                new TableRowData(sensorType, null, SENSOR_TYPE, 2, null),
                new TableRowData(sensor, null, SENSOR, 2, null),
                new TableRowData(pin, null, PIN, 2, null),
                new TableRowData(dateOfInstallation, null, DATE_OF_INSTALLATION, 2, null),
                new TableRowData(String.valueOf(fuelMileage), null, FUEL_MILEAGE, 2, null),
                new TableRowData(startFuelLiter, null, START_FUEL_LITER, 2, null),
                new TableRowData(String.valueOf(idleConsumed), null, IDLE_CONSUMED, 2, null)
        );
    }

    public final String getDateOfInstallation() {
        return this.dateOfInstallation;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final String getDrain() {
        return this.drain;
    }

    public final String getFill() {
        return this.fill;
    }

    public final double getFuelConsumed() {
        return this.fuelConsumed;
    }

    public final double getFuelMileage() {
        return this.fuelMileage;
    }

    public final String getIdle() {
        return this.idle;
    }

    public final double getIdleConsumed() {
        return this.idleConsumed;
    }

    public final String getInactive() {
        return this.inactive;
    }

    public final String getLastFuelLevel() {
        return this.lastFuelLevel;
    }

    public final String getMaxStoppage() {
        return this.maxStoppage;
    }

    public final String getPin() {
        return this.pin;
    }

    public final String getRunning() {
        return this.running;
    }

    public final String getSensor() {
        return this.sensor;
    }

    public final String getSensorBrand() {
        return this.sensorBrand;
    }

    public final String getSensorModel() {
        return this.sensorModel;
    }

    public final String getSensorType() {
        return this.sensorType;
    }

    public final String getStartFuelLiter() {
        return this.startFuelLiter;
    }

    public final String getStop() {
        return this.stop;
    }

    @Override // report.overview.model.TableRowProvider
    public ArrayList<TableRowData> getTableRowData() {
        // Keeps only the cells whose key has a title column, in the order of the title columns
        ArrayList rows = new ArrayList();
        // Takes the keys of the shared title list in column order. collectionSizeOrDefault only
        // sizes the new list to the source's size.
        ArrayList titleKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(alTitleItem, 10));
        for (TitleItem titleItem : alTitleItem) {
            titleKeys.add(titleItem.getKey());
        }
        // Collects the keys of all 20 cells, index for index with rowData, so an index found in
        // rowKeys points at the matching cell.
        ArrayList rowData = createTableRowData();
        ArrayList rowKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(rowData, 10));
        Iterator iterator = rowData.iterator();
        while (iterator.hasNext()) {
            rowKeys.add(((TableRowData) iterator.next()).getKey());
        }
        // For each title key, indexOf takes the first cell with that key and adds it. A title
        // whose key has no cell is skipped, so the row can have fewer cells than there are titles.
        // A key listed twice in the titles gives the same cell twice.
        Iterator titleIterator = titleKeys.iterator();
        while (titleIterator.hasNext()) {
            Object key = titleIterator.next();
            if (rowKeys.contains(key)) {
                rows.add(rowData.get(rowKeys.indexOf(key)));
            }
        }
        return rows;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    /**
     * Only the static Companion field creates an instance. Its methods manage the shared title
     * list.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the full catalog of 20 possible titles, one per cell key and each key appearing
         * once. getTitleItems picks from this catalog by key. ColumnType.DOUBLE is passed only for
         * the distance, total, fill, drain, last fuel level, start fuel level and idling columns.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            String distanceTitle;
            String totalTitle;
            String fillTitle;
            String drainTitle;
            String lastFuelLevelTitle;
            String startFuelLevelTitle;
            String idlingTitle;
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            String objectTitle = context.getString(R.string.object);
            Intrinsics.checkNotNullExpressionValue(objectTitle, "context.getString(R.string.`object`)");
            // This catalog entry for "vehicle_id" is not reached through the usual path.
            // getTitleItems removes "vehicle_id" from the header names and adds its own object
            // column instead, built from R.string.master_object and with true in place of false.
            titleItems.add(new TitleItem(objectTitle, 0, false, 0, "vehicle_id", null, false, 110, null));
            String runningTitle = context.getString(R.string.running);
            Intrinsics.checkNotNullExpressionValue(runningTitle, "context.getString(R.string.running)");
            titleItems.add(new TitleItem(runningTitle, 80, false, 0, PrivaTorSummaryItem.RUNNING, null, false, 108, null));
            String idleTitle = context.getString(R.string.master_idle);
            Intrinsics.checkNotNullExpressionValue(idleTitle, "context.getString(R.string.master_idle)");
            titleItems.add(new TitleItem(idleTitle, 80, false, 0, "idle", null, false, 108, null));
            String stopTitle = context.getString(R.string.stop);
            Intrinsics.checkNotNullExpressionValue(stopTitle, "context.getString(R.string.stop)");
            titleItems.add(new TitleItem(stopTitle, 80, false, 0, PrivaTorSummaryItem.STOP, null, false, 108, null));
            String inactiveTitle = context.getString(R.string.inactive);
            Intrinsics.checkNotNullExpressionValue(inactiveTitle, "context.getString(R.string.inactive)");
            titleItems.add(new TitleItem(inactiveTitle, 80, false, 0, PrivaTorSummaryItem.INACTIVE, null, false, 108, null));
            ColumnType distanceColumnType = ColumnType.DOUBLE;
            distanceTitle = context.getString(R.string.master_distance);
            Intrinsics.checkNotNullExpressionValue(distanceTitle, "getString(R.string.master_distance)");
            titleItems.add(new TitleItem(distanceTitle, 80, false, 8388613, "distance", distanceColumnType, false, 68, null));
            String maxStoppageTitle = context.getString(R.string.max_stoppage);
            Intrinsics.checkNotNullExpressionValue(maxStoppageTitle, "context.getString(R.string.max_stoppage)");
            titleItems.add(new TitleItem(maxStoppageTitle, 80, false, 0, PrivaTorSummaryItem.MAX_STOPPAGE, null, false, 108, null));
            ColumnType totalColumnType = ColumnType.DOUBLE;
            totalTitle = context.getString(R.string.total);
            Intrinsics.checkNotNullExpressionValue(totalTitle, "getString(R.string.total)");
            titleItems.add(new TitleItem(totalTitle, 0, false, 8388613, PrivaTorSummaryItem.FUEL_CONSUMED, totalColumnType, false, 70, null));
            ColumnType fillColumnType = ColumnType.DOUBLE;
            fillTitle = context.getString(R.string.master_fill);
            Intrinsics.checkNotNullExpressionValue(fillTitle, "getString(R.string.master_fill)");
            titleItems.add(new TitleItem(fillTitle, 0, false, 8388613, PrivaTorSummaryItem.FILL, fillColumnType, false, 70, null));
            ColumnType drainColumnType = ColumnType.DOUBLE;
            drainTitle = context.getString(R.string.master_drain);
            Intrinsics.checkNotNullExpressionValue(drainTitle, "getString(R.string.master_drain)");
            titleItems.add(new TitleItem(drainTitle, 0, false, 8388613, PrivaTorSummaryItem.DRAIN, drainColumnType, false, 70, null));
            ColumnType lastFuelLevelColumnType = ColumnType.DOUBLE;
            lastFuelLevelTitle = context.getString(R.string.last_fuel_level);
            Intrinsics.checkNotNullExpressionValue(lastFuelLevelTitle, "getString(R.string.last_fuel_level)");
            titleItems.add(new TitleItem(lastFuelLevelTitle, 0, false, 8388613, "last_fuel_level", lastFuelLevelColumnType, false, 70, null));
            String sensorBrandTitle = context.getString(R.string.sensor_brand);
            Intrinsics.checkNotNullExpressionValue(sensorBrandTitle, "context.getString(R.string.sensor_brand)");
            titleItems.add(new TitleItem(sensorBrandTitle, 0, false, 0, PrivaTorSummaryItem.SENSOR_BRAND, null, false, 110, null));
            String sensorModelTitle = context.getString(R.string.sensor_model);
            Intrinsics.checkNotNullExpressionValue(sensorModelTitle, "context.getString(R.string.sensor_model)");
            titleItems.add(new TitleItem(sensorModelTitle, 0, false, 0, PrivaTorSummaryItem.SENSOR_MODEL, null, false, 110, null));
            String sensorTypeTitle = context.getString(R.string.sensor_type);
            Intrinsics.checkNotNullExpressionValue(sensorTypeTitle, "context.getString(R.string.sensor_type)");
            titleItems.add(new TitleItem(sensorTypeTitle, 0, false, 0, PrivaTorSummaryItem.SENSOR_TYPE, null, false, 110, null));
            String sensorImeiTitle = context.getString(R.string.sensor_imei);
            Intrinsics.checkNotNullExpressionValue(sensorImeiTitle, "getString(R.string.sensor_imei)");
            titleItems.add(new TitleItem(sensorImeiTitle, 160, false, 0, PrivaTorSummaryItem.SENSOR, null, false, 108, null));
            String pinTitle = context.getString(R.string.pin);
            Intrinsics.checkNotNullExpressionValue(pinTitle, "context.getString(R.string.pin)");
            titleItems.add(new TitleItem(pinTitle, 0, false, 0, PrivaTorSummaryItem.PIN, null, false, 110, null));
            String installationDateTitle = context.getString(R.string.date_of_installation);
            Intrinsics.checkNotNullExpressionValue(installationDateTitle, "context.getString(R.string.date_of_installation)");
            titleItems.add(new TitleItem(installationDateTitle, 0, false, 0, PrivaTorSummaryItem.DATE_OF_INSTALLATION, null, false, 110, null));
            String mileageTitle = context.getString(R.string.mileage);
            Intrinsics.checkNotNullExpressionValue(mileageTitle, "context.getString(R.string.mileage)");
            titleItems.add(new TitleItem(mileageTitle, 0, false, 0, PrivaTorSummaryItem.FUEL_MILEAGE, null, false, 110, null));
            ColumnType startFuelLevelColumnType = ColumnType.DOUBLE;
            startFuelLevelTitle = context.getString(R.string.start_fuel_level);
            Intrinsics.checkNotNullExpressionValue(startFuelLevelTitle, "getString(R.string.start_fuel_level)");
            titleItems.add(new TitleItem(startFuelLevelTitle, 0, false, 0, PrivaTorSummaryItem.START_FUEL_LITER, startFuelLevelColumnType, false, 78, null));
            ColumnType idlingColumnType = ColumnType.DOUBLE;
            idlingTitle = context.getString(R.string.idling);
            Intrinsics.checkNotNullExpressionValue(idlingTitle, "getString(R.string.idling)");
            titleItems.add(new TitleItem(idlingTitle, 0, false, 0, PrivaTorSummaryItem.IDLE_CONSUMED, idlingColumnType, false, 78, null));
            return titleItems;
        }

        /**
         * Returns the shared list itself, not a copy, so a caller's changes alter the columns
         * every later row uses.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return PrivaTorSummaryItem.alTitleItem;
        }

        /**
         * Rebuilds the shared title list and returns that same list. For example, headers named
         * vehicle_id, distance, pin and foo give the columns object, distance and pin. "foo" has
         * no catalog entry and is dropped, and each row then holds its vehicle number, distance
         * and pin cells.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            String objectTitle;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clearing first keeps titles from an earlier call from piling up. The list is cleared
            // in place, so references already handed out see the new columns.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alTitleItem = getAlTitleItem();
            objectTitle = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(objectTitle, "context.getString(R.string.master_object)");
            // The object column always comes first, whatever the headers say.
            alTitleItem.add(new TitleItem(objectTitle, 0, false, 0, "vehicle_id", null, true, 46, null));
            ArrayList headerNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            Iterator headerIterator = alCustomizedReportItem.iterator();
            while (headerIterator.hasNext()) {
                headerNames.add(((Header) headerIterator.next()).getName());
            }
            // Removes only the first "vehicle_id". If the headers hold it twice, the second copy
            // matches the catalog entry and adds another object column.
            headerNames.remove("vehicle_id");
            // A fresh catalog with fresh resource strings is built on each call. titleKeys below
            // lines up with it index for index.
            ArrayList<TitleItem> allTitleItems = createTitleItem(context);
            ArrayList titleKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(allTitleItems, 10));
            Iterator titleIterator = allTitleItems.iterator();
            while (titleIterator.hasNext()) {
                titleKeys.add(((TitleItem) titleIterator.next()).getKey());
            }
            // Follows the header order, not the catalog order. A name repeated in the headers adds
            // the same TitleItem object more than once.
            Iterator nameIterator = headerNames.iterator();
            while (nameIterator.hasNext()) {
                Object name = nameIterator.next();
                if (titleKeys.contains(name)) {
                    getAlTitleItem().add(allTitleItems.get(titleKeys.indexOf(name)));
                }
            }
            return getAlTitleItem();
        }

        /**
         * Replaces the shared list outright. Lists returned earlier by getAlTitleItem or
         * getTitleItems stop being the one that rows read.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> titleItems) {
            Intrinsics.checkNotNullParameter(titleItems, "<set-?>");
            PrivaTorSummaryItem.alTitleItem = titleItems;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
