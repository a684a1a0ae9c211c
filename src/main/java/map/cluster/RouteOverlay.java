/*
 * Groups markers greedily by ground distance. Each rebuild first turns the pixel clusterRadius
 * into metres for the current view. It then takes the first still-pending marker as a seed, pulls
 * into its cluster every pending marker within that distance of the seed, and repeats until none
 * remain; above maxClusterZoom every marker stays alone. drawClusters gives single-marker clusters
 * their own marker as representative, and larger ones a new marker at the seed's position with the
 * count drawn on the overlay bitmap. While zoomOnTap is set, a tap on a larger cluster zooms to
 * its bounds.
 */
package map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

import org.osmdroid.views.MapView;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

import org.osmdroid.views.overlay.Marker;

/**
 * Groups markers lying within a screen radius of each other into clusters.
 */
public class RouteOverlay extends AbstractClusterOverlay {

    /**
     * In metres, recomputed at the start of each computeClusters from clusterRadius and the
     * visible area.
     */
    protected double clusterDistance;
    protected int maxClusterZoom = 17;
    protected int clusterRadius = 100;
    protected Paint textPaint;

    public float labelAnchorX = 0.5f;
    public float labelAnchorY = 0.5f;
    public float iconAnchorX = 0.5f;
    public float iconAnchorY = 0.5f;

    /**
     * Working list for one computeClusters call; markers leave it as they are assigned to a
     * cluster.
     */
    private ArrayList<Marker> pending;

    protected boolean zoomOnTap;

    int densityDpi ;
    /**
     * Creates a new cluster overlay.
     */
    public RouteOverlay(Context mContext) {
        super();
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        // The size 15 is scaled by screen density, e.g. 30 pixels at density 2.
        textPaint.setTextSize(mContext.getResources().getDisplayMetrics().density * 15);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        Drawable bottomMarker = mContext.getResources().getDrawable(com.gentrax.gentrax.R.drawable.marker_default);
        this.setBitmap(((BitmapDrawable) bottomMarker).getBitmap());
        this.zoomOnTap = true;
        densityDpi = mContext.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Converts the clusterRadius (in pixels) to the clusterDistance, using the
     * bounding box diagonal per screen diagonal pixel.
     */
    private void updateClusterDistance(MapView mapView) {
        // E.g. a 1080 by 1920 view has a diagonal of about 2203 pixels; with a 4406 m box diagonal
        // that is 2 m per pixel, so a radius of 100 gives 200 m.
        Rect mapViewRect = mapView.getIntrinsicScreenRect(null);
        int width = mapViewRect.right - mapViewRect.left;
        int height = mapViewRect.bottom - mapViewRect.top;
        double diagonalDistance = Math.sqrt(width * width + height * height);

        BoundingBox bbox = mapView.getBoundingBox();
        double diagonal = bbox.getDiagonalLengthInMeters();

        double mpp = diagonal / diagonalDistance;
        clusterDistance = clusterRadius * mpp;
    }

    /**
     * Distance is measured from the seed only, so members can lie up to twice clusterDistance
     * apart, and a marker near a member but not near the seed waits for a later cluster.
     */
    private MarkerCluster buildCluster(Marker marker, MapView mapView) {

        GeoPoint point = marker.getPosition();
        MarkerCluster currentCluster = new MarkerCluster(point);
        currentCluster.addMarker(marker);
        pending.remove(marker);

        int currentZoom = mapView.getZoomLevel();
        if (currentZoom > maxClusterZoom)
            return currentCluster;


        Iterator<Marker> i = pending.iterator();
        while (i.hasNext()) {
            marker = i.next();
            if (point.distanceToAsDouble(marker.getPosition()) <= clusterDistance) {
                currentCluster.addMarker(marker);
                i.remove();
            }
        }
        return currentCluster;
    }

    @Override
    public void drawClusters(ArrayList<MarkerCluster> clusters, Canvas canvas, MapView mapView) {
        for (MarkerCluster cluster : clusters) {
            cluster.setRepresentative(cluster.size() == 1 ? cluster.getMarker(0) : chooseRepresentative(cluster, mapView));
        }

    }

    /**
     * The marker standing for a cluster of several: at the cluster's origin, showing the cluster
     * bitmap with the number of markers written on it.
     */
    public Marker chooseRepresentative(MarkerCluster cluster, MapView mapView) {
        // A new marker is built on every rebuild; its info window is null, so a tap opens none.
        Marker m = new Marker(mapView);
        m.setPosition(cluster.getOrigin());
        m.setInfoWindow(null);
        m.setAnchor(iconAnchorX, iconAnchorY);

        Bitmap finalIcon = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas iconCanvas = new Canvas(finalIcon);
        iconCanvas.drawBitmap(bitmap, 0, 0, null);
        String text = "" + cluster.size();
        // Ascent is negative, so the sum is usually negative, and subtracting half of it lowers
        // the baseline to centre the text vertically: ascent -28 and descent 8 give -20, and y
        // becomes half the height plus 10.
        int textHeight = (int) (textPaint.descent() + textPaint.ascent());
        iconCanvas.drawText(text,
                labelAnchorX * finalIcon.getWidth(),
                labelAnchorY * finalIcon.getHeight() - textHeight / 2,
                textPaint);
        m.setIcon(new BitmapDrawable(mapView.getContext().getResources(), finalIcon));
        return m;
    }

    public void setClusterRadius(int clusterRadius) {
        this.clusterRadius = clusterRadius;
    }

    public void zoomToCluster(MapView mapView, MarkerCluster cluster) {
        BoundingBox bb = cluster.getBounds();

        // When all markers share one point the box has zero size, so the map just centres there;
        // otherwise it animates to the box grown by 1.15 so edge markers stay inside the view.
        if (bb.getLatNorth() == bb.getLatSouth()
                && bb.getLonEast() == bb.getLonWest())
            mapView.setExpectedCenter(bb.getCenterWithDateLine());
        else
            mapView.zoomToBoundingBox(bb.increaseByScale(1.15f), true);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e, MapView mapView) {
        // Returns true whenever a representative takes the tap, even if no zoom follows.
        for (MarkerCluster cluster : reversedClusters())
            if (cluster.getRepresentative().onSingleTapConfirmed(e, mapView)) {
                if (zoomOnTap && cluster.size() > 1)
                    zoomToCluster(mapView, cluster);

                return true;
            }
        return false;
    }

    @Override
    public ArrayList<MarkerCluster> computeClusters(MapView mapView) {
        ArrayList<MarkerCluster> aux = new ArrayList<MarkerCluster>();
        updateClusterDistance(mapView);
        pending = new ArrayList<Marker>(markers);
        // The loop ends because each buildCluster call removes at least its seed from pending.
        while (!pending.isEmpty()) {
            Marker marker = pending.get(0);
            MarkerCluster cluster = buildCluster(marker, mapView);
            aux.add(cluster);
        }
        return aux;
    }
}
