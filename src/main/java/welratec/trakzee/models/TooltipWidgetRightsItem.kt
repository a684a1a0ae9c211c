/*
 * Holds one Gson-mapped category of tooltip widgets; index and isCheck have no serialized name, so
 * Gson fills them only from fields with those exact names.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class TooltipWidgetRightsItem(
    @SerializedName("category_id") var categoryId: Int = 0,
    @SerializedName("category_name") var categoryName: String = "",
    @SerializedName("widget") var widget: ArrayList<TooltipWidget> = arrayListOf(),

    var index: Int = 0,
    var isCheck: Boolean = false
) : Serializable
