package welratec.trakzee.extra

import android.content.Context
import com.google.gson.Gson
import welratec.trakzee.models.WidgetRightsItem

/**
 * Keeps the dashboard and tooltip widget rights the server sent; TrackPreferences reads the
 * dashboard arrangement, date filters and tooltip configuration out of them.
 */
object WidgetRightsHelper {

    @JvmStatic
    fun save(context: Context, rights: WidgetRightsItem?) {
        if (rights == null) return
        TrackPreferences.getInstance(context).widgetRightsJson = Gson().toJson(rights)
    }
}
