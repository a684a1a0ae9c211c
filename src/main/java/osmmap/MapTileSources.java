package osmmap;

import android.content.Context;

import com.google.gson.Gson;

import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.MapTileIndex;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.MapTypeBean;

/**
 * Tile sources for the OSM map. The default is OpenStreetMap (Mapnik). The other map ids are keyed
 * tile servers: their tile address template (mapSrc, with {z}, {x}, {y} and the key placeholders
 * {key}, {app_id}, {app_key}, {type}) and keys come with the map provider stored in the
 * preferences. Without a template the default source is used.
 */
public final class MapTileSources {
    private MapTileSources() {
    }

    public static ITileSource defaultTileSource() {
        return TileSourceFactory.MAPNIK;
    }

    public static ITileSource mapType4Source(Context context) {
        return storedSource(context, "MapType4");
    }

    /** Map ids 7 and 9 share this source. */
    public static ITileSource mapType7Source(Context context) {
        return storedSource(context, "MapType7");
    }

    public static ITileSource mapType10Source(Context context) {
        return storedSource(context, "MapType10");
    }

    public static ITileSource mapType11Source(Context context) {
        return storedSource(context, "MapType11");
    }

    private static ITileSource storedSource(Context context, String name) {
        TrackPreferences preferences = new TrackPreferences(context);
        MapTypeBean bean = null;
        try {
            bean = new Gson().fromJson(preferences.getMapProvider(), MapTypeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null || bean.getMapSrc() == null || !bean.getMapSrc().contains("{z}")) {
            return defaultTileSource();
        }
        String template = bean.getMapSrc();
        MapTypeBean.KeysEntity keys = bean.getKeys();
        if (keys != null) {
            template = template.replace("{key}", keys.getMapKey())
                    .replace("{app_id}", keys.getAppId())
                    .replace("{app_key}", keys.getAppKey());
        }
        template = template.replace("{type}", String.valueOf(preferences.getMapType()));
        return new TemplateTileSource(name + bean.getMapId(), template);
    }

    /** A 256 px tile server addressed by a {z}/{x}/{y} template, zoom 0 to 19. */
    static final class TemplateTileSource extends OnlineTileSourceBase {
        private final String template;

        TemplateTileSource(String name, String template) {
            super(name, 0, 19, 256, ".png", new String[]{template});
            this.template = template;
        }

        @Override
        public String getTileURLString(long pMapTileIndex) {
            return template.replace("{z}", String.valueOf(MapTileIndex.getZoom(pMapTileIndex)))
                    .replace("{x}", String.valueOf(MapTileIndex.getX(pMapTileIndex)))
                    .replace("{y}", String.valueOf(MapTileIndex.getY(pMapTileIndex)));
        }
    }
}
