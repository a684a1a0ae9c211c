package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One widget row of the vehicle tooltip. categoryId says which widget it is and picks its layout
 * and icon; widgets holds its values.
 */
data class WidgetTooltipData(
    @SerializedName("category_id") var categoryId: Int = 0,
    @SerializedName("label") var label: String = "",
    /** Lock state of the e-lock widget, set by the tooltip before its detail screen opens. */
    @SerializedName("widget_status_value") var widgetStatusValue: Boolean = false,
    /** Load widget: -1 when no load port is attached, else 0 under, 1 over, 2 okay. */
    @SerializedName("widget_type_id") var widgetTypeId: Int = 0,
    /** Load widget: the load status as text. */
    @SerializedName("widget_type") var widgetType: String = "",
    @SerializedName("widgets") var widgets: ArrayList<Widgets>? = arrayListOf(),
) : Serializable
