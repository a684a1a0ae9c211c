/*
 * Holds one tire's status as Gson fills it and produces its table cells in the column order of a
 * static title list shared by all tires. Companion.getTitleItems rebuilds that list: the serial
 * number column comes first, and after it come the customized headers whose names match one of the
 * nine column keys, in the headers' order. getTableRowData builds all nine cells and keeps only
 * those whose key the list contains, in the list's order. The title list has to be filled before
 * rows are built; otherwise each row has no cells.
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

/** Current state of one tire in the tire status report. */
public final class TireStatusItem implements Serializable, TableRowProvider {

    /**
     * One list for every TireStatusItem, empty at start and not part of Java serialization because
     * it is static; getTitleItems and setAlTitleItem are the only writers.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Each string keeps "--" when the JSON has no such key, since Gson uses the implicit
     * no-argument constructor and keeps these initializers.
     */
    @SerializedName("serial_no") private String serialNo = "--";
    @SerializedName("vehicle") private String vehicle = "--";
    @SerializedName("tire_brand") private String tireBrand = "--";
    @SerializedName("tire_model") private String tireModel = "--";
    @SerializedName("size") private String size = "--";
    @SerializedName("tire_position") private String tirePosition = "--";
    @SerializedName("fit_date") private String fitDate = "--";
    @SerializedName("distance_covered") private String distanceCovered = "--";
    @SerializedName("tread_loss") private String treadLoss = "--";

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

        // Keys are copied out so contains and indexOf can match plain strings against the keys of
        // the cells.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }

        // All nine cells are made on every call, and cells whose key is not a title are thrown
        // away.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        // Title order decides cell order. Example: titles serial_no, fit_date, vehicle yield the
        // serial, fit date and vehicle cells in that order. indexOf takes the first cell with the
        // key, and every cell key here is distinct.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(serialNo, TIRE_SERIAL_NUMBER),
                new TableRowData(vehicle, VEHICLE),
                new TableRowData(tireBrand, TIRE_BRAND),
                new TableRowData(tireModel, TIRE_MODEL),
                new TableRowData(size, TIRE_SIZE),
                new TableRowData(tirePosition, TIRE_POSITION),
                new TableRowData(fitDate, FIT_DATE),
                new TableRowData(distanceCovered, DISTANCE_COVERED),
                new TableRowData(treadLoss, TREAD_LOSS)
        ));
    }

    /**
     * Column keys match the JSON names of the fields, and customized Header names are compared
     * with these strings.
     */
    public static final String TIRE_SERIAL_NUMBER = "serial_no";
    public static final String VEHICLE = "vehicle";
    public static final String TIRE_BRAND = "tire_brand";
    public static final String TIRE_MODEL = "tire_model";
    /**
     * The size column's key is "size", not "tire_size", so a header must use "size" to show it.
     */
    public static final String TIRE_SIZE = "size";
    public static final String TIRE_POSITION = "tire_position";
    public static final String FIT_DATE = "fit_date";
    public static final String DISTANCE_COVERED = "distance_covered";
    public static final String TREAD_LOSS = "tread_loss";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Every column this report can show, in default order; getTitleItems picks from this by
         * key.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            // The serial column here uses a shorter constructor than the fixed first column, but
            // getTitleItems removes "serial_no" from the customized names first, so only the fixed
            // one is used.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.tire_serial_no), TIRE_SERIAL_NUMBER));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.object_no), 160, VEHICLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.tire_brand), 160, TIRE_BRAND));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.tire_model), 160, TIRE_MODEL));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.tire_size), 120, TIRE_SIZE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.tire_position), 120, TIRE_POSITION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.fit_date), 200, FIT_DATE, ColumnType.DATE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.distance_covered), 200, DISTANCE_COVERED));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.tread_loss), 200, TREAD_LOSS));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return TireStatusItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            // Swaps in the caller's list as is; getTitleItems will later clear and refill that
            // very list.
            TireStatusItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the serial_no column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place also empties any list an earlier call returned, since all of them
            // are this one object.
            getAlTitleItem().clear();

            // The serial column is always added, whether or not the customized headers name it.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.tire_serial_no), TIRE_SERIAL_NUMBER, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Only the first "serial_no" name is removed, which keeps that entry from adding the
            // column twice.
            alCustomizedItem.remove(TIRE_SERIAL_NUMBER);

            // The local name hides the static field here; the full default column set is built
            // fresh for each call.
            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Unknown header names add nothing. Example: headers tread_loss, color, vehicle give
            // serial_no, tread_loss, vehicle.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // The shared list itself is returned, so rows built afterwards use exactly these
            // columns.
            return getAlTitleItem();
        }
    }
}
