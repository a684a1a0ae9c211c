package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Details of [FuelSensorDropDownItem]
 * @property sensorOutputUnit ArrayList<DefaultItem> - list of sensor output unit
 * @property sensorType ArrayList<DefaultItem> - list of sensor type
 * @property sensorBrand ArrayList<SensorBrand> - list of sensor brands
 * @property loadSensorUnit ArrayList<DefaultItem> - list of load sensor unit
 * @property euroSenseMode ArrayList<DefaultItem> - list of euro sense mode
 */
data class FuelSensorDropDownItem(
    @Expose @SerializedName("sensor_output_unit") var sensorOutputUnit: ArrayList<DefaultItem> = arrayListOf(),
    @Expose @SerializedName("sensor_type") var sensorType: ArrayList<DefaultItem> = arrayListOf(),
    @Expose @SerializedName("sensor_brand") var sensorBrand: ArrayList<SensorBrand> = arrayListOf(),
    @Expose @SerializedName("load_sensor_unit") var loadSensorUnit: ArrayList<DefaultItem> = arrayListOf(),
    @Expose @SerializedName("euro_sense_mode") var euroSenseMode: ArrayList<DefaultItem> = arrayListOf()
) : Serializable
