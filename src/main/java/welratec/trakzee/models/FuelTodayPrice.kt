/*
 * Carries one day's petrol and diesel prices read from JSON through the Gson key names, with each
 * fuel's price paired with a price difference and a status text.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FuelTodayPrice(
    @SerializedName("petrol") val petrol: Double = 0.0,
    @SerializedName("petrol_price_diff") val petrolPriceDiff: Double = 0.0,
    @SerializedName("petrol_price_status") val petrolPriceStatus: String = "",
    @SerializedName("diesel") val diesel: Double = 0.0,
    @SerializedName("diesel_price_diff") val dieselPriceDiff: Double = 0.0,
    @SerializedName("diesel_price_status") val dieselPriceStatus: String = ""
) : Serializable
