/*
 * One tooltip category, given by id and name, with the widgets it groups.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * widget holds integer ids, not TooltipWidget objects.
 */
data class TooltipWidgetArrangementItem(
    @SerializedName("category_id")
    var categoryId: Int = 0,
    @SerializedName("category_name")
    var categoryName: String = "",
    @SerializedName("widget")
    var widget: ArrayList<Int> = ArrayList()
) : Serializable
