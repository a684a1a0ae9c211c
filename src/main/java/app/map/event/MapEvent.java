package app.map.event;

import org.osmdroid.views.MapView;

/**
 * Carries the map view that was scrolled and the scroll position it reached.
 */
public class MapEvent {

    protected MapView source;
    protected int x;
    protected int y;

    public MapEvent(MapView source, int x, int y) {
        this.source = source;
        this.x = x;
        this.y = y;
    }

    public MapView getSource() {
        return source;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public String toString() {
        return "MapEvent [source=" + source + ", x=" + x + ", y=" + y + "]";
    }
}
