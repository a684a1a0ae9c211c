/*
 * Holds one object's or driver's ADAS and DMS event counts as read from JSON, plus identifiers no
 * cell uses, and turns it into table cells whose set and order follow a static title list shared
 * by all instances. Companion.getTitleItems must run first: it clears that list, puts the vehicle
 * column at the front, then appends catalogue columns in the order the customized report's header
 * names list them. getTableRowData then builds four cells and keeps only those whose key matches a
 * title, in title order.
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
 * One object (or driver) of the ADAS/DMS summary with its event counts. entityId and vehicleIds are
 * what the detail screen loads by.
 */
public final class AdasDmsObjectSummaryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Gson fills each field from the JSON name in its annotation. A name the JSON leaves out keeps
     * the initializer: "--" for shown text, "" for the identifiers and 0 for the numbers.
     */
    @SerializedName("vehicle_id") private int vehicleID;
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    /**
     * entityId, vehicleIds and vehicleID feed no cell and are reached only through their getters.
     */
    @SerializedName("entity_id") private String entityId = "";
    @SerializedName("vehicle_ids") private String vehicleIds = "";
    @SerializedName("driver") private String driver = "--";
    /**
     * Both counts become cell text through String.valueOf, so an absent count reads "0".
     */
    @SerializedName("adas_event_count") private int adasEventCount;
    @SerializedName("dms_event_count") private int dmsEventCount;

    public int getVehicleID() {
        return vehicleID;
    }

    public void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getVehicleIds() {
        return vehicleIds;
    }

    public void setVehicleIds(String vehicleIds) {
        this.vehicleIds = vehicleIds;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public int getAdasEventCount() {
        return adasEventCount;
    }

    public void setAdasEventCount(int adasEventCount) {
        this.adasEventCount = adasEventCount;
    }

    public int getDmsEventCount() {
        return dmsEventCount;
    }

    public void setDmsEventCount(int dmsEventCount) {
        this.dmsEventCount = dmsEventCount;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Row cells in title order, which may be shorter than the title list.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys in display order. With an empty shared list, for example before getTitleItems
        // has run, the row comes back empty.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Built fresh on every call, so setter changes show on the next call.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        // Parallel key list: index i here is cell i in alRowItem, which is what lets indexOf below
        // pick the right cell.
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Walks titles rather than cells, so the title order sets the column order, and a title
        // with no cell adds nothing. Example: titles [vehicle_info, dms_event_count] with a DMS
        // count of 3 give cells [vehicleNo, "3"].
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // The order here does not matter, because getTableRowData reorders the cells by title.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(driver, DRIVER),
                new TableRowData(String.valueOf(adasEventCount), ADAS_EVENT_COUNT),
                new TableRowData(String.valueOf(dmsEventCount), DMS_EVENT_COUNT)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    public static final String DRIVER = "driver_name";
    public static final String ADAS_EVENT_COUNT = "adas_event_count";
    public static final String DMS_EVENT_COUNT = "dms_event_count";

    /**
     * The only instance, since the constructor is private. Java callers use
     * AdasDmsObjectSummaryItem.Companion.getTitleItems(...).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // A new list on every call, with labels read from the given Context's resources. Both
            // counts are declared as INT columns.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.driver);
            alResultTitleItem.add(new TitleItem(text, 160, DRIVER));
            text = context.getString(R.string.adas_event);
            alResultTitleItem.add(new TitleItem(text, 120, ADAS_EVENT_COUNT, ColumnType.INT));
            text = context.getString(R.string.dms_event);
            alResultTitleItem.add(new TitleItem(text, 120, DMS_EVENT_COUNT, ColumnType.INT));
            return alResultTitleItem;
        }

        /**
         * Returns the live static list, not a copy, so changing it changes what every row shows.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return AdasDmsObjectSummaryItem.alTitleItem;
        }

        /**
         * Replaces the shared reference. The next getTitleItems clears and refills whatever list
         * was passed in here.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AdasDmsObjectSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing first keeps repeated calls from stacking columns onto a previous build.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_object);
            // Added whatever the headers say, so even an empty header list yields [vehicle].
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Dropping the vehicle name keeps the catalogue's own vehicle entry from being
            // appended after the fixed one.
            alCustomizedItem.remove(VEHICLE);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Header order decides column order, and names matched by exact string only. Example:
            // [dms_event_count, vehicle_info, adas_event_count] gives vehicle, DMS, ADAS; the
            // driver column appears only if "driver_name" is listed.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // The same object getAlTitleItem returns, so the caller and getTableRowData see one
            // list.
            return getAlTitleItem();
        }
    }
}
