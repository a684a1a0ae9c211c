package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One value of a tooltip widget (or of a dashboard widget's split values). keyItem tells which
 * value it is, such as "running", "idle" or "alert_total"; value is the text shown.
 */
data class Widgets(
    @SerializedName("widget_id") var widgetId: Int = 0,
    @SerializedName("value_id") var valueId: Int = 0,
    @SerializedName("key_item") var keyItem: String = "",
    @SerializedName("label") var label: String = "",
    @SerializedName("value") var value: String = "",
    @SerializedName("unit") var unit: String = "",
    @SerializedName("description") var description: String = "",
    /** Colour of the value as "#RRGGBB"; empty for the default colour. */
    @SerializedName("value_color") var valueColor: String = "",
    /** Fuel level in percent, for the fuel gauge. */
    @SerializedName("percentage") var percentage: Int = 0,
    @SerializedName("is_clickable") var isClickable: Boolean = false,
    @SerializedName("y_label") var yLabel: String = "",
    @SerializedName("chart_data") var chartData: ArrayList<ChartValue> = arrayListOf(),
    @SerializedName("fuel_price") var fuelPrice: FuelPrice? = null,
) : Serializable {

    /** Running and idle time of one period of the battery usage chart. */
    data class ChartValue(
        @SerializedName("millis") var millis: Long = 0L,
        @SerializedName("running") var running: Double = 0.0,
        @SerializedName("idle") var idle: Double = 0.0,
    ) : Serializable
}
