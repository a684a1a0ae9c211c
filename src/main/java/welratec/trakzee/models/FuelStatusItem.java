/*
 * Holds one vehicle's fuel status as read from JSON and turns it into one report table row. Gson
 * fills the fields by their serialized names, and getTableRowData emits nine cells in a fixed
 * order. Companion.getTitleItems builds the matching nine column titles from string resources, in
 * the same order. Cells carry no key, so cells and titles pair up only by position. Changing,
 * adding or reordering a cell in one method needs the same change in the other, or values land
 * under the wrong heading.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;

public final class FuelStatusItem implements TableRowProvider {

    public static final Companion Companion = new Companion(null);

    @Expose
    @SerializedName("vehicle_id")
    private String vehicleId = "";

    @Expose
    @SerializedName("vehicle_number")
    private String vehicleNumber = "";

    @Expose
    @SerializedName("vehicle_type")
    private String vehicleType = "";

    @Expose
    @SerializedName("last_data_time")
    private String lastDataTime = "";

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @Expose
    @SerializedName("status")
    private String status = "";

    @Expose
    @SerializedName("location")
    private String location = "";

    @Expose
    @SerializedName("approx_fuel")
    private double approxFuel;

    @Expose
    @SerializedName("fuel_level")
    private double fuelLevel;

    /**
     * Used for the last-data-time column in place of the lastDataTime string. The cell shows this
     * long as plain digits, e.g. 0 when the key is absent.
     */
    @Expose
    @SerializedName("last_data_time_milli")
    private long lastDataTimeMilli;

    @Expose
    @SerializedName("port")
    private String port = "";

    @Expose
    @SerializedName("tank_capacity")
    private int tankCapacity;

    @Expose
    @SerializedName("tank_number")
    private int tankNumber;

    public final double getApproxFuel() {
        return this.approxFuel;
    }

    public final double getFuelLevel() {
        return this.fuelLevel;
    }

    public final String getLastDataTime() {
        return this.lastDataTime;
    }

    public final long getLastDataTimeMilli() {
        return this.lastDataTimeMilli;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getPort() {
        return this.port;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * Each value is turned into text with String.valueOf, so numbers keep Java's default form. For
     * example, a fuelLevel of 12.5 gives "12.5", a tankNumber of 0 gives "0", and a fuelLevel of
     * 40 gives "40.0".
     */
    @Override // report.overview.model.TableRowProvider
    public ArrayList<TableRowData> getTableRowData() {
        return CollectionsKt.arrayListOf(
                new TableRowData(this.vehicleNumber),
                new TableRowData(this.status),
                new TableRowData(this.location, ExtraUtils.Companion.formatLocation(this.location, Double.valueOf(this.lat), Double.valueOf(this.lng))),
                new TableRowData(this.port),
                new TableRowData(String.valueOf(this.tankNumber)),
                new TableRowData(String.valueOf(this.tankCapacity)),
                new TableRowData(String.valueOf(this.lastDataTimeMilli)),
                new TableRowData(String.valueOf(this.fuelLevel)),
                new TableRowData(String.valueOf(this.approxFuel))
        );
    }

    public final int getTankCapacity() {
        return this.tankCapacity;
    }

    public final int getTankNumber() {
        return this.tankNumber;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setApproxFuel(double approxFuel) {
        this.approxFuel = approxFuel;
    }

    public final void setFuelLevel(double fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public final void setLastDataTime(String lastDataTime) {
        // Kotlin's runtime check throws if null is passed, so the String fields keep their
        // non-null "" default contract. The other String setters below use the same check.
        Intrinsics.checkNotNullParameter(lastDataTime, "<set-?>");
        this.lastDataTime = lastDataTime;
    }

    public final void setLastDataTimeMilli(long lastDataTimeMilli) {
        this.lastDataTimeMilli = lastDataTimeMilli;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final void setLocation(String location) {
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.location = location;
    }

    public final void setPort(String port) {
        Intrinsics.checkNotNullParameter(port, "<set-?>");
        this.port = port;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setTankCapacity(int tankCapacity) {
        this.tankCapacity = tankCapacity;
    }

    public final void setTankNumber(int tankNumber) {
        this.tankNumber = tankNumber;
    }

    public final void setVehicleId(String vehicleId) {
        Intrinsics.checkNotNullParameter(vehicleId, "<set-?>");
        this.vehicleId = vehicleId;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        Intrinsics.checkNotNullParameter(vehicleNumber, "<set-?>");
        this.vehicleNumber = vehicleNumber;
    }

    public final void setVehicleType(String vehicleType) {
        Intrinsics.checkNotNullParameter(vehicleType, "<set-?>");
        this.vehicleType = vehicleType;
    }

    /**
     * Only one instance exists, the static Companion field above, so its methods act like static
     * helpers.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new list on every call with nine titles, one per cell of getTableRowData and
         * in the same order. Each title text is read from the given context's resources, so it
         * follows the current locale.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            String objectTitle = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(objectTitle, "context.getString(R.string.master_object)");
            // The second argument varies by column: 0 here and for port, tank, fuel level and
            // approx fuel, 80 for status, 200 for location and 160 for last data time. The last
            // int differs with it, 126 when the second argument is 0 and 124 otherwise.
            titleItems.add(new TitleItem(objectTitle, 0, false, 0, null, null, false, 126, null));
            String statusTitle = context.getString(R.string.master_status);
            Intrinsics.checkNotNullExpressionValue(statusTitle, "context.getString(R.string.master_status)");
            titleItems.add(new TitleItem(statusTitle, 80, false, 0, null, null, false, 124, null));
            String locationTitle = context.getString(R.string.master_location);
            Intrinsics.checkNotNullExpressionValue(locationTitle, "context.getString(R.string.master_location)");
            titleItems.add(new TitleItem(locationTitle, 200, false, 0, null, null, false, 124, null));
            String portTitle = context.getString(R.string.master_port);
            Intrinsics.checkNotNullExpressionValue(portTitle, "context.getString(R.string.master_port)");
            titleItems.add(new TitleItem(portTitle, 0, false, 0, null, null, false, 126, null));
            String tankNumberTitle = context.getString(R.string.master_tank_number);
            Intrinsics.checkNotNullExpressionValue(tankNumberTitle, "context.getString(R.string.master_tank_number)");
            titleItems.add(new TitleItem(tankNumberTitle, 0, false, 0, null, null, false, 126, null));
            String tankCapacityTitle = context.getString(R.string.master_tank_capacity);
            Intrinsics.checkNotNullExpressionValue(tankCapacityTitle, "context.getString(R.string.master_tank_capacity)");
            titleItems.add(new TitleItem(tankCapacityTitle, 0, false, 0, null, null, false, 126, null));
            String lastDataTimeTitle = context.getString(R.string.master_last_data_time);
            Intrinsics.checkNotNullExpressionValue(lastDataTimeTitle, "context.getString(R.string.master_last_data_time)");
            titleItems.add(new TitleItem(lastDataTimeTitle, 160, false, 0, null, null, false, 124, null));
            String fuelLevelTitle = context.getString(R.string.master_fuel_level);
            Intrinsics.checkNotNullExpressionValue(fuelLevelTitle, "context.getString(R.string.master_fuel_level)");
            titleItems.add(new TitleItem(fuelLevelTitle, 0, false, 0, null, null, false, 126, null));
            String approxFuelTitle = context.getString(R.string.master_approx_fuel);
            Intrinsics.checkNotNullExpressionValue(approxFuelTitle, "context.getString(R.string.master_approx_fuel)");
            titleItems.add(new TitleItem(approxFuelTitle, 0, false, 0, null, null, false, 126, null));
            return titleItems;
        }

        /**
         * The public constructor takes a marker argument that is always null and only delegates to
         * the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
