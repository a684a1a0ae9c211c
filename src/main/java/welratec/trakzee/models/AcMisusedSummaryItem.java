/*
 * Holds one vehicle's summary values (total, longest and average duration, a count, driver and
 * IMEI) as parsed by Gson, and turns them into table cells whose columns and order are set by a
 * title list shared by the whole class. Companion.getTitleItems rebuilds that shared list from
 * localized column definitions. It keeps the vehicle column first, then only the columns named by
 * the customized report headers, in the headers' order. getTableRowData walks the shared list and
 * returns, for each title key, the cell with the same key, so while the list is still empty every
 * row comes back empty.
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

public final class AcMisusedSummaryItem implements Serializable, TableRowProvider {

    /**
     * Shared by every instance and by Companion; it alone decides which cells getTableRowData
     * returns and in what order, so rebuilding it changes the output of all existing items at
     * once.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("imei_no") private long imeiNo;
    /**
     * These "--" defaults stay for any string whose JSON key is absent, since Gson builds the
     * object through the implicit no-argument constructor, which runs the field initializers.
     */
    @SerializedName("object") private String vehicleNo = "--";
    @SerializedName("total_duration") private String totalDuration = "--";
    @SerializedName("no_of_times") private String noOfTimes = "--";
    @SerializedName("lng_duration") private String lngDuration = "--";
    @SerializedName("avg_duration") private String avgDuration = "--";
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

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getNoOfTimes() {
        return noOfTimes;
    }

    public void setNoOfTimes(String noOfTimes) {
        this.noOfTimes = noOfTimes;
    }

    public String getLngDuration() {
        return lngDuration;
    }

    public void setLngDuration(String lngDuration) {
        this.lngDuration = lngDuration;
    }

    public String getAvgDuration() {
        return avgDuration;
    }

    public void setAvgDuration(String avgDuration) {
        this.avgDuration = avgDuration;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public long getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(long imeiNo) {
        this.imeiNo = imeiNo;
    }

    /**
     * Picks cells by matching keys: for each title key, in list order, the cell with that key is
     * added; titles with no cell are skipped and cells with no title are left out. Example: titles
     * [vehicle_information, driver_name, imei_no] yield the vehicle, driver and IMEI cells in that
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
        // alRow is kept parallel to alRowItem, so the index that indexOf finds in alRow is the
        // position of the matching cell.
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        /**
         * Show row data on title item show
         * */
        for (String item : alTitle) {
            // A title key repeated in the shared list adds its cell again, once per occurrence.
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    private ArrayList<TableRowData> createTableRowData() {
        // Cells are rebuilt on each call from the current field values; imeiNo is turned into text
        // with String.valueOf, so an IMEI missing from the JSON shows as "0".
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(totalDuration, DURATION),
                new TableRowData(noOfTimes, NO_OF_TIMES),
                new TableRowData(lngDuration, LONGEST_DURATION),
                new TableRowData(avgDuration, AVG_DURATION),
                new TableRowData(driver, DRIVER),
                new TableRowData(String.valueOf(imeiNo), IMEI)
        ));
    }

    /**
     * Keys shared by title items and row cells; a header name in the customized report must equal
     * one of these strings exactly for its column to be picked up.
     */
    public static final String VEHICLE = "vehicle_information";
    public static final String DURATION = "total_duration";
    public static final String NO_OF_TIMES = "no_of_times";
    public static final String LONGEST_DURATION = "longest_duration";
    public static final String AVG_DURATION = "average_duration";
    public static final String DRIVER = "driver_name";
    public static final String IMEI = "imei_no";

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
         * Returns a new list holding every column definition on each call, with captions read from
         * the given Context's string resources; its order does not set the table order, which
         * comes from the headers.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();

            String text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.total_duration);
            alResultTitleItem.add(new TitleItem(text, DURATION));
            text = context.getString(R.string.no_of_times);
            alResultTitleItem.add(new TitleItem(text, 0, false, 5, NO_OF_TIMES, null, false, 102, null));
            text = context.getString(R.string.longest_duration);
            alResultTitleItem.add(new TitleItem(text, LONGEST_DURATION));
            text = context.getString(R.string.average_duration);
            alResultTitleItem.add(new TitleItem(text, AVG_DURATION));
            text = context.getString(R.string.driver);
            alResultTitleItem.add(new TitleItem(text, 200, DRIVER));

            text = context.getString(R.string.imei_number);
            alResultTitleItem.add(new TitleItem(text, 200, IMEI, ColumnType.INT));
            return alResultTitleItem;
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return AcMisusedSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            AcMisusedSummaryItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared list in place and returns that same list object, not a copy.
         * Example: headers [driver_name, vehicle_information, total_duration] produce the vehicle,
         * driver and total duration columns.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();

            String text = context.getString(R.string.master_object);
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Drops the vehicle header so the vehicle column pinned above is not added a second
            // time; List.remove(Object) removes only the first occurrence.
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
                // Header names with no matching column key are ignored; a name listed twice adds
                // the same TitleItem twice.
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
