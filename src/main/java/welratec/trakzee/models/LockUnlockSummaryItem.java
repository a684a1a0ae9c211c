/*
 * Holds one vehicle's lock and unlock counts and durations from the JSON summary, and turns them
 * into table cells in a customizable column order. The companion builds a static title list shared
 * by every instance. Each row's getTableRowData picks its cells by matching their keys against
 * that list, so getTitleItems must run before rows are shown or each row yields no cells. entityId
 * is carried for callers and is never a cell.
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

/** One vehicle of the lock/unlock summary; entityId is the key the detail loads by. */
public final class LockUnlockSummaryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * entityId starts empty and has no table cell. vehicle starts as "--", so a missing JSON key
     * shows a dash.
     */
    @SerializedName("entity_id") private String entityId = "";
    @SerializedName("vehicle_info") private String vehicle = "--";
    /**
     * lock and unlock stay 0 when the JSON omits them.
     */
    @SerializedName("lock") private int lock;
    @SerializedName("unlock") private int unlock;
    /**
     * The durations are kept as the text the server sends. They default to "--" when absent,
     * because Gson builds the object through the implicit no-argument constructor.
     */
    @SerializedName("lock_duration") private String lockDuration = "--";
    @SerializedName("unlock_duration") private String unlockDuration = "--";

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getUnlock() {
        return unlock;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

    public String getLockDuration() {
        return lockDuration;
    }

    public void setLockDuration(String lockDuration) {
        this.lockDuration = lockDuration;
    }

    public String getUnlockDuration() {
        return unlockDuration;
    }

    public void setUnlockDuration(String unlockDuration) {
        this.unlockDuration = unlockDuration;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // The title keys fix which cells appear and in what order. Example: titles vehicle_info,
        // unlock, lock give the vehicle, unlock and lock cells, and both duration cells are
        // dropped.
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
            // indexOf picks the first cell with the key. The five keys are distinct, so each title
            // maps to at most one cell; a title with no cell adds nothing.
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // The counts turn into text with String.valueOf, so a lock of 12 becomes "12". The order
        // here does not matter, since getTableRowData follows title order.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicle, VEHICLE),
                new TableRowData(String.valueOf(lock), LOCK),
                new TableRowData(lockDuration, LOCK_DURATION),
                new TableRowData(String.valueOf(unlock), UNLOCK),
                new TableRowData(unlockDuration, UNLOCK_DURATION)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    public static final String LOCK = "lock";
    public static final String LOCK_DURATION = "lock_duration";
    public static final String UNLOCK = "unlock";
    public static final String UNLOCK_DURATION = "unlock_duration";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            // The vehicle entry is used by getTitleItems only if vehicle_info appears twice in the
            // customized names, because one occurrence is removed and a separate vehicle title
            // goes first.
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.locked);
            // The count columns are given ColumnType.INT and the duration columns
            // ColumnType.DURATION, while their cell values stay plain strings.
            alResultTitleItem.add(new TitleItem(text, 100, LOCK, ColumnType.INT));
            text = context.getString(R.string.lock_duration);
            alResultTitleItem.add(new TitleItem(text, 120, LOCK_DURATION, ColumnType.DURATION));
            text = context.getString(R.string.un_locked);
            alResultTitleItem.add(new TitleItem(text, 100, UNLOCK, ColumnType.INT));
            text = context.getString(R.string.unlock_duration);
            alResultTitleItem.add(new TitleItem(text, 120, UNLOCK_DURATION, ColumnType.DURATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            // Returns the static list itself, so edits through it reach every row.
            return LockUnlockSummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Replaces the static list. A list obtained earlier keeps its old titles and stops
            // affecting rows.
            LockUnlockSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place also empties any list a previous call returned, since it is the
            // same object.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_object);
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            // A null alCustomizedReportItem throws on size(). An empty one leaves only the vehicle
            // column.
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // remove(Object) takes out just the first vehicle_info, so the fixed vehicle column is
            // not added a second time when it is listed once.
            alCustomizedItem.remove(VEHICLE);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Example: names lock_duration, vehicle_info, lock, speed leave lock_duration, lock,
            // speed, giving titles vehicle_info, lock_duration, lock. speed has no title and is
            // skipped. A name repeated in the list adds its title twice.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
