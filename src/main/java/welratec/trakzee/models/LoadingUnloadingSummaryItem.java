/*
 * Holds one vehicle's loading and unloading totals from the JSON summary and turns them into table
 * cells in the column order the report was customized to. The companion fills a static title list
 * that all instances share, and getTableRowData on each row matches its cells to those titles by
 * key. Titles must be built with getTitleItems before rows are drawn; until then, every row
 * returns no cells. pId has no cell and is read only through getPId.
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

/** One vehicle of the loading/unloading summary; pId is the key the detail loads by. */
public final class LoadingUnloadingSummaryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * pId starts empty and is never shown as a cell. vehicle and totalLoad start as "--", so a
     * missing JSON key reads as a dash.
     */
    @SerializedName("pid") private String pId = "";
    @SerializedName("vehicle_info") private String vehicle = "--";
    /**
     * The counts stay 0 when the JSON lacks their keys.
     */
    @SerializedName("loading_count") private int loadingCount;
    @SerializedName("unloading_count") private int unloadingCount;
    @SerializedName("total_load") private String totalLoad = "--";

    public String getPId() {
        return pId;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public int getLoadingCount() {
        return loadingCount;
    }

    public void setLoadingCount(int loadingCount) {
        this.loadingCount = loadingCount;
    }

    public int getUnloadingCount() {
        return unloadingCount;
    }

    public void setUnloadingCount(int unloadingCount) {
        this.unloadingCount = unloadingCount;
    }

    public String getTotalLoad() {
        return totalLoad;
    }

    public void setTotalLoad(String totalLoad) {
        this.totalLoad = totalLoad;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Titles set the order and cells without a title are dropped. Example: titles
        // vehicle_info, total_load give the vehicle cell, then the totalLoad cell, and both count
        // cells are left out. An empty title list gives an empty row.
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
            // indexOf finds the first cell with the key. Keys here are distinct, so each title
            // gives at most one cell.
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // The counts become text through String.valueOf, so a loadingCount of 3 becomes the cell
        // "3". The order of this list does not affect the output, since getTableRowData reorders
        // by title.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicle, VEHICLE),
                new TableRowData(String.valueOf(loadingCount), LOADING_COUNT),
                new TableRowData(String.valueOf(unloadingCount), UNLOADING_COUNT),
                new TableRowData(totalLoad, TOTAL_LOAD)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    public static final String LOADING_COUNT = "loading_count";
    public static final String UNLOADING_COUNT = "unloading_count";
    public static final String TOTAL_LOAD = "total_load";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // getTitleItems removes one vehicle_info and adds its own vehicle title first. The
            // vehicle entry here is therefore picked only when vehicle_info is listed twice.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.loading);
            alResultTitleItem.add(new TitleItem(text, 100, LOADING_COUNT, ColumnType.INT));
            text = context.getString(R.string.unloading);
            alResultTitleItem.add(new TitleItem(text, 100, UNLOADING_COUNT, ColumnType.INT));
            text = context.getString(R.string.total_load_label);
            alResultTitleItem.add(new TitleItem(text, 120, TOTAL_LOAD));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            // Returns the live static list, not a copy.
            return LoadingUnloadingSummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Replaces the shared list. Lists handed out earlier stop driving the rows.
            LoadingUnloadingSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Cleared in place, so a list returned by an earlier call changes along with this one.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_object);
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            // Throws if alCustomizedReportItem is null. An empty list gives only the vehicle
            // column.
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Only the first vehicle_info name is removed, which keeps the fixed first column from
            // repeating when it is listed once.
            alCustomizedItem.remove(VEHICLE);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Example: names unloading_count, loading_count give titles vehicle_info,
            // unloading_count, loading_count. A name with no title in createTitleItem is skipped.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
