package map.cluster;

import java.util.ArrayList;

import we.a_2;
import we.f_2;

import ye.e_2;

/**
 * A MarkerCluster holds the Markers in a cluster.
 */
public class MarkerCluster {

    protected final ArrayList<e_2> markers;

    /**
     * Position of the marker the cluster was built from. It is not updated as markers are added.
     */
    protected f_2 origin;

    protected e_2 representative;


    public MarkerCluster(f_2 center) {
        markers = new ArrayList<e_2>();
        this.origin = center;
    }

    public boolean addMarker(e_2 marker) {
        return markers.add(marker);
    }

    /**
     * Returns null for an empty cluster.
     */
    public a_2 getBounds() {
        if (size() == 0)
            return null;

        f_2 point = getMarker(0).J();
        // Starts as a zero-size box at the first marker and widens with each further marker. The
        // order of markers does not change the result.
        a_2 bb = new a_2(point.d(), point.b(),
                point.d(), point.b());
        for (int i = 1; i < size(); i++) {
            point = getMarker(i).J();
            double minLat = Math.min(bb.n(), point.d());
            double minLon = Math.min(bb.r(), point.b());
            double maxLat = Math.max(bb.m(), point.d());
            double maxLon = Math.max(bb.q(), point.b());
            bb.z(maxLat, maxLon, minLat, minLon);
        }
        return bb;
    }

    public e_2 getMarker(int i) {
        return markers.get(i);
    }

    public e_2 getRepresentative() {
        return representative;
    }


    public f_2 getOrigin() {
        return origin;
    }

    public int size() {
        return markers.size();
    }

    public void setRepresentative(e_2 marker) {
        this.representative = marker;
    }
}
