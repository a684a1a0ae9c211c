/*
 * Gson-mapped geofence for drawing, holding a name, a numeric shape type, a region value, fill and
 * stroke colours and a list of GEOPOINT coordinates, with getters and setters and no logic.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A geofence to draw on the live and playback maps, built from the geofences stored on the phone.
 */
public final class GeofenceDataBean implements Serializable {
    /**
     * Text fields default to empty strings, and region defaults to 0.0, when their keys are
     * missing.
     */
    @SerializedName("geoname") private String geoname = "";
    /** 1 circle, 2 rectangle, 3 polygon. */
    @SerializedName("geotype") private int geotype;
    /** Radius of a circle, in metres. */
    @SerializedName("region") private double region;
    @SerializedName("fill_color") private String fillColor = "";
    @SerializedName("stroke_color") private String strokeColor = "";
    /**
     * Starts empty, so a shape without geopoint data gives an empty list rather than null.
     */
    @SerializedName("geopoint") private ArrayList<GEOPOINT> geopoint = new ArrayList<>();

    public String getGeoname() {
        return geoname;
    }

    public void setGeoname(String geoname) {
        this.geoname = geoname;
    }

    public int getGeotype() {
        return geotype;
    }

    public void setGeotype(int geotype) {
        this.geotype = geotype;
    }

    public double getRegion() {
        return region;
    }

    public void setRegion(double region) {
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

    public ArrayList<GEOPOINT> getGeopoint() {
        return geopoint;
    }

    public void setGeopoint(ArrayList<GEOPOINT> geopoint) {
        this.geopoint = geopoint;
    }

    /** One point of the geofence. */
    public static final class GEOPOINT implements Serializable {
        /**
         * Only the implicit constructor exists, so a point starts at 0.0, 0.0 until Gson or the
         * setters fill it.
         */
        @SerializedName("lat") private double lat;
        /**
         * Read from the lon key, whereas GeofenceBean.GeofencePoint uses lng, so JSON carrying lng
         * would leave this at 0.0.
         */
        @SerializedName("lon") private double lon;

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
    }
}
