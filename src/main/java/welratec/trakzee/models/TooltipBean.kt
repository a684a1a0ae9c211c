/*
 * Collects the sensor, vehicle, widget, OBD, SOC, TPMS and screen-rights data shown in a tooltip.
 * It is read from JSON by Gson and can be passed as Serializable.
 */
package welratec.trakzee.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The defaults apply only when the constructor runs. options is the only non-null list. socData
 * holds a list of ObdParameterData, while obdData and tpmsData each hold one. vehicleData stays as
 * raw JsonObject.
 */
data class TooltipBean(
    @SerializedName("sensor_data")
    var sensorData: ArrayList<SensorData>? = ArrayList(),
    @SerializedName("vehicle_info")
    var vehicleInfo: VehicleInfo? = null,
    @SerializedName("widget_data")
    var widgetTooltipData: ArrayList<WidgetTooltipData>? = ArrayList(),
    @SerializedName("options")
    var options: ArrayList<Options> = ArrayList(),
    @SerializedName("obd_parameters")
    var obdParameterData: ArrayList<ObdParameterData>? = ArrayList(),
    @SerializedName("soc_data")
    var socData: ArrayList<ObdParameterData>? = null,
    @SerializedName("obd_data")
    var obdData: ObdParameterData? = null,
    @SerializedName("tpms_data")
    var tpmsData: ObdParameterData? = null,
    @SerializedName("vehicle_data")
    var vehicleData: JsonObject? = null,
    @SerializedName("screen_rights")
    var screenRights: ScreenRights? = null,
):Serializable
