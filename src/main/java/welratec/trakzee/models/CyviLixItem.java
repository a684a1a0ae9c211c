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
 * One e-lock reading of a vehicle: lock state, battery and place. lockStatus is 0 for locked and 1
 * for unlocked.
 */
public final class CyviLixItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("vehicle_name") private String vehicleName = "--";
    @SerializedName("date") private String date = "--";
    @SerializedName("time") private String time = "--";
    @SerializedName("lock_status") private int lockStatus;
    /** "full" or "empty"; tints the battery icon. */
    @SerializedName("battery_status") private String batteryStatus = "";
    @SerializedName("battery_status_percentage") private String batteryStatusPercentage = "--";
    @SerializedName("location") private String location = "--";
    @SerializedName("lat") private double lat;
    @SerializedName("lon") private double lon;
    /**
     * Whether the card is expanded in the detail list; screen state only, not part of the JSON.
     */
    private boolean isExpand;

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public String getBatteryStatusPercentage() {
        return batteryStatusPercentage;
    }

    public void setBatteryStatusPercentage(String batteryStatusPercentage) {
        this.batteryStatusPercentage = batteryStatusPercentage;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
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
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(date + " " + time, DATE_TIME),
                new TableRowData("", LOCK_STATUS),
                new TableRowData(batteryStatusPercentage, BATTERY),
                new TableRowData(location, LOCATION)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String DATE_TIME = "date_time";
    public static final String LOCK_STATUS = "lock_status";
    public static final String BATTERY = "battery_status_percentage";
    public static final String LOCATION = "location";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_date_time);
            alResultTitleItem.add(new TitleItem(text, DATE_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.status);
            alResultTitleItem.add(new TitleItem(text, 100, LOCK_STATUS));
            text = context.getString(R.string.battery);
            alResultTitleItem.add(new TitleItem(text, 100, BATTERY, ColumnType.DOUBLE));
            text = context.getString(R.string.location);
            alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return CyviLixItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            CyviLixItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the date time column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_date_time);
            getAlTitleItem().add(new TitleItem(text, 0, false, 0, DATE_TIME, ColumnType.DATE_TIME, true, 14, null));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            alCustomizedItem.remove(DATE_TIME);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}
