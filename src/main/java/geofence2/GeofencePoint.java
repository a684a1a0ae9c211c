/*
 * Holds one geofence point: a fixed id, the owning geofence id and a latitude/longitude pair, with
 * equals, hashCode and toString built from all four fields.
 */
package geofence2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GeofencePoint {
    private final int id;
    private int geoFenceId;
    private double lat;
    private double lng;

    public GeofencePoint() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every argument takes its default: id 0, geoFenceId
        // 0, lat and lng 0.0.
        this(0, 0, 0.0, 0.0, 15, null);
    }

    public GeofencePoint(int id, int geoFenceId, double lat, double lng) {
        this.id = id;
        this.geoFenceId = geoFenceId;
        this.lat = lat;
        this.lng = lng;
    }

    // Each bit of mask marks an argument that falls back to its default value
    public GeofencePoint(int id, int geoFenceId, double lat, double lng, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : geoFenceId, (mask & 4) != 0 ? 0.0d : lat, (mask & 8) != 0 ? 0.0d : lng);
    }

    public final int getGeoFenceId() {
        return this.geoFenceId;
    }

    public final void setGeoFenceId( int geoFenceId) {
        this.geoFenceId = geoFenceId;
    }

    public final int getId() {
        return this.id;
    }

    public final double getLat() {
        return this.lat;
    }

    public final void setLat( double lat) {
        this.lat = lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final void setLng( double lng) {
        this.lng = lng;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if ( !(obj instanceof GeofencePoint)) {
            return false;
        }
        GeofencePoint geofencePoint = (GeofencePoint) obj;
        if (this.id != geofencePoint.id) {
            return false;
        }
        // Double.compare counts two NaN values as equal and 0.0 and -0.0 as different, keeping
        // equals consistent with Double.hashCode.
        return this.geoFenceId == geofencePoint.geoFenceId && Double.compare(this.lat, geofencePoint.lat) == 0 && Double.compare(this.lng, geofencePoint.lng) == 0;
    }

    @Override
    public int hashCode() {
        int result = this.id;
        // The hash folds id, geoFenceId, lat and lng with multiplier 31; geoFenceId, lat and lng
        // have setters, so changing them changes the hash of a point already stored in a
        // hash-based collection.
        return (((((result * 31) + this.geoFenceId) * 31) + Double.hashCode(this.lat)) * 31) + Double.hashCode(this.lng);
    }

    @Override
    public String toString() {
        return "GeofencePoint(id=" + this.id + ", geoFenceId=" + this.geoFenceId + ", lat=" + this.lat + ", lng=" + this.lng + ")";
    }
}
