/*
 * Holds one group of markers, the point the group was started from, and the marker that stands for
 * the whole group on the map.
 */
package map.cluster;

import java.util.ArrayList;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

import org.osmdroid.views.overlay.Marker;

/**
 * A MarkerCluster holds the Markers in a cluster.
 */
public class MarkerCluster {

    protected final ArrayList<Marker> markers;

    /**
     * Set once at construction; adding markers does not move it.
     */
    protected GeoPoint origin;

    /**
     * Null until setRepresentative is called.
     */
    protected Marker representative;


    public MarkerCluster(GeoPoint center) {
        markers = new ArrayList<Marker>();
        this.origin = center;
    }

    public boolean addMarker(Marker marker) {
        return markers.add(marker);
    }

    /**
     * Null for an empty cluster; otherwise starts as a zero-size box on the first marker and
     * widens for each further one, so markers at (10, 20) and (12, 18) give north 12, south 10,
     * east 20, west 18.
     */
    public BoundingBox getBounds() {
        if (size() == 0)
            return null;

        GeoPoint point = getMarker(0).getPosition();
        BoundingBox bb = new BoundingBox(point.getLatitude(), point.getLongitude(),
                point.getLatitude(), point.getLongitude());
        for (int i = 1; i < size(); i++) {
            point = getMarker(i).getPosition();
            double minLat = Math.min(bb.getLatSouth(), point.getLatitude());
            double minLon = Math.min(bb.getLonWest(), point.getLongitude());
            double maxLat = Math.max(bb.getLatNorth(), point.getLatitude());
            double maxLon = Math.max(bb.getLonEast(), point.getLongitude());
            bb.set(maxLat, maxLon, minLat, minLon);
        }
        return bb;
    }

    public Marker getMarker(int i) {
        return markers.get(i);
    }

    public Marker getRepresentative() {
        return representative;
    }


    public GeoPoint getOrigin() {
        return origin;
    }

    public int size() {
        return markers.size();
    }

    public void setRepresentative(Marker marker) {
        this.representative = marker;
    }
}
