/*
 * Holds one vehicle's geofence visit totals and turns them into a table row whose cells follow a
 * column list shared by every instance. The Companion rebuilds that list from the customized
 * report headers, with vehicle_name fixed first. getTableRowData then picks cells in that column
 * order, so the list must be built before any row is read. Until then rows are empty. Changing the
 * list changes every summary row at once.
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

/** Geofence visits of one vehicle in the geofence visit summary; the vehicle id keys its detail. */
public final class PririTiaSummeryItem implements Serializable, TableRowProvider {

    /**
     * Static and shared by all summary rows. The Companion's getTitleItems clears and refills it,
     * and setAlTitleItem swaps it out.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * vehicleId and vehicleType are read through getters only; createTableRowData makes no cell
     * for them, so no column can show them.
     */
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_name") private String vehicleName = "--";
    @SerializedName("vehicle_type") private String vehicleType = "";
    /**
     * An int, so a count missing from the JSON stays 0.
     */
    @SerializedName("total_visit") private int totalVisit;
    @SerializedName("total_duration") private String totalDuration = "--";

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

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

        // Output follows the title order, and title keys without a cell are skipped. For example,
        // titles vehicle_name, total_duration give two cells and leave out total_visit.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    private ArrayList<TableRowData> createTableRowData() {
        // totalVisit goes through String.valueOf, so a missing count shows as "0", not "--" like
        // the other cells.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleName, VEHICLE),
                new TableRowData(String.valueOf(totalVisit), TOTAL_VISIT),
                new TableRowData(totalDuration, TOTAL_DURATION)
        ));
    }

    /**
     * Each key here must match both createTitleItem and the header names, or its column never
     * appears.
     */
    public static final String VEHICLE = "vehicle_name";
    public static final String TOTAL_VISIT = "total_visit";
    public static final String TOTAL_DURATION = "total_duration";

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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_visit), 200, TOTAL_VISIT, ColumnType.INT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_duration), 200, TOTAL_DURATION, ColumnType.DURATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return PririTiaSummeryItem.alTitleItem;
        }

        /**
         * Replaces the shared list. getTitleItems later clears and refills whichever list was set,
         * including one the caller still uses.
         */
        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            PririTiaSummeryItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the vehicle_name column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place keeps earlier returned references in step with the new columns.
            getAlTitleItem().clear();

            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Removes the fixed key so vehicle_name is not added twice.
            alCustomizedItem.remove(VEHICLE);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Columns follow the customized order, and unknown names are skipped. For example,
            // headers total_duration, vehicle_name, x, total_visit give vehicle_name,
            // total_duration, total_visit. A name other than vehicle_name that is listed twice is
            // added twice.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
