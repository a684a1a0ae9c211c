/*
 * Carries one stored geofence as Gson reads it: name, description, type, category, group, colours,
 * tolerance, region and a list of points. Each nested GeofencePoint keeps longitude and latitude
 * as separate fields. On demand it turns them into a map coordinate, either a LatLng for the
 * Google map or an osmdroid GeoPoint, both built latitude first.
 */
package welratec.trakzee.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

/**
 * A saved geofence as the add/edit geofence screen loads it; points are stored as (longitude,
 * latitude).
 */
public final class GeofenceBean implements Serializable {
    @SerializedName("company_id") private int companyId;
    @SerializedName("geofence_name") private String geofenceName = "";
    @SerializedName("description") private String description = "";
    @SerializedName("geofence_type") private int geofenceType;
    @SerializedName("geofence_category_id") private int geofenceCategoryId;
    /**
     * Tolerance and region are kept as text and default to "0" when the JSON lacks them; anything
     * that needs a number must parse them.
     */
    @SerializedName("tolerance") private String tolerance = "0";
    @SerializedName("region") private String region = "0";
    @SerializedName("fill_color") private String fillColor = "";
    @SerializedName("stroke_color") private String strokeColor = "";
    @SerializedName("group_id") private int groupId;
    @SerializedName("group_name") private String groupName = "";
    /**
     * Starts as an empty list, so with no geofence_point key the getter returns an empty list
     * rather than null. setGeofencePoint keeps the exact list it is given.
     */
    @SerializedName("geofence_point") private ArrayList<GeofencePoint> geofencePoint = new ArrayList<>();

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    public void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getGeofenceType() {
        return geofenceType;
    }

    public void setGeofenceType(int geofenceType) {
        this.geofenceType = geofenceType;
    }

    public int getGeofenceCategoryId() {
        return geofenceCategoryId;
    }

    public void setGeofenceCategoryId(int geofenceCategoryId) {
        this.geofenceCategoryId = geofenceCategoryId;
    }

    public String getTolerance() {
        return tolerance;
    }

    public void setTolerance(String tolerance) {
        this.tolerance = tolerance;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public ArrayList<GeofencePoint> getGeofencePoint() {
        return geofencePoint;
    }

    public void setGeofencePoint(ArrayList<GeofencePoint> geofencePoint) {
        this.geofencePoint = geofencePoint;
    }

    /** One corner (or the centre) of a geofence. */
    public static final class GeofencePoint implements Serializable {
        @SerializedName("lng") private double lng;
        @SerializedName("lat") private double lat;

        /**
         * The no-argument constructor leaves both coordinates at 0.0.
         */
        public GeofencePoint() {
        }

        /**
         * Arguments come longitude first: new GeofencePoint(77.5, 12.9) stores lng 77.5 and lat
         * 12.9, and getPoints then gives LatLng(12.9, 77.5).
         */
        public GeofencePoint(double lng, double lat) {
            this.lng = lng;
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        /** The point for the Google map. */
        public LatLng getPoints() {
            // Builds a new LatLng from the current lat and lng on each call, so the returned
            // object does not follow later setter calls.
            return new LatLng(lat, lng);
        }

        /** The point for the OSM map. */
        public GeoPoint getPointsOsm() {
            // Uses the same latitude-then-longitude order as getPoints, this time for osmdroid's
            // GeoPoint.
            return new GeoPoint(lat, lng);
        }
    }
}
