/*
 * Pairs a widget's SOCChartData with its id and header; only chartData lacks a default.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class DashboardSOCBean(
    @SerializedName("chart_data")
    val chartData: SOCChartData,
    @SerializedName("widget_id")
    val widgetId: Int = 0,
    @SerializedName("widget_header")
    val widgetHeader: String = ""
)
