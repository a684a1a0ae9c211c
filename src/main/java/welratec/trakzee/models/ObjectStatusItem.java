/*
 * Holds one object's status as parsed by Gson, with setters that let callers overwrite the
 * displayed values, and turns it into a report table row. Rows are built in two steps:
 * Companion.getTitleItems fills the static column list from the customized report's header names,
 * and then each item's getTableRowData picks its own cells by those keys. Because that list is
 * static, the most recent getTitleItems call sets the columns for every ObjectStatusItem at once.
 * Titles must therefore be built before rows are read. Static fields are not serialized, so an
 * instance passed through an Intent does not carry the column list with it.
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
 * Current status of one object in the object status report: shown as a card, as a table row, and
 * passed to the map screen as the "dataItem" extra.
 */
public final class ObjectStatusItem implements Serializable, TableRowProvider {

    /**
     * Shared by every instance: getTitleItems fills it, and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /** "<vehicle id>_<suffix>"; the part before the first "_" is the vehicle id. */
    @SerializedName("vehicle_id_pk") private String vehicleIdPK = "";
    /**
     * Gson builds this class through its default constructor, so these initializers are the values
     * left in place when the JSON omits a key. An explicit JSON null still replaces them with
     * null.
     */
    @SerializedName("vehicle_number") private String vehicleNumber = "--";
    @SerializedName("vehicle_type") private String vehicleType = "";
    @SerializedName("vehicle_status") private String vehicleStatus = "";
    @SerializedName("duration") private String duration = "--";
    @SerializedName("ignition") private String ignition = "--";
    @SerializedName("power") private String power = "--";
    @SerializedName("ac") private String ac = "--";
    @SerializedName("gps") private String gps = "--";
    /** Battery percentage as text, or "--"/"na" when unknown. */
    @SerializedName("battery") private String battery = "--";
    /**
     * The fallback here is "NA", while the other text fields use "--" or "", so any check for an
     * unknown value has to match each field's own default.
     */
    @SerializedName("external_battery_voltage") private String externalBatteryVoltage = "NA";
    @SerializedName("gps_device_status") private String gpsDeviceStatus = "";
    @SerializedName("gps_device_status_duration") private String gpsDeviceStatusDuration = "";
    /** "--" when the position is unknown. */
    @SerializedName("location") private String location = "--";
    /**
     * Coordinates and speed stay as text. A missing key leaves "0", which parses to 0.0 instead of
     * failing.
     */
    @SerializedName("lat") private String lat = "0";
    @SerializedName("lon") private String lon = "0";
    @SerializedName("speed") private String speed = "0";
    @SerializedName("data_received_time") private String dataReceivedTime = "--";
    /** Distance unit name ("Km", "Mile", ...) the speed is in. */
    @SerializedName("output_scaling") private String outputScaling = "";
    @SerializedName("validity") private String validity = "--";
    @SerializedName("expire_date") private String expireDate = "--";
    /**
     * Absent flags stay false and an absent jobStatus stays 0.
     */
    @SerializedName("is_expire") private boolean expire;
    @SerializedName("is_vehicle_suspend") private boolean vehicleSuspend;
    @SerializedName("is_private_mode") private boolean privateMode;
    /** 2 while the object is on a job. */
    @SerializedName("job_status") private int jobStatus;
    @SerializedName("job_name") private String jobName = "";
    @SerializedName("job_time") private String jobTime = "";

    public String getVehicleIdPK() {
        return vehicleIdPK;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public String getDuration() {
        return duration;
    }

    public String getIgnition() {
        return ignition;
    }

    /**
     * Setters exist only for shown values. createTableRowData reads the fields on every call, so a
     * value set here appears the next time getTableRowData runs.
     */
    public void setIgnition(String ignition) {
        this.ignition = ignition;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getExternalBatteryVoltage() {
        return externalBatteryVoltage;
    }

    public void setExternalBatteryVoltage(String externalBatteryVoltage) {
        this.externalBatteryVoltage = externalBatteryVoltage;
    }

    public String getGpsDeviceStatus() {
        return gpsDeviceStatus;
    }

    public String getGpsDeviceStatusDuration() {
        return gpsDeviceStatusDuration;
    }

    public void setGpsDeviceStatusDuration(String gpsDeviceStatusDuration) {
        this.gpsDeviceStatusDuration = gpsDeviceStatusDuration;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getDataReceivedTime() {
        return dataReceivedTime;
    }

    public void setDataReceivedTime(String dataReceivedTime) {
        this.dataReceivedTime = dataReceivedTime;
    }

    public String getOutputScaling() {
        return outputScaling;
    }

    public String getValidity() {
        return validity;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public boolean isExpire() {
        return expire;
    }

    public boolean isVehicleSuspend() {
        return vehicleSuspend;
    }

    public boolean isPrivateMode() {
        return privateMode;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobTime() {
        return jobTime;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

        // Title keys in the order they are shown; with no titles built yet this list is empty and
        // the row is empty.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }

        // The cells are rebuilt on every call, so they reflect any values changed through the
        // setters.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        // The titles drive both order and selection. For example, titles [vehicle, speed, status]
        // give the cells vehicleNumber, speed and vehicleStatus, in that order. A title with no
        // matching cell adds nothing, so the row is then one cell shorter than the title list.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /**
     * Each cell's second argument must equal a title key below, or the cell never appears.
     */
    private ArrayList<TableRowData> createTableRowData() {
        // The list is copied into an ArrayList because the return type is ArrayList, not the
        // fixed-size list that Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNumber, VEHICLE),
                new TableRowData(vehicleStatus, STATUS),
                new TableRowData(duration, DURATION),
                new TableRowData(ignition, IGNITION),
                new TableRowData(power, POWER),
                new TableRowData(ac, AC),
                new TableRowData(gps, GPS),
                new TableRowData(battery, BATTERY),
                new TableRowData(speed, SPEED),
                new TableRowData(location, LOCATION),
                new TableRowData(dataReceivedTime, DATA_RECEIVED_TIME)
        ));
    }

    /**
     * Column keys shared by titles and cells; they are matched against the names the customized
     * report returns, so changing one hides that column.
     */
    public static final String VEHICLE = "vehicle";
    public static final String STATUS = "status";
    public static final String DURATION = "duration";
    /**
     * Several keys differ from the JSON field names; for example, the ignition column is
     * "ignition_status" while the field is serialized as "ignition". Column keys follow the
     * customized report's names, not the payload's.
     */
    public static final String IGNITION = "ignition_status";
    public static final String POWER = "power_status";
    public static final String AC = "ac";
    public static final String GPS = "gps_status";
    public static final String BATTERY = "battery_percentage";
    public static final String SPEED = "speed";
    public static final String LOCATION = "location";
    public static final String DATA_RECEIVED_TIME = "data_received_time";

    /**
     * This single static instance is the only one, because the constructor is private; callers
     * reach the title helpers through it.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Every column this report can show, in default order; getTitleItems picks from this by
         * key.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            // The vehicle entry gets no width. The other columns pass 120 or 200, and some add a
            // ColumnType tag for their values.
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), VEHICLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_status), 120, STATUS));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.total_duration), 200, DURATION, ColumnType.DURATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_ignition_status), 120, IGNITION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_pwr), 120, POWER));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_ac_status), 120, AC));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_gps), 120, GPS));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.battery), 120, BATTERY));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_speed), 200, SPEED, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_location), 200, LOCATION));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_last_data_time), 200, DATA_RECEIVED_TIME, ColumnType.DATE_TIME));
            return alResultTitleItem;
        }

        /**
         * The getter and setter operate on the static list itself, not on a copy.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return ObjectStatusItem.alTitleItem;
        }

        /**
         * After a list is set, getTitleItems clears and refills that same object, so the caller's
         * list is changed too.
         */
        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            ObjectStatusItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing first stops repeated calls from adding the columns again.
            getAlTitleItem().clear();

            // This vehicle title is a separate entry from the one in createTitleItem, built with
            // an extra true argument, and it is always the first column.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // VEHICLE is a String, so this is List.remove(Object). It drops the first "vehicle"
            // name so the loop below does not add the vehicle column a second time.
            alCustomizedItem.remove(VEHICLE);

            // This local list hides the static field of the same name. It is the full catalogue,
            // rebuilt on each call with strings from the context.
            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // The customized names decide order and membership, and unknown names are skipped. For
            // example, names [speed, vehicle, location, foo] give [vehicle, speed, location].
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // The shared list itself is returned, so a later getTitleItems call changes what this
            // caller holds.
            return getAlTitleItem();
        }
    }
}
