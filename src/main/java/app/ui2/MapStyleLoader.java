package app.ui2;

import android.content.Context;

import com.google.android.gms.maps.model.MapStyleOptions;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a Google map style (JSON) from a raw resource.
 */
public final class MapStyleLoader {
    private MapStyleLoader() {
    }

    /** The style in the raw resource, or null (the default style) when it cannot be read. */
    public static MapStyleOptions load(Context context, int rawResId) {
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new MapStyleOptions(json);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
