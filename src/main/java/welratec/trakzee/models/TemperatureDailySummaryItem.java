/*
 * Each vehicle's daily minimum, maximum and average temperature, laid out as report rows. A static
 * title list shared by all items is rebuilt by the Companion's getTitleItems from the customized
 * report headers. That list sets which cells each item's getTableRowData returns and in what
 * order, so it has to be built before rows are drawn. The entity id is kept out of the cells and
 * is read only through getEntityId.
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
import report.overview.model.TableRowItem;
import report.overview.model.TitleItem;

/** Daily temperature summary of one vehicle; its entity id keys the detail. */
public final class TemperatureDailySummaryItem implements Serializable, TableRowItem {

    /**
     * Column order shared by all items; getTitleItems rewrites it in place and setAlTitleItem
     * replaces it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("entity_id") private String entityId = "";
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("min_temperature") private String minTemperature = "--";
    @SerializedName("max_temperature") private String maxTemperature = "--";
    @SerializedName("avg_temperature") private String avgTemperature = "--";

    public String getEntityId() {
        return entityId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // The titles decide both which cells appear and their order. With titles [vehicle_no,
        // avg_temperature] the row holds the vehicle number and then the average; the min and max
        // values are left out.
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
     * Cell keys equal the title keys so that getTableRowData can match cells to titles by string.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(minTemperature, MIN_TEMPERATURE),
                new TableRowData(maxTemperature, MAX_TEMPERATURE),
                new TableRowData(avgTemperature, AVG_TEMPERATURE)
        ));
    }

    public static final String VEHICLE = "vehicle_no";
    public static final String MIN_TEMPERATURE = "min_temperature";
    public static final String MAX_TEMPERATURE = "max_temperature";
    public static final String AVG_TEMPERATURE = "avg_temperature";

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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.min_temperature), 200, MIN_TEMPERATURE, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.max_temperature), 200, MAX_TEMPERATURE, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.average_temperature), 200, AVG_TEMPERATURE, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return TemperatureDailySummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            TemperatureDailySummaryItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the vehicle_no column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // This clears the same list that earlier calls returned, so those callers see the new
            // columns. The local alTitleItem below shadows the static field.
            getAlTitleItem().clear();

            // The vehicle column is fixed first. Its header entry is dropped next so it is not
            // added twice, though remove(Object) takes out only the first "vehicle_no".
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            alCustomizedItem.remove(VEHICLE);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Headers [max_temperature, vehicle_no, min_temperature] give vehicle_no,
            // max_temperature, min_temperature. avg_temperature is left out because it is not
            // listed, and names unknown to createTitleItem are skipped.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
