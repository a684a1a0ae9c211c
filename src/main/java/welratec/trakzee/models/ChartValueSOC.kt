/*
 * Holds one chart point read by Gson, with each snake_case JSON key mapped to a camelCase
 * property.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * The two extra-value lists are typed Any, so Gson fills them with whatever JSON shapes arrive.
 */
data class ChartValueSOC(
        @SerializedName("is_table_y1") val isTableY1: Boolean = false,
        @SerializedName("is_table_y2") val isTableY2: Boolean = false,
        @SerializedName("table_y1") val tableY1: Table? = null,
        @SerializedName("x") val x: String = "",
        @SerializedName("x_extra_value") val xExtraValue: ArrayList<Any> = arrayListOf(),
        @SerializedName("y1") val y1: Int = 0,
        @SerializedName("y1_extra_value") val y1ExtraValue: ArrayList<Any> = arrayListOf(),
        @SerializedName("y2") val y2: Int = 0,
)
