package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A fuel sensor brand of [FuelSensorDropDownItem], with the sensor models it makes.
 */
data class SensorBrand(
    @Expose @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("name") var name: String = "",
    @Expose @SerializedName("sensor_model") var sensorModel: ArrayList<DefaultItem>? = arrayListOf()
) : Serializable
