/*
 * A selectable tooltip widget, read by id and name.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isCheck has no SerializedName, so Gson uses its own field name.
 */
data class TooltipWidget(
    @SerializedName("widget_id")
    var widgetId: Int = 0,
    @SerializedName("widget_name")
    var widgetName: String = "",
    var isCheck: Boolean = false
) : Serializable
