package osmmap

import org.osmdroid.views.MapView

/** Told once the OSM map view has its tiles and can be drawn on. */
interface MapReadyCallback {
    fun onMapReady(mapView: MapView)
}
