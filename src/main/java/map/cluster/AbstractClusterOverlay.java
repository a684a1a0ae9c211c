/*
 * Draws osmdroid markers grouped into clusters, each shown through one representative marker. When
 * a non-shadow draw sees a zoom level different from the one last clustered and the map is not
 * animating, it closes open info windows, gets a new list from computeClusters, passes it to
 * drawClusters and records the zoom. Each non-shadow draw then paints every cluster's
 * representative. Touch and long-press events go to the representatives from the end of the list
 * backwards.
 */
package map.cluster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import org.osmdroid.views.MapView;

import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public abstract class  AbstractClusterOverlay extends Overlay {
    /**
     * Source list for every rebuild; additions show on screen only after the zoom changes or
     * resetZoom is called.
     */
    protected ArrayList<Marker> markers = new ArrayList<Marker>();
    protected Point point = new Point();
    /**
     * Result of the last rebuild, read by draw and the touch handlers; empty until the first
     * rebuild, so nothing is drawn or hit before it.
     */
    protected ArrayList<MarkerCluster> clusters = new ArrayList<MarkerCluster>();
    protected Bitmap bitmap;
    /**
     * -1 makes the next draw treat the zoom as changed and rebuild.
     */
    protected int lastZoom = -1;

    public AbstractClusterOverlay() {
        super();
    }

    abstract public void drawClusters(ArrayList<MarkerCluster> clusters, Canvas canvas, MapView mapView);

    abstract public ArrayList<MarkerCluster> computeClusters(MapView mapView);

    /**
     * Returns the marker associated with the overlay
     *
     * @return ArrayList with the markers
     */
    public ArrayList<Marker> getMarkers() {
        return markers;
    }

    /**
     * Called on the markers before the clusters are rebuilt
     */
    protected void recycleMarkers() {
        for (Marker marker : markers)
            if (marker.isInfoWindowShown())
                marker.closeInfoWindow();

    }

    /**
     * Forces the clusters to be recomputed on the next draw
     */
    public void resetZoom() {
        lastZoom = -1;
    }

    public Iterable<MarkerCluster> reversedClusters() {
        return new Iterable<MarkerCluster>() {
            @Override
            public Iterator<MarkerCluster> iterator() {
                final ListIterator<MarkerCluster> listIterator = clusters.listIterator(clusters.size());

                return new Iterator<MarkerCluster>() {

                    @Override
                    public MarkerCluster next() {
                        return listIterator.previous();
                    }

                    @Override
                    public boolean hasNext() {
                        return listIterator.hasPrevious();
                    }

                    @Override
                    public void remove() {
                        listIterator.remove();
                    }

                };
            }

        };
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow)
            return;
        int newZoom = mapView.getZoomLevel();
        // Skipping while animating keeps the old clusters until the zoom settles; lastZoom is set
        // only after a rebuild, so a skipped one is retried on a later draw.
        if (newZoom != lastZoom && !mapView.isAnimating())
        {
            recycleMarkers();
            clusters = computeClusters(mapView);
            drawClusters(clusters, canvas, mapView);
            lastZoom = newZoom;
        }

        // Needs drawClusters to have set a representative on every cluster, or this throws
        // NullPointerException.
        for (MarkerCluster cluster : clusters) {
            cluster.getRepresentative().draw(canvas, mapView.getProjection());
        }
    }

    @Override
    public boolean onLongPress(MotionEvent e, MapView mapView) {
        // The representative drawn last lies on top, so it is offered the event first; the first
        // one to consume it ends the search.
        for (MarkerCluster cluster : reversedClusters())
            if (cluster.getRepresentative().onLongPress(e, mapView))
                return true;
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent e, MapView mapView) {
        for (MarkerCluster cluster : reversedClusters())
            if (cluster.getRepresentative().onTouchEvent(e, mapView))
                return true;
        return false;
    }

    /**
     * Adds a single marker to the overlay
     */
    public void addMarker(Marker clusterMarker) {
        markers.add(clusterMarker);
    }
}
