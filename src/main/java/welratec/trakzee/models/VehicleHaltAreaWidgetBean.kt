/*
 * Holds a widget's chart data, header and type from JSON; each defaults to null or empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class VehicleHaltAreaWidgetBean(
    @SerializedName("chart_data") val chartData: ChartDataVehicleHaltArea? = null,
    @SerializedName("widget_header") val widgetHeader: String = "",
    @SerializedName("widget_type") val widgetType: String = "",
)
