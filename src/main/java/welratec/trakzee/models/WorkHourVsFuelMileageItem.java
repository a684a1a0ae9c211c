/*
 * Holds one vehicle's work hour, fuel consumed and mileage values, read from JSON, and turns them
 * into a table row whose cells follow a column list shared by all instances.
 * Companion.getTitleItems builds that list from a customized report's header names.
 * getTableRowData then orders and filters the item's cells by it. getTitleItems or setAlTitleItem
 * must run before rows are built; until then rows come out empty.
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

/** Work hours against fuel use and mileage of one vehicle. */
public final class WorkHourVsFuelMileageItem implements Serializable, TableRowProvider {

    /**
     * Static, so every item uses the same column set; rebuilding it changes the rows of all items
     * built afterwards.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * A key missing from the JSON keeps the "--" placeholder, since the class has a no-argument
     * constructor.
     */
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("work_hour") private String workHour = "--";
    @SerializedName("fuel_consumed") private String fuelConsumed = "--";
    @SerializedName("mileage") private String mileage = "--";

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

        // Keys are copied out so indexOf can find each column's cell by position.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }

        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        // Walking titles, not cells, gives title order and drops unlisted cells. For example,
        // titles [vehicle_no, mileage] yield the vehicle cell, then the mileage cell, and no work
        // hour or fuel cell.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(workHour, WORK_HOUR),
                new TableRowData(fuelConsumed, FUEL_CONSUMED),
                new TableRowData(mileage, MILEAGE)
        ));
    }

    /**
     * These keys join a TitleItem to the TableRowData with the same key, and they match the
     * serialized names.
     */
    public static final String VEHICLE = "vehicle_no";
    public static final String WORK_HOUR = "work_hour";
    public static final String FUEL_CONSUMED = "fuel_consumed";
    public static final String MILEAGE = "mileage";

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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), VEHICLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.work_hour), 200, WORK_HOUR, ColumnType.DURATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.consumption), 200, FUEL_CONSUMED, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.fuel_mileage), 200, MILEAGE, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            // Returns the shared list itself, so a caller's edits reach every item's rows.
            return WorkHourVsFuelMileageItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            WorkHourVsFuelMileageItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the vehicle_no column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing drops the previous report's columns; a list returned earlier changes too,
            // being the same object.
            getAlTitleItem().clear();

            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Keeps the vehicle column from being added twice after the fixed first one; only the
            // first "vehicle_no" entry is removed.
            alCustomizedItem.remove(VEHICLE);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Customized order wins and unknown names are skipped. For example, [mileage,
            // vehicle_no, speed, work_hour] gives vehicle, mileage, work hour.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
