package welratec.trakzee.models

import q7.c_2

/**
 * Every field has a default, so the bean can be built with no arguments.
 */
data class VehicleHaltAreaWidgetBean(
    @c_2("chart_data") val chartData: ChartDataVehicleHaltArea? = null,
    @c_2("widget_header") val widgetHeader: String = "",
    @c_2("widget_type") val widgetType: String = "",
)
