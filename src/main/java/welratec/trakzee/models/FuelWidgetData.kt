/*
 * Groups a state's name, code and unit with an optional today's price, null when absent, and a
 * dated price list defaulting to empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FuelWidgetData(
    @SerializedName("state") val state: String = "",
    @SerializedName("state_code") val stateCode: String = "",
    @SerializedName("unit") val unit: String = "",
    @SerializedName("today_price") val todayPrice: FuelTodayPrice? = null,
    @SerializedName("date_wise") val dateWisePrice: ArrayList<FuelDateWisePrice> = arrayListOf()
) : Serializable
