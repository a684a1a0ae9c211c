/*
 * Holds one vehicle's toll figures as Gson parses them from JSON, and turns them into a table row
 * whose cells follow a column list shared by all instances. The Companion builds that list from
 * the customized report headers and stores it in the static field. getTableRowData then picks and
 * orders this object's cells by those keys. getTitleItems must run first, or every row comes out
 * empty. A column with no matching cell, and a cell with no matching column, are both dropped.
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

/** One vehicle of the toll distance summary. */
public final class DalleTraItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * No table cell is built from this field, so it never shows in the report table.
     */
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    /**
     * Because it is an int, its cell reads "0" rather than "--" when the JSON leaves it out.
     */
    @SerializedName("total_toll") private int totalToll;
    @SerializedName("toll_distance") private String tollDistance = "--";
    @SerializedName("toll_cost") private String tollCost = "--";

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

    public int getTotalToll() {
        return totalToll;
    }

    public void setTotalToll(int totalToll) {
        this.totalToll = totalToll;
    }

    public String getTollDistance() {
        return tollDistance;
    }

    public void setTollDistance(String tollDistance) {
        this.tollDistance = tollDistance;
    }

    public String getTollCost() {
        return tollCost;
    }

    public void setTollCost(String tollCost) {
        this.tollCost = tollCost;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Collects the shared title keys first, so the title order can decide the cell order
        // below.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Built fresh on each call, so the cells always reflect the current field values.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Walks the titles, not the cells, and indexOf takes the first cell with that key. Titles
        // vehicle_info, toll_cost, total_toll give the cells vehicleNo, tollCost and totalToll;
        // toll_distance is left out because no title asks for it.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(String.valueOf(totalToll), TOTAL_TOLL),
                new TableRowData(tollDistance, TOLL_DISTANCE),
                new TableRowData(tollCost, TOLL_COST)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    public static final String TOTAL_TOLL = "total_toll";
    public static final String TOLL_DISTANCE = "toll_distance";
    public static final String TOLL_COST = "toll_cost";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            // getString reads from the given context's resources on each call, so the titles
            // follow that context's language.
            text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.tolls);
            alResultTitleItem.add(new TitleItem(text, 100, TOTAL_TOLL, ColumnType.INT));
            text = context.getString(R.string.toll_distance);
            alResultTitleItem.add(new TitleItem(text, 120, TOLL_DISTANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.toll_cost);
            alResultTitleItem.add(new TitleItem(text, 120, TOLL_COST, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return DalleTraItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            DalleTraItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clears the list object the static field holds, so a list returned by an earlier call
            // is emptied and refilled too.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_object);
            // Added before any header is read, so the vehicle column leads even when the headers
            // place it elsewhere or leave it out.
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Removes only the first vehicle_info name. That prevents a second vehicle column next
            // to the one just added. A repeated vehicle_info would still add createTitleItem's
            // plain vehicle title.
            alCustomizedItem.remove(VEHICLE);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // The headers' order sets the column order. Headers toll_cost, vehicle_info,
            // total_toll, speed give the columns vehicle, toll cost, tolls; speed matches no key
            // and is skipped. A name listed twice adds its column twice.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
