/*
 * Holds one RFID tag read and turns it into a table row. The row's cells are chosen and ordered by
 * a static column list that all instances share. The Companion fills that list from the customized
 * report headers, always putting vehicle_number first and then adding the named columns it knows
 * in header order. getTableRowData builds all six cells and keeps only those whose keys appear in
 * the list, in list order. The list therefore has to be rebuilt before rows are read, and
 * rebuilding it changes the output of every instance.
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
 * One RFID tag read in the RFID summary: which tag stepped in or out of which vehicle, when and
 * where.
 */
public final class RFIDDataItem implements Serializable, TableRowProvider {

    /**
     * Static column list read by every instance. It stays empty until getTitleItems or
     * setAlTitleItem runs, and while empty each row has no cells.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * A key missing from the JSON leaves "--", because Gson builds the object through the
     * no-argument constructor, which runs these initializers.
     */
    @SerializedName("vehicle_number") private String vehicleNumber = "--";
    @SerializedName("step_in_out") private String stepInOut = "--";
    @SerializedName("rfid_tag") private String rfidTag = "--";
    @SerializedName("time") private String time = "--";
    @SerializedName("allocated_to") private String allocatedTo = "--";
    @SerializedName("location") private String location = "--";

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getStepInOut() {
        return stepInOut;
    }

    public String getRfidTag() {
        return rfidTag;
    }

    public String getTime() {
        return time;
    }

    public String getAllocatedTo() {
        return allocatedTo;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

        // Only keys are compared, so two columns are the same here exactly when their key strings
        // are equal.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }

        // All six cells are built on every call, and those without a matching title are left out
        // below.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        // Cells come out in title order. For example, titles vehicle_number, time, rfid_tag give
        // the vehicleNumber, time and rfidTag cells in that order. A title whose key has no cell
        // adds nothing.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNumber, VEHICLE),
                new TableRowData(stepInOut, STEP_IN_OUT),
                new TableRowData(rfidTag, RFID_TAG),
                new TableRowData(time, TIME),
                new TableRowData(allocatedTo, ALLOCATED_TO),
                new TableRowData(location, LOCATION)
        ));
    }

    /**
     * These keys tie three things together: the cells above, the titles in createTitleItem and the
     * header names. A mismatch in any of them hides the column.
     */
    public static final String VEHICLE = "vehicle_number";
    public static final String STEP_IN_OUT = "step_in_out";
    public static final String RFID_TAG = "rfid_tag";
    public static final String TIME = "time";
    public static final String ALLOCATED_TO = "allocated_to";
    public static final String LOCATION = "location";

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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.step_in_out), 120, STEP_IN_OUT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.rfid_tag), 160, RFID_TAG));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_date_time), 200, TIME, ColumnType.DATE_TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.allocated_to), 160, ALLOCATED_TO));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_location), 200, LOCATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return RFIDDataItem.alTitleItem;
        }

        /**
         * The list set here becomes the shared list, and the next getTitleItems clears it and
         * fills it in place.
         */
        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            RFIDDataItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the vehicle_number column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Cleared in place rather than replaced, so lists returned earlier show the rebuilt
            // columns.
            getAlTitleItem().clear();

            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // vehicle_number is already added above, so removing it here stops a second copy.
            alCustomizedItem.remove(VEHICLE);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Customized order wins over createTitleItem order, and unknown names are skipped. For
            // example, headers location, vehicle_number, time, bogus give vehicle_number,
            // location, time. Any other name listed twice appears twice.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
