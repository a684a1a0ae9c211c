/*
 * Holds one tire mounted on a vehicle, parsed from JSON, plus a vehicle id the caller sets, and
 * turns it into table cells. The static alTitleItem list, shared by every instance, sets which
 * cells appear and in what order. Companion.getTitleItems rebuilds that list from the customized
 * report headers, starting with the total_tire_event column. getTableRowData reads the list, so
 * the layout must be built before rows are rendered, or each row has no cells. Some fields, such
 * as description and vehicleId, are exposed through getters but never appear as cells.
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

/** One tire fitted on a vehicle, with its event count, in the vehicle tire event summary. */
public final class TireEventsModel implements Serializable, TableRowProvider {

    /**
     * Shared across instances. It is refilled in place by getTitleItems and swapped by
     * setAlTitleItem.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /** Set by the screen before the tire is opened. */
    private int vehicleId;
    /**
     * A missing axle_number leaves 0, shown as "0" in its INT column.
     */
    @SerializedName("axle_number") private int axleNumber;
    @SerializedName("tire_position") private String tirePosition = "--";
    @SerializedName("tire_brand") private String tireBrand = "--";
    @SerializedName("tire_serial_no") private String tireSerialNo = "--";
    @SerializedName("tire_condition") private String tireCondition = "--";
    /**
     * A double, so its cell text comes from String.valueOf: 1250 becomes "1250.0" and 1250.5
     * becomes "1250.5".
     */
    @SerializedName("mileage") private double mileage;
    @SerializedName("total_tire_event") private int totalTireEvent;
    /** Current address of the tire. */
    @SerializedName("description") private String description = "";

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getAxleNumber() {
        return axleNumber;
    }

    public String getTirePosition() {
        return tirePosition;
    }

    public String getTireBrand() {
        return tireBrand;
    }

    public String getTireSerialNo() {
        return tireSerialNo;
    }

    public String getTireCondition() {
        return tireCondition;
    }

    public double getMileage() {
        return mileage;
    }

    public int getTotalTireEvent() {
        return totalTireEvent;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Collects title keys, builds all seven cells, then keeps each title's cell in title order.
     * For example, titles [total_tire_event, tire_serial_no, mileage] give those three cells in
     * that order, and the rest are dropped.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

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
            // First match by key. The seven keys are distinct, so each title matches at most one
            // cell.
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /**
     * The numeric fields are converted to text here. Their columns are typed INT or DOUBLE in
     * createTitleItem.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(tireSerialNo, TIRE_SERIAL_NO),
                new TableRowData(String.valueOf(axleNumber), AXLE),
                new TableRowData(tirePosition, TIRE_POSITION),
                new TableRowData(tireBrand, TIRE_BRAND),
                new TableRowData(tireCondition, TIRE_CONDITION),
                new TableRowData(String.valueOf(mileage), MILEAGE),
                new TableRowData(String.valueOf(totalTireEvent), TOTAL_TIRE_EVENT)
        ));
    }

    /**
     * Column keys, equal to the JSON names and compared with Header names. AXLE holds
     * "axle_number".
     */
    public static final String TIRE_SERIAL_NO = "tire_serial_no";
    public static final String AXLE = "axle_number";
    public static final String TIRE_POSITION = "tire_position";
    public static final String TIRE_BRAND = "tire_brand";
    public static final String TIRE_CONDITION = "tire_condition";
    public static final String MILEAGE = "mileage";
    public static final String TOTAL_TIRE_EVENT = "total_tire_event";

    /**
     * The single instance, since the constructor is private.
     */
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
            // Only this entry passes the extra true argument. Because total_tire_event, not serial
            // number, is pinned first, this column lands wherever the headers place it.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.tire_serial_no), TIRE_SERIAL_NO, true));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.axel), 200, AXLE, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.tire_position), 120, TIRE_POSITION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.tire_brand), 160, TIRE_BRAND));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.tire_condition), 120, TIRE_CONDITION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.mileage), 200, MILEAGE, ColumnType.DOUBLE));
            // Never picked by getTitleItems, which removes TOTAL_TIRE_EVENT and adds its own entry
            // built with 160 instead of 200.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_tire_event), 200, TOTAL_TIRE_EVENT, ColumnType.INT));
            return alResultTitleItem;
        }

        /**
         * Returns the shared list itself, so changes show in every row built afterwards.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return TireEventsModel.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            TireEventsModel.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the total_tire_event column, which the screen's corner
         * names, always comes first, then the other columns in the order the customized report
         * lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place empties any list handed out by an earlier call too.
            getAlTitleItem().clear();

            getAlTitleItem().add(new TitleItem(context.getString(R.string.total_tire_event), 160, TOTAL_TIRE_EVENT, ColumnType.INT));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Only the first total_tire_event name is removed. A second one would add this column
            // again.
            alCustomizedItem.remove(TOTAL_TIRE_EVENT);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Known names are appended in header order and unknown ones skipped, e.g. [mileage,
            // axle_number, x] gives [total_tire_event, mileage, axle_number].
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
