/*
 * Holds one vehicle's stop summary, parsed by Gson from upper-case JSON keys, and turns it into a
 * report table row. The companion's getTitleItems builds the column list into a static list shared
 * by every instance. getTableRowData then reads that list to pick and order this item's cells, so
 * getTitleItems must run first or every row comes out empty. Columns and cells are matched through
 * the key constants declared here.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import report.overview.model.TitleItem;

import report.overview.model.TableRowData;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StopSummaryItem implements Serializable, TableRowProvider {

    public static final Companion Companion = new Companion(null);
    /**
     * These keys join a column title to its cell. The same string must appear in createTitleItem,
     * in createTableRowData and in the header names passed to getTitleItems.
     */
    public static final String STOP = "no_of_stop";
    public static final String STOPTIME = "total_stop_duration";
    public static final String MAXSTOP = "max_stop_duration";
    public static final String MAXSPEED = "max_speed";
    public static final String VEHICLE = "vehicle_info";
    public static final String ALERT = "alert";
    /**
     * Static, so one column list serves every row. getTitleItems clears and refills it in place,
     * and setAlTitleItem replaces it outright.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("RUNNINGDISTANCE")
    private double runningdistance;
    @SerializedName("VEHICLE_ID")
    private int vehicleID;
    @SerializedName("COMPANY")
    private String company = "";
    @SerializedName("VEHICLE_TYPE")
    private String vehicleType = "";
    @SerializedName("VEHICLE_NUMBER")
    private String vehicleNumber = "";
    @SerializedName("STOPTIME")
    private String stoptime = "";
    @SerializedName("DURATION_UNIT")
    private String durationUnit = "";
    @SerializedName("RUNNINGTIME")
    private String runningtime = "";
    @SerializedName("AVGSPEED")
    private String avgspeed = "";
    @SerializedName("MAXSPEED")
    private String maxspeed = "";
    @SerializedName("IDELTIME")
    private String ideltime = "";
    @SerializedName("INACTIVETIME")
    private String inactivetime = "";
    @SerializedName("ALERT")
    private String alert = "";
    @SerializedName("DATE")
    private String date = "";
    @SerializedName("TOTALSTOP")
    private String totalstop = "";
    @SerializedName("SPEEDUNIT")
    private String speedunit = "";
    @SerializedName("max_stop")
    private String maxStop = "";

    @SerializedName("MAX_STOP_LOCATION")
    private String maxStoppageAddress = "";
    @SerializedName("MAX_STOP_START_TIME")
    private String maxStoppageStartTime = "";

    @SerializedName("MAX_STOP_END_TIME")
    private String maxStoppageEndTime = "";

    public StopSummaryItem() {
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getAvgspeed() {
        return avgspeed;
    }

    public void setAvgspeed(String avgspeed) {
        this.avgspeed = avgspeed;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDurationUnit() {
        return durationUnit;
    }

    public void setDurationUnit(String durationUnit) {
        this.durationUnit = durationUnit;
    }

    public String getIdeltime() {
        return ideltime;
    }

    public void setIdeltime(String ideltime) {
        this.ideltime = ideltime;
    }

    public String getInactivetime() {
        return inactivetime;
    }

    public void setInactivetime(String inactivetime) {
        this.inactivetime = inactivetime;
    }

    public String getMaxspeed() {
        return maxspeed;
    }

    public void setMaxspeed(String maxspeed) {
        this.maxspeed = maxspeed;
    }

    public double getRunningdistance() {
        return runningdistance;
    }

    public String getRoundRunningDistance() {
        // Formats to two decimals in the default locale, so 3.14159 gives "3.14", and the
        // separator is a comma in locales that use one.
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.runningdistance)}, 1));
        return format;
    }

    public void setRunningdistance(double runningdistance) {
        this.runningdistance = runningdistance;
    }

    public String getRunningtime() {
        return runningtime;
    }

    public void setRunningtime(String runningtime) {
        this.runningtime = runningtime;
    }

    public String getSpeedunit() {
        return speedunit;
    }

    public void setSpeedunit(String speedunit) {
        this.speedunit = speedunit;
    }

    public String getStoptime() {
        return stoptime;
    }

    public void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public String getTotalstop() {
        return totalstop;
    }

    public void setTotalstop(String totalstop) {
        this.totalstop = totalstop;
    }

    public int getVehicleID() {
        return vehicleID;
    }

    public void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getMaxStop() {
        return maxStop;
    }

    public void setMaxStop(String maxStop) {
        this.maxStop = maxStop;
    }

    public String getMaxStoppageAddress() {
        return maxStoppageAddress;
    }

    public void setMaxStoppageAddress(String maxStoppageAddress) {
        this.maxStoppageAddress = maxStoppageAddress;
    }

    public String getMaxStoppageStartTime() {
        return maxStoppageStartTime;
    }

    public void setMaxStoppageStartTime(String maxStoppageStartTime) {
        this.maxStoppageStartTime = maxStoppageStartTime;
    }

    public String getMaxStoppageEndTime() {
        return maxStoppageEndTime;
    }

    public void setMaxStoppageEndTime(String maxStoppageEndTime) {
        this.maxStoppageEndTime = maxStoppageEndTime;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Output order follows the title list, not createTableRowData. Each title key with a
        // matching cell contributes that cell, titles without a cell are skipped, and cells
        // without a title are dropped. With titles vehicle_info, max_speed, no_of_stop, the row is
        // vehicle number, max speed, total stops.
        ArrayList rowData = new ArrayList();
        ArrayList alTitleTitleKey = new ArrayList();
        for (TitleItem titleItem : alTitleItem) {
            alTitleTitleKey.add(titleItem.getKey());
        }
        ArrayList createTableRowData = createTableRowData();
        ArrayList createTableRowDataKey = new ArrayList();
        Iterator iterator = createTableRowData.iterator();
        while (iterator.hasNext()) {
            createTableRowDataKey.add(((TableRowData) iterator.next()).getKey());
        }
        Iterator it = alTitleTitleKey.iterator();
        while (it.hasNext()) {
            String string = (String) it.next();
            if (createTableRowDataKey.contains(string)) {
                // indexOf returns the first cell with the key. The keys in createTableRowData are
                // distinct, so each title maps to at most one cell, and a key repeated in the
                // title list yields that same cell twice.
                rowData.add(createTableRowData.get(createTableRowDataKey.indexOf(string)));
            }
        }

        return rowData;
    }

    /**
     * Builds a fresh cell for each of the six keys from this item's current string fields. Running
     * distance, running time and the max stop location and times do not become cells.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(new TableRowData(this.vehicleNumber, null, VEHICLE, 2, null),
                new TableRowData(this.totalstop, null, STOP, 2, null),
                new TableRowData(this.stoptime, null, STOPTIME, 2, null),
                new TableRowData(this.maxStop, null, MAXSTOP, 2, null),
                new TableRowData(this.maxspeed, null,MAXSPEED, 2, null),
                new TableRowData(this.alert, null, ALERT, 2, null));


    }

    /**
     * Gives static access to the shared column list and builds that list from report headers.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return StopSummaryItem.alTitleItem;
        }

        /**
         * Clears the shared list, puts the object column first, then appends columns from
         * createTitleItem in the order of the header names. Names with no matching key are
         * ignored, and a repeated name adds its column again. For headers max_speed, unknown,
         * no_of_stop the result is object, max speed, stop count. The returned list is the shared
         * one itself.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();

            // This object column is built with different arguments from the one in
            // createTitleItem, and it is the one that appears in the result.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, StopSummaryItem.VEHICLE, null, true, 46, null));

            ArrayList<String> convertHeaderList = new ArrayList<>();
            Iterator it2 = alCustomizedReportItem.iterator();
            while (it2.hasNext()) {
                convertHeaderList.add(((Header) it2.next()).getName());
            }
            // Removes the first vehicle_info name so that createTitleItem's object column is not
            // appended after the one already added.
            convertHeaderList.remove("vehicle_info");

            ArrayList<TitleItem> resultTitleList = createTitleItem(context);
            ArrayList<String> resultTitleListKey = new ArrayList<>();
            for (TitleItem titleItem : resultTitleList) {
                resultTitleListKey.add(titleItem.getKey());
            }
            for (String key : convertHeaderList) {
                if (resultTitleListKey.contains(key)) {
                    getAlTitleItem().add(resultTitleList.get(resultTitleListKey.indexOf(key)));
                }
            }
            return getAlTitleItem();
        }

        /**
         * Builds a new title for each of the six keys, with labels taken from string resources.
         * The stop count, max speed and alert columns are marked ColumnType.INT.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> items = new ArrayList<>();

            items.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE, null, false, 110, null));
            items.add(new TitleItem(context.getString(R.string.master_no_of_Stops), 80, false, 0, STOP, ColumnType.INT, false, 76, null));
            items.add(new TitleItem(context.getString(R.string.master_stop), 80, false, 0, STOPTIME, null, false, 108, null));
            items.add(new TitleItem(context.getString(R.string.max_stoppage), 120, false, 0, MAXSTOP, null, false, 108, null));
            items.add(new TitleItem(context.getString(R.string.max_speed), 120, false, 0, MAXSPEED, ColumnType.INT, false, 76, null));
            items.add(new TitleItem(context.getString(R.string.master_alert), 80, false, 0, ALERT, ColumnType.INT, false, 76, null));

            return items;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            StopSummaryItem.alTitleItem = arrayList;
        }
    }
}
