/*
 * Turns one object's charging summary, filled by Gson, into table cells whose columns and order
 * come from a static title list shared by all instances. Companion.getTitleItems rebuilds that
 * list from the customized report headers with the object column first. getTableRowData keeps only
 * those cells whose keys appear in it, in title order. Titles must be built before rows, or each
 * row is empty.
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
 * One object of the charging pattern summary: how often and how long its battery charged, and the
 * charge level at start and end.
 */
public final class ObjectChargingPatternItem implements Serializable, TableRowProvider {

    /**
     * Shared by all instances; refilled in place by getTitleItems or replaced by setAlTitleItem,
     * which changes the columns of later rows.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("charge_count") private int chargeCount;
    @SerializedName("charge_duration") private String chargeDuration = "--";
    @SerializedName("start_percentage") private String startPercentage = "--";
    @SerializedName("end_percentage") private String endPercentage = "--";

    /**
     * Picks this object's cells by title key, in title order, skipping titles with no cell.
     * Example: titles [vehicle_info, charge_count] with chargeCount 3 give the vehicle number,
     * then "3".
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
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /**
     * vehicleNo is filed under the key "vehicle_info", not its JSON name "vehicle_no", so titles
     * and headers must use "vehicle_info"; chargeCount is rendered with String.valueOf, so an
     * unset count appears as "0".
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(String.valueOf(chargeCount), CHARGE_COUNT),
                new TableRowData(chargeDuration, CHARGE_DURATION),
                new TableRowData(startPercentage, START_PERCENTAGE),
                new TableRowData(endPercentage, END_PERCENTAGE)
        ));
    }

    /**
     * Match keys for titles, cells and customized report header names; VEHICLE is the one key that
     * differs from its field's JSON name.
     */
    public static final String VEHICLE = "vehicle_info";
    public static final String CHARGE_COUNT = "charge_count";
    public static final String CHARGE_DURATION = "charge_duration";
    public static final String START_PERCENTAGE = "start_percentage";
    public static final String END_PERCENTAGE = "end_percentage";

    /**
     * The only instance, since the Companion constructor is private.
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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), VEHICLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.charge_count), 200, CHARGE_COUNT, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.charge_duration), 200, CHARGE_DURATION, ColumnType.DURATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.start_percentage), 200, START_PERCENTAGE, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.end_percentage), 200, END_PERCENTAGE, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return ObjectChargingPatternItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            ObjectChargingPatternItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the vehicle_info column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Cleared in place, so lists handed out before now hold the new columns.
            getAlTitleItem().clear();

            // Built here with true; createTitleItem's vehicle_info entry uses the shorter
            // constructor.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Removes the first vehicle_info header so the pinned column is not added twice.
            alCustomizedItem.remove(VEHICLE);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Columns follow header order, and unknown names are skipped. Example: headers
            // [end_percentage, vehicle_info, charge_count] give vehicle_info, end_percentage,
            // charge_count.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared static list itself, which every instance's getTableRowData reads.
            return getAlTitleItem();
        }
    }
}
