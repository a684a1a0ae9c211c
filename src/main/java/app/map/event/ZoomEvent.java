/*
 * Carries the MapView that zoomed and its new zoom level; MapViewListener builds one from each
 * osmdroid zoom event, and toString prints both values.
 */
package app.map.event;

import org.osmdroid.views.MapView;

public class ZoomEvent {

    protected MapView source;
    protected double zoomLevel;

    public ZoomEvent(MapView source, double zoomLevel) {
        this.source = source;
        this.zoomLevel = zoomLevel;
    }

    public MapView getSource() {
        return source;
    }

    public double getZoomLevel() {
        return zoomLevel;
    }

    @Override
    public String toString() {
        return "ZoomEvent [source=" + source + ", zoomLevel=" + zoomLevel + "]";
    }

}
