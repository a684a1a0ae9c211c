/*
 * Holds one reminder record as read by Gson (the @Expose fields with their JSON names), plus
 * display names and a list of vehicles to delete, and turns it into a row of a configurable
 * overview table. Column keys are the string constants at the end; every TitleItem and
 * TableRowData carries one, and rows and titles are matched by string equality on those keys. A
 * single static title list, rebuilt by Companion.getTitleItems from a list of headers, decides
 * which cells getTableRowData returns and in what order. Because that list starts empty,
 * getTitleItems (or setAlTitleItem) must run before rows are built, or every row comes back empty.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.VTSApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Serves as both the Gson target for a reminder and the row source for the overview table; the
 * column layout lives in static state shared by every instance.
 */
public final class ReminderOverviewItem implements Serializable, TableRowProvider {

    @Expose
    @SerializedName("admin_id")
    private int adminId;

    /**
     * Starts as an empty list, so when the JSON has no allocated_vehicle key the getter returns an
     * empty list instead of null, because Gson fills the object made by the implicit no-arg
     * constructor.
     */
    @Expose
    @SerializedName("allocated_vehicle")
    private ArrayList<AllocatedVehicle> allocatedVehicles = new ArrayList<>();

    @Expose
    @SerializedName("based_on")
    private String basedOn = "";

    @Expose
    @SerializedName("company_id")
    private int companyId;

    @Expose
    @SerializedName("is_email_notification")
    private boolean isEmailNotification;

    @Expose
    @SerializedName("notify_email")
    private String email = "";

    @Expose
    @SerializedName("location_id")
    private int locationId;

    @Expose
    @SerializedName("notify_mobile_no")
    private String mobileNo = "";
    @Expose
    @SerializedName("is_notify")
    private boolean isNotify;

    @Expose
    @SerializedName("notify_before_days")
    private int notifyBeforeDays;

    @Expose
    @SerializedName("notify_before_distance")
    private int notifyBeforeDistance;

    @Expose
    @SerializedName("notify_before_engine_hour")
    private int notifyBeforeEngineHour;

    @Expose
    @SerializedName("is_push_notification")
    private boolean isPushNotification;

    @Expose
    @SerializedName("reminder_id")
    private int reminderId;

    @Expose
    @SerializedName("reminder_type")
    private String reminderType = "";

    @Expose
    @SerializedName("reminder_type_id")
    private int reminderTypeId;

    @Expose
    @SerializedName("repeat_every_distance")
    private int repeatEveryDistance;

    @Expose
    @SerializedName("repeat_every_distance_unit")
    private String repeatEveryDistanceUnit = "";

    @Expose
    @SerializedName("repeat_every_hour")
    private int repeatEveryHour;

    @Expose
    @SerializedName("repeat_every_month")
    private int repeatEveryMonth;

    @Expose
    @SerializedName("reseller_id")
    private int resellerId;

    @Expose
    @SerializedName("is_sms_notification")
    private boolean isSmsNotification;

    @Expose
    @SerializedName("total_vehicle")
    private int totalVehicle;

    /**
     * The JSON key notify_to is stored under the Java name userId; the getter and setter use the
     * Java name.
     */
    @Expose
    @SerializedName("notify_to")
    private String userId = "";

    /**
     * This field and the next three have no Gson annotations, so they are not part of the JSON
     * mapping and change only through their setters here.
     */
    private String adminName = "";

    private String resellerName = "";

    private String companyName = "";
    /**
     * Kept apart from allocatedVehicles; starts empty, not null.
     */
    private ArrayList<AllocatedVehicle> deleteVehicles = new ArrayList<>();

    public final int getAdminId() {
        return this.adminId;
    }

    public final String getAdminName() {
        return this.adminName;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through the result changes this
     * item.
     */
    public final ArrayList<AllocatedVehicle> getAllocatedVehicles() {
        return this.allocatedVehicles;
    }

    public final String getBasedOn() {
        return this.basedOn;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    /**
     * Also returns the live list, so callers can append entries to it directly.
     */
    public final ArrayList<AllocatedVehicle> getDeleteVehicles() {
        return this.deleteVehicles;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getLocationId() {
        return this.locationId;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final int getNotifyBeforeDays() {
        return this.notifyBeforeDays;
    }

    public final int getNotifyBeforeDistance() {
        return this.notifyBeforeDistance;
    }

    public final int getNotifyBeforeEngineHour() {
        return this.notifyBeforeEngineHour;
    }

    public final int getReminderId() {
        return this.reminderId;
    }

    public final String getReminderType() {
        return this.reminderType;
    }

    public final int getReminderTypeId() {
        return this.reminderTypeId;
    }

    public final int getRepeatEveryDistance() {
        return this.repeatEveryDistance;
    }

    public final String getRepeatEveryDistanceUnit() {
        return this.repeatEveryDistanceUnit;
    }

    public final int getRepeatEveryHour() {
        return this.repeatEveryHour;
    }

    public final int getRepeatEveryMonth() {
        return this.repeatEveryMonth;
    }

    public final int getResellerId() {
        return this.resellerId;
    }

    public final String getResellerName() {
        return this.resellerName;
    }

    public final int getTotalVehicle() {
        return this.totalVehicle;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final boolean isEmailNotification() {
        return this.isEmailNotification;
    }

    public final boolean isNotify() {
        return this.isNotify;
    }

    public final boolean isPushNotification() {
        return this.isPushNotification;
    }

    public final boolean isSmsNotification() {
        return this.isSmsNotification;
    }

    public final void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public final void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    /**
     * Stores the given reference as is; a null argument is kept and later returned by the getter.
     */
    public final void setAllocatedVehicles(ArrayList<AllocatedVehicle> allocatedVehicles) {
        this.allocatedVehicles = allocatedVehicles;
    }

    public final void setBasedOn(String basedOn) {
        this.basedOn = basedOn;
    }

    public final void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final void setDeleteVehicles(ArrayList<AllocatedVehicle> deleteVehicles) {
        this.deleteVehicles = deleteVehicles;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEmailNotification(boolean isEmailNotification) {
        this.isEmailNotification = isEmailNotification;
    }

    public final void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final void setNotify(boolean isNotify) {
        this.isNotify = isNotify;
    }

    public final void setNotifyBeforeDays(int notifyBeforeDays) {
        this.notifyBeforeDays = notifyBeforeDays;
    }

    public final void setNotifyBeforeDistance(int notifyBeforeDistance) {
        this.notifyBeforeDistance = notifyBeforeDistance;
    }

    public final void setNotifyBeforeEngineHour(int notifyBeforeEngineHour) {
        this.notifyBeforeEngineHour = notifyBeforeEngineHour;
    }

    public final void setPushNotification(boolean isPushNotification) {
        this.isPushNotification = isPushNotification;
    }

    public final void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public final void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    public final void setReminderTypeId(int reminderTypeId) {
        this.reminderTypeId = reminderTypeId;
    }

    public final void setRepeatEveryDistance(int repeatEveryDistance) {
        this.repeatEveryDistance = repeatEveryDistance;
    }

    public final void setRepeatEveryDistanceUnit(String repeatEveryDistanceUnit) {
        this.repeatEveryDistanceUnit = repeatEveryDistanceUnit;
    }

    public final void setRepeatEveryHour(int repeatEveryHour) {
        this.repeatEveryHour = repeatEveryHour;
    }

    public final void setRepeatEveryMonth(int repeatEveryMonth) {
        this.repeatEveryMonth = repeatEveryMonth;
    }

    public final void setResellerId(int resellerId) {
        this.resellerId = resellerId;
    }

    public final void setResellerName(String resellerName) {
        this.resellerName = resellerName;
    }

    public final void setSmsNotification(boolean isSmsNotification) {
        this.isSmsNotification = isSmsNotification;
    }

    public final void setTotalVehicle(int totalVehicle) {
        this.totalVehicle = totalVehicle;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * One vehicle entry of a reminder, read from the allocated_vehicle array; the timestamp is
     * kept as a raw long with no conversion here.
     */
    public static final class AllocatedVehicle implements Serializable {

        @Expose
        @SerializedName("distance_cover_after_last_reminder")
        private int distanceCoverAfterLastReminder;

        @Expose
        @SerializedName("last_reminder_date")
        private long lastReminderDate;

        @Expose
        @SerializedName("vehicle_id")
        private int vehicleId;

        @Expose
        @SerializedName("vehicle_no")
        private String vehicleNo = "";

        @Expose
        @SerializedName("vehicle_type")
        private String vehicleType = "";
        /**
         * This flag and the next are outside the JSON mapping; they default to false and change
         * only through setAdded and setUpdate.
         */
        private boolean isAdded;
        private boolean isUpdate;

        public final int getDistanceCoverAfterLastReminder() {
            return this.distanceCoverAfterLastReminder;
        }

        public final long getLastReminderDate() {
            return this.lastReminderDate;
        }

        public final int getVehicleId() {
            return this.vehicleId;
        }

        public final String getVehicleNo() {
            return this.vehicleNo;
        }

        public final String getVehicleType() {
            return this.vehicleType;
        }

        public final boolean isAdded() {
            return this.isAdded;
        }

        public final boolean isUpdate() {
            return this.isUpdate;
        }

        public final void setAdded(boolean isAdded) {
            this.isAdded = isAdded;
        }

        public final void setDistanceCoverAfterLastReminder(int distanceCoverAfterLastReminder) {
            this.distanceCoverAfterLastReminder = distanceCoverAfterLastReminder;
        }

        public final void setLastReminderDate(long lastReminderDate) {
            this.lastReminderDate = lastReminderDate;
        }

        public final void setUpdate(boolean isUpdate) {
            this.isUpdate = isUpdate;
        }

        public final void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public final void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public final void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }
    }
    /**
     * Builds exactly five cells, one per column key, with numbers turned into text by
     * String.valueOf, so a zero count shows as "0". The Arrays.asList result is copied into a new
     * ArrayList, so the returned list can grow or shrink.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
            new TableRowData(this.reminderType, null, REMINDER_TYPE, 2, null),
            new TableRowData(String.valueOf(this.totalVehicle), null, VEHICLE, 2, null),
            new TableRowData(String.valueOf(this.repeatEveryMonth), null, EVERY_MONTH, 2, null),
            new TableRowData(String.valueOf(this.repeatEveryDistance), null, EVERY_DISTANCE, 2, null),
            new TableRowData(String.valueOf(this.repeatEveryHour), null, EVERY_ENGINE_HOUR, 2, null)));
    }

    // Returns the row cells in the order of the current title columns, skipping columns without a cell.
    @Override
    public ArrayList<TableRowData> getTableRowData() {

        ArrayList<TableRowData> alReport = new ArrayList<>();
        ArrayList<String> alTitleItem = new ArrayList<>();

        // Reads the shared static title list, so the result depends on the last getTitleItems or
        // setAlTitleItem call, and is empty while that list is empty.
        ArrayList<TitleItem> titleItems = Companion.getAlTitleItem();
        for (TitleItem item : titleItems) {
            alTitleItem.add(item.getKey());
        }

        // The cells are built anew on every call, so they always show the field values at call
        // time.
        ArrayList<TableRowData> tableRowItemData = createTableRowData();

        ArrayList<String> alIds = new ArrayList<>();
        for (TableRowData item : tableRowItemData) {
            alIds.add(item.getKey());
        }

        // Walks the title keys, not the cells, so column order wins; for titles [reminder_type,
        // x_hour, vehicle_count] the row is the reminderType cell, then repeatEveryHour, then
        // totalVehicle. Title keys with no cell are skipped, and a key listed twice in the titles
        // yields the same cell twice.
        for (String id : alTitleItem) {
            if (alIds.contains(id)) {
                int index = alIds.indexOf(id);
                alReport.add(tableRowItemData.get(index));
            }
        }
        return alReport;
    }



    /**
     * The single Companion instance; the constructor taking DefaultConstructorMarker ignores its
     * argument and delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every ReminderOverviewItem: one table layout applies to all rows at once.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    public final static class Companion {

        private Companion() {
           //No need to implement
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates five fresh TitleItems whose labels come from string resources at call time. The
         * reminder-type column has its own settings; the other four share width 120,
         * ColumnType.INT and the same remaining arguments, differing only in label and key.
         */
        private ArrayList<TitleItem> createTitleItem() {
            // Needs the application instance to be available, since every label is looked up
            // through it.
            Context context = VTSApplication.Companion.getInstance();
            ArrayList<TitleItem> arrayList = new ArrayList<>();

            String string = context.getString(R.string.reminder_type);
            arrayList.add(new TitleItem(string, 0, false, 0, REMINDER_TYPE, null, true, 46, null));
            String string2 = context.getString(R.string.vehicle);
            ColumnType columnType = ColumnType.INT;
            arrayList.add(new TitleItem(string2, 120, false, 8388613, VEHICLE,  columnType,false, 68, null));

            String string3 = context.getString(R.string.reminder_repeat_month);
            arrayList.add(new TitleItem(string3, 120, false, 8388613, EVERY_MONTH,  columnType,false, 68, null));

            String string4 = context.getString(R.string.reminder_repeat_distance);
            arrayList.add(new TitleItem(string4, 120, false, 8388613, EVERY_DISTANCE,  columnType,false, 68, null));

            String string5 = context.getString(R.string.reminder_repeat_engine_hour_label);
            arrayList.add(new TitleItem(string5, 120, false, 8388613, EVERY_ENGINE_HOUR, columnType ,false, 68, null));
            return arrayList;
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return alTitleItem;
        }

        // Rebuilds the title columns: the fixed first column, then the known columns in the order of the given headers.
        public final ArrayList<TitleItem> getTitleItems(List<Header> alCustomizedReportItem) {
            // Clears the shared list in place, so any list earlier returned by getAlTitleItem or
            // this method sees the rebuild too.
            getAlTitleItem().clear();

            // The first column always has the reminder-type key but is labelled with the
            // master_object string, not the reminder_type label used in createTitleItem.
            getAlTitleItem().add(new TitleItem((String) VTSApplication.Companion.getInstance().getString(R.string.master_object), 0, false, 0, REMINDER_TYPE, null, true, 46, null));

            ArrayList<String> alColumnsKeys = new ArrayList<>();
            for (Header item : alCustomizedReportItem) {
                alColumnsKeys.add(item.getName());
            }
            // Drops the reminder-type header because that column was already added above;
            // remove(Object) removes only its first occurrence.
            alColumnsKeys.remove(REMINDER_TYPE);


            ArrayList<String> alTitleKeys = new ArrayList<>();
            // Built on each call, so the returned columns hold fresh TitleItem objects every time.
            ArrayList<TitleItem> alTitleFields = createTitleItem();

            for (TitleItem item : alTitleFields) {
                alTitleKeys.add(item.getKey());
            }

            // Keeps the header order and drops unknown names: headers [x_distance, speed,
            // vehicle_count] give columns master, every-distance, vehicle. An empty header list
            // leaves only the first column, and a null list throws in the loop over headers.
            for (String key : alColumnsKeys) {
                if (alTitleKeys.contains(key)) {
                    int index = alTitleKeys.indexOf(key);
                    getAlTitleItem().add(alTitleFields.get(index));
                }
            }

            // Returns the shared list itself, so later rebuilds change what the caller holds.
            return getAlTitleItem();
        }

        /**
         * Replaces the shared list by reference; a later getTitleItems clears and refills this new
         * list, and a null here makes getTableRowData throw when it iterates.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            ReminderOverviewItem.alTitleItem = arrayList;
        }
    }

    /**
     * These keys tie titles to cells; renaming one changes the matching for both sides, and header
     * names must use the same strings to be kept.
     */
    public static final String REMINDER_TYPE = "reminder_type";
    public static final String VEHICLE = "vehicle_count";
    public static final String EVERY_MONTH = "x_month";
    public static final String EVERY_DISTANCE = "x_distance";
    public static final String EVERY_ENGINE_HOUR = "x_hour";
}
