/*
 * Holds one vehicle's summary values as parsed by Gson: distance, duration and count for on and
 * off periods, running and idle time, driver, IMEI and current status. It turns them into table
 * cells whose columns and order come from a title list shared by the whole class.
 * Companion.getTitleItems rebuilds that list with the vehicle column first, followed by the known
 * columns named by the customized report headers, in header order. getTableRowData then returns,
 * for each title key, the cell with the same key. The status cell is normalized on the way, and
 * that normalization writes back into the object.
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

import kotlin.jvm.internal.DefaultConstructorMarker;

import report.overview.model.TitleItem;

import report.overview.model.TableRowData;

import report.overview.model.TableRowProvider;

public final class AcSummaryItem implements Serializable, TableRowProvider {

    /**
     * Shared by every instance and by Companion; rebuilding it through getTitleItems or replacing
     * it with setAlTitleItem changes which cells every item returns, and while it is empty each
     * item yields no cells.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("imei_no") private long imeiNo;
    /**
     * These "--" defaults stay for string keys absent from the JSON, because Gson builds the
     * object through the implicit no-argument constructor.
     */
    @SerializedName("object") private String vehicleNo = "--";
    @SerializedName("on_distance") private String onDistance = "--";
    @SerializedName("on_duration") private String onDuration = "--";
    /**
     * Counts are ints, so a missing key leaves 0, which appears as "0" in the table rather than
     * "--".
     */
    @SerializedName("on_times") private int onTimes;
    @SerializedName("off_distance") private String offDistance = "--";
    @SerializedName("off_duration") private String offDuration = "--";
    @SerializedName("off_times") private int offTimes;
    @SerializedName("duration") private String duration = "--";
    @SerializedName("running") private String running = "--";
    @SerializedName("idle") private String idle = "--";
    @SerializedName("driver") private String driver = "--";
    @SerializedName("current_status") private String currentStatus = "--";
    @SerializedName("distance_unit") private String distanceUnit = "";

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

    public String getOnDistance() {
        return onDistance;
    }

    public void setOnDistance(String onDistance) {
        this.onDistance = onDistance;
    }

    public String getOnDuration() {
        return onDuration;
    }

    public void setOnDuration(String onDuration) {
        this.onDuration = onDuration;
    }

    public int getOnTimes() {
        return onTimes;
    }

    public void setOnTimes(int onTimes) {
        this.onTimes = onTimes;
    }

    public String getOffDistance() {
        return offDistance;
    }

    public void setOffDistance(String offDistance) {
        this.offDistance = offDistance;
    }

    public String getOffDuration() {
        return offDuration;
    }

    public void setOffDuration(String offDuration) {
        this.offDuration = offDuration;
    }

    public int getOffTimes() {
        return offTimes;
    }

    public void setOffTimes(int offTimes) {
        this.offTimes = offTimes;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public long getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(long imeiNo) {
        this.imeiNo = imeiNo;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    /**
     * Follows the title order, not the cell order: each title key in the shared list picks the
     * cell with the same key, and keys on only one side are dropped. Example: titles
     * [vehicle_info, now_status, idle_duration] return the vehicle, status and idle cells in that
     * order.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

        /**
         * Get Table title Items
         * */
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }

        /**
         * Get Table row Items
         * */
        ArrayList<TableRowData> alRowItem = createTableRowData();
        // Kept parallel to alRowItem, so an index found here is the position of the matching cell.
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        /**
         * Show row data on title item show
         * */
        for (String item : alTitle) {
            // A title repeated in the shared list adds its cell once per occurrence.
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    private ArrayList<TableRowData> createTableRowData() {
        // Built fresh on each call. The int counts and the long IMEI go through String.valueOf, so
        // absent values read "0". The status cell goes through getPortStatus, so building rows can
        // change currentStatus.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(onDistance, DISTANCE_ON),
                new TableRowData(onDuration, DURATION_ON),
                new TableRowData(String.valueOf(onTimes), NO_OF_TIMES_ON),
                new TableRowData(offDistance, DISTANCE_OFF),
                new TableRowData(offDuration, DURATION_OFF),
                new TableRowData(String.valueOf(offTimes), NO_OF_TIMES_OFF),
                new TableRowData(running, RUNNING),
                new TableRowData(idle, IDLE),
                new TableRowData(driver, DRIVER),
                new TableRowData(String.valueOf(imeiNo), IMEI),
                new TableRowData(getPortStatus(), STATUS)
        ));
    }

    // Missing or empty status is shown as "na"
    private String getPortStatus() {
        // Each comparison has the literal as receiver, so a null status does not throw; null
        // matches none of the three values and is returned unchanged. "--" is also the field
        // default, so a response without current_status ends up as "na".
        if ("NODATA".equalsIgnoreCase(this.currentStatus) || "--".equalsIgnoreCase(this.currentStatus) || "".equalsIgnoreCase(this.currentStatus)) {
            // The new value is written back to the field, so getCurrentStatus returns "na" after
            // the first row build, and later calls find nothing left to change.
            this.currentStatus = "na";
        }
        return this.currentStatus;
    }

    /**
     * Column keys shared by titles and cells; they must equal the customized report header names
     * exactly. This class's vehicle key is "vehicle_info", which differs from
     * AcMisusedSummaryItem's "vehicle_information", so headers for one report do not select the
     * vehicle column of the other.
     */
    public static final String VEHICLE = "vehicle_info";
    public static final String DISTANCE_ON = "ac_on_distance";
    public static final String DURATION_ON = "duration_on";
    public static final String NO_OF_TIMES_ON = "no_of_times_on";
    public static final String DISTANCE_OFF = "ac_off_distance";
    public static final String DURATION_OFF = "duration_off";
    public static final String NO_OF_TIMES_OFF = "no_of_times_off";
    public static final String RUNNING = "running_duration";
    public static final String IDLE = "idle_duration";
    public static final String DRIVER = "driver_name";
    public static final String IMEI = "imei_no";
    public static final String STATUS = "now_status";

    /**
     * Single shared instance, built through the marker constructor with null, which only delegates
     * to the private constructor.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Returns a new list with every column definition each time it is called, with captions
         * read from the given Context's string resources; its order does not decide the table
         * order.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();

            String text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.ac_on_distance);
            alResultTitleItem.add(new TitleItem(text, 0, false, 5, DISTANCE_ON, ColumnType.DOUBLE, false, 70, null));

            text = context.getString(R.string.ac_on_duration);
            alResultTitleItem.add(new TitleItem(text, DURATION_ON, ColumnType.DURATION));

            text = context.getString(R.string.no_of_times_on);
            alResultTitleItem.add(new TitleItem(text, 0, false, 5, NO_OF_TIMES_ON, ColumnType.INT, false, 70, null));

            text = context.getString(R.string.ac_off_distance);
            alResultTitleItem.add(new TitleItem(text, 0, false, 3, DISTANCE_OFF, ColumnType.DOUBLE, false, 70, null));

            text = context.getString(R.string.ac_off_duration);
            alResultTitleItem.add(new TitleItem(text, DURATION_OFF, ColumnType.DURATION));

            text = context.getString(R.string.no_of_times_off);
            alResultTitleItem.add(new TitleItem(text, 0, false, 5, NO_OF_TIMES_OFF, ColumnType.INT, false, 70, null));

            text = context.getString(R.string.running);
            alResultTitleItem.add(new TitleItem(text, RUNNING, ColumnType.DURATION));

            text = context.getString(R.string.idle);
            alResultTitleItem.add(new TitleItem(text, IDLE));

            String text1 = context.getString(R.string.driver);
            alResultTitleItem.add(new TitleItem(text1, 200, DRIVER));

            String text2 = context.getString(R.string.imei_number);
            alResultTitleItem.add(new TitleItem(text2, 0, false, 3, IMEI, null, false, 102, null));

            String text3 = context.getString(R.string.current_status);
            alResultTitleItem.add(new TitleItem(text3, 80, STATUS));

            return alResultTitleItem;
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return AcSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            AcSummaryItem.alTitleItem = arrayList;
        }

        /**
         * Clears and refills the shared list in place, then returns that same object. Example:
         * headers [now_status, vehicle_info, running_duration] produce vehicle, status and running
         * columns, because vehicle is always pinned first and the rest follow header order.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();

            String text = context.getString(R.string.master_object);
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Removes the vehicle header so the pinned vehicle column is not listed twice;
            // List.remove(Object) drops only the first occurrence.
            alCustomizedItem.remove(VEHICLE);

            /**
             * Get Table title Items
             * */
            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            /**
             * Show Specific title item which is available in customized report
             * */
            for (String item : alCustomizedItem) {
                // Header names with no matching column key are skipped silently; a name given
                // twice adds the same TitleItem twice.
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
