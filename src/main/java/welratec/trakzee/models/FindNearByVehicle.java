/*
 * A nearby vehicle read from JSON, with its distance data, position and heading, that map code can
 * show as a VehicleMarker. All fields are final, so each instance is fixed once built; the marker
 * methods only reshape them, building the position from lat and lon and giving a fixed marker type
 * and image id with no title or snippet. Several getters return one field under two names, such as
 * getId and getVehicleId, or getAngle and getVehicleAngle.
 */
package welratec.trakzee.models;

import app.vehicle.map.VehicleMarker;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FindNearByVehicle implements VehicleMarker {

    @SerializedName("distance_target")
    private final String distanceTarget;

    @SerializedName("vehicle_number")
    private final String number;

    @SerializedName("vehicle_type")
    private final String type;

    @SerializedName("angle")
    private final int vehicleAngle;

    @SerializedName("vehicle_status")
    private final String status;

    @SerializedName("lon")
    private final double lon;

    @SerializedName("vehicle_id")
    private final int id;

    @SerializedName("lat")
    private final double lat;

    @SerializedName("distance")
    private final int distnace;

    public FindNearByVehicle() {
        // Mask 511 sets all nine default bits (1 + 2 + ... + 256), so every String field becomes
        // empty and every number zero, which passes the non-null checks of the main constructor.
        this(null, null, null, 0, null, 0.0d, 0, 0.0d, 0, 511, null);
    }

    /**
     * Rejects null for the four String arguments; the numeric ones take any value.
     */
    public FindNearByVehicle(String distanceTarget, String number, String type, int vehicleAngle, String status, double lon, int id, double lat, int distnace) {
        Intrinsics.checkNotNullParameter(distanceTarget, "distanceTarget");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(status, "status");
        this.distanceTarget = distanceTarget;
        this.number = number;
        this.type = type;
        this.vehicleAngle = vehicleAngle;
        this.status = status;
        this.lon = lon;
        this.id = id;
        this.lat = lat;
        this.distnace = distnace;
    }

    // Uses the default for each argument whose bit is set in mask.
    public FindNearByVehicle(String distanceTarget, String number, String type, int vehicleAngle, String status, double lon, int id, double lat, int distnace, int mask, DefaultConstructorMarker marker) {
        // Bits map in argument order: 1 distanceTarget, 2 number, 4 type, 8 vehicleAngle, 16
        // status, 32 lon, 64 id, 128 lat, 256 distnace. For example mask 20 blanks type and status
        // and keeps the rest.
        this((mask & 1) != 0 ? "" : distanceTarget, (mask & 2) != 0 ? "" : number, (mask & 4) != 0 ? "" : type, (mask & 8) != 0 ? 0 : vehicleAngle, (mask & 16) == 0 ? status : "", (mask & 32) != 0 ? 0.0d : lon, (mask & 64) != 0 ? 0 : id, (mask & 128) == 0 ? lat : 0.0d, (mask & 256) == 0 ? distnace : 0);
    }

    @Override
    public int getAngle() {
        return vehicleAngle;
    }

    public final String getDistanceTarget() {
        return this.distanceTarget;
    }

    public final int getDistnace() {
        return this.distnace;
    }

    public final int getId() {
        return this.id;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    @Override
    public String getMarkerType() {
        // The same marker type for every instance, whatever its vehicle status.
        return "typeVehicle";
    }

    public final String getNumber() {
        return this.number;
    }

    @Override
    public String getPoiImageId() {
        return "0";
    }

    @Override
    public LatLng getPosition() {
        // Builds a new LatLng on each call from the stored lat and lon; latLng() below gives an
        // equal value.
        return new LatLng(this.lat, this.lon);
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public String getTitle() {
        return null;
    }

    /** ClusterItem's draw order; none of its own, like the other markers. */
    @Override
    public Float getZIndex() {
        return null;
    }

    public final String getType() {
        return this.type;
    }

    public final int getVehicleAngle() {
        return this.vehicleAngle;
    }

    @Override
    public int getVehicleId() {
        return this.id;
    }

    @Override
    public String getVehicleNumber() {
        return this.number;
    }

    @Override
    public String getVehicleStatus() {
        return this.status;
    }

    @Override
    public String getVehicleType() {
        return this.type;
    }

    public final LatLng latLng() {
        return new LatLng(this.lat, this.lon);
    }
}
