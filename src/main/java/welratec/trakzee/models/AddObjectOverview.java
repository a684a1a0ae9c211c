/*
 * Maps one tracked object's record, read from JSON by Gson through the @SerializedName keys, into
 * a row for a report table. The column layout lives in one static list shared by all instances.
 * Companion.getTitleItems clears and rebuilds that list from a list of headers, always starting
 * with the object-name column. Each instance's getTableRowData then emits its values in the list's
 * order. Until getTitleItems or setAlTitleItem fills the list, it is empty and every row comes
 * back empty.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.extra.VTSApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddObjectOverview implements Serializable, TableRowProvider {
   public static final AddObjectOverview.Companion Companion = new AddObjectOverview.Companion(null);
   /**
    * These keys link title columns to row cells, and both sides repeat them as literals; a cell
    * appears only when its key equals a title's key. They are not the JSON names: device_name
    * labels the object name, and total_port labels the sensor value.
    */
   public static final String CREATED_DATE = "createddate";
   public static final String DEVICE_ID = "device_id";
   public static final String DEVICE_NAME = "device_name";
   public static final String DEVICE_TYPE = "device_type";
   public static final String IMEI_NO = "imei_no";
   public static final String INPUT_TIMEZONE = "input_timezone";
   public static final String INSTALLATION_DATE = "installation_date";
   public static final String KYC = "kyc";
   public static final String PLATE_NUMBER = "plate_number";
   public static final String SIM_CARD_NO = "sim_card_no";
   public static final String TOTAL_PORT = "total_port";
   /**
    * Shared by every instance and read by each getTableRowData call; being static, it is not
    * carried along when an instance is serialized.
    */
   private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
   /**
    * Gson assigns only keys present in the JSON, so a missing key leaves the initializer's value:
    * "" for most fields, 0 for kycStatus and "0" for vehicleId.
    */
   @Expose
   @SerializedName("created_date")
   private String createdDate = "";
   @Expose
   @SerializedName("device_id")
   private String deviceId = "";
   @Expose
   @SerializedName("gps_device_type")
   private String deviceType = "";
   @Expose
   @SerializedName("imei_no")
   private String imeiNumber = "";
   @Expose
   @SerializedName("installation_date")
   private String installationDate = "";
   /**
    * Shown in the table as decimal text, so 1 becomes "1".
    */
   @Expose
   @SerializedName("kyc_status")
   private int kycStatus;
   @Expose
   @SerializedName("plate_number")
   private String plateNumber = "";
   @Expose
   @SerializedName("sensor")
   private String sensor = "";
   @Expose
   @SerializedName("sim_no")
   private String simNumber = "";
   @Expose
   @SerializedName("time_zone")
   private String timeZone = "";
   @Expose
   @SerializedName("vehicle_id")
   private String vehicleId = "0";
   @Expose
   @SerializedName("object_name")
   private String vehicleNumber = "";

   /**
    * Builds one cell per known column on every call, so the cells always reflect the current field
    * values; vehicleId has no cell.
    */
   private final ArrayList<TableRowData> createTableRowData() {
      return CollectionsKt.arrayListOf(new TableRowData[]{new TableRowData(this.vehicleNumber, (String)null, "device_name", 2, (DefaultConstructorMarker)null), new TableRowData(this.plateNumber, (String)null, "plate_number", 2, (DefaultConstructorMarker)null), new TableRowData(this.imeiNumber, (String)null, "imei_no", 2, (DefaultConstructorMarker)null), new TableRowData(this.simNumber, (String)null, "sim_card_no", 2, (DefaultConstructorMarker)null), new TableRowData(this.deviceType, (String)null, "device_type", 2, (DefaultConstructorMarker)null), new TableRowData(this.timeZone, (String)null, "input_timezone", 2, (DefaultConstructorMarker)null), new TableRowData(this.createdDate, (String)null, "createddate", 2, (DefaultConstructorMarker)null), new TableRowData(this.installationDate, (String)null, "installation_date", 2, (DefaultConstructorMarker)null), new TableRowData(this.sensor, (String)null, "total_port", 2, (DefaultConstructorMarker)null), new TableRowData(this.deviceId, (String)null, "device_id", 2, (DefaultConstructorMarker)null), new TableRowData(String.valueOf(this.kycStatus), (String)null, "kyc", 2, (DefaultConstructorMarker)null)});
   }

   public final String getCreatedDate() {
      return this.createdDate;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final String getDeviceType() {
      return this.deviceType;
   }

   public final String getImeiNumber() {
      return this.imeiNumber;
   }

   public final String getInstallationDate() {
      return this.installationDate;
   }

   public final int getKycStatus() {
      return this.kycStatus;
   }

   public final String getPlateNumber() {
      return this.plateNumber;
   }

   public final String getSensor() {
      return this.sensor;
   }

   public final String getSimNumber() {
      return this.simNumber;
   }

   // Returns the row values in the order of the currently selected title columns.
   @Override
   public ArrayList<TableRowData> getTableRowData() {
      ArrayList<TableRowData> tableRowData = new ArrayList<>();
      Iterable<TitleItem> titleItems = alTitleItem;
      ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
      for (TitleItem titleItem : titleItems) {
         titleKeys.add(titleItem.getColumnKey());
      }

      ArrayList<TableRowData> rowData = this.createTableRowData();
      ArrayList<String> rowKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowData, 10));
      Iterator<TableRowData> iterator = rowData.iterator();
      while (iterator.hasNext()) {
         rowKeys.add(iterator.next().getKey());
      }

      // For each selected key in order, copy the cell with that key. Example: selected keys
      // [device_name, kyc, imei_no] yield the cells for vehicleNumber, kycStatus and imeiNumber in
      // that order. A selected key with no cell is skipped, and a key selected twice yields the
      // same cell twice.
      for (String key : titleKeys) {
         if (rowKeys.contains(key)) {
            // indexOf returns the first match, which is the only one, since each key occurs once
            // in createTableRowData.
            tableRowData.add(rowData.get(rowKeys.indexOf(key)));
         }
      }

      return tableRowData;
   }

   public final String getTimeZone() {
      return this.timeZone;
   }

   public final String getVehicleId() {
      return this.vehicleId;
   }

   public final String getVehicleNumber() {
      return this.vehicleNumber;
   }

   public final void setCreatedDate(String createdDate) {
      Intrinsics.checkNotNullParameter(createdDate, "<set-?>");
      this.createdDate = createdDate;
   }

   public final void setDeviceId(String deviceId) {
      Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
      this.deviceId = deviceId;
   }

   public final void setDeviceType(String deviceType) {
      Intrinsics.checkNotNullParameter(deviceType, "<set-?>");
      this.deviceType = deviceType;
   }

   public final void setImeiNumber(String imeiNumber) {
      Intrinsics.checkNotNullParameter(imeiNumber, "<set-?>");
      this.imeiNumber = imeiNumber;
   }

   public final void setInstallationDate(String installationDate) {
      Intrinsics.checkNotNullParameter(installationDate, "<set-?>");
      this.installationDate = installationDate;
   }

   public final void setKycStatus(int kycStatus) {
      this.kycStatus = kycStatus;
   }

   public final void setPlateNumber(String plateNumber) {
      Intrinsics.checkNotNullParameter(plateNumber, "<set-?>");
      this.plateNumber = plateNumber;
   }

   public final void setSensor(String sensor) {
      Intrinsics.checkNotNullParameter(sensor, "<set-?>");
      this.sensor = sensor;
   }

   public final void setSimNumber(String simNumber) {
      Intrinsics.checkNotNullParameter(simNumber, "<set-?>");
      this.simNumber = simNumber;
   }

   public final void setTimeZone(String timeZone) {
      Intrinsics.checkNotNullParameter(timeZone, "<set-?>");
      this.timeZone = timeZone;
   }

   public final void setVehicleId(String vehicleId) {
      Intrinsics.checkNotNullParameter(vehicleId, "<set-?>");
      this.vehicleId = vehicleId;
   }

   public final void setVehicleNumber(String vehicleNumber) {
      Intrinsics.checkNotNullParameter(vehicleNumber, "<set-?>");
      this.vehicleNumber = vehicleNumber;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Used by the static Companion field to create its single instance.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Builds the full column set anew on each call, with titles from the application's string
       * resources. The values 8388611, 8388613 and 17 passed in the fourth position equal
       * Android's Gravity.START, Gravity.END and Gravity.CENTER. The kyc column is appended last,
       * and only when TrackPreferences reports KYC as enabled.
       */
      private final ArrayList<TitleItem> createTitleItem() {
         Context context = VTSApplication.Companion.getInstance();
         ArrayList<TitleItem> titleItems = new ArrayList<>();
         String title = context.getString(R.string.master_object);
         Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.master_object)");
         titleItems.add(new TitleItem(title, 0, false, 0, "device_name", (ColumnType)null, true, 46, (DefaultConstructorMarker)null));
         title = context.getString(R.string.master_plate_number);
         Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.master_plate_number)");
         titleItems.add(new TitleItem(title, 0, false, 8388611, "plate_number", (ColumnType)null, false, 38, (DefaultConstructorMarker)null));
         title = context.getString(R.string.master_imei_number);
         ColumnType intType = ColumnType.INT;
         Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.master_imei_number)");
         titleItems.add(new TitleItem(title, 160, false, 8388613, "imei_no", intType, true, 4, (DefaultConstructorMarker)null));
         title = context.getString(R.string.master_sim_number);
         Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.master_sim_number)");
         titleItems.add(new TitleItem(title, 160, false, 8388613, "sim_card_no", intType, false, 4, (DefaultConstructorMarker)null));
         title = context.getString(R.string.master_gps_device_type);
         Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.master_gps_device_type)");
         titleItems.add(new TitleItem(title, 160, false, 8388611, "device_type", (ColumnType)null, true, 36, (DefaultConstructorMarker)null));
         title = context.getString(R.string.master_time_zone);
         Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.master_time_zone)");
         titleItems.add(new TitleItem(title, 0, false, 0, "input_timezone", (ColumnType)null, false, 110, (DefaultConstructorMarker)null));
         title = context.getString(R.string.master_created_date);
         Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.master_created_date)");
         titleItems.add(new TitleItem(title, 0, false, 0, "createddate", (ColumnType)null, false, 110, (DefaultConstructorMarker)null));
         title = context.getString(R.string.master_installtion_date);
         Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri\u2026.master_installtion_date)");
         titleItems.add(new TitleItem(title, 0, false, 0, "installation_date", (ColumnType)null, false, 110, (DefaultConstructorMarker)null));
         title = context.getString(R.string.master_sensor);
         Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.master_sensor)");
         titleItems.add(new TitleItem(title, 80, false, 17, "total_port", intType, false, 68, (DefaultConstructorMarker)null));
         title = context.getString(R.string.device_id);
         ColumnType stringType = ColumnType.STRING;
         Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.device_id)");
         titleItems.add(new TitleItem(title, 160, false, 8388613, "device_id", stringType, false, 68, (DefaultConstructorMarker)null));
         if (TrackPreferences.Companion.getInstance(context).isKycEnable()) {
            title = context.getString(R.string.master_kyc);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.master_kyc)");
            titleItems.add(new TitleItem(title, 0, false, 17, "kyc", intType, false, 70, (DefaultConstructorMarker)null));
         }

         return titleItems;
      }

      public final ArrayList<TitleItem> getAlTitleItem() {
         return AddObjectOverview.alTitleItem;
      }

      /**
       * Returns the shared list itself, not a copy, so a caller's later changes to it also change
       * what getTableRowData reads.
       */
      public final ArrayList<TitleItem> getTitleItems(List<Header> alCustomizedReportItem) {
         Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
         // Clearing first makes each call replace the previous layout rather than add to it.
         this.getAlTitleItem().clear();
         ArrayList<TitleItem> titleItems = this.getAlTitleItem();
         String title = VTSApplication.Companion.getInstance().getString(R.string.master_object);
         Intrinsics.checkNotNullExpressionValue(title, "VTSApplication.instance.\u2026g(R.string.master_object)");
         // The object-name column always comes first, wherever device_name sits among the headers.
         titleItems.add(new TitleItem(title, 0, false, 0, "device_name", (ColumnType)null, true, 46, (DefaultConstructorMarker)null));
         ArrayList<String> headerNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
         Iterator<Header> headerIterator = alCustomizedReportItem.iterator();

         while (headerIterator.hasNext()) {
            headerNames.add(headerIterator.next().getName());
         }

         // Removing device_name keeps the object column from being added a second time;
         // ArrayList.remove drops only the first match, so a header list naming device_name twice
         // still adds it once more.
         headerNames.remove("device_name");
         ArrayList<TitleItem> allTitleItems = this.createTitleItem();
         ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTitleItems, 10));
         Iterator<TitleItem> titleIterator = allTitleItems.iterator();

         while (titleIterator.hasNext()) {
            titleKeys.add(titleIterator.next().getColumnKey());
         }

         // Headers keep their own order, and names with no matching column are skipped, such as
         // kyc when KYC is disabled. Example: headers [sim_card_no, device_name, plate_number]
         // give the columns device_name, sim_card_no, plate_number.
         for (String name : headerNames) {
            if (titleKeys.contains(name)) {
               AddObjectOverview.Companion.getAlTitleItem().add(allTitleItems.get(titleKeys.indexOf(name)));
            }
         }

         return this.getAlTitleItem();
      }

      /**
       * Replaces the shared list object itself; a later getTitleItems call clears and refills
       * whatever list was set here.
       */
      public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
         Intrinsics.checkNotNullParameter(alTitleItem, "<set-?>");
         AddObjectOverview.alTitleItem = alTitleItem;
      }
   }
}
