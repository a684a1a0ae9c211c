package app.map.event;

/**
 * Receives map marker events and zoom changes; each handler returns a boolean result.
 */
public interface MapViewListener {
    boolean onMarkerEvent(MapEvent event);
    boolean onZoomChanged(ZoomEvent event);
}
