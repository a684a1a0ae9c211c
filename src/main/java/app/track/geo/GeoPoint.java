/*
 * Read-only position given as latitude and longitude doubles.
 */
package app.track.geo;

public interface GeoPoint {

    double getLatitude();

    double getLongitude();
}
