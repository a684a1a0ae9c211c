/*
 * Holds one vehicle's fill and drain totals, as parsed from the JSON, and turns them into one
 * table row for the report overview. The nested Companion builds the column titles from string
 * resources into a list that every instance shares. getTableRowData then matches each instance's
 * cells to those titles by key, so the titles must be built before any row is requested. The row
 * follows the title order, and a cell whose key has no title is left out.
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

/** One vehicle of the fuel event summary: its fills and drains. */
public final class FuelEventSummaryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The counts are ints, so a count missing from the JSON stays 0 and is shown as "0"; the text
     * fields keep "--" when their key is absent, because the implicit no-argument constructor runs
     * the initializers.
     */
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("fill_count") private int fillCount;
    @SerializedName("fill_quantity") private String fillQuantity = "--";
    @SerializedName("drain_count") private int drainCount;
    @SerializedName("drain_quantity") private String drainQuantity = "--";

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

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public String getFillQuantity() {
        return fillQuantity;
    }

    public void setFillQuantity(String fillQuantity) {
        this.fillQuantity = fillQuantity;
    }

    public int getDrainCount() {
        return drainCount;
    }

    public void setDrainCount(int drainCount) {
        this.drainCount = drainCount;
    }

    public String getDrainQuantity() {
        return drainQuantity;
    }

    public void setDrainQuantity(String drainQuantity) {
        this.drainQuantity = drainQuantity;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Each cell is matched to a title by key, so the title order decides the column order. A
        // title without a cell is skipped, and if no titles have been built the row is empty. For
        // example, the titles vehicle_info then drain_count give the vehicle number cell, then the
        // drain count cell.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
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
            // indexOf finds the first cell with this key, so a key listed twice among the titles
            // adds that same cell twice.
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // vehicleId has no cell, so it never reaches the table even when a title asks for it.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(String.valueOf(fillCount), FILL_COUNT),
                new TableRowData(fillQuantity, FILL_QUANTITY),
                new TableRowData(String.valueOf(drainCount), DRAIN_COUNT),
                new TableRowData(drainQuantity, DRAIN_QUANTITY)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    public static final String FILL_COUNT = "fill_count";
    public static final String FILL_QUANTITY = "fill_quantity";
    public static final String DRAIN_COUNT = "drain_count";
    public static final String DRAIN_QUANTITY = "drain_quantity";

    /**
     * The constructor is private, so this field is the only instance; callers reach the title
     * helpers through it.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_object);
            // The vehicle title gets no width or column type. The count columns are typed INT and
            // the quantity columns DOUBLE, and each width is passed straight to TitleItem.
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.fill);
            alResultTitleItem.add(new TitleItem(text, 100, FILL_COUNT, ColumnType.INT));
            text = context.getString(R.string.master_fill);
            alResultTitleItem.add(new TitleItem(text, 120, FILL_QUANTITY, ColumnType.DOUBLE));
            text = context.getString(R.string.drain);
            alResultTitleItem.add(new TitleItem(text, 100, DRAIN_COUNT, ColumnType.INT));
            text = context.getString(R.string.master_drain);
            alResultTitleItem.add(new TitleItem(text, 120, DRAIN_QUANTITY, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            // This returns the shared list itself, not a copy, so a caller that keeps the result
            // sees every later rebuild.
            return FuelEventSummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // This swaps the shared list for the given one. getTitleItems clears and refills
            // whatever list is set here, and getTableRowData reads it, so it must not be null.
            FuelEventSummaryItem.alTitleItem = alTitleItem;
        }

        /** Rebuilds the shared title list with every column, the vehicle column first and fixed. */
        public ArrayList<TitleItem> getTitleItems(Context context) {
            // Clearing first keeps a repeated call from appending a second set of titles.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            String text = context.getString(R.string.master_object);
            // Index 0 is the vehicle entry from createTitleItem. It is replaced by the
            // three-argument TitleItem carrying true, which is the only way this list differs from
            // the default one.
            alAllTitleItem.set(0, new TitleItem(text, VEHICLE, true));
            getAlTitleItem().addAll(alAllTitleItem);
            return getAlTitleItem();
        }
    }
}
