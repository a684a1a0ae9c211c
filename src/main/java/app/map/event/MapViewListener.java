package app.map.event;

import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;

/**
 * Receives map marker events and zoom changes; each handler returns a boolean result. It is an
 * osmdroid MapListener, so it can be added to a MapView: scrolls arrive as MapEvent and zooms as
 * this package's ZoomEvent.
 */
public interface MapViewListener extends MapListener {
    boolean onMarkerEvent(MapEvent event);
    boolean onZoomChanged(ZoomEvent event);

    @Override
    default boolean onScroll(ScrollEvent event) {
        return onMarkerEvent(new MapEvent(event.getSource(), event.getX(), event.getY()));
    }

    @Override
    default boolean onZoom(org.osmdroid.events.ZoomEvent event) {
        return onZoomChanged(new ZoomEvent(event.getSource(), event.getZoomLevel()));
    }
}
