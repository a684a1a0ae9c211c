package app.map;

/**
 * The map library a map screen draws with: Google Maps or OpenStreetMap (osmdroid).
 */
public enum MapProvider {
    MAP_PROVIDER_GOOGLE,
    MAP_PROVIDER_OSM
}
