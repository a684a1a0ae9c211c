/*
 * Holds one tire's status as read from JSON and turns it into a table row whose cells follow a
 * column layout chosen at run time. Companion.getTitleItems builds that layout from a list of
 * report headers by matching each header name against a fixed catalogue of fourteen keyed columns,
 * and stores it in a static list shared by every instance. getTableRowData then builds a keyed
 * cell for each field and returns only the cells whose keys appear in that shared list, in its
 * order. getTitleItems must run before rows are built; until then the shared list is empty and
 * each row comes out empty.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import report.overview.model.TableRowProvider;

import report.overview.model.ColumnType;

import report.overview.model.TitleItem;
import report.overview.model.TableRowData;

public final class TireStatusNewItem implements Serializable, TableRowProvider {
    public static final Companion Companion = new Companion();
    /**
     * These key constants serve both as JSON field names and as column keys; a cell lines up with
     * a column only when both use the same constant.
     */
    public static final String DISTANCE_COVERED = "distance_covered";
    public static final String CURRENT_NSD = "c_nsd";
    public static final String ORIGINAL_NSD = "o_nsd";
    public static final String DISTANCE_MM = "distance_mm";
    public static final String PROJECTED_MILEAGE = "projected_mileage";

    public static final String TIRE_SERIAL_NUMBER = "serial_no";
    public static final String LAST_INSPECTION_DATE = "inspection_date";
    public static final String TIRE_BRAND = "tire_brand";
    public static final String TIRE_MODEL = "tire_model";
    public static final String TIRE_SIZE = "size";
    public static final String TIRE_POSITION = "tire_position";
    public static final String FIT_DATE = "fit_date";
    public static final String TREAD_LOSS = "tread_loss";
    public static final String VEHICLE = "vehicle";
    /**
     * Column layout shared by all instances and read by getTableRowData; getTitleItems clears and
     * refills it in place, so one layout applies to every row, and a new call changes the rows
     * built after it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();


    @SerializedName(DISTANCE_COVERED)
    private double distanceCovered;

    /**
     * vehicleId is read from JSON but has no cell in the table.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;

    /**
     * The text fields start as empty strings, so a key missing from the JSON leaves "" rather than
     * null, because Gson builds the object through the implicit no-arg constructor.
     */
    @SerializedName(VEHICLE)
    private String vehicle = "";

    @SerializedName(TIRE_BRAND)
    private String tireBrand = "";

    @SerializedName(TIRE_MODEL)
    private String tireModel = "";

    @SerializedName(TIRE_SERIAL_NUMBER)
    private String serialNo = "";

    @SerializedName(TIRE_SIZE)
    private String tireSize = "";

    @SerializedName(TIRE_POSITION)
    private String tirePosition = "";

    @SerializedName(FIT_DATE)
    private String fitDate = "";

    @SerializedName(LAST_INSPECTION_DATE)
    private String lastInspectionDate = "";

    @SerializedName(ORIGINAL_NSD)
    private double originalNsd;

    @SerializedName(CURRENT_NSD)
    private double currentNsd;

    @SerializedName(TREAD_LOSS)
    private double treadLoss;

    @SerializedName(DISTANCE_MM)
    private double distanceMM;

    @SerializedName(PROJECTED_MILEAGE)
    private double projectedMileage;

    /**
     * Builds one cell per displayed field, each tagged with the column key it belongs to. Numbers
     * become text through String.valueOf, so 12.0 shows as "12.0" and 12500000.0 as "1.25E7". Each
     * key here also appears in the catalogue from Companion.createTitleItem, which is what lets
     * every catalogue column find its cell.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(
                new TableRowData(vehicle, null, VEHICLE, 2, null),
                new TableRowData(tireBrand, null, TIRE_BRAND, 2, null),
                new TableRowData(tireModel, null, TIRE_MODEL, 2, null),
                new TableRowData(serialNo, null, TIRE_SERIAL_NUMBER, 2, null),
                new TableRowData(tireSize, null, TIRE_SIZE, 2, null),
                new TableRowData(tirePosition, null, TIRE_POSITION, 2, null),
                new TableRowData(fitDate, null, FIT_DATE, 2, null),
                new TableRowData(lastInspectionDate, null, LAST_INSPECTION_DATE, 2, null),
                new TableRowData(String.valueOf(distanceCovered), null, DISTANCE_COVERED, 2, null),
                new TableRowData(String.valueOf(originalNsd), null, ORIGINAL_NSD, 2, null),
                new TableRowData(String.valueOf(currentNsd), null, CURRENT_NSD, 2, null),
                new TableRowData(String.valueOf(treadLoss), null, TREAD_LOSS, 2, null),
                new TableRowData(String.valueOf(distanceMM), null, DISTANCE_MM, 2, null),
                new TableRowData(String.valueOf(projectedMileage), null, PROJECTED_MILEAGE, 2, null)
        );
    }

    public final double getCurrentNsd() {
        return this.currentNsd;
    }

    public final double getDistanceCovered() {
        return this.distanceCovered;
    }

    public final double getDistanceMM() {
        return this.distanceMM;
    }

    public final String getFitDate() {
        return this.fitDate;
    }

    public final String getLastInspectionDate() {
        return this.lastInspectionDate;
    }

    public final double getOriginalNsd() {
        return this.originalNsd;
    }

    public final double getProjectedMileage() {
        return this.projectedMileage;
    }

    public final String getSerialNo() {
        return this.serialNo;
    }

    /**
     * Returns this tire's cells ordered by the shared layout; with an empty layout the result is
     * empty.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> result = new ArrayList<>();
        ArrayList<TableRowData> list = createTableRowData();
        // Collects the column keys in layout order.
        Iterable titleItems = alTitleItem;
        Collection titleKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
        for (Object item : titleItems) {
            TitleItem titleItem = (TitleItem) item;
            titleKeys.add(titleItem.getKey());
        }
        ArrayList tvNameList = (ArrayList) titleKeys;
        // Collects the cell keys; each index matches the cell's position in list, which the lookup
        // below relies on.
        Iterable rows = list;
        Collection rowKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
        Iterator rowIterator = rows.iterator();
        while (rowIterator.hasNext()) {
            Object rowItem = rowIterator.next();
            TableRowData row = (TableRowData) rowItem;
            rowKeys.add(row.getKey());
        }
        ArrayList tvIntentList = (ArrayList) rowKeys;
        // Walks the layout and picks the cell with each key. Keys with no cell are skipped, and a
        // key listed twice yields the same cell twice. For example, layout keys vehicle, c_nsd,
        // tire_brand give the cells for vehicle, currentNsd and tireBrand, in that order.
        Iterator nameIterator = tvNameList.iterator();
        while (nameIterator.hasNext()) {
            Object nameItem = nameIterator.next();
            String name = (String) nameItem;
            if (tvIntentList.contains(name)) {
                result.add(list.get(tvIntentList.indexOf(name)));
            }
        }
        return result;
    }

    public final String getTireBrand() {
        return this.tireBrand;
    }

    public final String getTireModel() {
        return this.tireModel;
    }

    public final String getTirePosition() {
        return this.tirePosition;
    }

    public final String getTireSize() {
        return this.tireSize;
    }

    public final double getTreadLoss() {
        return this.treadLoss;
    }

    public final String getVehicle() {
        return this.vehicle;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setCurrentNsd(double currentNsd) {
        this.currentNsd = currentNsd;
    }

    public final void setDistanceCovered(double distanceCovered) {
        this.distanceCovered = distanceCovered;
    }

    public final void setDistanceMM(double distanceMM) {
        this.distanceMM = distanceMM;
    }

    public final void setFitDate(String fitDate) {
        this.fitDate = fitDate;
    }

    public final void setLastInspectionDate(String lastInspectionDate) {
        this.lastInspectionDate = lastInspectionDate;
    }

    public final void setOriginalNsd(double originalNsd) {
        this.originalNsd = originalNsd;
    }

    public final void setProjectedMileage(double projectedMileage) {
        this.projectedMileage = projectedMileage;
    }

    public final void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public final void setTireBrand(String tireBrand) {
        this.tireBrand = tireBrand;
    }

    public final void setTireModel(String tireModel) {
        this.tireModel = tireModel;
    }

    public final void setTirePosition(String tirePosition) {
        this.tirePosition = tirePosition;
    }

    public final void setTireSize(String tireSize) {
        this.tireSize = tireSize;
    }

    public final void setTreadLoss(double treadLoss) {
        this.treadLoss = treadLoss;
    }

    public final void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the full catalogue of fourteen columns, one for each cell key produced by
         * createTableRowData; getTitleItems picks its columns from here. Vehicle, serial number
         * and size are typed INT, the measured values DOUBLE, and the rest carry no type.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItem = new ArrayList<>();
            String string = context.getString(R.string.object_no);
            ColumnType numberOfLines = ColumnType.INT;
            titleItem.add(new TitleItem(string, 0, false, 0, VEHICLE, numberOfLines, false, 78, null));
            String string2 = context.getString(R.string.tire_brand);
            titleItem.add(new TitleItem(string2, 0, false, 0, TIRE_BRAND, null, false, 110, null));
            String string3 = context.getString(R.string.tire_model);
            titleItem.add(new TitleItem(string3, 0, false, 0, TIRE_MODEL, null, false, 110, null));
            String string4 = context.getString(R.string.tire_serial_no);
            titleItem.add(new TitleItem(string4, 0, false, 0, TIRE_SERIAL_NUMBER, numberOfLines, false, 78, null));
            String string5 = context.getString(R.string.tire_size);
            titleItem.add(new TitleItem(string5, 0, false, 0, TIRE_SIZE, numberOfLines, false, 78, null));
            String string6 = context.getString(R.string.tire_position);
            titleItem.add(new TitleItem(string6, 0, false, 0, TIRE_POSITION, null, false, 110, null));
            String string7 = context.getString(R.string.fit_date);
            // The literal equals FIT_DATE, so this column still matches the fit-date cell.
            titleItem.add(new TitleItem(string7, 0, false, 0, "fit_date", null, false, 110, null));
            String string8 = context.getString(R.string.last_inspection_date);
            titleItem.add(new TitleItem(string8, 0, false, 0, LAST_INSPECTION_DATE, null, false, 110, null));
            String string9 = context.getString(R.string.distance_covered);
            ColumnType numberOfLines2 = ColumnType.DOUBLE;
            titleItem.add(new TitleItem(string9, 0, false, 0, DISTANCE_COVERED, numberOfLines2, false, 78, null));
            String string10 = context.getString(R.string.original_nsd);
            titleItem.add(new TitleItem(string10, 0, false, 0, ORIGINAL_NSD, numberOfLines2, false, 78, null));
            String string11 = context.getString(R.string.current_nsd);
            titleItem.add(new TitleItem(string11, 0, false, 0, CURRENT_NSD, numberOfLines2, false, 78, null));
            String string12 = context.getString(R.string.tread_loss);
            titleItem.add(new TitleItem(string12, 0, false, 0, TREAD_LOSS, numberOfLines2, false, 78, null));
            String string13 = context.getString(R.string.distance_mm);
            titleItem.add(new TitleItem(string13, 0, false, 0, DISTANCE_MM, numberOfLines2, false, 78, null));
            String string14 = context.getString(R.string.projected_mileage);
            titleItem.add(new TitleItem(string14, 0, false, 0, PROJECTED_MILEAGE, numberOfLines2, false, 78, null));
            return titleItem;
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return TireStatusNewItem.alTitleItem;
        }

        /**
         * Rebuilds the shared layout: a fixed vehicle column first, then one catalogue column per
         * header name, in header order. Names not found in the catalogue are dropped. For example,
         * headers tire_brand, vehicle, c_nsd, foo give columns vehicle, tire_brand, c_nsd.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clears the list in place, so a list passed to setAlTitleItem is emptied too, and a
            // list returned by an earlier call changes along with it.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alTitleItemFinal = getAlTitleItem();
            String string = context.getString(R.string.object_no);
            // This vehicle column is built here with its own settings rather than taken from the
            // catalogue.
            alTitleItemFinal.add(new TitleItem(string, 0, false, 0, VEHICLE, null, true, 46, null));
            ArrayList headerNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            for (Header header : alCustomizedReportItem) {
                headerNames.add(header.getName());
            }
            ArrayList alCustomName = headerNames;
            // Removes the vehicle header so the column added above is not repeated. remove(Object)
            // drops only the first match, so a second vehicle header would still add the
            // catalogue's vehicle column.
            alCustomName.remove(VEHICLE);
            ArrayList<TitleItem> fullTitleItems = createTitleItem(context);
            ArrayList alTitleFullName = new ArrayList(CollectionsKt.collectionSizeOrDefault(fullTitleItems, 10));
            for (TitleItem titleItem : fullTitleItems) {
                alTitleFullName.add(titleItem.getKey());
            }
            // Header order, not catalogue order, decides column order; a header name given twice
            // adds its column twice.
            Iterator nameIterator = alCustomName.iterator();
            while (nameIterator.hasNext()) {
                Object nameItem = nameIterator.next();
                String name = (String) nameItem;
                if (alTitleFullName.contains(name)) {
                    getAlTitleItem().add(fullTitleItems.get(alTitleFullName.indexOf(name)));
                }
            }
            // Returns the shared list itself, not a copy.
            return getAlTitleItem();
        }

        /**
         * Replaces the shared layout that every instance's getTableRowData reads.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            TireStatusNewItem.alTitleItem = arrayList;
        }
    }
}
