/*
 * Pairs a widget header and type with nullable ChartDataFleetStatus chart data; every field has a
 * default.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class DashboardStatusBean(
    @SerializedName(value = "chart_data")
    val chartData: ChartDataFleetStatus? = null,
    @SerializedName(value = "widget_header")
    val widgetHeader: String = "",
    @SerializedName(value = "widget_type")
    val widgetType: String = ""
)
