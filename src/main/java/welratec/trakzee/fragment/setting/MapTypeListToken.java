/*
 * Captures the generic type ArrayList<MapTypeBean> so Gson can deserialize the saved map list into
 * typed elements.
 */
package welratec.trakzee.fragment.setting;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import welratec.trakzee.models.MapTypeBean;

public final class MapTypeListToken extends TypeToken<ArrayList<MapTypeBean>>
{
    MapTypeListToken() {
    }
}
