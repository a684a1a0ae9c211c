/*
 * Holds one vehicle's ignition totals as Gson reads them from JSON, and supplies the vehicle's row
 * for the summary table. The Companion's getTitleItems builds a static title list that all
 * instances share, with the vehicle column fixed first and the rest taken from the customized
 * report names. getTableRowData then keeps only the cells whose keys match those titles, in title
 * order. Titles must be built first, and rebuilding them changes the columns of every row.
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

/** One vehicle of the ignition summary. */
public final class IgnitionSummaryItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * vehicleId feeds no cell; it is kept only for its getter.
     */
    @SerializedName("vehicle_id") private int vehicleId;
    /**
     * Text fields default to "--", so a key missing from the JSON shows that placeholder. Gson
     * keeps the initializers because the class has a no-arg constructor.
     */
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("on_duration") private String onDuration = "--";
    @SerializedName("off_duration") private String offDuration = "--";
    /**
     * Counts default to 0 and become text through String.valueOf, so a missing count shows "0"
     * rather than "--".
     */
    @SerializedName("on_times") private int onTimes;
    @SerializedName("off_times") private int offTimes;
    @SerializedName("running") private String running = "--";
    @SerializedName("idle") private String idle = "--";
    @SerializedName("driver") private String driver = "--";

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

    public String getOnDuration() {
        return onDuration;
    }

    public void setOnDuration(String onDuration) {
        this.onDuration = onDuration;
    }

    public String getOffDuration() {
        return offDuration;
    }

    public void setOffDuration(String offDuration) {
        this.offDuration = offDuration;
    }

    public int getOnTimes() {
        return onTimes;
    }

    public void setOnTimes(int onTimes) {
        this.onTimes = onTimes;
    }

    public int getOffTimes() {
        return offTimes;
    }

    public void setOffTimes(int offTimes) {
        this.offTimes = offTimes;
    }

    public String getRunning() {
        return running;
    }

    public void setRunning(String running) {
        this.running = running;
    }

    public String getIdle() {
        return idle;
    }

    public void setIdle(String idle) {
        this.idle = idle;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // A new list is made per call, so callers may change it without touching the shared
        // titles.
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Cells are rebuilt from the current field values on every call.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Iterating the titles fixes the cells to title order. Example: titles vehicle_info,
        // driver_name, on_times give the vehicle number, the driver, then the on count, and the
        // other five cells are dropped. A title with no matching cell is skipped, and a title key
        // listed twice gives the same cell twice.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        // indexOf takes the first cell with a given key. All eight keys here differ, so each title
        // maps to at most one cell.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(onDuration, ON_DURATION),
                new TableRowData(String.valueOf(onTimes), ON_TIMES),
                new TableRowData(offDuration, OFF_DURATION),
                new TableRowData(String.valueOf(offTimes), OFF_TIMES),
                new TableRowData(running, RUNNING),
                new TableRowData(idle, IDLE),
                new TableRowData(driver, DRIVER)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    public static final String ON_DURATION = "on_duration";
    public static final String ON_TIMES = "on_times";
    public static final String OFF_DURATION = "off_duration";
    public static final String OFF_TIMES = "off_times";
    public static final String RUNNING = "running";
    public static final String IDLE = "idle";
    /**
     * Like vehicle_info above, driver_name differs from the JSON field name. Customized report
     * names are matched against these keys, not against the JSON names.
     */
    public static final String DRIVER = "driver_name";

    /**
     * This is the only instance, since the constructor is private.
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
            // This vehicle entry is picked only when the customized names contain vehicle_info
            // more than once, since getTitleItems removes the first occurrence before matching.
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.on_duration);
            alResultTitleItem.add(new TitleItem(text, 120, ON_DURATION, ColumnType.DURATION));
            text = context.getString(R.string.no_of_times_on);
            alResultTitleItem.add(new TitleItem(text, 100, ON_TIMES, ColumnType.INT));
            text = context.getString(R.string.off_duration);
            alResultTitleItem.add(new TitleItem(text, 120, OFF_DURATION, ColumnType.DURATION));
            text = context.getString(R.string.no_of_times_off);
            alResultTitleItem.add(new TitleItem(text, 100, OFF_TIMES, ColumnType.INT));
            text = context.getString(R.string.running);
            alResultTitleItem.add(new TitleItem(text, 100, RUNNING, ColumnType.DURATION));
            text = context.getString(R.string.idle);
            alResultTitleItem.add(new TitleItem(text, 100, IDLE, ColumnType.DURATION));
            text = context.getString(R.string.driver);
            alResultTitleItem.add(new TitleItem(text, 160, DRIVER));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            // Hands out the shared list itself, not a copy.
            return IgnitionSummaryItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Swaps in the caller's list. getTitleItems then clears and refills that object.
            IgnitionSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // The list is cleared in place so that references handed out earlier see the rebuilt
            // titles.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_object);
            // The fixed first column is built here as a separate TitleItem from the vehicle entry
            // in createTitleItem.
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // This removes only the first vehicle_info, which normally keeps the fixed column from
            // being added again.
            alCustomizedItem.remove(VEHICLE);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Example: names on_times, vehicle_info, idle, x give vehicle, on_times, idle.
            // vehicle_info was removed above, and x matches no key, so both are dropped. An empty
            // names list leaves only the vehicle column.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // Returns the shared list itself, the same object getTableRowData reads.
            return getAlTitleItem();
        }
    }
}
