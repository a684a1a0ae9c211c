/*
 * Holds one vehicle's fuel totals for a summary report, read from JSON as numbers, and renders
 * them as table cells. Companion.getTitleItems returns eight headers and getTableRowData returns
 * eight cells in matching order: object, start fuel, refill, pilferage, ending volume, usage,
 * distance and mileage. Implementing Serializable lets an instance go wherever Java serialization
 * is required. vehicleId is carried with getter and setter but never shown in the row.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventWiseFuelUsageSummaryModel implements Serializable, TableRowProvider {

    public static final Companion Companion = new Companion(null);
    /**
     * Numeric fields default to 0.0 when their key is absent, so the row shows "0.0" rather than a
     * blank.
     */
    @Expose
    @SerializedName("distance_covered")
    private double distanceCovered;
    @Expose
    @SerializedName("ending_volume")
    private double endingVolume;
    @Expose
    @SerializedName("fuel_mileage")
    private double fuelMileage;
    @Expose
    @SerializedName("fuel_usage")
    private double fuelUsage;
    /**
     * Read from the JSON key "object" and defaulting to empty, so an absent key yields an empty
     * first cell.
     */
    @Expose
    @SerializedName("object")
    private String objectNumber = "";
    @Expose
    @SerializedName("pilfrage_volume")
    private double pilfrageVolume;
    @Expose
    @SerializedName("refill_volume")
    private double refillVolume;
    @Expose
    @SerializedName("start_fuel")
    private double startFuel;
    @Expose
    @SerializedName("vehicle_id")
    private int vehicleId;

    public final double getDistanceCovered() {
        return this.distanceCovered;
    }

    public final double getEndingVolume() {
        return this.endingVolume;
    }

    public final double getFuelMileage() {
        return this.fuelMileage;
    }

    public final double getFuelUsage() {
        return this.fuelUsage;
    }

    public final String getObjectNumber() {
        return this.objectNumber;
    }

    public final double getPilfrageVolume() {
        return this.pilfrageVolume;
    }

    public final double getRefillVolume() {
        return this.refillVolume;
    }

    public final double getStartFuel() {
        return this.startFuel;
    }


    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Doubles are converted with String.valueOf and no rounding: 12.5 becomes "12.5", 0
        // becomes "0.0" and 12345678.0 becomes "1.2345678E7". Unlike the detail model there is no
        // "--" handling, since these fields cannot hold text.
        return CollectionsKt.arrayListOf(new TableRowData[]{new TableRowData(this.objectNumber), new TableRowData(String.valueOf(this.startFuel)),
                new TableRowData(String.valueOf(this.refillVolume)), new TableRowData(String.valueOf(this.pilfrageVolume)),
                new TableRowData(String.valueOf(this.endingVolume)),
                new TableRowData(String.valueOf(this.fuelUsage)), new TableRowData(String.valueOf(this.distanceCovered)),
                new TableRowData(String.valueOf(this.fuelMileage))});
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    /**
     * Numeric setters accept any double, including negatives or NaN, which String.valueOf renders
     * as "NaN".
     */
    public final void setDistanceCovered(double distanceCovered) {
        this.distanceCovered = distanceCovered;
    }

    public final void setEndingVolume(double endingVolume) {
        this.endingVolume = endingVolume;
    }

    public final void setFuelMileage(double fuelMileage) {
        this.fuelMileage = fuelMileage;
    }

    public final void setFuelUsage(double fuelUsage) {
        this.fuelUsage = fuelUsage;
    }

    public final void setObjectNumber(String objectNumber) {
        // Rejects null by throwing from Intrinsics.checkNotNullParameter, so objectNumber stays
        // non-null for the first cell.
        Intrinsics.checkNotNullParameter(objectNumber, "<set-?>");
        this.objectNumber = objectNumber;
    }

    public final void setPilfrageVolume(double pilfrageVolume) {
        this.pilfrageVolume = pilfrageVolume;
    }

    public final void setRefillVolume(double refillVolume) {
        this.refillVolume = refillVolume;
    }

    public final void setStartFuel(double startFuel) {
        this.startFuel = startFuel;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the headers from string resources, checking each lookup is non-null. The first
         * header uses the same arguments as the detail model's event column, while each numeric
         * header shares one set of remaining arguments. Keep this list and getTableRowData in step
         * when adding or moving a column.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TitleItem> arrayList = new ArrayList<>();
            String string = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
            arrayList.add(new TitleItem(string, 0, false, 0, null,  null, false, 126, null));
            String string2 = context.getString(R.string.start_fuel);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.start_fuel)");
            // One ColumnType.DOUBLE value is reused for the seven numeric headers; the object
            // header passes null in that position instead.
            ColumnType columnType = ColumnType.DOUBLE;
            arrayList.add(new TitleItem(string2, 0, false, 8388613, null,columnType, false, 86, null));
            String string3 = context.getString(R.string.refill_volume);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.refill_volume)");
            arrayList.add(new TitleItem(string3, 0, false, 8388613, null, columnType, false, 86, null));
            String string4 = context.getString(R.string.pilferage_volume);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.pilferage_volume)");
            arrayList.add(new TitleItem(string4, 0, false, 8388613, null, columnType, false, 86, null));
            String string5 = context.getString(R.string.ending_volume);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.ending_volume)");
            arrayList.add(new TitleItem(string5, 0, false, 8388613, null, columnType, false, 86, null));
            String string6 = context.getString(R.string.fuel_usage);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.fuel_usage)");
            arrayList.add(new TitleItem(string6, 0, false, 8388613, null, columnType, false, 86, null));
            String string7 = context.getString(R.string.distance_covered);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.distance_covered)");
            arrayList.add(new TitleItem(string7, 0, false, 8388613, null, columnType, false, 86, null));
            String string8 = context.getString(R.string.fuel_mileage);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.fuel_mileage)");
            arrayList.add(new TitleItem(string8, 0, false, 8388613, null, columnType, false, 86, null));
            return arrayList;
        }
    }
}
