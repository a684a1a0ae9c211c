/*
 * Declares operations for setting a trip's start, origin and destination, feeding position updates
 * with speed, duration, heading and ignition, and querying trip state.
 */
package app.track.geo;

public interface RouteController {
    void updateTrip(GeoPoint geoPoint, Double speed, Long duration, Float direction, Boolean isIgnition);

    void setDestination(GeoPoint endPoint, Double jobMilage, Long jobDuration);
    boolean isReady();
    void setStart(GeoPoint startPoint);
    boolean isRunning();
    boolean isInRange(int initialDistance, int milage);
    void setOrigin(GeoPoint point);
    void setMoving(boolean isMoving);
    double scale(double distance);
}
