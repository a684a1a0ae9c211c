/*
 * Mutable value holder for one geofence record: an id, a name, a type code, a numeric region, fill
 * and stroke colour strings and a checked flag. The mask constructor fills in defaults, and the
 * no-argument constructor goes through it with every bit set. Equality and hashing cover all seven
 * fields, so an instance stored in a set or used as a map key must not be changed through its
 * setters while it is held there.
 */
package geofence2;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GeofenceDetail {
    private int geofenceId;
    private String geoName;
    private int geoType;
    private double region;
    private String fillColor;
    private String strokeColor;
    private boolean isCheck;

    public GeofenceDetail() {
        // Mask 127 is 0x7F, which sets all seven low bits, so every argument passed here is
        // replaced: the result has id 0, empty strings, region 0.0 and the flag false, and the
        // nulls are never stored.
        this(0, null, 0, 0.0, null, null, false, 127, null);
    }

    public GeofenceDetail(int geofenceId, String geoName, int geoType, double region, String fillColor,
            String strokeColor, boolean isCheck) {
        this.geofenceId = geofenceId;
        this.geoName = geoName;
        this.geoType = geoType;
        this.region = region;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.isCheck = isCheck;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public GeofenceDetail(int geofenceId, String geoName, int geoType, double region, String fillColor,
            String strokeColor, boolean isCheck, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x22 (2 plus 0x20) keeps the id, type, region, fill colour and flag as
        // passed, but sets geoName and strokeColor to the empty string.
        this((mask & 1) != 0 ? 0 : geofenceId, (mask & 2) != 0 ? "" : geoName, (mask & 4) != 0 ? 0 : geoType,
                (mask & 8) != 0 ? 0.0 : region, (mask & 0x10) != 0 ? "" : fillColor,
                (mask & 0x20) == 0 ? strokeColor : "", (mask & 0x40) == 0 ? isCheck : false);
    }

    public String getFillColor() {
        return fillColor;
    }

    public String getGeoName() {
        return geoName;
    }

    public int getGeoType() {
        return geoType;
    }

    public int getGeofenceId() {
        return geofenceId;
    }

    public double getRegion() {
        return region;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public void setGeoType(int geoType) {
        this.geoType = geoType;
    }

    public void setGeofenceId(int geofenceId) {
        this.geofenceId = geofenceId;
    }

    public void setRegion(double region) {
        this.region = region;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeofenceDetail)) {
            return false;
        }
        GeofenceDetail other = (GeofenceDetail) o;
        if (geofenceId != other.geofenceId) {
            return false;
        }
        if (!Objects.equals(geoName, other.geoName)) {
            return false;
        }
        if (geoType != other.geoType) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0, which agrees with
        // the Double.hashCode used in hashCode.
        if (Double.compare(region, other.region) != 0) {
            return false;
        }
        if (!Objects.equals(fillColor, other.fillColor)) {
            return false;
        }
        if (!Objects.equals(strokeColor, other.strokeColor)) {
            return false;
        }
        return isCheck == other.isCheck;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiplier 31 in the same order that equals checks them, and a
        // null string adds 0 through Objects.hashCode.
        int result = (((((geofenceId * 31 + Objects.hashCode(geoName)) * 31 + geoType) * 31 + Double.hashCode(region)) * 31
                + Objects.hashCode(fillColor)) * 31 + Objects.hashCode(strokeColor)) * 31;
        // The flag adds 1 or 0 after the last multiplication by 31.
        return result + (isCheck ? 1 : 0);
    }

    @Override
    public String toString() {
        return "GeofenceDetail(geofenceId=" + geofenceId + ", geoName=" + geoName + ", geoType=" + geoType
                + ", region=" + region + ", fillColor=" + fillColor + ", strokeColor=" + strokeColor
                + ", isCheck=" + isCheck + ")";
    }
}
