package welratec.trakzee.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One vehicle on the live tracking map. Vehicles whose account expired or is suspended are added on
 * the phone as "NODATA" entries and only open a dialog.
 */
public final class LiveTrackingModel implements Serializable {
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("vehicle_number") private String vehicleNumber = "";
    @SerializedName("lat") private double lat;
    @SerializedName("lon") private double lon;
    /** Heading in degrees, 0 to 359; the map recomputes it from the last two positions. */
    @SerializedName("angle") private int angle;
    /** Status name as FleetStatus.getStatus() gives it, e.g. "RUNNING" or "NODATA". */
    @SerializedName("vehicle_status") private String vehicleStatus = "";
    @SerializedName("vehicle_type") private String vehicleType = "";
    @SerializedName("inserted_time") private String insertedTime = "";
    private boolean isExpire;
    private String expireDate = "";
    private boolean isVehicleSuspend;

    public LiveTrackingModel() {
    }

    /** An entry the map adds for a vehicle it has no live data for (expired or suspended). */
    public LiveTrackingModel(int vehicleId, String vehicleNumber, boolean isExpire, String expireDate, boolean isVehicleSuspend,
            String vehicleStatus) {
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.isExpire = isExpire;
        this.expireDate = expireDate;
        this.isVehicleSuspend = isVehicleSuspend;
        this.vehicleStatus = vehicleStatus;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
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

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehiclestatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicletype(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getInsertedTime() {
        return insertedTime;
    }

    public void setInsertedTime(String insertedTime) {
        this.insertedTime = insertedTime;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean isExpire) {
        this.isExpire = isExpire;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public boolean isVehicleSuspend() {
        return isVehicleSuspend;
    }

    public void setVehicleSuspend(boolean isVehicleSuspend) {
        this.isVehicleSuspend = isVehicleSuspend;
    }

    /** A new LatLng on every call, built from lat and lon. */
    public LatLng getPosition() {
        return new LatLng(lat, lon);
    }
}
